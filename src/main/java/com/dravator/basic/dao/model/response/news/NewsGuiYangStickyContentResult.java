/*
 * Holds a list of StickNewsGuiYangBean items and a version number on top of the BaseResponse
 * fields. Both the Parcel constructor and readFromParcel read the super part first, then the list,
 * then the version, matching writeToParcel.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class NewsGuiYangStickyContentResult extends BaseResponse {

    private long version;
    private List<StickNewsGuiYangBean> list;

    /**
     * The list stays null until setList is called, whereas both Parcel paths always produce a
     * non-null list.
     */
    public NewsGuiYangStickyContentResult() {
    }

    public List<StickNewsGuiYangBean> getList() {
        return list;
    }

    public long getVersion() {
        return version;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.list = new ArrayList<StickNewsGuiYangBean>();
        source.readList(this.list, StickNewsGuiYangBean.class.getClassLoader());
        this.version = source.readLong();
    }

    public void setList(List<StickNewsGuiYangBean> list) {
        this.list = list;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores a type tag with each element, and readList uses StickNewsGuiYangBean's
        // class loader to resolve it. version follows the list and must be read after it.
        dest.writeList(this.list);
        dest.writeLong(this.version);
    }
    protected NewsGuiYangStickyContentResult(Parcel in) {
        super(in);
        this.list = new ArrayList<StickNewsGuiYangBean>();
        in.readList(this.list, StickNewsGuiYangBean.class.getClassLoader());
        this.version = in.readLong();
    }

    public static final Creator<NewsGuiYangStickyContentResult> CREATOR = new Creator<NewsGuiYangStickyContentResult>() {
        @Override
        public NewsGuiYangStickyContentResult createFromParcel(Parcel source) {
            return new NewsGuiYangStickyContentResult(source);
        }

        @Override
        public NewsGuiYangStickyContentResult[] newArray(int size) {
            return new NewsGuiYangStickyContentResult[size];
        }
    };
}
