package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SpecialListResponse extends BaseResponse implements Parcelable {
    private List<SpecialListResponse.DatalistBean> datalist;
    private List<?> channels;

    public SpecialListResponse() {
    }

    public List<SpecialListResponse.DatalistBean> getDatalist() {
        return datalist;
    }

    public List<?> getChannels() {
        return channels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.datalist);
        dest.writeList(this.channels);
    }

    protected SpecialListResponse(Parcel in) {
        super(in);
        this.datalist = in.createTypedArrayList(SpecialListResponse.DatalistBean.CREATOR);
        this.channels = new ArrayList<>();
        in.readList(this.channels, Object.class.getClassLoader());
    }

    public static final Creator<SpecialListResponse> CREATOR = new Creator<SpecialListResponse>() {
        @Override
        public SpecialListResponse createFromParcel(Parcel source) {
            return new SpecialListResponse(source);
        }

        @Override
        public SpecialListResponse[] newArray(int size) {
            return new SpecialListResponse[size];
        }
    };

    public static class DatalistBean implements Parcelable {

        public DatalistBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected DatalistBean(Parcel in) {
        }

        public static final Creator<DatalistBean> CREATOR = new Creator<DatalistBean>() {
            @Override
            public DatalistBean createFromParcel(Parcel source) {
                return new DatalistBean(source);
            }

            @Override
            public DatalistBean[] newArray(int size) {
                return new DatalistBean[size];
            }
        };
    }
}
