/*
 * Holds a single comment's text content and carries it through a Parcel as one string.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ReporterLiveCommentBean implements Parcelable {

    private String content;

    public ReporterLiveCommentBean() {
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field, so the Parcel constructor reads just one string back; a null
        // content round-trips as null.
        dest.writeString(this.content);
    }

    protected ReporterLiveCommentBean(Parcel in) {
        this.content = in.readString();
    }

    /**
     * ReporterLiveCommentListResponse uses this to rebuild its list elements from a Parcel.
     */
    public static final Creator<ReporterLiveCommentBean> CREATOR = new Creator<ReporterLiveCommentBean>() {
        @Override
        public ReporterLiveCommentBean createFromParcel(Parcel source) {
            return new ReporterLiveCommentBean(source);
        }

        @Override
        public ReporterLiveCommentBean[] newArray(int size) {
            return new ReporterLiveCommentBean[size];
        }
    };
}
