/*
 * Holds one topic's fields as plain strings and ints, with a getter and setter for each, and lets
 * Android pass it between components as a Parcel. writeToParcel writes the eleven fields in a
 * fixed order, and both the Parcel constructor (reached through CREATOR) and readFromParcel read
 * them back in that same order. Times and status stay as strings, and nothing here parses or
 * checks them.
 */
package com.dravator.basic.dao.model.response.group;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicInfoBean implements Parcelable {

    private String createTime;
    private String endExecutionTime;
    private String id;
    /**
     * Kept as a raw int flag; isLeader() turns it into a boolean, and the Parcel carries it as an
     * int.
     */
    private int isLeader;
    private int orgNum;
    private String owner;
    private String startExecutionTime;
    private String status;
    private String title;
    private String topicsTitle;
    private int userNum;

    public String getCreateTime() {
        return createTime;
    }

    public String getEndExecutionTime() {
        return endExecutionTime;
    }

    public String getId() {
        return id;
    }

    public int getIsLeader() {
        return isLeader;
    }

    /**
     * True only when the flag is exactly 1, so 0, 2 or -1 all give false.
     */
    public boolean isLeader() {
        return isLeader == 1;
    }

    public int getOrgNum() {
        return orgNum;
    }

    public String getOwner() {
        return owner;
    }

    public String getStartExecutionTime() {
        return startExecutionTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicsTitle() {
        return topicsTitle;
    }

    public int getUserNum() {
        return userNum;
    }

    /**
     * All strings start as null and all ints as 0 until the setters fill them.
     */
    public TopicInfoBean() {
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndExecutionTime(String endExecutionTime) {
        this.endExecutionTime = endExecutionTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLeader(int isLeader) {
        this.isLeader = isLeader;
    }

    public void setOrgNum(int orgNum) {
        this.orgNum = orgNum;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setStartExecutionTime(String startExecutionTime) {
        this.startExecutionTime = startExecutionTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicsTitle(String topicsTitle) {
        this.topicsTitle = topicsTitle;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these eleven writes is the Parcel layout. The constructor and
        // readFromParcel read in exactly this sequence, so adding, removing or moving a field must
        // change all three together, or every later field gets a shifted value.
        dest.writeString(this.createTime);
        dest.writeString(this.endExecutionTime);
        dest.writeString(this.id);
        dest.writeInt(this.isLeader);
        dest.writeInt(this.orgNum);
        dest.writeString(this.owner);
        dest.writeString(this.startExecutionTime);
        dest.writeString(this.status);
        dest.writeString(this.title);
        dest.writeString(this.topicsTitle);
        dest.writeInt(this.userNum);
    }

    /**
     * Refills an existing instance from a Parcel, in the same order as the constructor below, and
     * must be kept in step with writeToParcel and that constructor.
     */
    public void readFromParcel(Parcel source) {
        this.createTime = source.readString();
        this.endExecutionTime = source.readString();
        this.id = source.readString();
        this.isLeader = source.readInt();
        this.orgNum = source.readInt();
        this.owner = source.readString();
        this.startExecutionTime = source.readString();
        this.status = source.readString();
        this.title = source.readString();
        this.topicsTitle = source.readString();
        this.userNum = source.readInt();
    }

    /**
     * Used by CREATOR, it reads fields in the order writeToParcel wrote them; for example,
     * isLeader comes after id and before orgNum.
     */
    protected TopicInfoBean(Parcel in) {
        this.createTime = in.readString();
        this.endExecutionTime = in.readString();
        this.id = in.readString();
        this.isLeader = in.readInt();
        this.orgNum = in.readInt();
        this.owner = in.readString();
        this.startExecutionTime = in.readString();
        this.status = in.readString();
        this.title = in.readString();
        this.topicsTitle = in.readString();
        this.userNum = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparcelling, and createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Creator<TopicInfoBean> CREATOR = new Creator<TopicInfoBean>() {
        @Override
        public TopicInfoBean createFromParcel(Parcel source) {
            return new TopicInfoBean(source);
        }

        @Override
        public TopicInfoBean[] newArray(int size) {
            return new TopicInfoBean[size];
        }
    };
}
