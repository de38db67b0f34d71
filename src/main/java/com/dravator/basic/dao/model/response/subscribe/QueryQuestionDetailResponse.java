/*
 * Describes one question in detail, with its content, the media side and the asking user, payment
 * and praise values, attached files and a duration. It also nests a list of the same type, so a
 * response can carry child questions that each have the full set of fields. Every field is
 * parcelled after the superclass fields in a fixed order that writeToParcel and the Parcel
 * constructor share. isPaid and isPraise are kept as ints, and price is kept as a string.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class QueryQuestionDetailResponse extends BaseResponse {

    private int category;
    private String content;
    private String createTime;
    /**
     * duration is an int that goes through writeInt, so this class applies no unit or range to it.
     */
    private int duration;
    private String fileUrl;
    /**
     * files is a list of strings and fileUrl a single string; they are parcelled separately, the
     * list with writeStringList.
     */
    private List<String> files;
    private String id;
    private int isPaid;
    private int isPraise;
    private List<QueryQuestionDetailResponse> list;
    private String mediaId;
    private String mediaName;
    private String mediaPortrait;
    private String mediaRank;
    private int praiseCount;
    private String price;
    private String shareUrl;
    private int type;
    private String userId;
    private String userName;
    private String userPortrait;
    private String userSign;

    public QueryQuestionDetailResponse() {
    }

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public List<QueryQuestionDetailResponse> getList() {
        return list;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaPortrait() {
        return mediaPortrait;
    }

    public String getMediaRank() {
        return mediaRank;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPrice() {
        return price;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getUserSign() {
        return userSign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.category);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.duration);
        dest.writeString(this.fileUrl);
        dest.writeStringList(this.files);
        dest.writeString(this.id);
        // isPaid and isPraise are written as plain ints, so any value that was set, not only 0 or
        // 1, round-trips unchanged.
        dest.writeInt(this.isPaid);
        dest.writeInt(this.isPraise);
        // Each child question is written through this same method, superclass fields included, so
        // every level of nesting adds a full record to the Parcel.
        dest.writeTypedList(this.list);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaPortrait);
        dest.writeString(this.mediaRank);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.price);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.type);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.userSign);
    }

    /**
     * After super(in) the twenty-two reads must keep the exact order of writeToParcel; because
     * ints and strings are mixed, a read out of order misreads the values that follow.
     */
    protected QueryQuestionDetailResponse(Parcel in) {
        super(in);
        this.category = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.duration = in.readInt();
        this.fileUrl = in.readString();
        this.files = in.createStringArrayList();
        this.id = in.readString();
        this.isPaid = in.readInt();
        this.isPraise = in.readInt();
        // The same CREATOR rebuilds each child; a null child list was written as -1 and comes back
        // as null.
        this.list = in.createTypedArrayList(QueryQuestionDetailResponse.CREATOR);
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaPortrait = in.readString();
        this.mediaRank = in.readString();
        this.praiseCount = in.readInt();
        // price is read as a string, not a number, matching the writeString in writeToParcel.
        this.price = in.readString();
        this.shareUrl = in.readString();
        this.type = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.userSign = in.readString();
    }

    public static final Creator<QueryQuestionDetailResponse> CREATOR = new Creator<QueryQuestionDetailResponse>() {
        @Override
        public QueryQuestionDetailResponse createFromParcel(Parcel source) {
            return new QueryQuestionDetailResponse(source);
        }

        @Override
        public QueryQuestionDetailResponse[] newArray(int size) {
            return new QueryQuestionDetailResponse[size];
        }
    };
}
