/*
 * Carries an edit to an existing letter answer: its id, the media id, the asking user's id and the
 * new text. getMap puts these four over the base map, and the parcel holds them after the base
 * fields in the order the Parcel constructor reads them.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Edits an answer to a letter
 */
public class EditAnswerMessageParams extends BaseParam implements Parcelable {

    /**
     * Names the answer being edited; the answering form sends a pid in its place.
     */
    private String id;
    private String mediaId;
    private String askUserId;
    private String content;

    public EditAnswerMessageParams() {
    }

    public void setId(String id) {
        this.id = id;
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
        // Prepares the inherited map; putting after it means these keys replace any base entry of
        // the same name.
        super.getMap();
        map.put("id", id);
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
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.askUserId);
        dest.writeString(this.content);
    }

    /**
     * Four readString calls, one per field in write order; a mismatch would shift every value.
     */
    protected EditAnswerMessageParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.mediaId = in.readString();
        this.askUserId = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<EditAnswerMessageParams> CREATOR = new Parcelable.Creator<EditAnswerMessageParams>() {
        @Override
        public EditAnswerMessageParams createFromParcel(Parcel source) {
            return new EditAnswerMessageParams(source);
        }

        @Override
        public EditAnswerMessageParams[] newArray(int size) {
            return new EditAnswerMessageParams[size];
        }
    };
}
