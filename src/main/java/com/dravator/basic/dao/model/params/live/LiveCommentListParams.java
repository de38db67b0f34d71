/*
 * Paged parameters for fetching the comments of a live session. getMap sends liveId, the page
 * number, the page size and the version. jsonPath, the isRequestJson flag and pageType stay on the
 * object and in the Parcel but are never added to the request map. writeToParcel and the protected
 * Parcel constructor share a seven-field positional order after the base data, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveCommentListParams extends BaseParam {

    public static int TRAIN_CENTER = 1;

    private String liveId;
    private int pageNum;
    private int pageSize;
    private String jsonPath;
    private String version;

    private boolean isRequestJson;
    private int pageType;

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * version is put as it stands, so a null version gives a null value under that key. Page
     * numbers become decimal text, for example pageNum 3 becomes "3".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("version", version);
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageType() {
        return pageType;
    }

    public String getVersion() {
        return version;
    }

    public boolean isRequestJson() {
        return isRequestJson;
    }

    /**
     * The argument is stored as jsonPath.
     */
    public void setJsonPath(String jsonUrl) {
        this.jsonPath = jsonUrl;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setPageNum(int pageNo) {
        this.pageNum = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setRequestJson(boolean requestJson) {
        isRequestJson = requestJson;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    protected LiveCommentListParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.jsonPath = in.readString();
        this.version = in.readString();
        // The boolean was written as one byte, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        this.isRequestJson = in.readByte() != 0;
        this.pageType = in.readInt();
    }

    /**
     * The order must match the constructor: liveId, pageNum, pageSize, jsonPath, version, the flag
     * byte, then pageType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.jsonPath);
        dest.writeString(this.version);
        dest.writeByte(this.isRequestJson ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pageType);
    }

    public LiveCommentListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LiveCommentListParams> CREATOR = new Parcelable.Creator<LiveCommentListParams>() {
        @Override
        public LiveCommentListParams createFromParcel(Parcel in) {
            return new LiveCommentListParams(in);
        }

        @Override
        public LiveCommentListParams[] newArray(int size) {
            return new LiveCommentListParams[size];
        }
    };


}
