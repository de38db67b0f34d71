/*
 * Holds one search item with its creation time, id and name as strings, and flattens it to and
 * from an Android Parcel. It does not extend BaseResponse, so the Parcel data is just these three
 * strings in the order createTime, id, name, and the constructor reads them in that order.
 */
package com.dravator.basic.dao.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchDeptBean implements Parcelable {
    private String createTime;
    private String id;
    private String name;

    public SearchDeptBean() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected SearchDeptBean(Parcel in) {
        this.createTime = in.readString();
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<SearchDeptBean> CREATOR = new Creator<SearchDeptBean>() {
        @Override
        public SearchDeptBean createFromParcel(Parcel source) {
            return new SearchDeptBean(source);
        }

        @Override
        public SearchDeptBean[] newArray(int size) {
            return new SearchDeptBean[size];
        }
    };
}
