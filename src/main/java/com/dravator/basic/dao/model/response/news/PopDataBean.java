/*
 * Describes one pop item: an optional AdvertBean, content identifiers, URLs, a start and end time,
 * and several int type codes. It passes these through an Android Parcel. writeToParcel and the
 * Parcel constructor walk the same seventeen fields in the same order, and because the Parcel
 * stores no field names, the two lists must change together. Only six fields have setters, so in
 * this class the rest are assigned only by the Parcel constructor.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.advert.AdvertBean;

public class PopDataBean implements Parcelable {

    /**
     * May be null. writeParcelable records a null marker, and readParcelable then returns null.
     */
    private AdvertBean advertBean;
    private String contentId;
    private int contentType;
    private String detailJsonPath;
    private String ejectUrl;
    /**
     * Stored and parceled as a long with writeLong and readLong. Using writeInt on either side
     * would shift every later field.
     */
    private long endTime;
    private String floatTitle;
    private String floatUrl;
    private int isChild;
    private int linkType;
    private int listpattern;
    private String otherUrl;
    private String outUrl;
    private int showType;
    private int sourceType;
    private long startTime;
    private String title;

    /**
     * The no-argument constructor leaves object fields null and numeric fields at 0.
     */
    public PopDataBean() {
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getEjectUrl() {
        return ejectUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFloatTitle() {
        return floatTitle;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    public int getIsChild() {
        return isChild;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getListpattern() {
        return listpattern;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public int getShowType() {
        return showType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public void setEjectUrl(String ejectUrl) {
        this.ejectUrl = ejectUrl;
    }

    public void setFloatUrl(String floatUrl) {
        this.floatUrl = floatUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on to the nested AdvertBean so it writes in the same
        // context.
        dest.writeParcelable(this.advertBean, flags);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.detailJsonPath);
        dest.writeString(this.ejectUrl);
        dest.writeLong(this.endTime);
        dest.writeString(this.floatTitle);
        dest.writeString(this.floatUrl);
        dest.writeInt(this.isChild);
        dest.writeInt(this.linkType);
        dest.writeInt(this.listpattern);
        dest.writeString(this.otherUrl);
        dest.writeString(this.outUrl);
        dest.writeInt(this.showType);
        dest.writeInt(this.sourceType);
        dest.writeLong(this.startTime);
        dest.writeString(this.title);
    }

    protected PopDataBean(Parcel in) {
        // The AdvertBean class loader lets readParcelable resolve the class name that
        // writeParcelable stored ahead of the object.
        this.advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
        this.contentId = in.readString();
        // Mixed types make order mistakes costly. If contentId and contentType were swapped on
        // only one side, readInt would consume string data and every later field would be misread.
        this.contentType = in.readInt();
        this.detailJsonPath = in.readString();
        this.ejectUrl = in.readString();
        this.endTime = in.readLong();
        this.floatTitle = in.readString();
        this.floatUrl = in.readString();
        this.isChild = in.readInt();
        this.linkType = in.readInt();
        this.listpattern = in.readInt();
        this.otherUrl = in.readString();
        this.outUrl = in.readString();
        this.showType = in.readInt();
        this.sourceType = in.readInt();
        // startTime is read near the end, after sourceType, to mirror its place in writeToParcel
        // rather than its place next to endTime.
        this.startTime = in.readLong();
        this.title = in.readString();
    }

    public static final Creator<PopDataBean> CREATOR = new Creator<PopDataBean>() {
        @Override
        public PopDataBean createFromParcel(Parcel source) {
            return new PopDataBean(source);
        }

        @Override
        public PopDataBean[] newArray(int size) {
            return new PopDataBean[size];
        }
    };
}
