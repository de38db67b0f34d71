/*
 * Models a reply as an integer code and a list of DataDTO entries, each pairing an integer
 * fcst_type with a text fcst_text. The outer object writes code and then the list as a typed list,
 * each entry writes its int and string, and the constructors read them back in the same order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeatherTCData implements Parcelable {
    private int code;
    /**
     * Qualified as WeatherTCData.DataDTO to refer to this file's nested class and not the
     * like-named one in WeatherData.
     */
    private List<WeatherTCData.DataDTO> data;

    public WeatherTCData() {
    }

    public int getCode() {
        return code;
    }

    public List<WeatherTCData.DataDTO> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        // A typed list stores no class names, so the reader must pass this class's
        // DataDTO.CREATOR. A null list reads back as null.
        dest.writeTypedList(this.data);
    }

    protected WeatherTCData(Parcel in) {
        this.code = in.readInt();
        this.data = in.createTypedArrayList(WeatherTCData.DataDTO.CREATOR);
    }

    public static final Creator<WeatherTCData> CREATOR = new Creator<WeatherTCData>() {
        @Override
        public WeatherTCData createFromParcel(Parcel source) {
            return new WeatherTCData(source);
        }

        @Override
        public WeatherTCData[] newArray(int size) {
            return new WeatherTCData[size];
        }
    };

    /**
     * Each entry is flat, one int then one string, with no nested objects.
     */
    public static class DataDTO implements Parcelable {
        private int fcst_type;
        private String fcst_text;

        public DataDTO() {
        }

        public int getFcst_type() {
            return fcst_type;
        }

        public String getFcst_text() {
            return fcst_text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.fcst_type);
            dest.writeString(this.fcst_text);
        }

        protected DataDTO(Parcel in) {
            // The int is read before the string to match writeToParcel. An unset int stays 0
            // through the round trip.
            this.fcst_type = in.readInt();
            this.fcst_text = in.readString();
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
