/*
 * BaseParam subclass with no own fields or getMap override; it gives the parameter a separate type
 * that can be parceled.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Whether the user is muted in a live
 */
public class IsInShutupListParams extends BaseParam implements Parcelable {

    public IsInShutupListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected IsInShutupListParams(Parcel in) {
        super(in);
    }

    /**
     * Looked up by Android under the exact name CREATOR; without it the class could not be read
     * back from a Parcel.
     */
    public static final Parcelable.Creator<IsInShutupListParams> CREATOR = new Parcelable.Creator<IsInShutupListParams>() {
        @Override
        public IsInShutupListParams createFromParcel(Parcel source) {
            return new IsInShutupListParams(source);
        }

        @Override
        public IsInShutupListParams[] newArray(int size) {
            return new IsInShutupListParams[size];
        }
    };
}
