/*
 * A saved collection entry holding a content type code, a creation time, an id, a title and a
 * list-pattern string, all read-only once built. writeToParcel writes the five fields in
 * declaration order, and the Parcel constructor reads them back in that same order. Reordering
 * either side without the other shifts every later value.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionBean implements Parcelable {

    private int contentType;
    private String createtime;
    private String id;
    private String title;
    /**
     * Held as a String here, while CollectionMediaBean keeps a field of the same name as an int,
     * so values of the two are not interchangeable.
     */
    private String mListpattern;

    public CollectionBean() {
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getmListpattern() {
        return mListpattern;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.contentType);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.mListpattern);
    }

    /**
     * Reads must mirror writeToParcel exactly: one int, then four strings. A null string survives
     * the round trip as null.
     */
    protected CollectionBean(Parcel in) {
        this.contentType = in.readInt();
        this.createtime = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.mListpattern = in.readString();
    }

    public static final Creator<CollectionBean> CREATOR = new Creator<CollectionBean>() {
        @Override
        public CollectionBean createFromParcel(Parcel source) {
            return new CollectionBean(source);
        }

        @Override
        public CollectionBean[] newArray(int size) {
            return new CollectionBean[size];
        }
    };
}
