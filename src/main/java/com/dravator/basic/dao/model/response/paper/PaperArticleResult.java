/*
 * Adds no fields to BaseResponse. It supplies only the Parcelable methods, so the base data can be
 * written and rebuilt as this concrete type.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class PaperArticleResult extends BaseResponse implements Parcelable {

    public PaperArticleResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates entirely to the superclass, so the parcel holds only the base section.
        super.writeToParcel(dest, flags);
    }

    protected PaperArticleResult(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild a PaperArticleResult rather than the base type.
     */
    public static final Creator<PaperArticleResult> CREATOR = new Creator<PaperArticleResult>() {
        @Override
        public PaperArticleResult createFromParcel(Parcel source) {
            return new PaperArticleResult(source);
        }

        @Override
        public PaperArticleResult[] newArray(int size) {
            return new PaperArticleResult[size];
        }
    };
}
