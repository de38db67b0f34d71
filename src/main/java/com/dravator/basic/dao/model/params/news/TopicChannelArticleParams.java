/*
 * Adds no fields to BaseParam: the request map and the Parcel contents are both just the base
 * ones. The subclass's CREATOR makes a Parcel rebuild it as a TopicChannelArticleParams.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Articles of a topic channel
 */
public class TopicChannelArticleParams extends BaseParam implements Parcelable {

    public TopicChannelArticleParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base state, which matches the Parcel constructor's lone super(in).
        super.writeToParcel(dest, flags);
    }

    protected TopicChannelArticleParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TopicChannelArticleParams> CREATOR = new Parcelable.Creator<TopicChannelArticleParams>() {
        @Override
        public TopicChannelArticleParams createFromParcel(Parcel source) {
            return new TopicChannelArticleParams(source);
        }

        @Override
        public TopicChannelArticleParams[] newArray(int size) {
            return new TopicChannelArticleParams[size];
        }
    };
}
