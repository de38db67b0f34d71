/*
 * Gathers the inputs for publishing a post: title, content, plate and top plate ids, user id and a
 * list of file strings. getMap exposes every field except the file list, which only travels in the
 * parcel. Both getMap and the parcel methods deal with the BaseParam part before the local fields,
 * and the parcel keeps one fixed order on both sides.
 */
package com.dravator.basic.dao.model.params.community;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Silences Android lint's ParcelCreator check for this class; a CREATOR is still declared below.
 */
@SuppressLint("ParcelCreator")
public class NeighborPublicParams extends BaseParam {
    private String title;
    private String content;
    private String plateId;
    private String topPlateId;
    /**
     * Not added by getMap, so code that builds a request from getMap alone will not see the files.
     * They are carried only through the parcel.
     */
    private List<String> files;
    private String userId;

    public String getContent() {
        return content;
    }

    public List<String> getFiles() {
        return files;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The five string keys are put unconditionally, null values included, after the base
        // getMap call. The files list has no entry here.
        super.getMap();
        map.put("title", title);
        map.put("userId", userId);
        map.put("plateId", plateId);
        map.put("topPlateId", topPlateId);
        map.put("content", content);
        return map;
    }

    public String getPlateId() {
        return plateId;
    }

    public String getTitle() {
        return title;
    }

    public String getTopPlateId() {
        return topPlateId;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopPlateId(String topPlateId) {
        this.topPlateId = topPlateId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public NeighborPublicParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.plateId);
        dest.writeString(this.topPlateId);
        // writeStringList records a null list as a length of -1, and createStringArrayList reads
        // that back as null. A non-null list comes back as a new ArrayList with the same strings
        // in the same order.
        dest.writeStringList(this.files);
        dest.writeString(this.userId);
    }

    protected NeighborPublicParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.plateId = in.readString();
        this.topPlateId = in.readString();
        // The read order must stay title, content, plateId, topPlateId, files, userId to mirror
        // writeToParcel.
        this.files = in.createStringArrayList();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NeighborPublicParams> CREATOR = new Parcelable.Creator<NeighborPublicParams>() {
        @Override
        public NeighborPublicParams createFromParcel(Parcel source) {
            return new NeighborPublicParams(source);
        }

        @Override
        public NeighborPublicParams[] newArray(int size) {
            return new NeighborPublicParams[size];
        }
    };
}
