/*
 * Holds one community channel entry (id, name, code, page style, an enable value) plus a selection
 * flag, and flattens all six fields into an Android Parcel and rebuilds them in the same order.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityChannelBean implements Parcelable {
    /**
     * Written to the parcel like the other fields, so whatever value it holds is kept when the
     * bean is rebuilt from a parcel.
     */
    private boolean select;
    private String id;
    private String name;
    private String code;
    private int pageStyle;
    private int isEnable;

    public CommunityChannelBean() {
    }

    public boolean isSelect() {
        return select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a single byte, 1 or 0; the reading side treats any nonzero byte
        // as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeInt(this.pageStyle);
        dest.writeInt(this.isEnable);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Moving, adding or dropping a
     * field on one side only would shift every later read and corrupt the object.
     */
    protected CommunityChannelBean(Parcel in) {
        this.select = in.readByte() != 0;
        this.id = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.pageStyle = in.readInt();
        this.isEnable = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild the bean from a parcel; newArray
     * only allocates an array filled with nulls.
     */
    public static final Creator<CommunityChannelBean> CREATOR = new Creator<CommunityChannelBean>() {
        @Override
        public CommunityChannelBean createFromParcel(Parcel source) {
            return new CommunityChannelBean(source);
        }

        @Override
        public CommunityChannelBean[] newArray(int size) {
            return new CommunityChannelBean[size];
        }
    };
}
