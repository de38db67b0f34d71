/*
 * Carries a single result item (title, introduceText, publishTime, nacpcPubUrl and id, all
 * strings) on top of the BaseResponse fields, not in a list. The parcel holds the base fields
 * first and then the five strings, and the parcel constructor reads them in that order. It shares
 * several field names with ActionShowBean but has no praise count, organizer or attachment list.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class ActionResultResponse extends BaseResponse implements Parcelable {
    private String nacpcPubUrl;
    private String publishTime;
    private String title;
    private String introduceText;
    private String id;

    public ActionResultResponse() {
    }

    public String getNacpcPubUrl() {
        return nacpcPubUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduceText() {
        return introduceText;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Called first so the superclass fields lead the parcel, matching super(in) at the start
        // of the constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.nacpcPubUrl);
        dest.writeString(this.publishTime);
        dest.writeString(this.title);
        dest.writeString(this.introduceText);
        dest.writeString(this.id);
    }

    protected ActionResultResponse(Parcel in) {
        super(in);
        // Five readString calls in write order; because every field is a string, a misordering
        // here would not fail but would assign values to the wrong fields.
        this.nacpcPubUrl = in.readString();
        this.publishTime = in.readString();
        this.title = in.readString();
        this.introduceText = in.readString();
        this.id = in.readString();
    }

    public static final Creator<ActionResultResponse> CREATOR = new Creator<ActionResultResponse>() {
        @Override
        public ActionResultResponse createFromParcel(Parcel source) {
            return new ActionResultResponse(source);
        }

        @Override
        public ActionResultResponse[] newArray(int size) {
            return new ActionResultResponse[size];
        }
    };
}
