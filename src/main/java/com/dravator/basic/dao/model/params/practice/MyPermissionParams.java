/*
 * Builds a request whose only added parameter is the user's phone, read through a new
 * LocalDataManager on the app context each time getMap runs. It stores no fields, so its Parcel
 * support only passes through to BaseParam.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.HashMap;

public class MyPermissionParams extends BaseParam {



    public MyPermissionParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        UserInfoBean userInfo = new LocalDataManager(AppContextUtils.getContext()).getUserInfo();
        // The phone is added only when user info exists and its phone is non-empty; otherwise the
        // map is returned without a phone entry from this method.
        if (userInfo!=null&&!TextUtils.isEmpty(userInfo.getPhone()))
            map.put("phone", userInfo.getPhone());
        return map;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MyPermissionParams(Parcel in) {
        super(in);
    }

    public static final Creator<MyPermissionParams> CREATOR = new Creator<MyPermissionParams>() {
        @Override
        public MyPermissionParams createFromParcel(Parcel source) {
            return new MyPermissionParams(source);
        }

        @Override
        public MyPermissionParams[] newArray(int size) {
            return new MyPermissionParams[size];
        }
    };
}
