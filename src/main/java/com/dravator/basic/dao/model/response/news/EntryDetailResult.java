/*
 * Holds one entry's detail after the BaseResponse part: id, a share switch, a poster cover,
 * publish time, title, url, an mListpattern number and a share picture. Only getters are offered,
 * so within this class the Parcel constructor is the sole place the fields are set. writeToParcel
 * and that constructor keep base data first and then these eight fields in one order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class EntryDetailResult extends BaseResponse {

    private String id;
    /**
     * An int stored as received; no value is checked here.
     */
    private int isShare;
    private String posterCoverImg;
    private String publishTime;
    private String title;
    private String url;
    private int mListpattern;
    private String mSharePic_s;

    public EntryDetailResult() {
    }

    public String getId() {
        return id;
    }

    public int getIsShare() {
        return isShare;
    }

    public String getPosterCoverImg() {
        return posterCoverImg;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.isShare);
        dest.writeString(this.posterCoverImg);
        dest.writeString(this.publishTime);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mSharePic_s);
    }

    protected EntryDetailResult(Parcel in) {
        // Strings and ints alternate exactly as written; swapping a readString with a readInt
        // misreads every later value.
        super(in);
        this.id = in.readString();
        this.isShare = in.readInt();
        this.posterCoverImg = in.readString();
        this.publishTime = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.mListpattern = in.readInt();
        this.mSharePic_s = in.readString();
    }

    /**
     * createFromParcel goes through the protected constructor, so the base part is read first.
     */
    public static final Creator<EntryDetailResult> CREATOR = new Creator<EntryDetailResult>() {
        @Override
        public EntryDetailResult createFromParcel(Parcel source) {
            return new EntryDetailResult(source);
        }

        @Override
        public EntryDetailResult[] newArray(int size) {
            return new EntryDetailResult[size];
        }
    };
}
