/*
 * Wraps a list of MediaGatherBean items and a page count on top of BaseResponse. It crosses a
 * Parcel with the parent's data first, then the item list, then pages.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MediaContentListGatherResult extends BaseResponse {

    private List<MediaGatherBean> data;
    private int pages;

    public MediaContentListGatherResult() {
    }

    public List<MediaGatherBean> getData() {
        return data;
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
        dest.writeTypedList(this.data);
        dest.writeInt(this.pages);
    }

    protected MediaContentListGatherResult(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, so getData may return
        // null as well as an empty list.
        this.data = in.createTypedArrayList(MediaGatherBean.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<MediaContentListGatherResult> CREATOR = new Creator<MediaContentListGatherResult>() {
        @Override
        public MediaContentListGatherResult createFromParcel(Parcel source) {
            return new MediaContentListGatherResult(source);
        }

        @Override
        public MediaContentListGatherResult[] newArray(int size) {
            return new MediaContentListGatherResult[size];
        }
    };
}
