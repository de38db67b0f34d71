/*
 * Holds the site configuration carried on top of the common BaseResponse fields: identifiers,
 * versions, resource paths and URLs, display and layout settings, feature switches, nested info
 * objects, and lists of channels and micro apps. Everything is exposed through getters only and
 * moved between components with Parcel. writeToParcel writes the base fields and then thirty-four
 * fields in declaration order, and the Parcel constructor reads them back in that same order, so
 * any change must be made at the same position in both. Lists and nested objects use different
 * Parcel calls with different null behaviour, noted at each call.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RequestSiteInfoResult extends BaseResponse implements Parcelable {
    private String id;
    private List<ChannelJson> channelsJson;
    private String version;
    private String logo;
    private String adJsonPath;
    private String versionJsonPath;
    private String ejectJsonPath;
    private String floatJsonPath;
    private String privacyStatementUrl;
    private String agreementUrl;
    /**
     * siteStaticVersion is a long, written with writeLong and read with readLong. The pair must
     * stay matched, since an int read would take only part of its bytes and misalign every later
     * field.
     */
    private long siteStaticVersion;
    private int reporterCardStyle;
    private String lesseeId;
    private int isOpenPaiPai;
    private int isAndriodStoreCheck;
    private List<String> openMarket;
    private String siteVersion;
    private String name;
    private String description;
    private int payAbility;
    private String themeColor;
    private ExpandInfoResponse expandInfo;
    private TopNewsInfo topNewsInfo;
    private AppStyleData appStyle;
    private int playBtPosition;
    private int listStyle;
    private String listviewRatio;
    private int listviewType;
    private int splitLine;
    private int carouselType;
    private int imageRadian;
    private List<AppMicroData> microAppList;
    private int isOpenHpb;
    private String hpbUrl;

    public RequestSiteInfoResult() {
    }

    public String getId() {
        return id;
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public String getVersion() {
        return version;
    }

    public String getLogo() {
        return logo;
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public int getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public int getIsAndriodStoreCheck() {
        return isAndriodStoreCheck;
    }

    public List<String> getOpenMarket() {
        return openMarket;
    }

    public String getSiteVersion() {
        return siteVersion;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPayAbility() {
        return payAbility;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public ExpandInfoResponse getExpandInfo() {
        return expandInfo;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public AppStyleData getAppStyle() {
        return appStyle;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public int getListStyle() {
        return listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public int getListviewType() {
        return listviewType;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        // writeList writes a count and then each element as a tagged value, so ChannelJson
        // elements must be a kind that Parcel.writeValue accepts, such as Parcelable. A null list
        // is written with count -1.
        dest.writeList(this.channelsJson);
        dest.writeString(this.version);
        dest.writeString(this.logo);
        dest.writeString(this.adJsonPath);
        dest.writeString(this.versionJsonPath);
        dest.writeString(this.ejectJsonPath);
        dest.writeString(this.floatJsonPath);
        dest.writeString(this.privacyStatementUrl);
        dest.writeString(this.agreementUrl);
        dest.writeLong(this.siteStaticVersion);
        dest.writeInt(this.reporterCardStyle);
        dest.writeString(this.lesseeId);
        dest.writeInt(this.isOpenPaiPai);
        dest.writeInt(this.isAndriodStoreCheck);
        // writeStringList keeps null: a null list reads back as null through
        // createStringArrayList, unlike the two lists handled with readList.
        dest.writeStringList(this.openMarket);
        dest.writeString(this.siteVersion);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.payAbility);
        dest.writeString(this.themeColor);
        // writeValue puts a type tag before each nested object, so null travels as null. A
        // non-null value must be a type that Parcel can write as a value.
        dest.writeValue(this.expandInfo);
        dest.writeValue(this.topNewsInfo);
        dest.writeValue(this.appStyle);
        dest.writeInt(this.playBtPosition);
        dest.writeInt(this.listStyle);
        dest.writeString(this.listviewRatio);
        dest.writeInt(this.listviewType);
        dest.writeInt(this.splitLine);
        dest.writeInt(this.carouselType);
        dest.writeInt(this.imageRadian);
        // microAppList uses the same writeList scheme as channelsJson and is read back with
        // readList below.
        dest.writeList(this.microAppList);
        dest.writeInt(this.isOpenHpb);
        dest.writeString(this.hpbUrl);
    }

    protected RequestSiteInfoResult(Parcel in) {
        // super(in) must come first because writeToParcel wrote the base fields before id.
        super(in);
        this.id = in.readString();
        // The list is created before readList fills it, so channelsJson is never null after
        // unparcelling: a list written as null comes back empty.
        this.channelsJson = new ArrayList<>();
        // The element class's loader lets readList resolve the class names stored with each tagged
        // element.
        in.readList(this.channelsJson, ChannelJson.class.getClassLoader());
        this.version = in.readString();
        this.logo = in.readString();
        this.adJsonPath = in.readString();
        this.versionJsonPath = in.readString();
        this.ejectJsonPath = in.readString();
        this.floatJsonPath = in.readString();
        this.privacyStatementUrl = in.readString();
        this.agreementUrl = in.readString();
        this.siteStaticVersion = in.readLong();
        this.reporterCardStyle = in.readInt();
        this.lesseeId = in.readString();
        this.isOpenPaiPai = in.readInt();
        this.isAndriodStoreCheck = in.readInt();
        // createStringArrayList returns null when the written list was null, so openMarket can
        // still be null here.
        this.openMarket = in.createStringArrayList();
        this.siteVersion = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.payAbility = in.readInt();
        this.themeColor = in.readString();
        // readValue returns Object, so this cast holds only while the write at the same position
        // wrote an ExpandInfoResponse or null. The same applies to the next two casts.
        this.expandInfo = (ExpandInfoResponse) in.readValue(ExpandInfoResponse.class.getClassLoader());
        this.topNewsInfo = (TopNewsInfo) in.readValue(TopNewsInfo.class.getClassLoader());
        this.appStyle = (AppStyleData) in.readValue(AppStyleData.class.getClassLoader());
        this.playBtPosition = in.readInt();
        this.listStyle = in.readInt();
        this.listviewRatio = in.readString();
        this.listviewType = in.readInt();
        this.splitLine = in.readInt();
        this.carouselType = in.readInt();
        this.imageRadian = in.readInt();
        // Same pattern as channelsJson: never null after reading, and empty when it was written as
        // null.
        this.microAppList = new ArrayList<>();
        in.readList(this.microAppList, AppMicroData.class.getClassLoader());
        this.isOpenHpb = in.readInt();
        this.hpbUrl = in.readString();
    }

    public static final Creator<RequestSiteInfoResult> CREATOR = new Creator<RequestSiteInfoResult>() {
        @Override
        public RequestSiteInfoResult createFromParcel(Parcel source) {
            return new RequestSiteInfoResult(source);
        }

        @Override
        public RequestSiteInfoResult[] newArray(int size) {
            return new RequestSiteInfoResult[size];
        }
    };
}
