/*
 * Asks for a page of articles in one topic group, on top of the paging params of BaseListParam.
 * Only groupId goes into the request map. groupJsonPath and version have no getters here and
 * travel only through the Parcel, written after the base state and read back in that order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Articles of a topic group
 */
public class TopicChildrenArticleParams extends BaseListParam implements Parcelable {

    private String groupId;
    private String groupJsonPath;
    /**
     * A long, so it is written with writeLong and must be read with readLong at the same position
     * in the Parcel constructor.
     */
    private long version;

    public TopicChildrenArticleParams() {
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupJsonPath(String groupJsonPath) {
        this.groupJsonPath = groupJsonPath;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Only the group id reaches the map; setting the json path or the version changes nothing
        // in the request.
        map.put("groupId", groupId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is base state, group id, json path, then version; the Parcel constructor
        // mirrors it field by field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupId);
        dest.writeString(this.groupJsonPath);
        dest.writeLong(this.version);
    }

    protected TopicChildrenArticleParams(Parcel in) {
        super(in);
        this.groupId = in.readString();
        this.groupJsonPath = in.readString();
        this.version = in.readLong();
    }

    public static final Parcelable.Creator<TopicChildrenArticleParams> CREATOR = new Parcelable.Creator<TopicChildrenArticleParams>() {
        @Override
        public TopicChildrenArticleParams createFromParcel(Parcel source) {
            return new TopicChildrenArticleParams(source);
        }

        @Override
        public TopicChildrenArticleParams[] newArray(int size) {
            return new TopicChildrenArticleParams[size];
        }
    };
}
