/*
 * Carries feedback text, contact info, a type, a name and a list of file strings. getMap sends the
 * four scalar values, while the file list travels only in the Parcel form, after the parent's
 * data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class FeedBackParams extends BaseParam {
    private String content;
    private List<String> files;
    private String contactInfo;
  /**
   * Sent as decimal text, so an unset type goes out as "0".
   */
  private int type;
    private String name;
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("content", content);
        map.put("contactInfo", contactInfo);
        map.put("type", String.valueOf(type));
        // contactInfo and name are put as they are; a null value stays null in the map.
        map.put("name", name);

        return map;
    }

    public String getContent() {
        return content;
    }

    public List<String> getFiles() {
        return files;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FeedBackParams() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        // writeStringList records the list length, or -1 for a null list, and
        // createStringArrayList in the constructor turns that back into a new ArrayList or null.
        dest.writeStringList(this.files);
        dest.writeString(this.contactInfo);
        dest.writeInt(this.type);
        dest.writeString(this.name);
    }

    /**
     * Reads in the same order writeToParcel writes: content, files, contactInfo, type, name.
     * Moving one read shifts every later field.
     */
    protected FeedBackParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.files = in.createStringArrayList();
        this.contactInfo = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FeedBackParams> CREATOR = new Parcelable.Creator<FeedBackParams>() {
        @Override
        public FeedBackParams createFromParcel(Parcel source) {
            return new FeedBackParams(source);
        }

        @Override
        public FeedBackParams[] newArray(int size) {
            return new FeedBackParams[size];
        }
    };
}
