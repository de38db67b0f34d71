/*
 * A collection entry that carries a MediaBean as its payload, along with a content type code, an
 * id and an int list pattern. It is parcelled field by field. The nested MediaBean is written as a
 * Parcelable, so reading it back needs a class loader that can find MediaBean.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class CollectionMediaBean implements Parcelable {

    private int contentType;
    private MediaBean data;
    private String id;
    private int mListpattern;

    public CollectionMediaBean() {
    }

    public int getContentType() {
        return contentType;
    }

    public MediaBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contentType);
        // writeParcelable records the concrete class name ahead of the object's own fields. A null
        // data is written as a null marker and reads back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.id);
        dest.writeInt(this.mListpattern);
    }

    protected CollectionMediaBean(Parcel in) {
        this.contentType = in.readInt();
        // MediaBean's class loader is passed because without it the framework loader may fail to
        // resolve an app class when the parcel is unpacked in another component.
        this.data = in.readParcelable(MediaBean.class.getClassLoader());
        this.id = in.readString();
        this.mListpattern = in.readInt();
    }

    public static final Creator<CollectionMediaBean> CREATOR = new Creator<CollectionMediaBean>() {
        @Override
        public CollectionMediaBean createFromParcel(Parcel source) {
            return new CollectionMediaBean(source);
        }

        @Override
        public CollectionMediaBean[] newArray(int size) {
            return new CollectionMediaBean[size];
        }
    };
}
