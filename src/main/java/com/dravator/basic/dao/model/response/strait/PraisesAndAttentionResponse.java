/*
 * Holds four string lists on top of the shared base response, named for praised content, followed
 * users, followed topics and praised comments, and parcels all four after the base fields. No
 * setters exist, so in this class only the parcel constructor assigns the lists.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PraisesAndAttentionResponse extends BaseResponse implements Parcelable {
    private List<String> praiseContentList;
    private List<String> attentionUserList;
    private List<String> attentionTopicList;
    private List<String> praiseCommentList;

    public PraisesAndAttentionResponse() {
    }

    public List<String> getPraiseContentList() {
        return praiseContentList;
    }

    public List<String> getAttentionUserList() {
        return attentionUserList;
    }

    public List<String> getAttentionTopicList() {
        return attentionTopicList;
    }

    public List<String> getPraiseCommentList() {
        return praiseCommentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each list is written as a count followed by its strings, in the order content, users,
        // topics, comments, and the constructor reads them in the same order. All four hold the
        // same type, so reordering one side would swap lists without raising any error.
        dest.writeStringList(this.praiseContentList);
        dest.writeStringList(this.attentionUserList);
        dest.writeStringList(this.attentionTopicList);
        dest.writeStringList(this.praiseCommentList);
    }

    protected PraisesAndAttentionResponse(Parcel in) {
        super(in);
        this.praiseContentList = in.createStringArrayList();
        this.attentionUserList = in.createStringArrayList();
        this.attentionTopicList = in.createStringArrayList();
        this.praiseCommentList = in.createStringArrayList();
    }

    public static final Creator<PraisesAndAttentionResponse> CREATOR = new Creator<PraisesAndAttentionResponse>() {
        @Override
        public PraisesAndAttentionResponse createFromParcel(Parcel source) {
            return new PraisesAndAttentionResponse(source);
        }

        @Override
        public PraisesAndAttentionResponse[] newArray(int size) {
            return new PraisesAndAttentionResponse[size];
        }
    };
}
