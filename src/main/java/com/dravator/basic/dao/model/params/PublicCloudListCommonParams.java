/*
 * Adds paging and user identity to the signed parameters of PublicCloudBaseParam. getMap first
 * lets the base class fill and sign the shared map. It then puts pageNum, pageSize and the stored
 * user's id under both userId and thirdId. The paging fields follow the base fields in the Parcel.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.HashMap;

public class PublicCloudListCommonParams extends PublicCloudBaseParam {
    private int pageNum;
    private int pageSize;

    public PublicCloudListCommonParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // These keys are put after the base getMap has already computed the signature; pageNum and
        // pageSize are sent as stored, 0 when never set.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The user is read on each call; with no stored user or an empty id, neither userId nor
        // thirdId is put.
        LocalDataManager localDataManager = new LocalDataManager(AppContextUtils.getAppContext());
        UserInfoBean userInfoBean = localDataManager.getUserInfo();
        if (userInfoBean != null) {
            if (!TextUtils.isEmpty(userInfoBean.getId())) {
                //userId和thirdId是一样
                map.put("userId", userInfoBean.getId());
                map.put("thirdId", userInfoBean.getId());
            }
        }
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected PublicCloudListCommonParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Creator that rebuilds instances from a Parcel through the protected constructor, which reads
     * the base fields and then the two ints.
     */
    public static final Parcelable.Creator<PublicCloudListCommonParams> CREATOR = new Parcelable.Creator<PublicCloudListCommonParams>() {
        @Override
        public PublicCloudListCommonParams createFromParcel(Parcel source) {
            return new PublicCloudListCommonParams(source);
        }

        @Override
        public PublicCloudListCommonParams[] newArray(int size) {
            return new PublicCloudListCommonParams[size];
        }
    };
}
