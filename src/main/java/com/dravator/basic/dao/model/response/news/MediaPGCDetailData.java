/*
 * Carries four text fields describing a media item (content, id, name, logo) and copies them
 * across Android Parcels. The subscribe flag is not stored in a field. It is worked out again on
 * every call from a local database lookup keyed by mediaId, so it is never written to or read from
 * a Parcel. writeToParcel, the Parcel constructor and readFromParcel all use the same string
 * order, so a change to one must be made in all three.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.db.AppDataBase;

public class MediaPGCDetailData implements Parcelable {

    private String mediaContent;
    private String mediaId;
    private String mediaName;
    private String mediaLogo;

    /**
     * Returns 1 when queryById finds a row for mediaId and 0 when it returns null. Nothing is
     * cached, so each call queries the database and reflects the current local state rather than
     * anything that came in a Parcel.
     */
    public int getIsSubScribe() {
        return AppDataBase.getInstance(BaseApplication.instance()).getLivePwdVerDao().queryById(mediaId) == null ? 0 : 1;
    }

    public String getMediaContent() {
        return mediaContent;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaLogo() {
        return mediaLogo;
    }

    public String getMediaName() {
        return mediaName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills an existing instance in the same order writeToParcel uses (content, id, name, logo). A
     * different order would silently put strings into the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.mediaContent = source.readString();
        this.mediaId = source.readString();
        this.mediaName = source.readString();
        this.mediaLogo = source.readString();
    }

    public void setMediaContent(String mediaContent) {
        this.mediaContent = mediaContent;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaLogo(String mediaLogo) {
        this.mediaLogo = mediaLogo;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mediaContent);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaLogo);
    }

    public MediaPGCDetailData() {
    }

    /**
     * Used by CREATOR and repeats readFromParcel's read order.
     */
    protected MediaPGCDetailData(Parcel in) {
        this.mediaContent = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaLogo = in.readString();
    }

    public static final Parcelable.Creator<MediaPGCDetailData> CREATOR = new Parcelable.Creator<MediaPGCDetailData>() {
        @Override
        public MediaPGCDetailData createFromParcel(Parcel source) {
            return new MediaPGCDetailData(source);
        }

        @Override
        public MediaPGCDetailData[] newArray(int size) {
            return new MediaPGCDetailData[size];
        }
    };
}
