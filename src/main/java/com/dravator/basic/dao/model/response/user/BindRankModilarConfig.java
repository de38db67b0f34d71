/*
 * Plain Parcelable holding a cover layer image string, an int enabled value and a list of template
 * strings, read only through getters. The parcel order is coverLayerImage, enabled, template on
 * both sides, with no superclass state.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BindRankModilarConfig implements Parcelable {

    private String coverLayerImage;
    /**
     * Kept as an int rather than a boolean; this class gives no meaning to particular values.
     */
    private int enabled;
    private List<String> template;

    public BindRankModilarConfig() {
    }

    public String getCoverLayerImage() {
        return coverLayerImage;
    }

    public int getEnabled() {
        return enabled;
    }

    public List<String> getTemplate() {
        return template;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coverLayerImage);
        dest.writeInt(this.enabled);
        // writeStringList writes a length prefix and then each string, which createStringArrayList
        // below reads back.
        dest.writeStringList(this.template);
    }

    protected BindRankModilarConfig(Parcel in) {
        this.coverLayerImage = in.readString();
        this.enabled = in.readInt();
        // Produces a fresh ArrayList, or null if a null list was written.
        this.template = in.createStringArrayList();
    }

    public static final Creator<BindRankModilarConfig> CREATOR = new Creator<BindRankModilarConfig>() {
        @Override
        public BindRankModilarConfig createFromParcel(Parcel source) {
            return new BindRankModilarConfig(source);
        }

        @Override
        public BindRankModilarConfig[] newArray(int size) {
            return new BindRankModilarConfig[size];
        }
    };
}
