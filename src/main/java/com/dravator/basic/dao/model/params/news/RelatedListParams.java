/*
 * Builds a related-recommendation request from a GetRelatedRecomListParams, copying its content
 * id, channel id, keyword and page size once at construction. getMap sends all four on top of the
 * base entries. The same four values follow the base state through a Parcel, in the order the
 * Parcel constructor reads them.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import java.util.HashMap;

/**
 * Related recommendations through the content API: the base params with the content and the
 * paging of the recommendation request.
 */
public class RelatedListParams extends BaseParam implements Parcelable {

    private String contentId;
    private String channelId;
    private String keyword;
    private int pageSize;

    /**
     * Apart from unparcelling, this is the only way to make one. Each value is read once here, so
     * later changes to the source object are not seen.
     */
    public RelatedListParams(GetRelatedRecomListParams params) {
        this.contentId = params.getContentId();
        this.channelId = params.getChannelId();
        this.keyword = params.getKeyword();
        this.pageSize = params.getPageSize();
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        map.put("channelId", channelId);
        map.put("keyword", keyword);
        // The int goes as decimal text; for example, a pageSize of 20 becomes "20".
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order is three strings and then the int, mirrored exactly by the Parcel constructor
        // below.
        dest.writeString(this.contentId);
        dest.writeString(this.channelId);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageSize);
    }

    protected RelatedListParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.channelId = in.readString();
        this.keyword = in.readString();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<RelatedListParams> CREATOR = new Parcelable.Creator<RelatedListParams>() {
        @Override
        public RelatedListParams createFromParcel(Parcel source) {
            return new RelatedListParams(source);
        }

        @Override
        public RelatedListParams[] newArray(int size) {
            return new RelatedListParams[size];
        }
    };
}
