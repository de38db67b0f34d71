/*
 * Parcelable that carries a single comment count and can be built empty, from a count, or from a
 * Parcel.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentEvents implements Parcelable {
    /**
     * Defaults to 0 when the no-argument constructor is used and setCount is never called.
     */
    private int count;

    public CommentEvents() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count is the only field written, so the Parcel constructor reads exactly one int
        // back.
        dest.writeInt(this.count);
    }

    public CommentEvents(int count) {
        this.count = count;
    }

    protected CommentEvents(Parcel in) {
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<CommentEvents> CREATOR = new Parcelable.Creator<CommentEvents>() {
        @Override
        public CommentEvents createFromParcel(Parcel source) {
            return new CommentEvents(source);
        }

        @Override
        public CommentEvents[] newArray(int size) {
            return new CommentEvents[size];
        }
    };
}
