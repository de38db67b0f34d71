/*
 * Holds eight integer switch values, one per business feature, and carries them between Android
 * components as a Parcelable. writeToParcel writes the eight ints in a fixed sequence. The Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must be kept in step.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 各项业务开关状态
 */

public class ServiceStateResult implements Parcelable {

    /**
     * Each field is a plain int switch, and nothing here gives particular values a meaning. An
     * instance built with the no-arg constructor holds 0 in all eight.
     */
    private int standardLive;
    private int payRead;
    private int showLive;
    private int lighthouse;
    private int phonelLive;
    private int politic;
    private int paipai;
    private int community;

    public int getCommunity() {
        return community;
    }

    public int getLighthouse() {
        return lighthouse;
    }

    public int getPaipai() {
        return paipai;
    }

    public int getPayRead() {
        return payRead;
    }

    public int getPhonelLive() {
        return phonelLive;
    }

    public int getPolitic() {
        return politic;
    }

    public int getShowLive() {
        return showLive;
    }

    public int getStandardLive() {
        return standardLive;
    }

    public void setCommunity(int community) {
        this.community = community;
    }

    public void setLighthouse(int lighthouse) {
        this.lighthouse = lighthouse;
    }

    public void setPaipai(int paipai) {
        this.paipai = paipai;
    }

    public void setPayRead(int payRead) {
        this.payRead = payRead;
    }

    public void setPhonelLive(int phonelLive) {
        this.phonelLive = phonelLive;
    }

    public void setPolitic(int politic) {
        this.politic = politic;
    }

    public void setShowLive(int showLive) {
        this.showLive = showLive;
    }

    public void setStandardLive(int standardLive) {
        this.standardLive = standardLive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order, standardLive first and community last, is the parcel layout. A new
        // field must be appended at the same position here and in the Parcel constructor, or every
        // later value would be read into the wrong field.
        dest.writeInt(this.standardLive);
        dest.writeInt(this.payRead);
        dest.writeInt(this.showLive);
        dest.writeInt(this.lighthouse);
        dest.writeInt(this.phonelLive);
        dest.writeInt(this.politic);
        dest.writeInt(this.paipai);
        dest.writeInt(this.community);
    }

    public ServiceStateResult() {
    }

    protected ServiceStateResult(Parcel in) {
        // Plain ints are read with no tags or names, so only their position ties each value to its
        // field.
        this.standardLive = in.readInt();
        this.payRead = in.readInt();
        this.showLive = in.readInt();
        this.lighthouse = in.readInt();
        this.phonelLive = in.readInt();
        this.politic = in.readInt();
        this.paipai = in.readInt();
        this.community = in.readInt();
    }

    /**
     * The Parcelable machinery looks up this static CREATOR field by name to rebuild instances.
     * newArray only allocates an array whose slots are all null.
     */
    public static final Creator<ServiceStateResult> CREATOR = new Creator<ServiceStateResult>() {
        @Override
        public ServiceStateResult createFromParcel(Parcel source) {
            return new ServiceStateResult(source);
        }

        @Override
        public ServiceStateResult[] newArray(int size) {
            return new ServiceStateResult[size];
        }
    };
}
