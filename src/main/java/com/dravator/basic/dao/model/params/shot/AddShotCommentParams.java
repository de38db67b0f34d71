/*
 * Declares no fields and does not override getMap, so its request map and parcel contents are
 * exactly those of BaseParam. writeToParcel and the Parcel constructor only delegate to the
 * parent.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Comment of a shot
 */
public class AddShotCommentParams extends BaseParam implements Parcelable {

    public AddShotCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AddShotCommentParams(Parcel in) {
        super(in);
    }

    /**
     * Declared here so that a parcel naming this class is rebuilt as this class, through its own
     * constructor.
     */
    public static final Parcelable.Creator<AddShotCommentParams> CREATOR = new Parcelable.Creator<AddShotCommentParams>() {
        @Override
        public AddShotCommentParams createFromParcel(Parcel source) {
            return new AddShotCommentParams(source);
        }

        @Override
        public AddShotCommentParams[] newArray(int size) {
            return new AddShotCommentParams[size];
        }
    };
}
