/*
 * Holds a content map, a URL, create, start and end times, an id, a sort value, a state, a story
 * type and a title, and parcels them in declaration order. The map goes through the generic
 * writeValue/readValue pair, while the other fields use typed string and int calls. That makes the
 * map the only field whose contents decide whether parcelling succeeds.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class StickNewsGuiYangBean implements Parcelable {

    /**
     * Untyped map. Every value must be a type Parcel.writeValue supports, such as strings,
     * numbers, lists, maps or Parcelables, or writing throws a RuntimeException.
     */
    private Map<String, Object> contentInfo;
    private String contentUrl;
    private String createTime;
    private String endTime;
    private String id;
    private int sort;
    private String startTime;
    private int state;
    private int storyType;
    private String title;

    public StickNewsGuiYangBean() {
    }

    public Map<String, Object> getContentInfo() {
        return contentInfo;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getStoryType() {
        return storyType;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the map with its type before the entries, which lets readValue return a
        // Map without a typed reader.
        dest.writeValue(this.contentInfo);
        dest.writeString(this.contentUrl);
        dest.writeString(this.createTime);
        dest.writeString(this.endTime);
        dest.writeString(this.id);
        dest.writeInt(this.sort);
        dest.writeString(this.startTime);
        dest.writeInt(this.state);
        dest.writeInt(this.storyType);
        dest.writeString(this.title);
    }

    protected StickNewsGuiYangBean(Parcel in) {
        // readValue yields a map for a parcelled map, or null if null was written. The cast is
        // unchecked, so a key that is not a String fails only when used. The class's own loader
        // resolves any custom Parcelable values.
        this.contentInfo = (Map<String, Object>) in.readValue(getClass().getClassLoader());
        this.contentUrl = in.readString();
        this.createTime = in.readString();
        this.endTime = in.readString();
        this.id = in.readString();
        this.sort = in.readInt();
        this.startTime = in.readString();
        this.state = in.readInt();
        this.storyType = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<StickNewsGuiYangBean> CREATOR = new Creator<StickNewsGuiYangBean>() {
        @Override
        public StickNewsGuiYangBean createFromParcel(Parcel source) {
            return new StickNewsGuiYangBean(source);
        }

        @Override
        public StickNewsGuiYangBean[] newArray(int size) {
            return new StickNewsGuiYangBean[size];
        }
    };
}
