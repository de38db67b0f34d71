/*
 * One gift record made of four strings, a user name, gift name, count and icon, each readable and
 * settable. LiveCommentBean embeds one as giftRecord. The strings are parcelled in the order
 * username, giftName, giftCount, presentIcon, and the Parcel constructor reads them back the same
 * way.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftRecordEntity implements Parcelable {
    private String username;
    private String giftName;
    /**
     * The count is held as a string, so a caller that needs a number must parse it and handle null
     * or non-numeric text.
     */
    private String giftCount;
    private String presentIcon;

    public GiftRecordEntity() {
    }

    public String getUsername() {
        return username;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public String getPresentIcon() {
        return presentIcon;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setPresentIcon(String presentIcon) {
        this.presentIcon = presentIcon;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a record with only some setters called still parcels all
        // four slots, with null in the unset ones.
        dest.writeString(this.username);
        dest.writeString(this.giftName);
        dest.writeString(this.giftCount);
        dest.writeString(this.presentIcon);
    }

    /**
     * Reads back in write order. All four slots are strings, so a mismatch would not fail at once;
     * it would quietly put, for example, the gift name into username.
     */
    protected GiftRecordEntity(Parcel in) {
        this.username = in.readString();
        this.giftName = in.readString();
        this.giftCount = in.readString();
        this.presentIcon = in.readString();
    }

    public static final Creator<GiftRecordEntity> CREATOR = new Creator<GiftRecordEntity>() {
        @Override
        public GiftRecordEntity createFromParcel(Parcel source) {
            return new GiftRecordEntity(source);
        }

        @Override
        public GiftRecordEntity[] newArray(int size) {
            return new GiftRecordEntity[size];
        }
    };
}
