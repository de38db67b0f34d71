/*
 * Models a weather reply as a status code plus a nested DataDTO that holds a list of ForecastDTO
 * entries, each with low, high and type strings. All three levels are Parcelable: WeatherData
 * writes the status and then DataDTO as a self-describing Parcelable, DataDTO writes its forecast
 * list as a typed list, and ForecastDTO writes its three strings. Reading walks the same path from
 * the top down, and each level's constructor must read in the order its writeToParcel wrote.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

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
        // writeParcelable writes the class name before the object so the reader can find
        // DataDTO.CREATOR. A null data is written as a null name and reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected WeatherData(Parcel in) {
        this.status = in.readInt();
        // The class loader of DataDTO is passed so the class name written above can be resolved
        // when reading.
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

    /**
     * DataDTO is its own Parcelable so it can be nested with writeParcelable. It is a different
     * type from WeatherTCData.DataDTO despite the shared name.
     */
    public static class DataDTO implements Parcelable {
        private List<ForecastDTO> forecast;

        public DataDTO() {
        }

        public List<ForecastDTO> getForecast() {
            return forecast;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A typed list stores no class names, only a count and each ForecastDTO body, so the
            // reader must supply ForecastDTO.CREATOR. A null list reads back as null.
            dest.writeTypedList(this.forecast);
        }

        protected DataDTO(Parcel in) {
            this.forecast = in.createTypedArrayList(ForecastDTO.CREATOR);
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

        /**
         * Temperatures and type are kept as strings exactly as received; no parsing or units are
         * applied here.
         */
        public static class ForecastDTO implements Parcelable {
            private String low;
            private String high;
            private String type;

            public ForecastDTO() {
            }

            public String getLow() {
                return low;
            }

            public String getHigh() {
                return high;
            }

            public String getType() {
                return type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Written as low, high, type; the constructor reads the same three in the same
                // order.
                dest.writeString(this.low);
                dest.writeString(this.high);
                dest.writeString(this.type);
            }

            protected ForecastDTO(Parcel in) {
                this.low = in.readString();
                this.high = in.readString();
                this.type = in.readString();
            }

            public static final Creator<ForecastDTO> CREATOR = new Creator<ForecastDTO>() {
                @Override
                public ForecastDTO createFromParcel(Parcel source) {
                    return new ForecastDTO(source);
                }

                @Override
                public ForecastDTO[] newArray(int size) {
                    return new ForecastDTO[size];
                }
            };
        }
    }
}
