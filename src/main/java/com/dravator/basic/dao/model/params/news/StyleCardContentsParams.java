/*
 * Names one style card whose contents are to be paged: a channel id, a card id and an int card
 * type, added to the paging params of BaseListParam. All three go into the request map after the
 * base entries. They also follow the base state through a Parcel, in the same order the Parcel
 * constructor reads them.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Contents of a style card; type 5 is read from the topic info
 */
public class StyleCardContentsParams extends BaseListParam implements Parcelable {

    private String channelId;
    private String styleCardId;
    /**
     * Stays 0 unless setStyleCardType is called, and then the map carries "0". The getter returns
     * whatever was last set.
     */
    private int styleCardType;

    public StyleCardContentsParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    public int getStyleCardType() {
        return styleCardType;
    }

    public void setStyleCardType(int styleCardType) {
        this.styleCardType = styleCardType;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Fills the inherited map with the base and paging entries first; the three puts below
        // then add to that map or replace same-named keys.
        super.getMap();
        map.put("channelId", channelId);
        map.put("styleCardId", styleCardId);
        // Sent as decimal text; for example, a type of 5 becomes "5".
        map.put("styleCardType", String.valueOf(styleCardType));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two strings and then the int after the base state; the Parcel constructor reads
        // them back in exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.styleCardId);
        dest.writeInt(this.styleCardType);
    }

    protected StyleCardContentsParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.styleCardId = in.readString();
        this.styleCardType = in.readInt();
    }

    public static final Parcelable.Creator<StyleCardContentsParams> CREATOR = new Parcelable.Creator<StyleCardContentsParams>() {
        @Override
        public StyleCardContentsParams createFromParcel(Parcel source) {
            return new StyleCardContentsParams(source);
        }

        @Override
        public StyleCardContentsParams[] newArray(int size) {
            return new StyleCardContentsParams[size];
        }
    };
}
