/*
 * Holds one page of ShotBean entries, with its page number and page count, on top of the shared
 * base response, and parcels the whole page. Every nested bean and image is written inside this
 * one parcel.
 */
package com.dravator.basic.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ShotListResoponse extends BaseResponse implements Parcelable {
    private int pageNum;
    private List<ShotBean> list;
    private int pages;

    public ShotListResoponse() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<ShotBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is base fields, pageNum, list, pages, and the constructor reads in that order.
        // pages comes out right only if the whole list before it was read with ShotBean.CREATOR.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected ShotListResoponse(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(ShotBean.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<ShotListResoponse> CREATOR = new Creator<ShotListResoponse>() {
        @Override
        public ShotListResoponse createFromParcel(Parcel source) {
            return new ShotListResoponse(source);
        }

        @Override
        public ShotListResoponse[] newArray(int size) {
            return new ShotListResoponse[size];
        }
    };
}
