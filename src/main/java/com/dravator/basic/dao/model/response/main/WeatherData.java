package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WeatherData implements Parcelable {
    private int status;
    private DataDTO data;

    public WeatherData() {
    }

    public int getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeParcelable(this.data, flags);
    }

    protected WeatherData(Parcel in) {
        this.status = in.readInt();
        this.data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    public static final Creator<WeatherData> CREATOR = new Creator<WeatherData>() {
        @Override
        public WeatherData createFromParcel(Parcel source) {
            return new WeatherData(source);
        }

        @Override
        public WeatherData[] newArray(int size) {
            return new WeatherData[size];
        }
    };

    public static class DataDTO implements Parcelable {
        private int fcst_type;
        private String fcst_text;
        private List<?> forecast;

        public DataDTO() {
        }

        public int getFcst_type() {
            return fcst_type;
        }

        public String getFcst_text() {
            return fcst_text;
        }

        public List<?> getForecast() {
            return forecast;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.fcst_type);
            dest.writeString(this.fcst_text);
            dest.writeList(this.forecast);
        }

        protected DataDTO(Parcel in) {
            this.fcst_type = in.readInt();
            this.fcst_text = in.readString();
            this.forecast = new ArrayList<>();
            in.readList(this.forecast, Object.class.getClassLoader());
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };
    }
}
