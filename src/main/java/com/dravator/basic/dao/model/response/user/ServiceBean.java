/*
 * Describes one service entry: its codes, name, icon, description, URL, mini program details, type
 * and login state. It implements NamedIcon by answering getName with servicename, so code that
 * works with named icons can take services directly. Instances are created empty, from an id
 * alone, or from a Parcel. writeToParcel and the Parcel constructor mirror each other across
 * eleven strings and two ints, and CREATOR is what ServiceGroupBean and ServiceNoChildResult use
 * to rebuild their service lists.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.NamedIcon;

public class ServiceBean implements Parcelable, NamedIcon {

    private String builtinCode;
    private String createtime;
    private String description;
    private String icon;
    private String id;
    /**
     * loginState and type are plain ints with no checks in this class; callers decide what each
     * value means.
     */
    private int loginState;
    private String miniProgramHomePage;
    private String miniProgramId;
    private String nativeCode;
    private String servicename;
    private int type;
    private String url;
    /**
     * This field has a getter but no setter in this class, and it is written last in the Parcel,
     * after url.
     */
    private String mCoverImg_s;

    /**
     * Builds an entry with only its id set; every other field stays null or zero until it is set.
     */
    public ServiceBean(String id) {
        this.id = id;
    }

    public ServiceBean() {
    }

    public String getBuiltinCode() {
        return builtinCode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getLoginState() {
        return loginState;
    }

    public String getMiniProgramHomePage() {
        return miniProgramHomePage;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public String getServicename() {
        return servicename;
    }

    @Override
    public String getName() {
        return servicename;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public void setBuiltinCode(String builtinCode) {
        this.builtinCode = builtinCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public void setMiniProgramHomePage(String miniProgramHomePage) {
        this.miniProgramHomePage = miniProgramHomePage;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public void setNativeCode(String nativeCode) {
        this.nativeCode = nativeCode;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the Parcel layout. The constructor must read the same
        // sequence, and a new field must be added at the same point on both sides.
        dest.writeString(this.builtinCode);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeInt(this.loginState);
        dest.writeString(this.miniProgramHomePage);
        dest.writeString(this.miniProgramId);
        dest.writeString(this.nativeCode);
        dest.writeString(this.servicename);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.mCoverImg_s);
    }

    /**
     * Rebuilds an entry written by writeToParcel, including mCoverImg_s, which has no setter.
     */
    protected ServiceBean(Parcel in) {
        this.builtinCode = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
        this.id = in.readString();
        this.loginState = in.readInt();
        this.miniProgramHomePage = in.readString();
        this.miniProgramId = in.readString();
        this.nativeCode = in.readString();
        this.servicename = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.mCoverImg_s = in.readString();
    }

    public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel source) {
            return new ServiceBean(source);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
