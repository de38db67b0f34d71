/*
 * Extends the base response with ten fields and sends them through a Parcel after the base fields.
 * Seven are strings (id, rankModilarConfigId, rankModilarId, rankModilarName, template, channelId,
 * alias); the rest are a long timestamp, an int state and a nested RankModilarData.CottagesBean.
 * writeToParcel and the Parcel constructor list the fields in the same order, and that order must
 * stay in step.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class BindRankModularData extends BaseResponse {

    private String id;
    private String rankModilarConfigId;
    private String rankModilarId;
    private String rankModilarName;
    private String template;
    /**
     * This is held as a long and written with writeLong, so values beyond the int range survive
     * the parcel.
     */
    private long lastModifyTimestamp;
    private RankModilarData.CottagesBean cottage;
    private int state;
    /**
     * There is no getter or setter for this field in this class, yet it is still written and read,
     * so it travels with the object through a parcel.
     */
    private String channelId;
    private String alias;

    public String getAlias() {
        return alias;
    }

    public RankModilarData.CottagesBean getCottage() {
        return cottage;
    }

    public String getId() {
        return id;
    }

    public long getLastModifyTimestamp() {
        return lastModifyTimestamp;
    }

    public String getRankModilarConfigId() {
        return rankModilarConfigId;
    }

    public String getRankModilarId() {
        return rankModilarId;
    }

    public String getRankModilarName() {
        return rankModilarName;
    }

    public int getState() {
        return state;
    }

    public String getTemplate() {
        return template;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCottage(RankModilarData.CottagesBean cottage) {
        this.cottage = cottage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifyTimestamp(long lastModifyTimestamp) {
        this.lastModifyTimestamp = lastModifyTimestamp;
    }

    public void setRankModilarConfigId(String rankModilarConfigId) {
        this.rankModilarConfigId = rankModilarConfigId;
    }

    public void setRankModilarId(String rankModilarId) {
        this.rankModilarId = rankModilarId;
    }

    public void setRankModilarName(String rankModilarName) {
        this.rankModilarName = rankModilarName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.rankModilarConfigId);
        dest.writeString(this.rankModilarId);
        dest.writeString(this.rankModilarName);
        dest.writeString(this.template);
        dest.writeLong(this.lastModifyTimestamp);
        // The nested cottage goes out with its class name via writeParcelable, and a null one
        // becomes a marker that reads back as null.
        dest.writeParcelable(this.cottage, flags);
        dest.writeInt(this.state);
        dest.writeString(this.channelId);
        dest.writeString(this.alias);
    }

    public BindRankModularData() {
    }

    protected BindRankModularData(Parcel in) {
        super(in);
        this.id = in.readString();
        this.rankModilarConfigId = in.readString();
        this.rankModilarId = in.readString();
        this.rankModilarName = in.readString();
        this.template = in.readString();
        this.lastModifyTimestamp = in.readLong();
        // The CottagesBean class loader resolves the nested class name; the nested class defines
        // its own field layout.
        this.cottage = in.readParcelable(RankModilarData.CottagesBean.class.getClassLoader());
        this.state = in.readInt();
        // channelId sits between state and alias in the stream; moving it in only one of the two
        // methods would shift alias.
        this.channelId = in.readString();
        this.alias = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static entry point Parcel uses to rebuild this type; newArray only allocates.
     */
    public static final Creator<BindRankModularData> CREATOR = new Creator<BindRankModularData>() {
        @Override
        public BindRankModularData createFromParcel(Parcel source) {
            return new BindRankModularData(source);
        }

        @Override
        public BindRankModularData[] newArray(int size) {
            return new BindRankModularData[size];
        }
    };
}
