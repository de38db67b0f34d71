/*
 * Holds one foot list entry: names, two icons, several int type values, a list of channels, a
 * nested TopNavBean and a list of strings. All twelve fields are parcelled in a fixed order, and
 * only toolType can be changed after construction.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

public class FootListBean implements Parcelable {
    private String toolType;
    /**
     * Parcelled with writeList rather than writeTypedList, so each element carries a type tag and
     * is rebuilt through readList with ChannelBean's class loader instead of a creator.
     */
    private List<ChannelBean> channelList;
    private String name;
    private String outLinkCode;
    private String icon;
    private String iconActive;
    private int footType;
    private int channelShow;
    private TopNavBean topNav;
    private String channelId;
    private int wemediaType;
    private List<String> tplAndTop;

    public FootListBean() {
    }

    public String getToolType() {
        return toolType;
    }

    public List<ChannelBean> getChannelList() {
        return channelList;
    }

    public String getName() {
        return name;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconActive() {
        return iconActive;
    }

    public int getFootType() {
        return footType;
    }

    public int getChannelShow() {
        return channelShow;
    }

    public TopNavBean getTopNav() {
        return topNav;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getWemediaType() {
        return wemediaType;
    }

    public List<String> getTplAndTop() {
        return tplAndTop;
    }

    /**
     * toolType is the only field with a setter, so it is the one value that can change on an entry
     * after it is built.
     */
    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toolType);
        dest.writeList(this.channelList);
        dest.writeString(this.name);
        dest.writeString(this.outLinkCode);
        dest.writeString(this.icon);
        dest.writeString(this.iconActive);
        dest.writeInt(this.footType);
        dest.writeInt(this.channelShow);
        // writeValue tags the value with its type, so a null topNav is accepted and read back as
        // null.
        dest.writeValue(this.topNav);
        dest.writeString(this.channelId);
        dest.writeInt(this.wemediaType);
        // A null string list is written as a marker, and createStringArrayList returns null for
        // it.
        dest.writeStringList(this.tplAndTop);
    }

    protected FootListBean(Parcel in) {
        this.toolType = in.readString();
        // The list is created before readList fills it, so after unparcelling channelList is never
        // null, even if it was null when written.
        this.channelList = new ArrayList<>();
        in.readList(this.channelList, ChannelBean.class.getClassLoader());
        this.name = in.readString();
        this.outLinkCode = in.readString();
        this.icon = in.readString();
        this.iconActive = in.readString();
        this.footType = in.readInt();
        this.channelShow = in.readInt();
        // readValue returns Object, hence the cast to TopNavBean.
        this.topNav = (TopNavBean) in.readValue(TopNavBean.class.getClassLoader());
        this.channelId = in.readString();
        this.wemediaType = in.readInt();
        this.tplAndTop = in.createStringArrayList();
    }

    public static final Creator<FootListBean> CREATOR = new Creator<FootListBean>() {
        @Override
        public FootListBean createFromParcel(Parcel source) {
            return new FootListBean(source);
        }

        @Override
        public FootListBean[] newArray(int size) {
            return new FootListBean[size];
        }
    };
}
