/*
 * Collects the fields for creating a recorded work as strings: user name, media id, title, file
 * path, channel type, description and cover. getMap builds the request map on top of the base
 * class, and the Parcel members let the object move between Android components. writeToParcel and
 * the protected constructor handle the seven fields in the same order after the base class's own
 * data. A new field has to be added at the same position in both.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 录音室拍拍参数
 *
 */

public class CreatALPaipaiParams extends BaseParam {
    /**
     * <pre>
     *     appId (string, optional): 应用id,
     *     channelType (integer, optional): 频道类型 0:正常发稿;1:采集法院提交稿件;2:采访任务;3:日常排审批稿; ,
     *     cover (string, optional): 讯拍作品的封面,如/images/temp/xxx.jpg ,
     *     description (string, optional): 讯拍作品描述 ,
     *     fileUrl (string, optional): 前期讯拍作品的相对路径,如/images/temp/xxx.mp4 ,
     *     mediaId (integer, optional): 发布媒体编号 ,
     *     sessionId (string, optional): 用户唯一的标识，是用户对此应用的识别号， ,
     *     title (string, optional): 讯拍作品的标题,
     *     userName (string, optional): 新华云账号
     * </pre>
     */
    private String userName;
    private String mediaId;
    private String title;
    private String fileUrl;
    private String channelType;
    private String description;
    private String cover;

    public String getChannelType() {
        return channelType;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("userName", userName);
        // TextUtils.isEmpty is true for both null and "", which makes mediaId the only optional
        // key. With mediaId "12" the map gets mediaId=12; with null or "" the key is left out.
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
        }
        // The remaining six fields are put unconditionally, so a field never set appears as a key
        // with a null value.
        map.put("title", title);
        map.put("fileUrl", fileUrl);
        map.put("channelType", channelType);
        map.put("description", description);
        map.put("cover", cover);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Accessor for userName; the map key is "userName" while the accessor pair is spelled
     * getUsername and setUsername.
     */
    public String getUsername() {
        return userName;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String userName) {
        this.userName = userName;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeString(this.mediaId);
        dest.writeString(this.title);
        dest.writeString(this.fileUrl);
        dest.writeString(this.channelType);
        dest.writeString(this.description);
        dest.writeString(this.cover);
    }

    public CreatALPaipaiParams() {
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel wrote them; swapping any two
     * would put values into the wrong fields without any error.
     */
    protected CreatALPaipaiParams(Parcel in) {
        super(in);
        this.userName = in.readString();

        this.mediaId = in.readString();
        this.title = in.readString();
        this.fileUrl = in.readString();
        this.channelType = in.readString();
        this.description = in.readString();
        this.cover = in.readString();
    }

    public static final Parcelable.Creator<CreatALPaipaiParams> CREATOR = new Parcelable.Creator<CreatALPaipaiParams>() {
        @Override
        public CreatALPaipaiParams createFromParcel(Parcel source) {
            return new CreatALPaipaiParams(source);
        }

        @Override
        public CreatALPaipaiParams[] newArray(int size) {
            return new CreatALPaipaiParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
