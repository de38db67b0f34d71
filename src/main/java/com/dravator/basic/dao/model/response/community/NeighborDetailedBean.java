/*
 * Holds one comment on a community post: author, content, reply name, a praise state and count,
 * and optionally the whole post it belongs to. All twelve fields are parcelled in one fixed order,
 * with the post nested as its own Parcelable. Four fields have setters and can change after the
 * bean is built.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

public class NeighborDetailedBean implements Parcelable {
    /**
     * Parcelled as an int with writeInt, not as the single byte used for boolean flags elsewhere.
     */
    private int isPraise;
    /**
     * May be null. writeParcelable records the class name first, so a null post round-trips as
     * null; reading needs CommunityListBean's class loader to resolve it.
     */
    private CommunityListBean totalBean;
    private int praiseCount;
    private String id;
    private int style;
    private String headImage;
    private String userName;
    private String createtime;
    private String pid;
    private String content;
    private String replyName;
    private String contentId;

    public NeighborDetailedBean() {
    }

    public int getIsPraise() {
        return isPraise;
    }

    public CommunityListBean getTotalBean() {
        return totalBean;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getId() {
        return id;
    }

    public int getStyle() {
        return style;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getPid() {
        return pid;
    }

    public String getContent() {
        return content;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * isPraise, praiseCount, style and totalBean are the only fields with setters, so only these
     * can change on an existing comment.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTotalBean(CommunityListBean totalBean) {
        this.totalBean = totalBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isPraise);
        // The nested post is written in the middle of the stream. Every value after it is read
        // correctly only if CommunityListBean writes and reads the same number of values.
        dest.writeParcelable(this.totalBean, flags);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.id);
        dest.writeInt(this.style);
        dest.writeString(this.headImage);
        dest.writeString(this.userName);
        dest.writeString(this.createtime);
        dest.writeString(this.pid);
        dest.writeString(this.content);
        dest.writeString(this.replyName);
        dest.writeString(this.contentId);
    }

    /**
     * Reads back in write order; the nested post comes second, between isPraise and praiseCount.
     */
    protected NeighborDetailedBean(Parcel in) {
        this.isPraise = in.readInt();
        this.totalBean = in.readParcelable(CommunityListBean.class.getClassLoader());
        this.praiseCount = in.readInt();
        this.id = in.readString();
        this.style = in.readInt();
        this.headImage = in.readString();
        this.userName = in.readString();
        this.createtime = in.readString();
        this.pid = in.readString();
        this.content = in.readString();
        this.replyName = in.readString();
        this.contentId = in.readString();
    }

    public static final Creator<NeighborDetailedBean> CREATOR = new Creator<NeighborDetailedBean>() {
        @Override
        public NeighborDetailedBean createFromParcel(Parcel source) {
            return new NeighborDetailedBean(source);
        }

        @Override
        public NeighborDetailedBean[] newArray(int size) {
            return new NeighborDetailedBean[size];
        }
    };
}
