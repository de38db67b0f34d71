/*
 * Adds id and replyId to the paged parameter map inherited from BaseListParam, calling the base
 * getMap first. Both values are parcelled as strings after the base class's data and read back in
 * the same order by the Parcel constructor.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class GetChildCommentListParams extends BaseListParam {
    private String id;
    private String replyId;

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // These are put without a check, so a null id or replyId becomes a key with a null value
        // rather than being left out.
        map.put("id", id);
        map.put("replyId", replyId);
        return map;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public static final Parcelable.Creator<GetChildCommentListParams> CREATOR = new Parcelable.Creator<GetChildCommentListParams>() {
        @Override
        public GetChildCommentListParams createFromParcel(Parcel source) {
            return new GetChildCommentListParams(source);
        }

        @Override
        public GetChildCommentListParams[] newArray(int size) {
            return new GetChildCommentListParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(replyId);
    }

    protected GetChildCommentListParams(Parcel in) {
        // This mirrors writeToParcel: base data first, then id, then replyId.
        super(in);
        id = in.readString();
        replyId = in.readString();
    }

    public GetChildCommentListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
