/*
 * Adds no fields to BaseResponse: writeToParcel and the Parcel constructor only delegate to the
 * superclass, while CREATOR makes the unparcelled object a QuestionPraiseResponse.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class QuestionPraiseResponse extends BaseResponse {

    public QuestionPraiseResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected QuestionPraiseResponse(Parcel in) {
        super(in);
    }

    /**
     * newArray lets Parcel build typed arrays of this class when it reads array-valued data.
     */
    public static final Creator<QuestionPraiseResponse> CREATOR = new Creator<QuestionPraiseResponse>() {
        @Override
        public QuestionPraiseResponse createFromParcel(Parcel source) {
            return new QuestionPraiseResponse(source);
        }

        @Override
        public QuestionPraiseResponse[] newArray(int size) {
            return new QuestionPraiseResponse[size];
        }
    };
}
