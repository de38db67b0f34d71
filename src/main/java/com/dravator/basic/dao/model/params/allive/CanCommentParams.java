/*
 * Carries a room number, content id, user ids string and type for a comment permission request.
 * getMap puts all four unchanged after the base entries. The parcel carries them in the order
 * roomNum, contentId, ids, type after the base fields.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CanCommentParams extends BaseParam {
    private String roomNum;
    private String contentId;
    /**
     * A single string passed through as is; nothing here splits or checks it.
     */
    private String ids;//用户IDS
    private String type;

    public CanCommentParams() {
    }


    public String getContentId() {
        return contentId;
    }

    public String getIds() {
        return ids;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries are added first, then four keys, with null values kept as null.
        super.getMap();
        map.put("roomNum", roomNum);
        map.put("contentId", contentId);
        map.put("ids", ids);
        map.put("type", type);
        return map;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public String getType() {
        return type;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.roomNum);
        dest.writeString(this.contentId);
        dest.writeString(this.ids);
        dest.writeString(this.type);
    }

    /**
     * CREATOR calls this constructor. It must read the four strings in writeToParcel's order, or
     * the values would silently land in the wrong fields.
     */
    protected CanCommentParams(Parcel in) {
        super(in);
        this.roomNum = in.readString();
        this.contentId = in.readString();
        this.ids = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<CanCommentParams> CREATOR = new Parcelable.Creator<CanCommentParams>() {
        @Override
        public CanCommentParams createFromParcel(Parcel source) {
            return new CanCommentParams(source);
        }

        @Override
        public CanCommentParams[] newArray(int size) {
            return new CanCommentParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
