/*
 * Collects the fields of a new question through setters and turns them into a string request map,
 * where the two int fields go as decimal text. The files list stays out of the map and is reached
 * through getFiles. Every field, files included, is written to a Parcel after the base state and
 * read back by the Parcel constructor in the same order.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * New question; the files go as multipart parts
 */
public class AddQaParams extends BaseParam implements Parcelable {

    private String title;
    private String content;
    private String tel;
    private String speakUserId;
    private String speakUserName;
    /**
     * An int, so it is 0 until set and is then sent as "0"; a set value such as 2 becomes "2".
     */
    private int politicType;
    private String complainType;
    private String handleId;
    /**
     * Also an int; an unset value reaches the map as "0" and a value of 1 as "1".
     */
    private int isPublic;
    /**
     * Not part of getMap. setFiles stores the caller's list reference as given, so later changes
     * to that list show through getFiles.
     */
    private List<String> files;

    public AddQaParams() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setSpeakUserId(String speakUserId) {
        this.speakUserId = speakUserId;
    }

    public void setSpeakUserName(String speakUserName) {
        this.speakUserName = speakUserName;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public void setHandleId(String handleId) {
        this.handleId = handleId;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Base entries go in first; the nine puts below then add to them and replace any base
        // entry with the same key.
        super.getMap();
        map.put("title", title);
        map.put("content", content);
        map.put("tel", tel);
        map.put("speakUserId", speakUserId);
        map.put("speakUserName", speakUserName);
        map.put("politicType", String.valueOf(politicType));
        map.put("complainType", complainType);
        map.put("handleId", handleId);
        map.put("isPublic", String.valueOf(isPublic));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is five strings, an int, two strings, an int, then the list; the Parcel
        // constructor mirrors this field by field, so any change here must be made there too.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.tel);
        dest.writeString(this.speakUserId);
        dest.writeString(this.speakUserName);
        dest.writeInt(this.politicType);
        dest.writeString(this.complainType);
        dest.writeString(this.handleId);
        dest.writeInt(this.isPublic);
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // an unset files list stays null after the round trip.
        dest.writeStringList(this.files);
    }

    protected AddQaParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.tel = in.readString();
        this.speakUserId = in.readString();
        this.speakUserName = in.readString();
        this.politicType = in.readInt();
        this.complainType = in.readString();
        this.handleId = in.readString();
        this.isPublic = in.readInt();
        // Builds a new ArrayList from the parcelled strings, or returns null when null was
        // written.
        this.files = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AddQaParams> CREATOR = new Parcelable.Creator<AddQaParams>() {
        @Override
        public AddQaParams createFromParcel(Parcel source) {
            return new AddQaParams(source);
        }

        @Override
        public AddQaParams[] newArray(int size) {
            return new AddQaParams[size];
        }
    };
}
