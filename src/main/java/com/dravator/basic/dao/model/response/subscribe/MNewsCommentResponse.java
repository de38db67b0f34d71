/*
 * Holds one comment record: names, text, createTime, region, state, level and counters, plus a
 * nested list of the same type, so a tree of comments can be built. Setters for content,
 * beCommentName, childNum, isPraise, praiseNum, list and hasExpand let callers update an instance
 * in place. Parceling writes the BaseResponse fields first, then the fourteen own fields in
 * declaration order, recursing into the list. The Parcel constructor reads them in that order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MNewsCommentResponse extends BaseResponse {

    private String beCommentName;
    private int childNum;
    private String content;
    private String createTime;
    private String id;
    private int isPraise;
    private int level;
    /**
     * Each nested element also writes and reads its own BaseResponse fields, since every element
     * goes through this class's writeToParcel and constructor.
     */
    private List<MNewsCommentResponse> list;
    private int praiseNum;
    private String region;
    private int state;
    private String userName;
    private String userPortrait;
    /**
     * Stored in the parcel as a single byte, 1 or 0, as the very last value.
     */
    private boolean hasExpand;

    public MNewsCommentResponse() {
    }

    public String getBeCommentName() {
        return beCommentName;
    }

    public int getChildNum() {
        return childNum;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getLevel() {
        return level;
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getRegion() {
        return region;
    }

    public int getState() {
        return state;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }

    public void setBeCommentName(String beCommentName) {
        this.beCommentName = beCommentName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Stores the given list reference as it is; passing null makes the next parcel write a -1
     * count, and the reader then rebuilds null.
     */
    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.beCommentName);
        dest.writeInt(this.childNum);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.level);
        // writeTypedList does not record element classes, so an AddMCommentResponse in this list
        // is read back as a plain MNewsCommentResponse through this class's CREATOR. The nesting
        // depth sets the recursion depth on both write and read.
        dest.writeTypedList(this.list);
        dest.writeInt(this.praiseNum);
        dest.writeString(this.region);
        dest.writeInt(this.state);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        // This is the last value in the layout. A subclass that adds fields has to write them
        // after its call to super, because its constructor reads them after super(in).
        dest.writeByte(this.hasExpand ? (byte) 1 : (byte) 0);
    }

    protected MNewsCommentResponse(Parcel in) {
        super(in);
        this.beCommentName = in.readString();
        this.childNum = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.isPraise = in.readInt();
        this.level = in.readInt();
        // Each nested element is rebuilt by this class's constructor, which in turn reads its own
        // list, so reading mirrors the recursive write.
        this.list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
        this.praiseNum = in.readInt();
        this.region = in.readString();
        this.state = in.readInt();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.hasExpand = in.readByte() != 0;
    }

    public static final Creator<MNewsCommentResponse> CREATOR = new Creator<MNewsCommentResponse>() {
        @Override
        public MNewsCommentResponse createFromParcel(Parcel source) {
            return new MNewsCommentResponse(source);
        }

        @Override
        public MNewsCommentResponse[] newArray(int size) {
            return new MNewsCommentResponse[size];
        }
    };
}
