/*
 * Holds a page of IntegralDetailResponse entries plus pageNum and pages, on top of the common
 * response fields. writeToParcel and the Parcel constructor both handle the inherited part first
 * through super. After that come pageNum, the list and pages, in the same sequence on both sides.
 * IntegralDetailResponse.CREATOR rebuilds each list element.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class IntegralDetailBaseResponse extends BaseResponse implements Parcelable {
    private int pageNum;
    private List<IntegralDetailResponse> list;
    private int pages;

    public IntegralDetailBaseResponse() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<IntegralDetailResponse> getList() {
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
        // The inherited fields go first, which is why the constructor calls super(in) before
        // reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        // writeTypedList stores a null list as a marker, and createTypedArrayList turns that back
        // into null rather than an empty list. Callers of getList must still handle null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected IntegralDetailBaseResponse(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(IntegralDetailResponse.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<IntegralDetailBaseResponse> CREATOR = new Creator<IntegralDetailBaseResponse>() {
        @Override
        public IntegralDetailBaseResponse createFromParcel(Parcel source) {
            return new IntegralDetailBaseResponse(source);
        }

        @Override
        public IntegralDetailBaseResponse[] newArray(int size) {
            return new IntegralDetailBaseResponse[size];
        }
    };
}
