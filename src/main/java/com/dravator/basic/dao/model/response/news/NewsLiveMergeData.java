/*
 * Groups three NewsContentResult pages, named preview, on and playback, into one object that can
 * be parceled. Each page is written with writeParcelable, so its class name and its full content,
 * including its BaseResponse part, travel with it, and any page may be null. The Parcel
 * constructor and readFromParcel read the three pages in the same order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsLiveMergeData implements Parcelable {

    private NewsContentResult livePreviewListResult;
    private NewsContentResult liveOnListResult;
    private NewsContentResult livePlaybackResult;

    public NewsContentResult getLiveOnListResult() {
        return liveOnListResult;
    }

    public NewsContentResult getLivePlaybackResult() {
        return livePlaybackResult;
    }

    public NewsContentResult getLivePreviewListResult() {
        return livePreviewListResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites all three fields on an existing instance. It expects the Parcel positioned at
     * data written by writeToParcel: preview, then on, then playback.
     */
    public void readFromParcel(Parcel source) {
        this.livePreviewListResult = source.readParcelable(NewsContentResult.class.getClassLoader());
        this.liveOnListResult = source.readParcelable(NewsContentResult.class.getClassLoader());
        this.livePlaybackResult = source.readParcelable(NewsContentResult.class.getClassLoader());
    }

    public void setLiveOnListResult(NewsContentResult liveOnListResult) {
        this.liveOnListResult = liveOnListResult;
    }

    public void setLivePlaybackResult(NewsContentResult livePlaybackResult) {
        this.livePlaybackResult = livePlaybackResult;
    }

    public void setLivePreviewListResult(NewsContentResult livePreviewListResult) {
        this.livePreviewListResult = livePreviewListResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.livePreviewListResult, flags);
        dest.writeParcelable(this.liveOnListResult, flags);
        dest.writeParcelable(this.livePlaybackResult, flags);
    }

    public NewsLiveMergeData() {
    }

    /**
     * Used by CREATOR. Each readParcelable returns null for a page that was null when written.
     */
    protected NewsLiveMergeData(Parcel in) {
        this.livePreviewListResult = in.readParcelable(NewsContentResult.class.getClassLoader());
        this.liveOnListResult = in.readParcelable(NewsContentResult.class.getClassLoader());
        this.livePlaybackResult = in.readParcelable(NewsContentResult.class.getClassLoader());
    }

    public static final Parcelable.Creator<NewsLiveMergeData> CREATOR = new Parcelable.Creator<NewsLiveMergeData>() {
        @Override
        public NewsLiveMergeData createFromParcel(Parcel source) {
            return new NewsLiveMergeData(source);
        }

        @Override
        public NewsLiveMergeData[] newArray(int size) {
            return new NewsLiveMergeData[size];
        }
    };
}
