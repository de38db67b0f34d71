/*
 * Request parameters that carry a contentId along with the common BaseParam fields; the id is kept
 * in a field and passed through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于 根据 contentId 进行接口数据请求
 */
public class ContentIdParam extends BaseParam {

    private String contentId;

    public ContentIdParam(String contentId) {
        super();
        this.contentId = contentId;
    }

    /**
     * Still runs the BaseParam constructor, so only contentId is left null.
     */
    public ContentIdParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.contentId = in.readString();
    }

    protected ContentIdParam(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor, which reads the base
     * fields first and then contentId.
     */
    public static final Parcelable.Creator<ContentIdParam> CREATOR = new Parcelable.Creator<ContentIdParam>() {
        @Override
        public ContentIdParam createFromParcel(Parcel source) {
            return new ContentIdParam(source);
        }

        @Override
        public ContentIdParam[] newArray(int size) {
            return new ContentIdParam[size];
        }
    };

}
