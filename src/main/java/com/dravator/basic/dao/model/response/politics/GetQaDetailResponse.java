/*
 * Carries a paged list of QaDetailBean records together with total, pageNum and pages on top of
 * the BaseResponse fields. Parceling writes the base fields, the list, then the three ints, and
 * the parcel constructor mirrors that order. Each QaDetailBean in turn nests its own attachment
 * lists. No setters exist, so within this class only the parcel constructor assigns the fields.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class GetQaDetailResponse extends BaseResponse implements Parcelable {
    private List<QaDetailBean> list;
    private int total;
    private int pageNum;
    private int pages;

    public GetQaDetailResponse() {
    }

    public List<QaDetailBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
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
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected GetQaDetailResponse(Parcel in) {
        super(in);
        // Each element is built by QaDetailBean.CREATOR, which reads that bean's twelve scalar
        // fields and two AttachBean lists before the next element starts.
        this.list = in.createTypedArrayList(QaDetailBean.CREATOR);
        this.total = in.readInt();
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Creator<GetQaDetailResponse> CREATOR = new Creator<GetQaDetailResponse>() {
        @Override
        public GetQaDetailResponse createFromParcel(Parcel source) {
            return new GetQaDetailResponse(source);
        }

        @Override
        public GetQaDetailResponse[] newArray(int size) {
            return new GetQaDetailResponse[size];
        }
    };
}
