/*
 * Carries one leader entry of five strings and moves it between Android components as a
 * Parcelable. The class has getters only, so its fields change only through the Parcel constructor
 * or direct field access. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderBean implements Parcelable {
    private String id;
    private String leaderName;
    private String administrativeLevel;
    private String leaderIcon;
    private String leaderListIcon;

    public LeaderBean() {
    }

    public String getId() {
        return id;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public String getLeaderListIcon() {
        return leaderListIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.leaderName);
        dest.writeString(this.administrativeLevel);
        dest.writeString(this.leaderIcon);
        dest.writeString(this.leaderListIcon);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reordering either side shifts
     * every later value into the wrong field.
     */
    protected LeaderBean(Parcel in) {
        this.id = in.readString();
        this.leaderName = in.readString();
        this.administrativeLevel = in.readString();
        this.leaderIcon = in.readString();
        this.leaderListIcon = in.readString();
    }

    /**
     * Parcel and list readers such as createTypedArrayList look up this static CREATOR to rebuild
     * instances; LeaderListResult depends on it.
     */
    public static final Creator<LeaderBean> CREATOR = new Creator<LeaderBean>() {
        @Override
        public LeaderBean createFromParcel(Parcel source) {
            return new LeaderBean(source);
        }

        @Override
        public LeaderBean[] newArray(int size) {
            return new LeaderBean[size];
        }
    };
}
