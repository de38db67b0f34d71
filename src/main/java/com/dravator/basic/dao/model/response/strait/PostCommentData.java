/*
 * Holds one comment on a post, with author, place, counters and a list of child comments of the
 * same type, and parcels the whole tree. The child list is written with writeTypedList and read
 * back through this class's own CREATOR, so nested replies are written depth-first into the parcel
 * and rebuilt in the same order. praiseCount is the only field with a setter, so it is the only
 * value that can change after the object is built.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PostCommentData implements Parcelable {
    private String contentId;
    private String content;
    private String province;
    private String userImg;
    private String userName;
    private String title;
    private String createtime;
    private List<PostCommentData> childrenComment;
    private int commentCount;
    private String headImage;
    private String id;
    private int praiseCount;
    private String region;
    private String replyName;

    public PostCommentData() {
    }

    public String getContentId() {
        return contentId;
    }

    public String getContent() {
        return content;
    }

    public String getProvince() {
        return province;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<PostCommentData> getChildrenComment() {
        return childrenComment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Changes only this object's count. A copy already written to a parcel keeps the old value.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getRegion() {
        return region;
    }

    public String getReplyName() {
        return replyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeString(this.content);
        dest.writeString(this.province);
        dest.writeString(this.userImg);
        dest.writeString(this.userName);
        dest.writeString(this.title);
        dest.writeString(this.createtime);
        // Children are written between createtime and commentCount. For a comment with two
        // replies, the parcel holds the count 2 and then each reply's own fields, including its
        // child list, before commentCount.
        dest.writeTypedList(this.childrenComment);
        dest.writeInt(this.commentCount);
        dest.writeString(this.headImage);
        dest.writeString(this.id);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.region);
        dest.writeString(this.replyName);
    }

    protected PostCommentData(Parcel in) {
        this.contentId = in.readString();
        this.content = in.readString();
        this.province = in.readString();
        this.userImg = in.readString();
        this.userName = in.readString();
        this.title = in.readString();
        this.createtime = in.readString();
        // Reads recursively through this class's CREATOR. For a null child list it gives back
        // null, not an empty list.
        this.childrenComment = in.createTypedArrayList(PostCommentData.CREATOR);
        this.commentCount = in.readInt();
        this.headImage = in.readString();
        this.id = in.readString();
        this.praiseCount = in.readInt();
        this.region = in.readString();
        this.replyName = in.readString();
    }

    public static final Creator<PostCommentData> CREATOR = new Creator<PostCommentData>() {
        @Override
        public PostCommentData createFromParcel(Parcel source) {
            return new PostCommentData(source);
        }

        @Override
        public PostCommentData[] newArray(int size) {
            return new PostCommentData[size];
        }
    };
}
