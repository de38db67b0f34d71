/*
 * Represents one comment as a Parcelable tree: text, author, avatar, reply target, praise data and
 * state, plus a list of replies that are CommentBean themselves and three boolean flags
 * (hasExpand, viewAllReplies, expand). Many fields have a getter but no setter, so within this
 * class only the Parcel constructor assigns them. The setters cover praise, names, avatar, txt,
 * child count, the reply list and the flags. Parcelling walks the fields in one fixed order and
 * recurses into the reply list, so replies of replies are restored by the same constructor.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentBean implements Parcelable {

    /**
     * Kept apart from list, so it need not match list.size(); nothing here keeps the two in step.
     */
    private int childNum;
    private String content;
    private String contentId;
    private int contentType;
    private String createTime;
    private String firstCommentId;
    private String headImg;
    private String id;
    private int isPraise;
    /**
     * Null until set or parcelled in; each reply holds its own list, so nesting has no fixed
     * depth.
     */
    private List<CommentBean> list;
    private String originalTitle;
    private int praiseNum;
    private String province;
    private String region;
    private String replyId;
    private String replyUsername;
    private int state;
    private String txt;
    private String username;
    private int mListpattern;
    /**
     * The three flags default to false and travel as one byte each.
     */
    private boolean hasExpand;
    private boolean viewAllReplies;
    private boolean expand;

    public CommentBean() {
    }

    public int getChildNum() {
        return childNum;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public List<CommentBean> getList() {
        return list;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public int getState() {
        return state;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }

    public String getUsername() {
        return username;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public boolean isViewAllReplies() {
        return viewAllReplies;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Writes the same field as setChildList, so whichever runs last decides the replies; the list
     * is stored as passed, not copied, and later changes to it show here.
     */
    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setViewAllReplies(boolean viewAllReplies) {
        this.viewAllReplies = viewAllReplies;
    }

    /**
     * The replies of a comment are its list.
     */
    public void setChildList(List<CommentBean> childList) {
        this.list = childList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire layout that the Parcel constructor reads back one for one.
        dest.writeInt(this.childNum);
        dest.writeString(this.content);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        dest.writeString(this.firstCommentId);
        dest.writeString(this.headImg);
        dest.writeString(this.id);
        dest.writeInt(this.isPraise);
        // writeTypedList writes the element count and then each reply through its own
        // writeToParcel, or -1 for a null list.
        dest.writeTypedList(this.list);
        dest.writeString(this.originalTitle);
        dest.writeInt(this.praiseNum);
        dest.writeString(this.province);
        dest.writeString(this.region);
        dest.writeString(this.replyId);
        dest.writeString(this.replyUsername);
        dest.writeInt(this.state);
        dest.writeString(this.txt);
        dest.writeString(this.username);
        dest.writeInt(this.mListpattern);
        // true goes as 1 and false as 0; the constructor treats any nonzero byte as true.
        dest.writeByte(this.hasExpand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.viewAllReplies ? (byte) 1 : (byte) 0);
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
    }

    protected CommentBean(Parcel in) {
        this.childNum = in.readInt();
        this.content = in.readString();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        this.firstCommentId = in.readString();
        this.headImg = in.readString();
        this.id = in.readString();
        this.isPraise = in.readInt();
        // Rebuilds each reply through CREATOR, recursing into nested lists; a -1 count yields
        // null, and a non-null result is an ArrayList whatever List type was written.
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
        this.originalTitle = in.readString();
        this.praiseNum = in.readInt();
        this.province = in.readString();
        this.region = in.readString();
        this.replyId = in.readString();
        this.replyUsername = in.readString();
        this.state = in.readInt();
        this.txt = in.readString();
        this.username = in.readString();
        this.mListpattern = in.readInt();
        this.hasExpand = in.readByte() != 0;
        this.viewAllReplies = in.readByte() != 0;
        this.expand = in.readByte() != 0;
    }

    /**
     * Used by the runtime and by createTypedArrayList above; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
