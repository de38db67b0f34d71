/*
 * Builds the map for a paged list request under a plate, carrying a child plate id with a page
 * number and page size. It also travels as a Parcelable. getMap layers the three entries over the
 * base getMap call, and the parcel methods handle the BaseParam part before the three local
 * fields.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CommunityListParams extends BaseParam {
    private String childPlateId;
    /**
     * Page number and size are kept as strings and passed through without parsing or range checks.
     * For example, "2" and "20" are sent exactly as given.
     */
    private String pageNum;
    private String pageSize;

    public String getChildPlateId() {
        return childPlateId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // childPlateId goes out under the key plateId, so the field name and the request key
        // differ. All three keys are put unconditionally, null values included.
        map.put("plateId", childPlateId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        return map;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setChildPlateId(String childPlateId) {
        this.childPlateId = childPlateId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public CommunityListParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order childPlateId, pageNum, pageSize must match the reads in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.childPlateId);
        dest.writeString(this.pageNum);
        dest.writeString(this.pageSize);
    }

    protected CommunityListParams(Parcel in) {
        super(in);
        this.childPlateId = in.readString();
        this.pageNum = in.readString();
        this.pageSize = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommunityListParams> CREATOR = new Parcelable.Creator<CommunityListParams>() {
        @Override
        public CommunityListParams createFromParcel(Parcel source) {
            return new CommunityListParams(source);
        }

        @Override
        public CommunityListParams[] newArray(int size) {
            return new CommunityListParams[size];
        }
    };
}
