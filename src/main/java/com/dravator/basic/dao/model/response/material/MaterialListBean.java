/*
 * Carries one page of MaterialBean records together with a page count and a total. It parcels them
 * as an int, a typed list, then an int. writeToParcel, the Parcel constructor and readFromParcel
 * share this order, so in every path the list sits between the two ints.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MaterialListBean implements Parcelable {
    public static final Parcelable.Creator<MaterialListBean> CREATOR = new Parcelable.Creator<MaterialListBean>() {
        @Override
        public MaterialListBean createFromParcel(Parcel source) {
            return new MaterialListBean(source);
        }

        @Override
        public MaterialListBean[] newArray(int size) {
            return new MaterialListBean[size];
        }
    };
    /**
     * pages and total are stored as given. No relation between them and records.size() is enforced
     * here.
     */
    private int pages;
    private List<MaterialBean> records;
    private int total;

    public int getPages() {
        return pages;
    }

    public List<MaterialBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public MaterialListBean() {

    }

    /**
     * Mirrors writeToParcel. A null records list comes back null, and an empty one comes back
     * empty.
     */
    public void readFromParcel(Parcel source) {
        this.pages = source.readInt();
        this.records = source.createTypedArrayList(MaterialBean.CREATOR);
        this.total = source.readInt();
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<MaterialBean> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pages);
        // Written between the two ints, so both readers must read pages, then the list, then
        // total.
        dest.writeTypedList(this.records);
        dest.writeInt(this.total);
    }

    protected MaterialListBean(Parcel in) {
        this.pages = in.readInt();
        this.records = in.createTypedArrayList(MaterialBean.CREATOR);
        this.total = in.readInt();
    }

}
