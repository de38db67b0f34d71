/*
 * Parameters for adding a comment to media content, with no fields of their own. The request map
 * is the base map unchanged, and the parcel carries only what the base class writes.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Comment of a media content
 */
public class AddMediaCommentParams extends BaseParam implements Parcelable {

    public AddMediaCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads back exactly what writeToParcel wrote, which here is only the base fields, through the
     * base constructor.
     */
    protected AddMediaCommentParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AddMediaCommentParams> CREATOR = new Parcelable.Creator<AddMediaCommentParams>() {
        @Override
        public AddMediaCommentParams createFromParcel(Parcel source) {
            return new AddMediaCommentParams(source);
        }

        @Override
        public AddMediaCommentParams[] newArray(int size) {
            return new AddMediaCommentParams[size];
        }
    };
}
