/*
 * Pairs a LocalMedia item from the picture library with an int type and moves both through a
 * Parcel, the media first and the type second.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.luck.picture.lib.entity.LocalMedia;

public class NeighborPublicBean implements Parcelable {
    private LocalMedia localMedia;
    private int type;

    public NeighborPublicBean() {
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public int getType() {
        return type;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag ahead of the object, so a null localMedia is accepted and
        // read back as null.
        dest.writeValue(this.localMedia);
        dest.writeInt(this.type);
    }

    protected NeighborPublicBean(Parcel in) {
        // readValue returns Object, hence the cast. LocalMedia's class loader is passed so its
        // class can be found when the value is rebuilt.
        this.localMedia = (LocalMedia) in.readValue(LocalMedia.class.getClassLoader());
        this.type = in.readInt();
    }

    public static final Creator<NeighborPublicBean> CREATOR = new Creator<NeighborPublicBean>() {
        @Override
        public NeighborPublicBean createFromParcel(Parcel source) {
            return new NeighborPublicBean(source);
        }

        @Override
        public NeighborPublicBean[] newArray(int size) {
            return new NeighborPublicBean[size];
        }
    };
}
