/*
 * Holds the detail record for one leader on top of the common BaseResponse fields: names, an
 * introduction text, an icon, HTML detail and channel identifiers. It is parcelled by writing the
 * base fields and then eight strings and two ints in one fixed sequence, which the Parcel
 * constructor mirrors. The two int fields, isShowDetail and source, keep whatever numeric codes
 * the data carries, and nothing here maps them to meanings.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class LeaderDetailBean extends BaseResponse implements Parcelable {
    private String leaderName;
    private String administrativeLevel;
    private String jobIntroduction;
    private String leaderIcon;
    private int isShowDetail;
    private int source;
    private String channelId;
    private String channelCode;
    private String code;
    private String detailHtml;

    public LeaderDetailBean() {
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getAdministrativeLevel() {
        return administrativeLevel;
    }

    public String getJobIntroduction() {
        return jobIntroduction;
    }

    public String getLeaderIcon() {
        return leaderIcon;
    }

    public int getIsShowDetail() {
        return isShowDetail;
    }

    public int getSource() {
        return source;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCode() {
        return code;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must come before the detail fields because the reading constructor calls
        // super(in) before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.leaderName);
        dest.writeString(this.administrativeLevel);
        dest.writeString(this.jobIntroduction);
        dest.writeString(this.leaderIcon);
        // The two ints sit between the icon and channel strings. Moving them on one side only
        // would make readString consume int bytes and corrupt every later field.
        dest.writeInt(this.isShowDetail);
        dest.writeInt(this.source);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.code);
        dest.writeString(this.detailHtml);
    }

    /**
     * Mirrors writeToParcel field by field, so a new field must be added at the same position in
     * both methods.
     */
    protected LeaderDetailBean(Parcel in) {
        super(in);
        this.leaderName = in.readString();
        this.administrativeLevel = in.readString();
        this.jobIntroduction = in.readString();
        this.leaderIcon = in.readString();
        this.isShowDetail = in.readInt();
        this.source = in.readInt();
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.code = in.readString();
        // Null strings written earlier come back as null here, so callers of getDetailHtml and the
        // other string getters must handle null.
        this.detailHtml = in.readString();
    }

    public static final Creator<LeaderDetailBean> CREATOR = new Creator<LeaderDetailBean>() {
        @Override
        public LeaderDetailBean createFromParcel(Parcel source) {
            return new LeaderDetailBean(source);
        }

        @Override
        public LeaderDetailBean[] newArray(int size) {
            return new LeaderDetailBean[size];
        }
    };
}
