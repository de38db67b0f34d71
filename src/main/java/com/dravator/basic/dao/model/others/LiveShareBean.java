/*
 * Carries the content of one share action (link, title, summary, picture address, an optional
 * in-memory Bitmap and the target SHARE_MEDIA platform) together with id, channelId, pubTime and
 * type values, and moves it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must list the fields in the same order, because a Parcel holds values by
 * position only. CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 */
package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class LiveShareBean implements Parcelable {

    private String shareUrl;

    private String shareTitle;

    private String shareSummary;

    private String sharePic;

    private SHARE_MEDIA shareMedia;

    /**
     * These Bitmap accessors sit above the bitmap field they use. The bitmap is parceled along
     * with the strings, so an attached image travels inside the same parcel.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private Bitmap bitmap;

    private String id;

    private String channelId;

    private String pubTime;

    private int type;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LiveShareBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareSummary);
        dest.writeString(this.sharePic);
        // A null bitmap is written as a null Parcelable and read back as null, so its slot in the
        // sequence is kept either way.
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.id);
        dest.writeString(this.channelId);
        dest.writeString(this.pubTime);
        dest.writeInt(this.type);
        // The enum is stored as its ordinal, with -1 standing for null. For example, a constant at
        // ordinal 3 is written as 3 and rebuilt as SHARE_MEDIA.values()[3]. This round-trips only
        // while both sides use the same enum order.
        dest.writeInt(this.shareMedia == null ? -1 : this.shareMedia.ordinal());
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A new field has to be added at
     * the same position in both methods, or every later value shifts.
     */
    protected LiveShareBean(Parcel in) {
        this.shareUrl = in.readString();
        this.shareTitle = in.readString();
        this.shareSummary = in.readString();
        this.sharePic = in.readString();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.id = in.readString();
        this.channelId = in.readString();
        this.pubTime = in.readString();
        this.type = in.readInt();
        int tmpShareMedia = in.readInt();
        // Reverses the ordinal encoding from writeToParcel, and -1 gives back a null shareMedia.
        this.shareMedia = tmpShareMedia == -1 ? null : SHARE_MEDIA.values()[tmpShareMedia];
    }

    public static final Creator<LiveShareBean> CREATOR = new Creator<LiveShareBean>() {
        @Override
        public LiveShareBean createFromParcel(Parcel source) {
            return new LiveShareBean(source);
        }

        @Override
        public LiveShareBean[] newArray(int size) {
            return new LiveShareBean[size];
        }
    };
}
