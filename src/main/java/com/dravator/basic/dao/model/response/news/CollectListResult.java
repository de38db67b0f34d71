/*
 * Holds a list of collection records on top of the base response and carries it through an Android
 * Parcel after the base fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.user.CollectionBean;

import java.util.List;

public class CollectListResult extends BaseResponse {

    /**
     * Items are CollectionBean from the user package, not this package's CollectBean; the CREATOR
     * used when reading must match this type.
     */
    private List<CollectionBean> list;

    public CollectListResult() {
    }

    public List<CollectionBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected CollectListResult(Parcel in) {
        super(in);
        // A null list reads back as null and an empty one as empty.
        this.list = in.createTypedArrayList(CollectionBean.CREATOR);
    }

    public static final Creator<CollectListResult> CREATOR = new Creator<CollectListResult>() {
        @Override
        public CollectListResult createFromParcel(Parcel source) {
            return new CollectListResult(source);
        }

        @Override
        public CollectListResult[] newArray(int size) {
            return new CollectListResult[size];
        }
    };
}
