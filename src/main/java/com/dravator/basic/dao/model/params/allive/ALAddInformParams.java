/*
 * Builds a report request with a title, content id, accusation type, reason and numeric type, all
 * flattened into a string map. The list of files is carried in the parcel but is not added to the
 * map. Parcelling writes the base fields first, then files, title, contentId, accusationType,
 * accusationReason and type. The constructor and readFromParcel read them back in that order.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

public class ALAddInformParams extends BaseParam {
    /**
     * Kept by the getters and the parcel only; getMap never puts it in the request map.
     */
    private List<String> files;
    private String title;
    private String contentId;
    private String accusationType;
    private String accusationReason;
    private int type;

    public ALAddInformParams() {
    }


    public String getAccusationReason() {
        return accusationReason;
    }

    public String getAccusationType() {
        return accusationType;
    }

    public String getContentId() {
        return contentId;
    }

    public List<String> getFiles() {
        return files;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("title", title);
        map.put("contentId", contentId);
        map.put("accusationType", accusationType);
        // type goes out as decimal text, so an unset value is sent as "0".
        map.put("type", String.valueOf(type));
        // Both null and "" become "", so the accusationReason key always holds a non-null string.
        // For example, a null reason is sent as "" rather than null.
        if (TextUtils.isEmpty(accusationReason)) {
            map.put("accusationReason", "");
        } else {
            map.put("accusationReason", accusationReason);
        }
        return map;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // createStringArrayList builds a new ArrayList, or returns null if a null list was
        // written.
        this.files = source.createStringArrayList();
        this.title = source.readString();
        this.contentId = source.readString();
        this.accusationType = source.readString();
        this.accusationReason = source.readString();
        this.type = source.readInt();
    }

    public void setAccusationReason(String accusationReason) {
        this.accusationReason = accusationReason;
    }

    public void setAccusationType(String accusationType) {
        this.accusationType = accusationType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList records a null list as null, so a null files value comes back as null
        // rather than as an empty list.
        dest.writeStringList(this.files);
        dest.writeString(this.title);
        dest.writeString(this.contentId);
        dest.writeString(this.accusationType);
        dest.writeString(this.accusationReason);
        dest.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must follow writeToParcel's order exactly, with the list read before the five single values.
     */
    protected ALAddInformParams(Parcel in) {
        super(in);
        this.files = in.createStringArrayList();
        this.title = in.readString();
        this.contentId = in.readString();
        this.accusationType = in.readString();
        this.accusationReason = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<ALAddInformParams> CREATOR = new Parcelable.Creator<ALAddInformParams>() {
        @Override
        public ALAddInformParams createFromParcel(Parcel source) {
            return new ALAddInformParams(source);
        }

        @Override
        public ALAddInformParams[] newArray(int size) {
            return new ALAddInformParams[size];
        }
    };
}
