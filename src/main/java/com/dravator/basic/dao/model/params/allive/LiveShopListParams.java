/*
 * Describes a paged list request keyed by mediaId and contentId. getMap adds both ids and the page
 * number and size as strings to the superclass map. The Parcel pair transfers the same four values
 * after the superclass part.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveShopListParams extends BaseParam {
    private String contentId, mediaId;
    private int pageNum;
    private int pageSize;

    public String getContentId() {
        return contentId;
    }

    /**
     * Adds to the inherited map field after super.getMap() and returns that field. The ints are
     * stringified, so pageNum 1 with pageSize 10 gives "1" and "10", and unset values give "0".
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

    public LiveShopListParams() {
    }

    public static final Creator<LiveShopListParams> CREATOR = new Creator<LiveShopListParams>() {
        @Override
        public LiveShopListParams createFromParcel(Parcel source) {
            return new LiveShopListParams(source);
        }

        @Override
        public LiveShopListParams[] newArray(int size) {
            return new LiveShopListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes mediaId, then contentId, then the two ints. The Parcel constructor depends on this
     * exact sequence.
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
     * Mirrors writeToParcel field for field. Changing one side without the other would corrupt
     * every value after the change.
     */
    protected LiveShopListParams(Parcel in) {
        super(in);

        this.mediaId = in.readString();
        this.contentId = in.readString();
        pageNum = in.readInt();
        pageSize = in.readInt();
    }
}
