/*
 * Holds an old and a new password for a password change and turns them into request parameters or
 * a Parcel. getMap adds both values unaltered to the inherited map after the base entries.
 * writeToParcel and the Parcel constructor move the same two strings in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ModifyPwdParams extends BaseParam {
    private String newPass;
    private String oldPass;

    @Override
    public HashMap<String, String> getMap() {
        // Called first so the base entries are in place. The two puts below then overwrite any
        // base entry that has the same key.
        super.getMap();
        map.put("oldPass", oldPass);
        map.put("newPass", newPass);
        return map;
    }

    public String getNewPass() {
        return newPass;
    }

    public String getOldPass() {
        return oldPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.oldPass);
        dest.writeString(this.newPass);
    }

    public ModifyPwdParams() {
    }

    /**
     * Reads the parent's part first, then oldPass before newPass, mirroring writeToParcel.
     * Swapping either order would exchange the two passwords or misread the parent's data.
     */
    protected ModifyPwdParams(Parcel in) {
        super(in);
        this.oldPass = in.readString();
        this.newPass = in.readString();
    }

    public static final Parcelable.Creator<ModifyPwdParams> CREATOR = new Parcelable.Creator<ModifyPwdParams>() {
        @Override
        public ModifyPwdParams createFromParcel(Parcel source) {
            return new ModifyPwdParams(source);
        }

        @Override
        public ModifyPwdParams[] newArray(int size) {
            return new ModifyPwdParams[size];
        }
    };
}
