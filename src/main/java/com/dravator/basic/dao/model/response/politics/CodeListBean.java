/*
 * Holds a code-and-name pair that can be written to and rebuilt from an Android Parcel;
 * GetCodeListResponse carries a list of these and rebuilds each one through CREATOR.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeListBean implements Parcelable {
    private String code;
    private String name;

    public CodeListBean() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    /**
     * Reads code, then name, matching the write order; a null string written by writeString comes
     * back as null.
     */
    protected CodeListBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CodeListBean> CREATOR = new Creator<CodeListBean>() {
        @Override
        public CodeListBean createFromParcel(Parcel source) {
            return new CodeListBean(source);
        }

        @Override
        public CodeListBean[] newArray(int size) {
            return new CodeListBean[size];
        }
    };
}
