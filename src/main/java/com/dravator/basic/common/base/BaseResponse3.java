/*
 * A generic envelope of mes, code and a typed data payload, separate from ApiResponse. isSuccess
 * compares code with SUCCESS (200), and EXPIRED, EMPTY and LIMIT are further codes that callers
 * can compare against. Only mes and code are written to and read from a Parcel, so an unparceled
 * copy has data left null.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponse3<T> implements Parcelable {
    /**
     * The raw type is used because T cannot be rebuilt from a Parcel, so the result has no known
     * payload type.
     */
    public static final Creator<BaseResponse3> CREATOR = new Creator<BaseResponse3>() {
        @Override
        public BaseResponse3 createFromParcel(Parcel source) {
            return new BaseResponse3(source);
        }

        @Override
        public BaseResponse3[] newArray(int size) {
            return new BaseResponse3[size];
        }
    };
    public static final int EXPIRED = 200000;
    public static final int EMPTY = 200001;
    public static final int LIMIT = 200002;
    public static final int SUCCESS = 200;
    public String mes;
    public int code;
    public T data;

    public BaseResponse3() {
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMes() {
        return mes;
    }

    public boolean isSuccess() {
        if (SUCCESS == this.code) {
            return true;
        } else {
            return false;
        }
    }
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // mes is written before code, and readFromParcel and the Parcel constructor read them in
        // that same order.
        dest.writeString(this.mes);
        dest.writeInt(this.code);
    }

    public void readFromParcel(Parcel source) {
        this.mes = source.readString();
        this.code = source.readInt();
    }

    protected BaseResponse3(Parcel in) {
        this.mes = in.readString();
        this.code = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
