/*
 * Builds paging parameters for a listing tied to the current user. getMap reads the phone from the
 * UserInfoManager singleton at call time rather than storing it, adds activityResultId only when
 * it is set, and always adds pageNum and pageSize. The Parcel methods keep the three stored fields
 * in a fixed order.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ActionShowParams extends BaseParam {


    private int pageNum;
    private int pageSize;
    private String activityResultId;

    public ActionShowParams() {
    }

    public String getActivityResultId() {
        return activityResultId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The phone is fetched each time getMap runs, so it reflects whatever user info
        // UserInfoManager holds at that moment, and it is never written to the Parcel.
        map.put("phone", UserInfoManager.getInstance().getUserInfo().getPhone());

        // A null or empty activityResultId is skipped, so no activityResultId entry is added here.
        if (!TextUtils.isEmpty(activityResultId))
            map.put("activityResultId", activityResultId);
        map.put("pageNum", String.valueOf(getPageNum()));
        map.put("pageSize", String.valueOf(getPageSize()));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setActivityResultId(String ActivityResultId) {
        this.activityResultId = ActivityResultId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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
        dest.writeString(this.activityResultId);
    }

    /**
     * Reads pageNum, pageSize, then activityResultId, matching writeToParcel's order.
     */
    protected ActionShowParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.activityResultId = in.readString();
    }

    public static final Creator<ActionShowParams> CREATOR = new Creator<ActionShowParams>() {
        @Override
        public ActionShowParams createFromParcel(Parcel source) {
            return new ActionShowParams(source);
        }

        @Override
        public ActionShowParams[] newArray(int size) {
            return new ActionShowParams[size];
        }
    };
}
