/*
 * Represents one page of categorized programs: the page number, the number of pages and a list of
 * VodCategoryListResult, each holding its own ProgramBean list. Parceling nests three levels deep,
 * in the order base fields, pageNum, the category list with every element's base fields and
 * programs, and then pages.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class VodProgramBaseResult extends BaseResponse implements Parcelable {
    private int pageNum;
    private List<VodCategoryListResult> list;
    private int pages;

    public VodProgramBaseResult() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<VodCategoryListResult> getList() {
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
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected VodProgramBaseResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        // VodCategoryListResult.CREATOR rebuilds each category, and it in turn rebuilds the
        // programs with ProgramBean.CREATOR; pages is read only after the whole nested list has
        // been consumed.
        this.list = in.createTypedArrayList(VodCategoryListResult.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<VodProgramBaseResult> CREATOR = new Creator<VodProgramBaseResult>() {
        @Override
        public VodProgramBaseResult createFromParcel(Parcel source) {
            return new VodProgramBaseResult(source);
        }

        @Override
        public VodProgramBaseResult[] newArray(int size) {
            return new VodProgramBaseResult[size];
        }
    };
}
