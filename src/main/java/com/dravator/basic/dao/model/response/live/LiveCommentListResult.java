package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class LiveCommentListResult extends BaseResponse implements Parcelable {
    private int pageNum;
    private String data;
    private String nextJsonUrl;
    private String list;
    private String version;
    private String hasNext;
    private int total;

    public LiveCommentListResult() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getData() {
        return data;
    }

    public String getNextJsonUrl() {
        return nextJsonUrl;
    }

    public String getList() {
        return list;
    }

    public String getVersion() {
        return version;
    }

    public String getHasNext() {
        return hasNext;
    }

    public int getTotal() {
        return total;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeString(this.data);
        dest.writeString(this.nextJsonUrl);
        dest.writeString(this.list);
        dest.writeString(this.version);
        dest.writeString(this.hasNext);
        dest.writeInt(this.total);
    }

    protected LiveCommentListResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.data = in.readString();
        this.nextJsonUrl = in.readString();
        this.list = in.readString();
        this.version = in.readString();
        this.hasNext = in.readString();
        this.total = in.readInt();
    }

    public static final Creator<LiveCommentListResult> CREATOR = new Creator<LiveCommentListResult>() {
        @Override
        public LiveCommentListResult createFromParcel(Parcel source) {
            return new LiveCommentListResult(source);
        }

        @Override
        public LiveCommentListResult[] newArray(int size) {
            return new LiveCommentListResult[size];
        }
    };
}
