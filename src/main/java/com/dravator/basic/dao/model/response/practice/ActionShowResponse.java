/*
 * Carries a page of ActionShowBean entries with pageNum and pages on top of the BaseResponse
 * fields, parcelable as one object. The layout is the base fields, the list, pageNum, then pages.
 * Because each ActionShowBean also extends BaseResponse, every element in the list writes its own
 * copy of the base fields before its own data.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ActionShowResponse extends BaseResponse implements Parcelable {
    private List<ActionShowBean> list;
    private int pageNum;
    private int pages;

    public ActionShowResponse() {
    }

    public List<ActionShowBean> getList() {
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
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    protected ActionShowResponse(Parcel in) {
        super(in);
        // Each element is read by ActionShowBean.CREATOR, whose constructor calls super(in)
        // itself, so an element's base fields come before its own values.
        this.list = in.createTypedArrayList(ActionShowBean.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public static final Creator<ActionShowResponse> CREATOR = new Creator<ActionShowResponse>() {
        @Override
        public ActionShowResponse createFromParcel(Parcel source) {
            return new ActionShowResponse(source);
        }

        @Override
        public ActionShowResponse[] newArray(int size) {
            return new ActionShowResponse[size];
        }
    };
}
