/*
 * Describes one entry (cover image, code, an int status, name and address) on top of the base
 * response and flattens it to an Android Parcel after the base fields. CloudEntryListResult
 * rebuilds its items with this class's CREATOR.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class CloudEntryDetailResult extends BaseResponse {

    private String coverImg;
    private String entryCode;
    private int entryStatus;
    private String name;
    private String url;

    public CloudEntryDetailResult() {
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getEntryCode() {
        return entryCode;
    }

    public int getEntryStatus() {
        return entryStatus;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Also runs for each item of CloudEntryListResult's list, so every list entry carries its own
     * base response fields in the parcel, not only the entry fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.coverImg);
        dest.writeString(this.entryCode);
        dest.writeInt(this.entryStatus);
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    /**
     * Must mirror writeToParcel: base first, then string, string, int, string, string.
     */
    protected CloudEntryDetailResult(Parcel in) {
        super(in);
        this.coverImg = in.readString();
        this.entryCode = in.readString();
        this.entryStatus = in.readInt();
        this.name = in.readString();
        this.url = in.readString();
    }

    public static final Creator<CloudEntryDetailResult> CREATOR = new Creator<CloudEntryDetailResult>() {
        @Override
        public CloudEntryDetailResult createFromParcel(Parcel source) {
            return new CloudEntryDetailResult(source);
        }

        @Override
        public CloudEntryDetailResult[] newArray(int size) {
            return new CloudEntryDetailResult[size];
        }
    };
}
