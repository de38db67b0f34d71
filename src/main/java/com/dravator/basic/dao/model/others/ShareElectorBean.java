/*
 * Carries a share's title, text content, link, icon address and a list of integer share types, and
 * passes them between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * keep the same field order, with the list written last.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShareElectorBean implements Parcelable {

    private String title;
    private String content;
    private String shareUrl;
    private String shareIconUrl;
    private List<Integer> shareType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareIconUrl() {
        return shareIconUrl;
    }

    public void setShareIconUrl(String shareIconUrl) {
        this.shareIconUrl = shareIconUrl;
    }

    public List<Integer> getShareType() {
        return shareType;
    }

    public void setShareType(List<Integer> shareType) {
        this.shareType = shareType;
    }

    public ShareElectorBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareIconUrl);
        // writeList stores the element count and then each Integer. A null list is stored as a
        // count of -1.
        dest.writeList(this.shareType);
    }

    protected ShareElectorBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.shareUrl = in.readString();
        this.shareIconUrl = in.readString();
        // A new ArrayList is made before it is filled, so after a round trip shareType is never
        // null. A list written as null, or as an empty list, comes back as an empty list.
        this.shareType = new ArrayList<Integer>();
        in.readList(this.shareType, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareElectorBean> CREATOR = new Parcelable.Creator<ShareElectorBean>() {
        @Override
        public ShareElectorBean createFromParcel(Parcel source) {
            return new ShareElectorBean(source);
        }

        @Override
        public ShareElectorBean[] newArray(int size) {
            return new ShareElectorBean[size];
        }
    };
}
