package com.dravator.basic.dao.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SearchEntryResponse extends BaseResponse implements Parcelable {
    private EntryBean data;

    public SearchEntryResponse() {
    }

    public EntryBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected SearchEntryResponse(Parcel in) {
        super(in);
        this.data = in.readParcelable(EntryBean.class.getClassLoader());
    }

    public static final Creator<SearchEntryResponse> CREATOR = new Creator<SearchEntryResponse>() {
        @Override
        public SearchEntryResponse createFromParcel(Parcel source) {
            return new SearchEntryResponse(source);
        }

        @Override
        public SearchEntryResponse[] newArray(int size) {
            return new SearchEntryResponse[size];
        }
    };

    public static class EntryBean implements Parcelable {

        public EntryBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected EntryBean(Parcel in) {
        }

        public static final Creator<EntryBean> CREATOR = new Creator<EntryBean>() {
            @Override
            public EntryBean createFromParcel(Parcel source) {
                return new EntryBean(source);
            }

            @Override
            public EntryBean[] newArray(int size) {
                return new EntryBean[size];
            }
        };
    }
}
