/*
 * Describes a question to a media account: text, an optional voice recording with its duration, an
 * optional earlier question and an isPublic int. getMap puts the two ints as decimal strings and
 * the strings as they are over the base map. The parcel stores all six fields after the base
 * fields, in the order the Parcel constructor reads them.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Question to a media account
 */
public class CreateQuestionParams extends BaseParam implements Parcelable {

    private String mediaId;
    private String content;
    /**
     * Id of the uploaded voice recording, empty for a text question.
     */
    private String fileIds;
    /**
     * Defaults to 0, so a text question still sends duration as "0".
     */
    private int duration;
    /**
     * The question this one follows up, empty for a new question.
     */
    private String sourceRootId;
    /**
     * Sent as a decimal string, so an unset value goes out as "0"; this class does not decide what
     * each value means.
     */
    private int isPublic;

    public CreateQuestionParams() {
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSourceRootId(String sourceRootId) {
        this.sourceRootId = sourceRootId;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("content", content);
        // Null or empty values for fileIds and sourceRootId are put as they are; no key is
        // skipped.
        map.put("fileIds", fileIds);
        map.put("duration", String.valueOf(duration));
        map.put("sourceRootId", sourceRootId);
        map.put("isPublic", String.valueOf(isPublic));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.content);
        dest.writeString(this.fileIds);
        // Ints and strings alternate here, so the constructor must call readInt and readString in
        // exactly this sequence.
        dest.writeInt(this.duration);
        dest.writeString(this.sourceRootId);
        dest.writeInt(this.isPublic);
    }

    protected CreateQuestionParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.content = in.readString();
        this.fileIds = in.readString();
        this.duration = in.readInt();
        this.sourceRootId = in.readString();
        this.isPublic = in.readInt();
    }

    public static final Parcelable.Creator<CreateQuestionParams> CREATOR = new Parcelable.Creator<CreateQuestionParams>() {
        @Override
        public CreateQuestionParams createFromParcel(Parcel source) {
            return new CreateQuestionParams(source);
        }

        @Override
        public CreateQuestionParams[] newArray(int size) {
            return new CreateQuestionParams[size];
        }
    };
}
