/*
 * Extends BaseResponse with one page of PresentBean items, two totals (presentTotal and
 * sendUserNum) and a nextPage flag. All are parcelled after the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PresentListResponse extends BaseResponse {

    private List<PresentBean> list;
    private int presentTotal;
    private int sendUserNum;
    /**
     * nextPage is only carried, never computed; the class does not derive it from the list size.
     */
    private boolean nextPage;

    public PresentListResponse() {
    }

    public List<PresentBean> getList() {
        return list;
    }

    public int getPresentTotal() {
        return presentTotal;
    }

    public int getSendUserNum() {
        return sendUserNum;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list goes first and is rebuilt with PresentBean.CREATOR. A null list comes back as
        // null, while an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.list);
        dest.writeInt(this.presentTotal);
        dest.writeInt(this.sendUserNum);
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
    }

    protected PresentListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(PresentBean.CREATOR);
        this.presentTotal = in.readInt();
        this.sendUserNum = in.readInt();
        // Any nonzero byte reads as true, mirroring the 1 or 0 written for nextPage.
        this.nextPage = in.readByte() != 0;
    }

    public static final Creator<PresentListResponse> CREATOR = new Creator<PresentListResponse>() {
        @Override
        public PresentListResponse createFromParcel(Parcel source) {
            return new PresentListResponse(source);
        }

        @Override
        public PresentListResponse[] newArray(int size) {
            return new PresentListResponse[size];
        }
    };
}
