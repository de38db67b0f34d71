/*
 * Carries a response whose payload is a list of MessageBean items, on top of whatever BaseResponse
 * holds, and lets it pass between Android components as a Parcelable. The base fields are written
 * and read first and the list follows, so the two directions stay in step.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MessageListResult extends BaseResponse implements Parcelable {
    private List<MessageBean> list;

    public MessageListResult() {
    }

    public List<MessageBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected MessageListResult(Parcel in) {
        super(in);
        // A list written as null is stored as a -1 length and comes back null here, so getList can
        // return null rather than an empty list.
        this.list = in.createTypedArrayList(MessageBean.CREATOR);
    }

    public static final Creator<MessageListResult> CREATOR = new Creator<MessageListResult>() {
        @Override
        public MessageListResult createFromParcel(Parcel source) {
            return new MessageListResult(source);
        }

        @Override
        public MessageListResult[] newArray(int size) {
            return new MessageListResult[size];
        }
    };
}
