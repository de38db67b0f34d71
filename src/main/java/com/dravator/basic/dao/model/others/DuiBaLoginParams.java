/*
 * Extends CommonParams with one redirect value and builds the request map in a fixed order: the
 * parent's map, then dbredirect, then "un". It also round-trips through a Parcel, parent fields
 * first.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.utils.RsaSignUtils;

import java.util.HashMap;

/**
 * Login request of the points mall: the common params, the page to open after login, and a
 * signature over the final map, as O2OLoginParams does.
 */
public class DuiBaLoginParams extends CommonParams {
    private String dbredirect;//跳转路径

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        // Null or empty values are skipped; for example, "" adds no dbredirect key.
        if (!TextUtils.isEmpty(dbredirect)) {
            map.put("dbredirect", dbredirect);
        }
        // The value is built from a copy taken before "un" is put in, so it covers dbredirect but
        // not itself. Because buildSignString gets a copy, it cannot change the returned map.
        map.put("un", RsaSignUtils.buildSignString(new HashMap<>(map)));
        return map;
    }

    public void setDbredirect(String dbredirect) {
        this.dbredirect = dbredirect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the Parcel constructor reads them in that order before
        // dbredirect.
        super.writeToParcel(dest, flags);
        dest.writeString(this.dbredirect);
    }

    public DuiBaLoginParams() {
    }

    protected DuiBaLoginParams(Parcel in) {
        super(in);
        this.dbredirect = in.readString();
    }

    /**
     * Unparceling through this field yields a DuiBaLoginParams, so dbredirect is kept.
     */
    public static final Parcelable.Creator<DuiBaLoginParams> CREATOR = new Parcelable.Creator<DuiBaLoginParams>() {
        @Override
        public DuiBaLoginParams createFromParcel(Parcel in) {
            return new DuiBaLoginParams(in);
        }

        @Override
        public DuiBaLoginParams[] newArray(int size) {
            return new DuiBaLoginParams[size];
        }
    };
}
