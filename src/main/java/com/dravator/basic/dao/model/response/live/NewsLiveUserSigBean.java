/*
 * Carries a userId, token, accid and url inside a nested data object wrapped in a response, and
 * parcels the superclass fields and then that nested object. The nested class is Parcelable with
 * its own CREATOR, so the Parcel stores its class name before its four strings, and reading it
 * back needs that class's loader.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveUserSigBean extends BaseResponse implements Parcelable {
    /**
     * No setter; within this class only the Parcel constructor assigns it, so a default-built bean
     * returns null from getData.
     */
    private NewsLiveUserSigBean.UserSigData data;

    public NewsLiveUserSigBean() {
    }

    public NewsLiveUserSigBean.UserSigData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records UserSigData's class name and then its four strings; a null data
        // reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected NewsLiveUserSigBean(Parcel in) {
        super(in);
        this.data = in.readParcelable(NewsLiveUserSigBean.UserSigData.class.getClassLoader());
    }

    public static final Creator<NewsLiveUserSigBean> CREATOR = new Creator<NewsLiveUserSigBean>() {
        @Override
        public NewsLiveUserSigBean createFromParcel(Parcel source) {
            return new NewsLiveUserSigBean(source);
        }

        @Override
        public NewsLiveUserSigBean[] newArray(int size) {
            return new NewsLiveUserSigBean[size];
        }
    };

    /**
     * Static, so it needs no outer instance; its own CREATOR builds it directly from a Parcel.
     */
    public static class UserSigData implements Parcelable {
        private String userId;
        private String token;
        private String accid;
        private String url;

        public UserSigData() {
        }

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getAccid() {
            return accid;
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
            // The four strings go in declaration order and the constructor reads them in the same
            // order; swapping two of them would raise no error, only exchange their values.
            dest.writeString(this.userId);
            dest.writeString(this.token);
            dest.writeString(this.accid);
            dest.writeString(this.url);
        }

        protected UserSigData(Parcel in) {
            this.userId = in.readString();
            this.token = in.readString();
            this.accid = in.readString();
            this.url = in.readString();
        }

        public static final Creator<UserSigData> CREATOR = new Creator<UserSigData>() {
            @Override
            public UserSigData createFromParcel(Parcel source) {
                return new UserSigData(source);
            }

            @Override
            public UserSigData[] newArray(int size) {
                return new UserSigData[size];
            }
        };
    }
}
