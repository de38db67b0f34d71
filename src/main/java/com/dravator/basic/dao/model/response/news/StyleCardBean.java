/*
 * Describes one card: a card type, four child lists, identifiers, text, a logo and a boolean flag,
 * and parcels all of it. The child lists use two mechanisms. cloudRctmentBeans and contentList go
 * through typed lists read back with their CREATOR, while channelBeans and minshengBeans go
 * through untyped writeList/readList with a class loader. The Parcel constructor mirrors
 * writeToParcel field for field.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

public class StyleCardBean implements Parcelable {

    private int cardType;
    private List<ChannelBean> channelBeans;
    private String channelCode;
    private String channelId;
    private List<CloudRctBean> cloudRctmentBeans;
    private ArrayList<NewsItemBean> contentList;
    private String description;
    private String fromChannelName;
    private String headImg;
    private String id;
    private String jsonPath;
    private String logo;
    private int logoRes;
    private List<MinshengBean> minshengBeans;
    private String showType;
    private String title;
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean substation;

    public StyleCardBean() {
    }

    public int getCardType() {
        return cardType;
    }

    public List<ChannelBean> getChannelBeans() {
        return channelBeans;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<CloudRctBean> getCloudRctmentBeans() {
        return cloudRctmentBeans;
    }

    public ArrayList<NewsItemBean> getContentList() {
        return contentList;
    }

    public String getDescription() {
        return description;
    }

    public String getFromChannelName() {
        return fromChannelName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLogo() {
        return logo;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public List<MinshengBean> getMinshengBeans() {
        return minshengBeans;
    }

    public String getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSubstation() {
        return substation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLogoRes(int logoRes) {
        this.logoRes = logoRes;
    }

    /**
     * Setters cover only the title, logo resource, card type, head image and the four child lists.
     * The remaining fields are assigned in the shown code only from a Parcel.
     */
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setChannelBeans(List<ChannelBean> channelBeans) {
        this.channelBeans = channelBeans;
    }

    public void setCloudRctmentBeans(List<CloudRctBean> cloudRctmentBeans) {
        this.cloudRctmentBeans = cloudRctmentBeans;
    }

    public void setContentList(ArrayList<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMinshengBeans(List<MinshengBean> minshengBeans) {
        this.minshengBeans = minshengBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cardType);
        // writeList writes the size and then each element through writeValue, so every ChannelBean
        // must be a type writeValue accepts, such as a Parcelable.
        dest.writeList(this.channelBeans);
        dest.writeString(this.channelCode);
        dest.writeString(this.channelId);
        // writeTypedList writes each element with its own writeToParcel and no class name, so the
        // reader must name the same element type through its CREATOR.
        dest.writeTypedList(this.cloudRctmentBeans);
        dest.writeTypedList(this.contentList);
        dest.writeString(this.description);
        dest.writeString(this.fromChannelName);
        dest.writeString(this.headImg);
        dest.writeString(this.id);
        dest.writeString(this.jsonPath);
        dest.writeString(this.logo);
        dest.writeInt(this.logoRes);
        dest.writeList(this.minshengBeans);
        dest.writeString(this.showType);
        dest.writeString(this.title);
        dest.writeByte(this.substation ? (byte) 1 : (byte) 0);
    }

    protected StyleCardBean(Parcel in) {
        this.cardType = in.readInt();
        // readList appends into an existing list, so a fresh ArrayList is created before the call.
        // The ChannelBean class loader lets Parcel resolve the class name recorded for each
        // element.
        this.channelBeans = new ArrayList<>();
        in.readList(this.channelBeans, ChannelBean.class.getClassLoader());
        this.channelCode = in.readString();
        this.channelId = in.readString();
        // createTypedArrayList returns a new ArrayList, or null if a null list was written, so
        // these two fields can be null after unparcelling.
        this.cloudRctmentBeans = in.createTypedArrayList(CloudRctBean.CREATOR);
        this.contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.description = in.readString();
        this.fromChannelName = in.readString();
        this.headImg = in.readString();
        this.id = in.readString();
        this.jsonPath = in.readString();
        this.logo = in.readString();
        this.logoRes = in.readInt();
        this.minshengBeans = new ArrayList<>();
        in.readList(this.minshengBeans, MinshengBean.class.getClassLoader());
        this.showType = in.readString();
        this.title = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        this.substation = in.readByte() != 0;
    }

    public static final Creator<StyleCardBean> CREATOR = new Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(Parcel source) {
            return new StyleCardBean(source);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            return new StyleCardBean[size];
        }
    };
}
