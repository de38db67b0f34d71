/*
 * Holds the query for an account detail list request on top of the list base parameters. It turns
 * that query into a string map through getMap, or moves it between components as a Parcel. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order after the
 * base part, so a new field goes into both at the same position.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class AccountDetailListParams extends BaseListParam {

    private String utoken;
    private String lesseeCode;
    private String month;
    private String businessCode;
    /**
     * Zero means unset: getMap leaves the flow key out when this is 0.
     */
    private int flow;

    public AccountDetailListParams() {
    }

    /**
     * Reads after super(in) in the order writeToParcel wrote: utoken, lesseeCode, month,
     * businessCode, flow.
     */
    protected AccountDetailListParams(Parcel in) {
        super(in);
        this.utoken = in.readString();
        this.lesseeCode = in.readString();
        this.month = in.readString();
        this.businessCode = in.readString();
        this.flow = in.readInt();
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public int getFlow() {
        return flow;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries come first, then these keys are added to the inherited map field.
        // utoken and lesseeCode are only parcelled and exposed by getters; they are never put
        // here.
        super.getMap();
        this.map.put("month", month);
        this.map.put("businessCode", businessCode);
        // Example: flow 3 adds "flow" -> "3" and flow 0 adds nothing. month and businessCode are
        // always put, with null values if unset.
        if (flow != 0) {
            this.map.put("flow", String.valueOf(flow));
        }
        return this.map;
    }

    public String getMonth() {
        return month;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.utoken);
        dest.writeString(this.lesseeCode);
        dest.writeString(this.month);
        dest.writeString(this.businessCode);
        dest.writeInt(this.flow);
    }

    public static final Creator<AccountDetailListParams> CREATOR = new Creator<AccountDetailListParams>() {
        @Override
        public AccountDetailListParams createFromParcel(Parcel source) {
            return new AccountDetailListParams(source);
        }

        @Override
        public AccountDetailListParams[] newArray(int size) {
            return new AccountDetailListParams[size];
        }
    };
}
