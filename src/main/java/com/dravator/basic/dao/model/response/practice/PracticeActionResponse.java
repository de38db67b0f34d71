/*
 * Carries one page of PraticeActionBean items with pageNum and the total pages count, on top of
 * BaseResponse, and makes it Parcelable. writeToParcel and the Parcel constructor share one order:
 * the superclass part, pageNum, the list, then pages.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PracticeActionResponse extends BaseResponse implements Parcelable {
    private int pageNum;
    private List<PraticeActionBean> list;
    private int pages;

    public PracticeActionResponse() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<PraticeActionBean> getList() {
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
        // For example, pageNum 2 and pages 5 around a three-item list are written as 2, the list
        // with length 3, then 5. They are read back as the same values only because the
        // constructor follows this order.
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected PracticeActionResponse(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(PraticeActionBean.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<PracticeActionResponse> CREATOR = new Creator<PracticeActionResponse>() {
        @Override
        public PracticeActionResponse createFromParcel(Parcel source) {
            return new PracticeActionResponse(source);
        }

        @Override
        public PracticeActionResponse[] newArray(int size) {
            return new PracticeActionResponse[size];
        }
    };
}
