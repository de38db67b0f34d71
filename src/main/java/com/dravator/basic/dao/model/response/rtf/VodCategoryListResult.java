/*
 * Groups programs under one category, with a category name and id, a total count and a list of
 * ProgramBean, on top of the BaseResponse fields, and makes it parcelable. VodProgramBaseResult
 * holds a page of these. Both the write and read sides use the order base fields, category, total,
 * programList, categoryId, and both must change together.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class VodCategoryListResult extends BaseResponse implements Parcelable {
    private String category;
    private int total;
    private List<ProgramBean> programList;
    private String categoryId;

    public VodCategoryListResult() {
    }

    public String getCategory() {
        return category;
    }

    public int getTotal() {
        return total;
    }

    public List<ProgramBean> getProgramList() {
        return programList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.category);
        dest.writeInt(this.total);
        // The typed list sits between two single values, so createTypedArrayList must consume its
        // length marker and all its elements before categoryId can be read correctly.
        dest.writeTypedList(this.programList);
        dest.writeString(this.categoryId);
    }

    protected VodCategoryListResult(Parcel in) {
        super(in);
        this.category = in.readString();
        this.total = in.readInt();
        this.programList = in.createTypedArrayList(ProgramBean.CREATOR);
        this.categoryId = in.readString();
    }

    public static final Creator<VodCategoryListResult> CREATOR = new Creator<VodCategoryListResult>() {
        @Override
        public VodCategoryListResult createFromParcel(Parcel source) {
            return new VodCategoryListResult(source);
        }

        @Override
        public VodCategoryListResult[] newArray(int size) {
            return new VodCategoryListResult[size];
        }
    };
}
