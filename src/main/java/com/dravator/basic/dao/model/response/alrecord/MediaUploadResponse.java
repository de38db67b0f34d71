/*
 * Response wrapping one nested MediaData object that holds a url string. When the response is
 * parceled, the BaseResponse state is written first and the nested object is written after it
 * through writeParcelable. Unparceling reads the parent state and then the nested object.
 * MediaData has its own Parcelable implementation with its own CREATOR, which the nested read
 * depends on.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class MediaUploadResponse extends BaseResponse implements Parcelable {
    private MediaUploadResponse.MediaData data;

    public MediaUploadResponse() {
    }

    public MediaUploadResponse.MediaData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the object's class name before its contents, and writes a null
        // marker when data is null, so a missing data object comes back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected MediaUploadResponse(Parcel in) {
        super(in);
        // MediaData's class loader is passed so the class name stored by writeParcelable can be
        // resolved to this nested class when the object is rebuilt.
        this.data = in.readParcelable(MediaUploadResponse.MediaData.class.getClassLoader());
    }

    public static final Creator<MediaUploadResponse> CREATOR = new Creator<MediaUploadResponse>() {
        @Override
        public MediaUploadResponse createFromParcel(Parcel source) {
            return new MediaUploadResponse(source);
        }

        @Override
        public MediaUploadResponse[] newArray(int size) {
            return new MediaUploadResponse[size];
        }
    };

    /**
     * Single-field value whose url is set only by its Parcel constructor.
     */
    public static class MediaData implements Parcelable {
        private String url;

        public MediaData() {
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        protected MediaData(Parcel in) {
            this.url = in.readString();
        }

        public static final Creator<MediaData> CREATOR = new Creator<MediaData>() {
            @Override
            public MediaData createFromParcel(Parcel source) {
                return new MediaData(source);
            }

            @Override
            public MediaData[] newArray(int size) {
                return new MediaData[size];
            }
        };
    }
}
