/*
 * Holds a topic's detail header on top of the common response fields: url, id, title, description,
 * share and cover images, author name, list pattern, logo, carousel list, detail path and version.
 * It is written to a Parcel with the parent's section first and read back in the same order.
 * TopicDetailJsonResponse nests it through writeParcelable. Apart from the constructors, only the
 * carousel list and version can be changed.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailResult extends BaseResponse implements Parcelable {
    private String url;
    private String id;
    private int ischild;
    private String title;
    private String description;
    private String mSharePic_s;
    private String publishTime;
    private String userName;
    private String mCoverImg;
    private int mListpattern;
    private String mTopicLogo;
    private List<NewsItemBean> carouselList;
    private String detailJsonPath;
    /**
     * version is the last value both written and read. A field added after it has to come after it
     * on both sides.
     */
    private long version;

    public TopicDetailResult() {
    }

    /**
     * Sets only the inherited _success flag. Every field of this class keeps its default: null
     * strings, zero numbers and a null list.
     */
    public TopicDetailResult(boolean success) {
        this._success = success;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public int getIschild() {
        return ischild;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public String getMTopicLogo() {
        return mTopicLogo;
    }

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeString(this.id);
        dest.writeInt(this.ischild);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.publishTime);
        dest.writeString(this.userName);
        dest.writeString(this.mCoverImg);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mTopicLogo);
        // The carousel list goes through writeList, which stores the type of each element. The
        // reader resolves those types with NewsItemBean's class loader.
        dest.writeList(this.carouselList);
        dest.writeString(this.detailJsonPath);
        dest.writeLong(this.version);
    }

    protected TopicDetailResult(Parcel in) {
        // super(in) runs first so that it consumes the parent's section, matching
        // super.writeToParcel at the start of the write.
        super(in);
        this.url = in.readString();
        this.id = in.readString();
        this.ischild = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.mSharePic_s = in.readString();
        this.publishTime = in.readString();
        this.userName = in.readString();
        this.mCoverImg = in.readString();
        this.mListpattern = in.readInt();
        this.mTopicLogo = in.readString();
        // Created empty first because readList appends into it. A carousel list that was null when
        // written comes back empty after unparcelling.
        this.carouselList = new ArrayList<>();
        in.readList(this.carouselList, NewsItemBean.class.getClassLoader());
        this.detailJsonPath = in.readString();
        this.version = in.readLong();
    }

    public static final Creator<TopicDetailResult> CREATOR = new Creator<TopicDetailResult>() {
        @Override
        public TopicDetailResult createFromParcel(Parcel source) {
            return new TopicDetailResult(source);
        }

        @Override
        public TopicDetailResult[] newArray(int size) {
            return new TopicDetailResult[size];
        }
    };
}
