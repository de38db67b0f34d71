/*
 * Holds six string lists alongside the base response fields, named for content, live and mp praise
 * and collect, and carries them across an Android Parcel. writeToParcel and the Parcel constructor
 * handle the base fields first, then the six lists in one fixed order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PraisedCollectedResponse extends BaseResponse {

    /**
     * No list has a setter here. In this class they are assigned only by the Parcel constructor,
     * and they stay null after the no-argument constructor.
     */
    private List<String> contentCollectList;
    private List<String> contentPraiseList;
    private List<String> livePraiseList;
    private List<String> mpContentCollectList;
    private List<String> mpContentPraiseList;
    private List<String> mpQuestionPraiseList;

    public PraisedCollectedResponse() {
    }

    public List<String> getContentCollectList() {
        return contentCollectList;
    }

    public List<String> getContentPraiseList() {
        return contentPraiseList;
    }

    public List<String> getLivePraiseList() {
        return livePraiseList;
    }

    public List<String> getMpContentCollectList() {
        return mpContentCollectList;
    }

    public List<String> getMpContentPraiseList() {
        return mpContentPraiseList;
    }

    public List<String> getMpQuestionPraiseList() {
        return mpQuestionPraiseList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // All six lists share one type, so reordering them on one side only compiles and runs but
        // gives each list another list's contents. For example, contentCollectList would receive
        // the praise list.
        dest.writeStringList(this.contentCollectList);
        dest.writeStringList(this.contentPraiseList);
        dest.writeStringList(this.livePraiseList);
        dest.writeStringList(this.mpContentCollectList);
        dest.writeStringList(this.mpContentPraiseList);
        dest.writeStringList(this.mpQuestionPraiseList);
    }

    protected PraisedCollectedResponse(Parcel in) {
        super(in);
        // createStringArrayList yields null for a list written as null, so callers of the getters
        // must handle null as well as empty.
        this.contentCollectList = in.createStringArrayList();
        this.contentPraiseList = in.createStringArrayList();
        this.livePraiseList = in.createStringArrayList();
        this.mpContentCollectList = in.createStringArrayList();
        this.mpContentPraiseList = in.createStringArrayList();
        this.mpQuestionPraiseList = in.createStringArrayList();
    }

    public static final Creator<PraisedCollectedResponse> CREATOR = new Creator<PraisedCollectedResponse>() {
        @Override
        public PraisedCollectedResponse createFromParcel(Parcel source) {
            return new PraisedCollectedResponse(source);
        }

        @Override
        public PraisedCollectedResponse[] newArray(int size) {
            return new PraisedCollectedResponse[size];
        }
    };
}
