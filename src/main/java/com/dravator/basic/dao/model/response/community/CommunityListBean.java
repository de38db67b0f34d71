/*
 * Holds one community post as a list or detail view needs it: text, author, timestamps, counters
 * and a list of images. All thirteen fields are parcelled in one fixed order, and only the two
 * counters can be changed after the object is built.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

public class CommunityListBean implements Parcelable {
    private String id;
    /**
     * Kept as a long, so it is parcelled with writeLong and readLong; changing its type means
     * changing both sides together.
     */
    private long praiseCount;
    private String content;
    private String title;
    private String url;
    private String publishTime;
    /**
     * Both time values are plain strings stored as received; nothing in this class parses or
     * compares them.
     */
    private String createtime;
    private int commentCount;
    private String userName;
    private List<ImageInfo> imgList;
    private String userImg;
    private int shareCount;
    private String topPlateName;

    public CommunityListBean() {
    }

    public String getId() {
        return id;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getUserName() {
        return userName;
    }

    public List<ImageInfo> getImgList() {
        return imgList;
    }

    public String getUserImg() {
        return userImg;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getTopPlateName() {
        return topPlateName;
    }

    /**
     * Only commentCount and praiseCount have setters, so these are the only values that can be
     * adjusted on an existing post; every other field keeps the value it arrived with.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.praiseCount);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
        dest.writeString(this.createtime);
        dest.writeInt(this.commentCount);
        dest.writeString(this.userName);
        // The images go out as a typed list with no class names per item; a null list is written
        // as a marker and read back as null.
        dest.writeTypedList(this.imgList);
        dest.writeString(this.userImg);
        dest.writeInt(this.shareCount);
        dest.writeString(this.topPlateName);
    }

    /**
     * Mirrors writeToParcel field for field. The order, including imgList between userName and
     * userImg, must stay identical on both sides.
     */
    protected CommunityListBean(Parcel in) {
        this.id = in.readString();
        this.praiseCount = in.readLong();
        this.content = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
        this.createtime = in.readString();
        this.commentCount = in.readInt();
        this.userName = in.readString();
        this.imgList = in.createTypedArrayList(ImageInfo.CREATOR);
        this.userImg = in.readString();
        this.shareCount = in.readInt();
        this.topPlateName = in.readString();
    }

    public static final Creator<CommunityListBean> CREATOR = new Creator<CommunityListBean>() {
        @Override
        public CommunityListBean createFromParcel(Parcel source) {
            return new CommunityListBean(source);
        }

        @Override
        public CommunityListBean[] newArray(int size) {
            return new CommunityListBean[size];
        }
    };
}
