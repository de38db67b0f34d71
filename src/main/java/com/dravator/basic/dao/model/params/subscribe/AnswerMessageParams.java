/*
 * Carries an answer to a private letter: the parent id, the media id, the asking user's id and the
 * reply text. getMap adds these four under their own keys on top of the base map. Parcelling
 * writes them after the base fields, in the order the Parcel constructor reads them back.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Answer to a private letter
 */
public class AnswerMessageParams extends BaseParam implements Parcelable {

    private String pid;
    private String mediaId;
    private String askUserId;
    private String content;

    public AnswerMessageParams() {
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Must come first, because it prepares the inherited map that this method then extends and
        // returns; later puts replace any base key with the same name, and unset fields become
        // null values.
        super.getMap();
        map.put("pid", pid);
        map.put("mediaId", mediaId);
        map.put("askUserId", askUserId);
        map.put("content", content);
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
        dest.writeString(this.askUserId);
        dest.writeString(this.content);
    }

    /**
     * Field reads mirror writeToParcel one for one, so a new field has to be added at the same
     * spot in both.
     */
    protected AnswerMessageParams(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.mediaId = in.readString();
        this.askUserId = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<AnswerMessageParams> CREATOR = new Parcelable.Creator<AnswerMessageParams>() {
        @Override
        public AnswerMessageParams createFromParcel(Parcel source) {
            return new AnswerMessageParams(source);
        }

        @Override
        public AnswerMessageParams[] newArray(int size) {
            return new AnswerMessageParams[size];
        }
    };
}
