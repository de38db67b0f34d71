/*
 * Assembles a payment request for watching a question: user id and name, question id, channel and
 * price, plus a fixed payment client value. getMap adds them all to the base entries. The five
 * instance strings travel through a Parcel; the constant does not need to.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class QuestionWatchPayParams extends BaseParam {
    private String userId;
    private String username;
    private String questionId;
    private String channel;
    private String price;
    /**
     * Static and final, so it is never parcelled and every request sends "2" as payClient.
     */
    private static final String PAYCLIENT="2";

    public String getChannel() {
        return channel;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("userId", userId);
        map.put("username", username);
        map.put("questionId", questionId);
        map.put("channel", channel);
        map.put("payClient", PAYCLIENT);
        // String.valueOf on a String reference resolves to valueOf(Object), so a null price
        // becomes the four-character text "null". The other unset fields above are put as real
        // nulls.
        map.put("price", String.valueOf(price));

        return map;
    }

    public String getPrice() {
        return price;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.username);
        dest.writeString(this.questionId);
        dest.writeString(this.channel);
        dest.writeString(this.price);
    }

    public QuestionWatchPayParams() {
    }

    /**
     * Fields are read in the order userId, username, questionId, channel, price after the parent's
     * data, the same order writeToParcel uses.
     */
    protected QuestionWatchPayParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.username = in.readString();
        this.questionId = in.readString();
        this.channel = in.readString();
        this.price = in.readString();
    }

    public static final Parcelable.Creator<QuestionWatchPayParams> CREATOR = new Parcelable.Creator<QuestionWatchPayParams>() {
        @Override
        public QuestionWatchPayParams createFromParcel(Parcel source) {
            return new QuestionWatchPayParams(source);
        }

        @Override
        public QuestionWatchPayParams[] newArray(int size) {
            return new QuestionWatchPayParams[size];
        }
    };
}
