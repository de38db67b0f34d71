/*
 * Parcelable event for a deletion, built one of two ways: with a list of NewsItemBean and a page
 * number, or with only an id. Each constructor leaves the other constructor's fields at their
 * defaults. So id is null in the first case, and the list is null and pageNo 0 in the second.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class PaiDeleteEvent implements Parcelable {

    private List<NewsItemBean> mList;
    private int pageNo;

    public PaiDeleteEvent(List<NewsItemBean> mList, int pageNo) {
        this.mList = mList;
        this.pageNo = pageNo;
    }

    private String id;

    public String getId() {
        return id;
    }

    public List<NewsItemBean> getList() {
        return mList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<NewsItemBean> list) {
        mList = list;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a null list, writeTypedList writes a -1 length and createTypedArrayList then returns
        // null, so an event without a list round-trips with a null list.
        dest.writeTypedList(this.mList);
        dest.writeInt(this.pageNo);
        dest.writeString(this.id);
    }

    public PaiDeleteEvent(String id) {
        this.id = id;
    }

    protected PaiDeleteEvent(Parcel in) {
        // Each item is rebuilt through NewsItemBean.CREATOR; reads follow the write order of list,
        // pageNo, id.
        this.mList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.pageNo = in.readInt();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<PaiDeleteEvent> CREATOR = new Parcelable.Creator<PaiDeleteEvent>() {
        @Override
        public PaiDeleteEvent createFromParcel(Parcel source) {
            return new PaiDeleteEvent(source);
        }

        @Override
        public PaiDeleteEvent[] newArray(int size) {
            return new PaiDeleteEvent[size];
        }
    };
}
