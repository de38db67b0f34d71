/*
 * Adds five values to BaseResponse: mediaId, shopJsonUrl and userId as strings, and sumPraiseCount
 * and isLiveShop as ints. All five are read-only here and are restored from a Parcel. Parceling
 * writes the base state, then the three strings, then the two ints.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class AlLiveDetailResponse extends BaseResponse implements Parcelable {
    private String mediaId;
    private String shopJsonUrl;
    private String userId;
    private int sumPraiseCount;
    /**
     * An int, not a boolean; this class places no limit on which values it may hold, and it
     * defaults to 0.
     */
    private int isLiveShop;

    public AlLiveDetailResponse() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getShopJsonUrl() {
        return shopJsonUrl;
    }

    public String getUserId() {
        return userId;
    }

    public int getSumPraiseCount() {
        return sumPraiseCount;
    }

    public int getIsLiveShop() {
        return isLiveShop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.shopJsonUrl);
        dest.writeString(this.userId);
        dest.writeInt(this.sumPraiseCount);
        dest.writeInt(this.isLiveShop);
    }

    /**
     * Reads in writeToParcel's exact order. Strings and ints share one stream, so an out-of-order
     * read would not fail at once but would misread every following field.
     */
    protected AlLiveDetailResponse(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.shopJsonUrl = in.readString();
        this.userId = in.readString();
        this.sumPraiseCount = in.readInt();
        this.isLiveShop = in.readInt();
    }

    public static final Creator<AlLiveDetailResponse> CREATOR = new Creator<AlLiveDetailResponse>() {
        @Override
        public AlLiveDetailResponse createFromParcel(Parcel source) {
            return new AlLiveDetailResponse(source);
        }

        @Override
        public AlLiveDetailResponse[] newArray(int size) {
            return new AlLiveDetailResponse[size];
        }
    };
}
