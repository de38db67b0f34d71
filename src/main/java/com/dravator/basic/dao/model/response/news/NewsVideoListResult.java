/*
 * Wraps a list of NewsArticleBean items with the base response fields for Parcel transfer. Base
 * fields are written and read first, then the list.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class NewsVideoListResult extends BaseResponse {

    private List<NewsArticleBean> list;

    public NewsVideoListResult() {
    }

    public List<NewsArticleBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a count and then each item through its own writeToParcel. A null
        // list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.list);
    }

    protected NewsVideoListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(NewsArticleBean.CREATOR);
    }

    public static final Creator<NewsVideoListResult> CREATOR = new Creator<NewsVideoListResult>() {
        @Override
        public NewsVideoListResult createFromParcel(Parcel source) {
            return new NewsVideoListResult(source);
        }

        @Override
        public NewsVideoListResult[] newArray(int size) {
            return new NewsVideoListResult[size];
        }
    };
}
