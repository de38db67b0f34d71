/*
 * Sends only the parent's entries plus a "un" value that RsaSignUtils.buildSignString derives from
 * them. It has no fields, so its Parcel form is the parent's data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.utils.RsaSignUtils;

import java.util.HashMap;

public class LoginOutParams extends BaseParam {
    public LoginOutParams() {

    }

    @Override
    public HashMap<String, String> getMap() {
        // The copy keeps the inherited map free of the "un" entry added below.
        HashMap<String, String> data = new HashMap<>(super.getMap());
        // super.getMap() is called a second time here, and the signer gets its own copy of that
        // result, so "un" is derived from the parent's entries alone.
        data.put("un", RsaSignUtils.buildSignString(new HashMap<>(super.getMap())));
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LoginOutParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LoginOutParams> CREATOR = new Parcelable.Creator<LoginOutParams>() {
        @Override
        public LoginOutParams createFromParcel(Parcel source) {
            return new LoginOutParams(source);
        }

        @Override
        public LoginOutParams[] newArray(int size) {
            return new LoginOutParams[size];
        }
    };
}
