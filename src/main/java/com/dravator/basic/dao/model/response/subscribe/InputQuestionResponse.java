/*
 * Adds one id string, returned by getId, to the BaseResponse fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class InputQuestionResponse extends BaseResponse {

    private String id;

    public InputQuestionResponse() {
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id follows whatever BaseResponse writes, so reading it before super(in) would take a
        // base field's slot instead. A null id is written as a null marker and comes back null.
        dest.writeString(this.id);
    }

    protected InputQuestionResponse(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Creator<InputQuestionResponse> CREATOR = new Creator<InputQuestionResponse>() {
        @Override
        public InputQuestionResponse createFromParcel(Parcel source) {
            return new InputQuestionResponse(source);
        }

        @Override
        public InputQuestionResponse[] newArray(int size) {
            return new InputQuestionResponse[size];
        }
    };
}
