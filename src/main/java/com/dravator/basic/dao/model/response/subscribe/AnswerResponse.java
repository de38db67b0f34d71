/*
 * Carries a list of AnswerBean records on top of the BaseResponse fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;

public class AnswerResponse extends BaseResponse {

    /**
     * Declared as ArrayList, which matches what createTypedArrayList returns, so the Parcel
     * constructor can assign it without conversion.
     */
    private ArrayList<AnswerBean> list;

    public AnswerResponse() {
    }

    public ArrayList<AnswerBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The count is written first, then each element through AnswerBean's own writeToParcel; a
        // null list writes -1 and comes back null.
        dest.writeTypedList(this.list);
    }

    protected AnswerResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(AnswerBean.CREATOR);
    }

    public static final Creator<AnswerResponse> CREATOR = new Creator<AnswerResponse>() {
        @Override
        public AnswerResponse createFromParcel(Parcel source) {
            return new AnswerResponse(source);
        }

        @Override
        public AnswerResponse[] newArray(int size) {
            return new AnswerResponse[size];
        }
    };
}
