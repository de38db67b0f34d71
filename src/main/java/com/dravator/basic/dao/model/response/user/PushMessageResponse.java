/*
 * Carries a list of push-message entries on top of the common response fields, and moves it
 * through an Android Parcel: writeToParcel writes the base fields and then the list, and the
 * Parcel constructor reads them back in that same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PushMessageResponse extends BaseResponse {
    private List<PushMsgChildEntity> list;

    public List<PushMsgChildEntity> getList() {
        return list;
    }

    public PushMessageResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker and read back as null by the constructor, so getList
        // may return null after a round trip.
        dest.writeTypedList(this.list);
    }

    protected PushMessageResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(PushMsgChildEntity.CREATOR);
    }

    public static final Creator<PushMessageResponse> CREATOR = new Creator<PushMessageResponse>() {
        @Override
        public PushMessageResponse createFromParcel(Parcel source) {
            return new PushMessageResponse(source);
        }

        @Override
        public PushMessageResponse[] newArray(int size) {
            return new PushMessageResponse[size];
        }
    };
}
