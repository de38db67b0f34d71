/*
 * Carries the server's per-site UI style switches for the home page, channels and radio section;
 * Gson reads it from JSON and it travels between components as a Parcelable. Six fields are bound
 * to short JSON keys through @SerializedName, while showRegion and regionLevel use their own field
 * names as keys. getHomeTitleChannelStyle is the one getter that can return something other than
 * its field. The Parcel constructor reads in exactly the order writeToParcel writes.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

public class AppStyleData implements Parcelable {

    //新闻竖屏样式：-2(只能样式一)、例：0新闻流样式三（默认）
    @SerializedName("s1")
    private int horizontalVideoChannelStyle;
    @SerializedName("s2")
    private int topicDetailStyle;
    @SerializedName("s3")
    private int leaderStyle;
    //首页头部背景图片
    @SerializedName("b1")
    private String homeTitleChannelBackground;
    //首页用户信息样式样式：-2(只能样式一)、例：0样式二（默认)
    @SerializedName("s4")
    private int homeTitleChannelStyle;
    //广播台栏目样式：-1(默认)、例：2白色蓝色（左右结构），1则左右类型
    @SerializedName("s5")
    private int radioChannelStyle;

    //是否启用地区分类首页
    private int showRegion;
    //地区频道绑定层级
    //1.只绑定两级地区频道：市级地区和县区
    //2.可绑定所有层级：xx市下面的xx县区也要进行绑定。不满足需求则配置为1
    private int regionLevel;


    public String getHomeTitleChannelBackground() {
        return homeTitleChannelBackground;
    }

    /**
     * Ignores the stored value and returns -2 whenever SiteFeatureUtils.isSite() is true. For
     * example, with a stored style of 0 the caller gets -2 in that case and 0 otherwise. The
     * setter and parceling still keep the stored value.
     */
    public int getHomeTitleChannelStyle() {
        if (SiteFeatureUtils.isSite()) {
            return -2;
        }
        return homeTitleChannelStyle;
    }

    public int getHorizontalVideoChannelStyle() {
        return horizontalVideoChannelStyle;
    }

    public int getLeaderStyle() {
        return leaderStyle;
    }

    public int getRadioChannelStyle() {
        return radioChannelStyle;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public int getShowRegion() {
        return showRegion;
    }

    public int getTopicDetailStyle() {
        return topicDetailStyle;
    }

    public void setHomeTitleChannelBackground(String homeTitleChannelBackground) {
        this.homeTitleChannelBackground = homeTitleChannelBackground;
    }

    public void setHomeTitleChannelStyle(int homeTitleChannelStyle) {
        this.homeTitleChannelStyle = homeTitleChannelStyle;
    }

    public void setHorizontalVideoChannelStyle(int horizontalVideoChannelStyle) {
        this.horizontalVideoChannelStyle = horizontalVideoChannelStyle;
    }

    public void setLeaderStyle(int leaderStyle) {
        this.leaderStyle = leaderStyle;
    }

    public void setRadioChannelStyle(int radioChannelStyle) {
        this.radioChannelStyle = radioChannelStyle;
    }

    public void setRegionLevel(int regionLevel) {
        this.regionLevel = regionLevel;
    }

    public void setShowRegion(int showRegion) {
        this.showRegion = showRegion;
    }

    public void setTopicDetailStyle(int topicDetailStyle) {
        this.topicDetailStyle = topicDetailStyle;
    }

    public AppStyleData() {

    }

    /**
     * Reads in the same sequence writeToParcel writes: the three leading style ints, the
     * background string, the title and radio style ints, then showRegion and regionLevel. A field
     * added to one side must be added at the same position on the other, or every later value
     * shifts into the wrong field.
     */
    protected AppStyleData(Parcel in) {
        this.horizontalVideoChannelStyle = in.readInt();
        this.topicDetailStyle = in.readInt();
        this.leaderStyle = in.readInt();
        this.homeTitleChannelBackground = in.readString();
        this.homeTitleChannelStyle = in.readInt();
        this.radioChannelStyle = in.readInt();

        this.showRegion = in.readInt();
        this.regionLevel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.horizontalVideoChannelStyle);
        dest.writeInt(this.topicDetailStyle);
        dest.writeInt(this.leaderStyle);
        dest.writeString(this.homeTitleChannelBackground);
        dest.writeInt(this.homeTitleChannelStyle);
        dest.writeInt(this.radioChannelStyle);


        dest.writeInt(this.showRegion);
        dest.writeInt(this.regionLevel);

    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    public static final Creator<AppStyleData> CREATOR = new Creator<AppStyleData>() {
        @Override
        public AppStyleData createFromParcel(Parcel in) {
            return new AppStyleData(in);
        }

        @Override
        public AppStyleData[] newArray(int size) {
            return new AppStyleData[size];
        }
    };
}
