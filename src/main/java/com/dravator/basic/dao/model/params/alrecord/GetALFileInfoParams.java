/*
 * Builds the request for looking up file details: a file-name string and a channel type, both
 * carried as strings. getMap adds both to the inherited map. The Parcelable members copy them
 * through a Parcel after the base data, reading them back in the same order, fileNames then
 * channelType.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 录音室查询文件信息参数
 *
 */

public class GetALFileInfoParams extends BaseParam {
    /**
     * <pre>
     *     appId (string, optional): appId ,
     *     channelType (string, optional): 频道类型 0:正常发稿;1:采集法院提交稿件;2:采访任务;3:日常排审批稿; ,
     *     fileNames (string, optional): 文件名称,多个文件用**号隔开 ,
     *     sessionId (string, optional): 用户唯一的标识，是用户对此应用的识别号
     * </pre>
     */
    private String channelType;
    private String fileNames;

    public String getChannelType() {
        return channelType;
    }

    public String getFileNames() {
        return fileNames;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both keys are put even when null. fileNames is passed through as a single string, so
        // several names have to be joined into it before it is set.
        map.put("fileNames", fileNames);
        map.put("channelType", channelType);
        return map;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.fileNames);
        dest.writeString(this.channelType);
    }


    public GetALFileInfoParams() {
    }

    /**
     * The order must match writeToParcel: fileNames is written first, so it is read first.
     */
    protected GetALFileInfoParams(Parcel in) {
        super(in);
        this.fileNames = in.readString();
        this.channelType = in.readString();
    }

    public static final Parcelable.Creator<GetALFileInfoParams> CREATOR = new Parcelable.Creator<GetALFileInfoParams>() {
        @Override
        public GetALFileInfoParams createFromParcel(Parcel source) {
            return new GetALFileInfoParams(source);
        }

        @Override
        public GetALFileInfoParams[] newArray(int size) {
            return new GetALFileInfoParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
