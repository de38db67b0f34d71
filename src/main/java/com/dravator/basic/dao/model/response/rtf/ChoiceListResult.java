/*
 * A paged list response: on top of the fields BaseResponse parcels, it holds one page of
 * ProgramBean items, the current page number and the total number of pages.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ChoiceListResult extends BaseResponse implements Parcelable {
    private List<ProgramBean> list;
    /**
     * Both page ints are zero until set by parsing or a parcel.
     */
    private int pageNum;
    private int pages;

    public ChoiceListResult() {
    }

    public List<ProgramBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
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
        // The parent's fields are written first and super(in) reads them first, so this class's
        // values follow them in the parcel; moving either call would shift every read.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected ChoiceListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ProgramBean.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Creator<ChoiceListResult> CREATOR = new Creator<ChoiceListResult>() {
        @Override
        public ChoiceListResult createFromParcel(Parcel source) {
            return new ChoiceListResult(source);
        }

        @Override
        public ChoiceListResult[] newArray(int size) {
            return new ChoiceListResult[size];
        }
    };
}
