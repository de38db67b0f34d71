/*
 * Extends the public cloud list parameters with the logged-in user's id and phone. On every call,
 * getMap reads the user saved by LocalDataManager and adds that user's id as "thirdId" and that
 * user's phone. The thirdId and phone fields set here or read from a Parcel are therefore not what
 * gets sent.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.PublicCloudListCommonParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.HashMap;

public class PrizeListParam extends PublicCloudListCommonParams {
    private String thirdId;
    private String phone;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A new LocalDataManager is built from the application context on each call, so a change
        // of saved user since the last call is picked up.
        UserInfoBean userInfoBean = new LocalDataManager(AppContextUtils.getContext()).getUserInfo();
        // With no saved user, or one whose id is null or "", neither key is added. When the id is
        // present, the phone is put even if it is null.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
            map.put("thirdId", userInfoBean.getId());
            map.put("phone", userInfoBean.getPhone());
        }
        return map;
    }

    public String getPhone() {
        return phone;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.thirdId);
        dest.writeString(this.phone);
    }

    public PrizeListParam() {
    }

    protected PrizeListParam(Parcel in) {
        super(in);
        this.thirdId = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<PrizeListParam> CREATOR = new Parcelable.Creator<PrizeListParam>() {
        @Override
        public PrizeListParam createFromParcel(Parcel in) {
            return new PrizeListParam(in);
        }

        @Override
        public PrizeListParam[] newArray(int size) {
            return new PrizeListParam[size];
        }
    };
}
