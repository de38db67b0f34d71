/*
 * Describes one group entry with a code, a name and a select flag; select is the only field with a
 * setter, so it is the one value callers can change after the entry is built.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaGroupItemBean implements Parcelable {

    private String code;
    private String name;
    private boolean select;

    public MediaGroupItemBean() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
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
        dest.writeString(this.code);
        dest.writeString(this.name);
        // The flag is stored as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected MediaGroupItemBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        // Any nonzero byte reads back as true, so a written 1 gives select == true.
        this.select = in.readByte() != 0;
    }

    public static final Creator<MediaGroupItemBean> CREATOR = new Creator<MediaGroupItemBean>() {
        @Override
        public MediaGroupItemBean createFromParcel(Parcel source) {
            return new MediaGroupItemBean(source);
        }

        @Override
        public MediaGroupItemBean[] newArray(int size) {
            return new MediaGroupItemBean[size];
        }
    };
}
