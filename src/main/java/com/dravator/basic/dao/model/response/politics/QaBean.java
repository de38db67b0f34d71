/*
 * Holds one question entry listed by GetQaListResponse and GetOpenQaListResponse: id, title,
 * createtime, handleUnitName and complainName as strings, and politicType, isOpen and handleState
 * as int codes. It exposes only getters, and values enter through the parcel constructor.
 * writeToParcel and the parcel constructor interleave strings and ints in one fixed order, and
 * both sides must change together.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class QaBean implements Parcelable {
    private String id;
    private String title;
    private int politicType;
    private String createtime;
    private String handleUnitName;
    /**
     * isOpen is an int, not a boolean; this class assigns no meaning to its values.
     */
    private int isOpen;
    private int handleState;
    private String complainName;

    public QaBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPoliticType() {
        return politicType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHandleUnitName() {
        return handleUnitName;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getHandleState() {
        return handleState;
    }

    public String getComplainName() {
        return complainName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is id, title, politicType, createtime, handleUnitName, isOpen, handleState,
        // complainName. A read that calls readString where an int was written, or the reverse, may
        // not fail and can corrupt every later field.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.politicType);
        dest.writeString(this.createtime);
        dest.writeString(this.handleUnitName);
        dest.writeInt(this.isOpen);
        dest.writeInt(this.handleState);
        dest.writeString(this.complainName);
    }

    protected QaBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.politicType = in.readInt();
        this.createtime = in.readString();
        this.handleUnitName = in.readString();
        this.isOpen = in.readInt();
        this.handleState = in.readInt();
        this.complainName = in.readString();
    }

    public static final Creator<QaBean> CREATOR = new Creator<QaBean>() {
        @Override
        public QaBean createFromParcel(Parcel source) {
            return new QaBean(source);
        }

        @Override
        public QaBean[] newArray(int size) {
            return new QaBean[size];
        }
    };
}
