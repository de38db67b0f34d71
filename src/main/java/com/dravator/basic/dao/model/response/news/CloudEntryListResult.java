/*
 * Holds one page of entries plus two paging numbers on top of the base response, and flattens them
 * to an Android Parcel after the base fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CloudEntryListResult extends BaseResponse {

    private List<CloudEntryDetailResult> list;
    private int pageNum;
    private int pages;

    public CloudEntryListResult() {
    }

    public List<CloudEntryDetailResult> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the item count first, or -1 for a null list, then each entry
        // through its own writeToParcel.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected CloudEntryListResult(Parcel in) {
        super(in);
        // Reads entries with the item class's CREATOR; a null list comes back as null and an empty
        // one as an empty list, so callers of getList must allow both.
        this.list = in.createTypedArrayList(CloudEntryDetailResult.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Creator<CloudEntryListResult> CREATOR = new Creator<CloudEntryListResult>() {
        @Override
        public CloudEntryListResult createFromParcel(Parcel source) {
            return new CloudEntryListResult(source);
        }

        @Override
        public CloudEntryListResult[] newArray(int size) {
            return new CloudEntryListResult[size];
        }
    };
}
