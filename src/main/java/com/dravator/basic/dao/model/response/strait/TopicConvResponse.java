/*
 * Wraps a single TopicData on top of the BaseResponse fields, parceling the base part first and
 * then the nested item.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class TopicConvResponse extends BaseResponse implements Parcelable {
    private TopicData data;

    public TopicConvResponse() {
    }

    public TopicData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name before the contents so the reader can locate the
        // creator; a null data is written as a null name and reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected TopicConvResponse(Parcel in) {
        super(in);
        // The TopicData class loader is passed so that readParcelable can resolve the recorded
        // class name when it rebuilds the item.
        this.data = in.readParcelable(TopicData.class.getClassLoader());
    }

    public static final Creator<TopicConvResponse> CREATOR = new Creator<TopicConvResponse>() {
        @Override
        public TopicConvResponse createFromParcel(Parcel source) {
            return new TopicConvResponse(source);
        }

        @Override
        public TopicConvResponse[] newArray(int size) {
            return new TopicConvResponse[size];
        }
    };
}
