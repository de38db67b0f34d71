/*
 * Groups the theme's colour settings and one style object per screen area; each of these is itself
 * Parcelable, so the whole tree can be flattened into one Parcel. writeToParcel emits one string
 * list and sixteen nested objects in a fixed sequence. The parcel constructor reads them back in
 * that same sequence, and each nested read uses the loader of its own class. The fields are
 * declared below the parcel code, but only the write order matters, not the order of declaration.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AppThemeStyle implements Parcelable {

    /**
     * Each writeParcelable stores the object's class name before its data, so a null entry is
     * recorded and read back as null without disturbing the entries after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.themeColor, flags);
        // A null list is written as a length of -1 and recreated as null.
        dest.writeStringList(this.assistColor);
        dest.writeParcelable(this.footNav, flags);
        dest.writeParcelable(this.personal, flags);
        dest.writeParcelable(this.channelNav, flags);
        dest.writeParcelable(this.wemedia, flags);
        dest.writeParcelable(this.rft, flags);
        dest.writeParcelable(this.serve, flags);
        dest.writeParcelable(this.scene, flags);
        dest.writeParcelable(this.channelSubscribe, flags);
        dest.writeParcelable(this.newsList, flags);
        dest.writeParcelable(this.epaper, flags);
        dest.writeParcelable(this.burst, flags);
        dest.writeParcelable(this.topNav, flags);
        dest.writeParcelable(this.politic, flags);
        dest.writeParcelable(this.lighthouse, flags);
        dest.writeParcelable(this.showlive, flags);
    }

    /**
     * Leaves every field null until setters run, so each getter returns null on a fresh instance.
     */
    public AppThemeStyle() {
    }

    /**
     * 0: the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow the write sequence exactly; swapping two lines such as footNav and
     * personal would give each the other's stored object and misread it or throw at the
     * assignment.
     */
    protected AppThemeStyle(Parcel in) {
        this.themeColor = in.readParcelable(ThemeColor.class.getClassLoader());
        this.assistColor = in.createStringArrayList();
        this.footNav = in.readParcelable(FootNavFont.class.getClassLoader());
        this.personal = in.readParcelable(PersonalFont.class.getClassLoader());
        this.channelNav = in.readParcelable(ChannelNavFont.class.getClassLoader());
        this.wemedia = in.readParcelable(WeMediaFont.class.getClassLoader());
        this.rft = in.readParcelable(RftFont.class.getClassLoader());
        this.serve = in.readParcelable(ServeFont.class.getClassLoader());
        this.scene = in.readParcelable(SceneFont.class.getClassLoader());
        this.channelSubscribe = in.readParcelable(ChannelSubscribeFont.class.getClassLoader());
        this.newsList = in.readParcelable(NewsListFont.class.getClassLoader());
        this.epaper = in.readParcelable(EpaperFont.class.getClassLoader());
        this.burst = in.readParcelable(BurstFont.class.getClassLoader());
        this.topNav = in.readParcelable(TopNavFont.class.getClassLoader());
        this.politic = in.readParcelable(PoliticFont.class.getClassLoader());
        // The lighthouse entry is typed BgtListFont, so that class's loader is used here.
        this.lighthouse = in.readParcelable(BgtListFont.class.getClassLoader());
        this.showlive = in.readParcelable(ShowLiveFont.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel hands off to
     * the parcel constructor.
     */
    public static final Creator<AppThemeStyle> CREATOR = new Creator<AppThemeStyle>() {
        @Override
        public AppThemeStyle createFromParcel(Parcel source) {
            return new AppThemeStyle(source);
        }

        @Override
        public AppThemeStyle[] newArray(int size) {
            return new AppThemeStyle[size];
        }
    };

    /**
     * Every field below is part of the parcel, so adding one means adding a write in writeToParcel
     * and a read at the matching position in the constructor.
     */
    private ThemeColor themeColor;
    private List<String> assistColor;
    private FootNavFont footNav;
    private PersonalFont personal;
    private ChannelNavFont channelNav;
    private WeMediaFont wemedia;
    private RftFont rft;
    private ServeFont serve;
    private SceneFont scene;
    private ChannelSubscribeFont channelSubscribe;
    private NewsListFont newsList;
    private EpaperFont epaper;
    private BurstFont burst;
    private TopNavFont topNav;
    private PoliticFont politic;
    private BgtListFont lighthouse;
    private ShowLiveFont showlive;

    public PoliticFont getPolitic() {
        return politic;
    }

    public void setPolitic(PoliticFont politic) {
        this.politic = politic;
    }

    public TopNavFont getTopNav() {
        return topNav;
    }

    public void setTopNav(TopNavFont topNav) {
        this.topNav = topNav;
    }

    public BurstFont getBurst() {
        return burst;
    }

    public void setBurst(BurstFont burst) {
        this.burst = burst;
    }

    public EpaperFont getEpaper() {
        return epaper;
    }

    public void setEpaper(EpaperFont epaper) {
        this.epaper = epaper;
    }

    public NewsListFont getNewsList() {
        return newsList;
    }

    public void setNewsList(NewsListFont newsList) {
        this.newsList = newsList;
    }

    public ChannelSubscribeFont getChannelSubscribe() {
        return channelSubscribe;
    }

    public void setChannelSubscribe(ChannelSubscribeFont channelSubscribe) {
        this.channelSubscribe = channelSubscribe;
    }

    public SceneFont getScene() {
        return scene;
    }

    public void setScene(SceneFont scene) {
        this.scene = scene;
    }

    public ServeFont getServe() {
        return serve;
    }

    public void setServe(ServeFont serve) {
        this.serve = serve;
    }

    public RftFont getRft() {
        return rft;
    }

    public void setRft(RftFont rft) {
        this.rft = rft;
    }

    public WeMediaFont getWemedia() {
        return wemedia;
    }

    public void setWemedia(WeMediaFont wemedia) {
        this.wemedia = wemedia;
    }

    public ChannelNavFont getChannelNav() {
        return channelNav;
    }

    public void setChannelNav(ChannelNavFont channelNav) {
        this.channelNav = channelNav;
    }

    public PersonalFont getPersonal() {
        return personal;
    }

    public void setPersonal(PersonalFont personal) {
        this.personal = personal;
    }

    public FootNavFont getFootNav() {
        return footNav;
    }

    public void setFootNav(FootNavFont footNav) {
        this.footNav = footNav;
    }

    /**
     * Returns the stored list itself, so edits the caller makes change this object.
     */
    public List<String> getAssistColor() {
        return assistColor;
    }

    public void setAssistColor(List<String> assistColor) {
        this.assistColor = assistColor;
    }

    public ThemeColor getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;
    }

    /**
     * Writes the same politic field as setPolitic, so the two setters have the same effect and the
     * last call wins.
     */
    public void setPoliticFont(PoliticFont politic) {
        this.politic = politic;
    }

    public BgtListFont getLighthouse() {
        return lighthouse;
    }

    public void setLighthouse(BgtListFont lighthouse) {
        this.lighthouse = lighthouse;
    }

    public ShowLiveFont getShowlive() {
        return showlive;
    }

    public void setShowlive(ShowLiveFont showlive) {
        this.showlive = showlive;
    }

}
