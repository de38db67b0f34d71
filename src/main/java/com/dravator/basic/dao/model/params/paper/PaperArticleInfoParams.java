/*
 * Holds no fields of its own, so both the request map and the parcelled state are exactly those of
 * BaseParam. The subclass and its CREATOR let a Parcel rebuild it as a PaperArticleInfoParams.
 */
package com.dravator.basic.dao.model.params.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Article of the e-paper
 */
public class PaperArticleInfoParams extends BaseParam implements Parcelable {

    public PaperArticleInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base state is written, matching the single super(in) call in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
    }

    protected PaperArticleInfoParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PaperArticleInfoParams> CREATOR = new Parcelable.Creator<PaperArticleInfoParams>() {
        @Override
        public PaperArticleInfoParams createFromParcel(Parcel source) {
            return new PaperArticleInfoParams(source);
        }

        @Override
        public PaperArticleInfoParams[] newArray(int size) {
            return new PaperArticleInfoParams[size];
        }
    };
}
