/*
 * Carries a topic id with the list parameters from BaseListParam, plus two values the request
 * never sees. getMap adds only topicId, while writeToParcel keeps topicId, detailJsonPath and
 * version. All three survive a Parcel round trip, but only topicId is sent.
 */
package com.dravator.basic.dao.model.params.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Articles of a topic; detailJsonPath and version stay on the client
 */
public class TopicArticleParams extends BaseListParam implements Parcelable {

    private String topicId;
    /**
     * Kept and parceled but never put in the map.
     */
    private String detailJsonPath;
    /**
     * Defaults to 0 when setVersion is never called; it is also absent from the map.
     */
    private long version;

    public TopicArticleParams() {
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Only topicId is added; detailJsonPath and version stay out of the map.
        map.put("topicId", topicId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.topicId);
        dest.writeString(this.detailJsonPath);
        // writeLong keeps the full 64-bit value, and the constructor reads it back with readLong
        // at the same position.
        dest.writeLong(this.version);
    }

    protected TopicArticleParams(Parcel in) {
        super(in);
        this.topicId = in.readString();
        this.detailJsonPath = in.readString();
        // Third value after the base fields, matching the write order.
        this.version = in.readLong();
    }

    public static final Parcelable.Creator<TopicArticleParams> CREATOR = new Parcelable.Creator<TopicArticleParams>() {
        @Override
        public TopicArticleParams createFromParcel(Parcel source) {
            return new TopicArticleParams(source);
        }

        @Override
        public TopicArticleParams[] newArray(int size) {
            return new TopicArticleParams[size];
        }
    };
}
