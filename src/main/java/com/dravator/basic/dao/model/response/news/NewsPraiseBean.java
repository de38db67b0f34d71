/*
 * Carries one string id on top of the base response fields and moves it across Android Parcel
 * boundaries. writeToParcel and the Parcel constructor must handle fields in the same order: base
 * fields first, then id.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class NewsPraiseBean extends BaseResponse {

    private String id;

    public NewsPraiseBean() {
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading id.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected NewsPraiseBean(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<NewsPraiseBean> CREATOR = new Creator<NewsPraiseBean>() {
        @Override
        public NewsPraiseBean createFromParcel(Parcel source) {
            return new NewsPraiseBean(source);
        }

        @Override
        public NewsPraiseBean[] newArray(int size) {
            return new NewsPraiseBean[size];
        }
    };
}
