/*
 * Paged list request parameters keyed by a category id and an int type. getMap converts the ints
 * to strings and adds categoryId, type, pageNum and pageSize to the inherited query map. The
 * parcel layout differs from the map order: after the base fields come type, pageNum and pageSize,
 * then categoryId, and the Parcel constructor reads them in exactly that order.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class VodMoreListParams extends BaseParam {

    private int type;
    private int pageNum;
    private int pageSize;
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("categoryId", categoryId);
        // Unlike RftActivityParams, a type of 0 is sent here as "0" rather than as an empty value.
        map.put("type", String.valueOf(type));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getType() {
        return type;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        // Written last, so the Parcel constructor must read it after the three ints.
        dest.writeString(this.categoryId);
    }

    public VodMoreListParams() {
    }

    protected VodMoreListParams(Parcel in) {
        super(in);
        // The three ints are read before the string because writeToParcel uses that order, and
        // reading categoryId first would misread the parcel.
        this.type = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.categoryId = in.readString();
    }

    public static final Parcelable.Creator<VodMoreListParams> CREATOR = new Parcelable.Creator<VodMoreListParams>() {
        @Override
        public VodMoreListParams createFromParcel(Parcel source) {
            return new VodMoreListParams(source);
        }

        @Override
        public VodMoreListParams[] newArray(int size) {
            return new VodMoreListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
