/*
 * Carries a text or voice answer to a question: ids for the parent, the media, the question media
 * and the asker, plus the content, an int type and an int duration. getMap puts the two ints as
 * decimal strings next to the string fields on top of the base map. Parcelling writes the strings
 * and then the ints after the base fields, and they are read back in that order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Answer to a question (text or voice)
 */
public class AnswerQuestionParams extends BaseParam implements Parcelable {

    private String pid;
    private String mediaId;
    private String questionMediaId;
    private String askUserId;
    private String content;
    /**
     * Never null: left unset it is 0 and is sent as "0"; this class gives its values no meaning.
     */
    private int type;
    /**
     * Also defaults to 0, so a text answer without a duration still sends "duration" as "0".
     */
    private int duration;

    public AnswerQuestionParams() {
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setQuestionMediaId(String questionMediaId) {
        this.questionMediaId = questionMediaId;
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pid", pid);
        map.put("mediaId", mediaId);
        map.put("questionMediaId", questionMediaId);
        map.put("askUserId", askUserId);
        map.put("content", content);
        // String.valueOf gives the decimal form, so a type of 2 goes into the map as "2".
        map.put("type", String.valueOf(type));
        map.put("duration", String.valueOf(duration));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.mediaId);
        dest.writeString(this.questionMediaId);
        dest.writeString(this.askUserId);
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeInt(this.duration);
    }

    protected AnswerQuestionParams(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.mediaId = in.readString();
        this.questionMediaId = in.readString();
        this.askUserId = in.readString();
        this.content = in.readString();
        // The ints are read after the five strings because that is where writeToParcel put them.
        this.type = in.readInt();
        this.duration = in.readInt();
    }

    public static final Parcelable.Creator<AnswerQuestionParams> CREATOR = new Parcelable.Creator<AnswerQuestionParams>() {
        @Override
        public AnswerQuestionParams createFromParcel(Parcel source) {
            return new AnswerQuestionParams(source);
        }

        @Override
        public AnswerQuestionParams[] newArray(int size) {
            return new AnswerQuestionParams[size];
        }
    };
}
