/*
 * Adds the stored user's id to its parent's request map. It has no fields of its own, so its
 * Parcel form is just the parent's data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.PublicCloudBaseParam;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.HashMap;

public class ExamParams extends PublicCloudBaseParam {

    public ExamParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // A new LocalDataManager is built from the application context on every call, so the id
        // reflects whatever user info is stored at call time.
        LocalDataManager localDataManager = new LocalDataManager(AppContextUtils.getAppContext());
        UserInfoBean bean = localDataManager.getUserInfo();
        // The userId entry is put only when user info exists and its id is non-empty; otherwise
        // this method adds no key of its own.
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            map.put("userId",bean.getId());
        }
        // Called after the put, so a parent entry named userId would override the stored id.
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ExamParams(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExamParams> CREATOR = new Parcelable.Creator<ExamParams>() {
        @Override
        public ExamParams createFromParcel(Parcel source) {
            return new ExamParams(source);
        }

        @Override
        public ExamParams[] newArray(int size) {
            return new ExamParams[size];
        }
    };
}
