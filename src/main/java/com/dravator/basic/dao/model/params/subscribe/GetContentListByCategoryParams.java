package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Contents of a media account by category
 */
public class GetContentListByCategoryParams extends BaseListParam implements Parcelable {

    public String mediaId;
    public String categoryId;

    public GetContentListByCategoryParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("categoryId", categoryId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.categoryId);
    }

    protected GetContentListByCategoryParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.categoryId = in.readString();
    }

    public static final Parcelable.Creator<GetContentListByCategoryParams> CREATOR = new Parcelable.Creator<GetContentListByCategoryParams>() {
        @Override
        public GetContentListByCategoryParams createFromParcel(Parcel source) {
            return new GetContentListByCategoryParams(source);
        }

        @Override
        public GetContentListByCategoryParams[] newArray(int size) {
            return new GetContentListByCategoryParams[size];
        }
    };
}
