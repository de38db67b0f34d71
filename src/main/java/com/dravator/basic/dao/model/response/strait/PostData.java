/*
 * Holds one post, with author, text, counters, attached files and topics, and parcels it in a
 * fixed field order. It implements MultiItemEntity so that BaseRecyclerViewAdapterHelper's
 * multi-type adapters can pick a layout from getItemType. The two nested lists, PostFileData and
 * PostTopicData, are parcelled as typed lists and rebuilt through their own creators. praiseCount
 * and shareCount are the only fields with setters, so they are the ones callers can change after
 * the post is built.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PostData implements Parcelable, MultiItemEntity {
    private String id;
    private String url;
    private String title;
    private String address;
    private int commentCount;
    private String content;
    private String createtime;
    private List<PostFileData> files;
    private int isOpenComment;
    private int itemType;
    private int praiseCount;
    private int shareCount;
    private int state;
    private List<PostTopicData> topicIdAndName;
    private String userId;
    private String userImg;
    private String userName;

    public PostData() {
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<PostFileData> getFiles() {
        return files;
    }

    /**
     * Despite its "is" prefix, this returns the stored int as it is, not a boolean.
     */
    public int isOpenComment() {
        return isOpenComment;
    }

    /**
     * Required by MultiItemEntity; the adapter uses this value to choose the view type. It is 0
     * unless the parcel constructor set it.
     */
    public int getItemType() {
        return itemType;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getState() {
        return state;
    }

    public List<PostTopicData> getTopicIdAndName() {
        return topicIdAndName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeInt(this.commentCount);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        // The files list sits between createtime and isOpenComment, and the topics list between
        // state and userId. The constructor reads each list at the same point with the matching
        // creator, so moving a list in only one method misaligns every field after it.
        dest.writeTypedList(this.files);
        dest.writeInt(this.isOpenComment);
        dest.writeInt(this.itemType);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.state);
        dest.writeTypedList(this.topicIdAndName);
        dest.writeString(this.userId);
        dest.writeString(this.userImg);
        dest.writeString(this.userName);
    }

    /**
     * Reads the seventeen fields in the order writeToParcel wrote them. This constructor and the
     * no-argument one are the only ways a PostData is built here.
     */
    protected PostData(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.address = in.readString();
        this.commentCount = in.readInt();
        this.content = in.readString();
        this.createtime = in.readString();
        this.files = in.createTypedArrayList(PostFileData.CREATOR);
        this.isOpenComment = in.readInt();
        this.itemType = in.readInt();
        this.praiseCount = in.readInt();
        this.shareCount = in.readInt();
        this.state = in.readInt();
        this.topicIdAndName = in.createTypedArrayList(PostTopicData.CREATOR);
        this.userId = in.readString();
        this.userImg = in.readString();
        this.userName = in.readString();
    }

    public static final Creator<PostData> CREATOR = new Creator<PostData>() {
        @Override
        public PostData createFromParcel(Parcel source) {
            return new PostData(source);
        }

        @Override
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };
}
