/*
 * Carries a follow-up to an existing question. qaId and content go into the request map after the
 * base entries, while the files list stays out of it and is reached through getFiles. All three
 * fields are parcelled after the base state, in the order the Parcel constructor reads them.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Follow-up question; the files go as multipart parts
 */
public class AddQuestionParams extends BaseParam implements Parcelable {

    private String qaId;
    private String content;
    /**
     * Null until setFiles is called. The caller's list reference is stored as given, so changes
     * the caller makes later are visible here.
     */
    private List<String> files;

    public AddQuestionParams() {
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs before the two puts so the base entries are already present; put replaces any base
        // entry named qaId or content.
        super.getMap();
        map.put("qaId", qaId);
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
        dest.writeString(this.qaId);
        dest.writeString(this.content);
        // A null list survives the Parcel round trip as null, because createStringArrayList
        // returns null for what writeStringList wrote for null.
        dest.writeStringList(this.files);
    }

    protected AddQuestionParams(Parcel in) {
        super(in);
        this.qaId = in.readString();
        this.content = in.readString();
        this.files = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AddQuestionParams> CREATOR = new Parcelable.Creator<AddQuestionParams>() {
        @Override
        public AddQuestionParams createFromParcel(Parcel source) {
            return new AddQuestionParams(source);
        }

        @Override
        public AddQuestionParams[] newArray(int size) {
            return new AddQuestionParams[size];
        }
    };
}
