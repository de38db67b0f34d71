/*
 * Holds one media service entry (code, id, name, a list of RuleBean and a selsect flag) and moves
 * it through an Android Parcel and back. A Parcel carries no field names, so writeToParcel and the
 * Parcel constructor must handle the five fields in the same order. CREATOR is the entry point
 * Android uses to rebuild single instances and arrays. Only code and selsect have setters.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MediaServiceBean implements Parcelable {

    private String code;
    private String id;
    private String name;
    private List<RuleBean> rule;
    private boolean selsect;

    public MediaServiceBean() {
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    public boolean isSelsect() {
        return selsect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelsect(boolean selsect) {
        this.selsect = selsect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Each rule is written by RuleBean's own Parcelable code. A null list is written as a null
        // marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.rule);
        dest.writeByte(this.selsect ? (byte) 1 : (byte) 0);
    }

    protected MediaServiceBean(Parcel in) {
        this.code = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.rule = in.createTypedArrayList(RuleBean.CREATOR);
        this.selsect = in.readByte() != 0;
    }

    public static final Creator<MediaServiceBean> CREATOR = new Creator<MediaServiceBean>() {
        @Override
        public MediaServiceBean createFromParcel(Parcel source) {
            return new MediaServiceBean(source);
        }

        @Override
        public MediaServiceBean[] newArray(int size) {
            return new MediaServiceBean[size];
        }
    };
}
