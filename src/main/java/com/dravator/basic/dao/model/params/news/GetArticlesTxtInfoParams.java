/*
 * Sends a set of article ids as one string under the key "ids". getMap adds the key before calling
 * the base and returns whatever the base returns, so the result depends on what the base does to
 * the inherited map. The class does not list Parcelable itself; its overrides and CREATOR rely on
 * the base type declaring those methods.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetArticlesTxtInfoParams extends BaseParam {

    /**
     * a4bdf75898374c3faee7cfad9906f3e4,a9bfbb142cc744f7aaac6ac7965ab0ed
     */
    private String ids;

    public String getIds() {
        return ids;
    }

    @Override
    public HashMap<String, String> getMap() {
        // This order is the reverse of the sibling classes: the key goes into the inherited map
        // first, and then the base's map is returned.
        map.put("ids", ids);
        return super.getMap();
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public GetArticlesTxtInfoParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ids);
    }

    /**
     * Reads ids after the base fields, the same position where writeToParcel writes it.
     */
    protected GetArticlesTxtInfoParams(Parcel in) {
        super(in);
        this.ids = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetArticlesTxtInfoParams> CREATOR = new Parcelable.Creator<GetArticlesTxtInfoParams>() {
        @Override
        public GetArticlesTxtInfoParams createFromParcel(Parcel source) {
            return new GetArticlesTxtInfoParams(source);
        }

        @Override
        public GetArticlesTxtInfoParams[] newArray(int size) {
            return new GetArticlesTxtInfoParams[size];
        }
    };


}
