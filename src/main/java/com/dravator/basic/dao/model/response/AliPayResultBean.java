/*
 * Holds the two strings taken from the Alipay SDK's pay result map and can be passed between
 * components as a Parcelable.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Map;

public class AliPayResultBean implements Parcelable {
    private String result;
    private String resultStatus;

    public AliPayResultBean() {
    }

    /**
     * Reads the keys of the Alipay SDK's result map that the pay flow checks: resultStatus and result.
     */
    public AliPayResultBean(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // Walks every key; TextUtils.equals is null-safe, so a null key matches nothing. Example:
        // {resultStatus=a, memo=b} gives resultStatus "a" and result null, and memo is ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result);
        dest.writeString(this.resultStatus);
    }

    /**
     * Reads result before resultStatus, the order writeToParcel writes them; swapping one side
     * alone would exchange the two values.
     */
    protected AliPayResultBean(Parcel in) {
        this.result = in.readString();
        this.resultStatus = in.readString();
    }

    public static final Creator<AliPayResultBean> CREATOR = new Creator<AliPayResultBean>() {
        @Override
        public AliPayResultBean createFromParcel(Parcel source) {
            return new AliPayResultBean(source);
        }

        @Override
        public AliPayResultBean[] newArray(int size) {
            return new AliPayResultBean[size];
        }
    };
}
