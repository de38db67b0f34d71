/*
 * Models one page of a fans ranking: BaseListResponse state plus a list of FansRankBean rows, a
 * next-page flag and three summary counts. Parcelling first delegates to the superclass and then
 * appends this class's own values. The Parcel constructor calls super(in) before reading its own
 * values, so both sides consume the superclass part first.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseListResponse;

import java.util.List;

public class QueryFansRankResponse extends BaseListResponse {

    private boolean nextPag;
    private int presentTotal;
    private int sendUserNum;
    private int totalPrice;
    private List<FansRankBean> list;

    public List<FansRankBean> getList() {
        return list;
    }

    public int getPresentTotal() {
        return presentTotal;
    }

    public int getSendUserNum() {
        return sendUserNum;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public boolean isNextPag() {
        return nextPag;
    }

    public void setList(List<FansRankBean> list) {
        this.list = list;
    }

    public void setNextPag(boolean nextPag) {
        this.nextPag = nextPag;
    }

    public void setPresentTotal(int presentTotal) {
        this.presentTotal = presentTotal;
    }

    public void setSendUserNum(int sendUserNum) {
        this.sendUserNum = sendUserNum;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state must lead the parcel, because the Parcel constructor's super(in)
        // consumes it before the list is read.
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1 and comes back as null, not as an empty list;
        // an empty list comes back empty.
        dest.writeTypedList(this.list);
        // The boolean travels as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.nextPag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.presentTotal);
        dest.writeInt(this.sendUserNum);
        dest.writeInt(this.totalPrice);
    }

    public QueryFansRankResponse() {
    }

    protected QueryFansRankResponse(Parcel in) {
        super(in);
        // Each row is rebuilt through FansRankBean.CREATOR, so that class's own write and read
        // sequences must match for this list to decode.
        this.list = in.createTypedArrayList(FansRankBean.CREATOR);
        this.nextPag = in.readByte() != 0;
        this.presentTotal = in.readInt();
        this.sendUserNum = in.readInt();
        this.totalPrice = in.readInt();
    }

    public static final Parcelable.Creator<QueryFansRankResponse> CREATOR = new Parcelable.Creator<QueryFansRankResponse>() {
        @Override
        public QueryFansRankResponse createFromParcel(Parcel source) {
            return new QueryFansRankResponse(source);
        }

        @Override
        public QueryFansRankResponse[] newArray(int size) {
            return new QueryFansRankResponse[size];
        }
    };
}
