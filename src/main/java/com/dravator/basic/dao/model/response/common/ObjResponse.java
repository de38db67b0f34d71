/*
 * Response that adds one boolean, obj, to the BaseResponse state and carries it through an Android
 * Parcel as a single byte.
 */
package com.dravator.basic.dao.model.response.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class ObjResponse extends BaseResponse implements Parcelable {
    private boolean obj;

    public ObjResponse() {
    }

    public boolean isObj() {
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as 1 for true and 0 for false. The constructor treats any nonzero byte as true,
        // so the value keeps its meaning across the round trip.
        dest.writeByte(this.obj ? (byte) 1 : (byte) 0);
    }

    protected ObjResponse(Parcel in) {
        super(in);
        this.obj = in.readByte() != 0;
    }

    public static final Creator<ObjResponse> CREATOR = new Creator<ObjResponse>() {
        @Override
        public ObjResponse createFromParcel(Parcel source) {
            return new ObjResponse(source);
        }

        @Override
        public ObjResponse[] newArray(int size) {
            return new ObjResponse[size];
        }
    };
}
