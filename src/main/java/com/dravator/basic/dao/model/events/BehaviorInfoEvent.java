/*
 * Parcelable carrier that bundles an integer type with up to three payloads: updated user info, a
 * user behavior record for statistics, and custom event parameters. Fields are filled through
 * setters after the no-argument constructor, and any of them may stay null. writeToParcel and the
 * Parcel constructor must handle the four fields in the same order, type first, or reading back
 * would assign data to the wrong field.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.module_uar.bean.param.CustomEventParams;
import com.dravator.module_uar.bean.param.UpdateUserInfo;
import com.dravator.module_uar.bean.param.UserBehaviorInfo;

public class BehaviorInfoEvent<T> implements Parcelable {

    /**
     * Plain int tag; this class gives it no fixed set of values.
     */
    private int type;
    //个人信息

    private UpdateUserInfo updateUserInfo;
    // 数据统计的item user behavior info
    private UserBehaviorInfo userBehaviorInfo;

    private CustomEventParams customEventItemInfo ;


    public BehaviorInfoEvent() {
    }

    public CustomEventParams getCustomEventItemInfo() {
        return customEventItemInfo;
    }

    public int getType() {
        return type;
    }

    public UpdateUserInfo getUpdateUserInfo() {
        return updateUserInfo;
    }

    public UserBehaviorInfo getUserBehaviorInfo() {
        return userBehaviorInfo;
    }

    public void setCustomEventItemInfo(CustomEventParams customEventItemInfo) {
        this.customEventItemInfo = customEventItemInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateUserInfo(UpdateUserInfo updateUserInfo) {
        this.updateUserInfo = updateUserInfo;
    }

    public void setUserBehaviorInfo(UserBehaviorInfo userBehaviorInfo) {
        this.userBehaviorInfo = userBehaviorInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeParcelable also records the class name, and a null payload is written and later
        // read back as null.
        dest.writeParcelable(this.updateUserInfo, flags);
        dest.writeParcelable(this.userBehaviorInfo, flags);
        dest.writeParcelable(this.customEventItemInfo, flags);
    }

    protected BehaviorInfoEvent(Parcel in) {
        this.type = in.readInt();
        // Each payload is read with its own class loader so its concrete Parcelable class can be
        // resolved, in the same order writeToParcel used.
        this.updateUserInfo = in.readParcelable(UpdateUserInfo.class.getClassLoader());
        this.userBehaviorInfo = in.readParcelable(UserBehaviorInfo.class.getClassLoader());
        this.customEventItemInfo = in.readParcelable(CustomEventParams.class.getClassLoader());
    }

    public static final Parcelable.Creator<BehaviorInfoEvent> CREATOR = new Parcelable.Creator<BehaviorInfoEvent>() {
        @Override
        public BehaviorInfoEvent createFromParcel(Parcel source) {
            return new BehaviorInfoEvent(source);
        }

        @Override
        public BehaviorInfoEvent[] newArray(int size) {
            return new BehaviorInfoEvent[size];
        }
    };
}
