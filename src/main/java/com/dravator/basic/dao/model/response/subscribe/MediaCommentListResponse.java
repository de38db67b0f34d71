/*
 * Models a comment on some content, with author name, portrait, province and time, plus a nested
 * list of the same type, so one instance can hold a tree of comments. Both writeToParcel and the
 * Parcel constructor hand the parent BaseResponse data to the superclass first, then handle this
 * class's ten fields in one shared order. The nested list is rebuilt through this class's own
 * CREATOR, so unparceling recurses down the tree.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MediaCommentListResponse extends BaseResponse {

    private String content;
    private String contentId;
    private String contentTitle;
    private int contentType;
    private String createTime;
    /**
     * Elements have the same type as their holder, which is what lets one comment carry further
     * comments to any depth.
     */
    private List<MediaCommentListResponse> list;
    private String province;
    private String userName;
    private String userPortrait;
    private int mListpattern;

    public MediaCommentListResponse() {
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<MediaCommentListResponse> getList() {
        return list;
    }

    public String getProvince() {
        return province;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeString(this.contentTitle);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        // A null list is written as a -1 count and comes back as null from createTypedArrayList,
        // while an empty list comes back empty.
        dest.writeTypedList(this.list);
        dest.writeString(this.province);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeInt(this.mListpattern);
    }

    protected MediaCommentListResponse(Parcel in) {
        super(in);
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentTitle = in.readString();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        // Each nested element is rebuilt by calling this class's CREATOR again, so the recursion
        // goes as deep as the comment tree.
        this.list = in.createTypedArrayList(MediaCommentListResponse.CREATOR);
        this.province = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        // mListpattern is read last because it is written last; a new field must be added at the
        // same point in both methods.
        this.mListpattern = in.readInt();
    }

    public static final Creator<MediaCommentListResponse> CREATOR = new Creator<MediaCommentListResponse>() {
        @Override
        public MediaCommentListResponse createFromParcel(Parcel source) {
            return new MediaCommentListResponse(source);
        }

        @Override
        public MediaCommentListResponse[] newArray(int size) {
            return new MediaCommentListResponse[size];
        }
    };
}
