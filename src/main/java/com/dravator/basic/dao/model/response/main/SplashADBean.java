/*
 * Describes one splash-screen advertisement entry, with text fields, three int fields and a nested
 * AdvertBean, and makes it Parcelable. The parcel order comes from writeToParcel, not from the
 * field declarations: holdTime is declared first but written twelfth, after url, and advertBean
 * comes last. The Parcel constructor used by CREATOR creates new objects, while the public
 * readFromParcel refills an existing one. Both read that same order, so all three sequences must
 * change together.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.advert.AdvertBean;

public class SplashADBean implements Parcelable {
    /**
     * Reordering these declarations has no effect on the parcel layout. Only the order in
     * writeToParcel and the two read sequences matters.
     */
    private int holdTime;
    private String createtime;
    private String endtime;
    private String id;
    private String path;
    private String siteId;
    private int sort;
    private String starttime;
    private int state;
    private String title;
    private String type;
    private String url;
    private AdvertBean advertBean;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Overwrites every field of this instance from the parcel by repeating the constructor's read
     * sequence step for step. If one sequence changes without the other, values are misassigned.
     * For example, an int added before url in only one place would shift url and all later values
     * by one position.
     */
    public void readFromParcel(Parcel source) {
        this.createtime = source.readString();
        this.endtime = source.readString();
        this.id = source.readString();
        this.path = source.readString();
        this.siteId = source.readString();
        this.sort = source.readInt();
        this.starttime = source.readString();
        this.state = source.readInt();
        this.title = source.readString();
        this.type = source.readString();
        this.url = source.readString();
        this.holdTime = source.readInt();
        // The AdvertBean class loader lets the nested object's class be resolved while
        // unmarshalling. A null advertBean written by writeParcelable comes back as null.
        this.advertBean = source.readParcelable(AdvertBean.class.getClassLoader());
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public SplashADBean() {
    }

    /**
     * Reads the same sequence as readFromParcel and in the order writeToParcel emits. CREATOR
     * calls this constructor to build fresh instances.
     */
    protected SplashADBean(Parcel in) {
        this.createtime = in.readString();
        this.endtime = in.readString();
        this.id = in.readString();
        this.path = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.starttime = in.readString();
        this.state = in.readInt();
        this.title = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        // holdTime is read after url, matching its twelfth position in writeToParcel.
        this.holdTime = in.readInt();
        this.advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
    }

    public static final Creator<SplashADBean> CREATOR = new Creator<SplashADBean>() {
        @Override
        public SplashADBean createFromParcel(Parcel source) {
            return new SplashADBean(source);
        }

        @Override
        public SplashADBean[] newArray(int size) {
            return new SplashADBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createtime);
        dest.writeString(this.endtime);
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeString(this.starttime);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeInt(this.holdTime);
        // Written last, with the caller's flags passed through to the nested AdvertBean. A null
        // reference is allowed and comes back as null.
        dest.writeParcelable(this.advertBean, flags);
    }
}
