/*
 * Describes one page of a listing keyed by mediaId and contentId. getMap turns the two page ints
 * into strings next to the ids. Parceling writes and reads mediaId, contentId, pageNum, pageSize
 * after the superclass state. Page values are not checked, so unset ones stay 0.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveGiftRecordParams extends BaseParam {
    private String contentId, mediaId;
    /**
     * Defaults to 0 until set, and no range check is made here or in getMap.
     */
    private int pageNum;
    private int pageSize;

    public String getContentId() {
        return contentId;
    }

    /**
     * The ints are converted with String.valueOf, so pageNum 3 and pageSize 20 become "3" and
     * "20". Unset ones become "0". The strings are never null, unlike the two ids.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("contentId", contentId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public LiveGiftRecordParams() {
    }

    public static final Creator<LiveGiftRecordParams> CREATOR = new Creator<LiveGiftRecordParams>() {
        @Override
        public LiveGiftRecordParams createFromParcel(Parcel source) {
            return new LiveGiftRecordParams(source);
        }

        @Override
        public LiveGiftRecordParams[] newArray(int size) {
            return new LiveGiftRecordParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (mediaId before contentId, then the two ints) differs from the field
     * declarations. It matches the Parcel constructor, which is what matters.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.contentId);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
    }

    /**
     * Must read in the same order writeToParcel wrote, or mediaId and contentId would swap.
     */
    protected LiveGiftRecordParams(Parcel in) {
        super(in);

        this.mediaId = in.readString();
        this.contentId = in.readString();
        pageNum = in.readInt();
        pageSize = in.readInt();
    }
}
