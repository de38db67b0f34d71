/*
 * Carries a version update response on top of the BaseResponse data: a download URL, version
 * string, title, description, creation time and an int isUpdate. writeToParcel and the Parcel
 * constructor both handle the superclass part first. They then handle isUpdate, downUrl, content,
 * title, version and createtime in that order, which differs from the declaration order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class VersionUpdateResult extends BaseResponse {

    private String createtime;
    private String downUrl;
    private String version;
    private String content; //描述
    private String title;
    /**
     * Kept as a raw int that this class gives no meaning to. An instance built with the no-arg
     * constructor holds 0.
     */
    private int isUpdate;


    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public VersionUpdateResult() {
    }

    public static final Parcelable.Creator<VersionUpdateResult> CREATOR = new Parcelable.Creator<VersionUpdateResult>() {
        @Override
        public VersionUpdateResult createFromParcel(Parcel source) {
            return new VersionUpdateResult(source);
        }

        @Override
        public VersionUpdateResult[] newArray(int size) {
            return new VersionUpdateResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data must come first because the Parcel constructor calls super(in) before reading
        // any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isUpdate);
        dest.writeString(this.downUrl);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.version);
        // createtime is written last although it is declared first. A new field appended here
        // needs its matching read appended at the end of the constructor.
        dest.writeString(this.createtime);
    }

    protected VersionUpdateResult(Parcel in) {
        super(in);
        this.isUpdate = in.readInt();
        this.downUrl = in.readString();
        this.content = in.readString();
        this.title = in.readString();
        this.version = in.readString();
        this.createtime = in.readString();
    }
}
