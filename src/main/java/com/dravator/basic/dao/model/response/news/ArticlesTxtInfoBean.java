/*
 * Carries an id, a title and a text body, read-only through getters, and flattens the three
 * strings to an Android Parcel.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticlesTxtInfoBean implements Parcelable {

    private String id;
    private String title;
    private String txt;

    public ArticlesTxtInfoBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, title, txt; all three are strings, so the Parcel constructor must keep this order
     * or the values silently land in the wrong fields, for example the text body in title.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.txt);
    }

    protected ArticlesTxtInfoBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.txt = in.readString();
    }

    public static final Creator<ArticlesTxtInfoBean> CREATOR = new Creator<ArticlesTxtInfoBean>() {
        @Override
        public ArticlesTxtInfoBean createFromParcel(Parcel source) {
            return new ArticlesTxtInfoBean(source);
        }

        @Override
        public ArticlesTxtInfoBean[] newArray(int size) {
            return new ArticlesTxtInfoBean[size];
        }
    };
}
