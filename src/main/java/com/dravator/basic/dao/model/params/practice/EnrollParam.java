/*
 * Builds an enrollment request from an activityId, a num count, a remark and a source, plus the
 * current user's phone and username read from UserInfoManager when getMap runs. Only the four
 * stored fields travel through the Parcel; the user details are fetched again on each getMap call.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;

import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class EnrollParam extends BaseParam {


    private String activityId;
    private int num;
    private String remark;
    private String source;

    public EnrollParam() {
    }

    public String getActivityId() {
        return activityId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // String fields are put as is, so any that are unset give their keys null values; num is
        // sent as a decimal string and is 0 if never set.
        map.put("activityId", getActivityId());
        map.put("phone", UserInfoManager.getInstance().getUserInfo().getPhone());
        // The username is sent under the key name.
        map.put("name", UserInfoManager.getInstance().getUserInfo().getUsername());
        map.put("num", String.valueOf(getNum()));
        map.put("remark", getRemark());
        map.put("source", getSource());
        return map;
    }

    public int getNum() {
        return num;
    }

    public String getRemark() {
        return remark;
    }

    public String getSource() {
        return source;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityId);
        dest.writeInt(this.num);
        dest.writeString(this.remark);
        dest.writeString(this.source);
    }

    /**
     * Reads activityId, num, remark and source in the order writeToParcel wrote them; a mismatch
     * between the two would shift values between fields.
     */
    protected EnrollParam(Parcel in) {
        super(in);
        this.activityId = in.readString();
        this.num = in.readInt();
        this.remark = in.readString();
        this.source = in.readString();
    }

    public static final Creator<EnrollParam> CREATOR = new Creator<EnrollParam>() {
        @Override
        public EnrollParam createFromParcel(Parcel source) {
            return new EnrollParam(source);
        }

        @Override
        public EnrollParam[] newArray(int size) {
            return new EnrollParam[size];
        }
    };
}
