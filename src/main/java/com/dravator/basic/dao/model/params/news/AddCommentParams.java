/*
 * Holds the fields of a new comment or reply: the content it belongs to, its text, and for replies
 * the comment answered and the first comment of that thread. getMap adds all four keys to the
 * inherited map after the base fills it, so an unset field goes in as a key with a null value,
 * which HashMap accepts. The Parcel path writes and reads the four strings in one fixed order
 * after the base fields, so adding a field means changing writeToParcel and the Parcel constructor
 * together.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddCommentParams extends BaseParam implements Parcelable {

    /**
     * contentId : df38f150ffe34fb8950bbcccf41db2d8
     * txt : 111111
     * replyId : 69bdecb1a6de4d47806f3f5a3951a0ce  对评论回复时 评论ID
     * firstCommentId : 首条评论id, 非必填  对评论回复时 保持回复的评论多级关系下,此参数为 对评论回复时参数replyId所属的首条评论的id
     */

    private String contentId;
    private String txt;
    private String replyId;
    private String firstCommentId;

    public String getContentId() {
        return contentId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getTxt() {
        return txt;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called first so the base entries exist before the comment keys go in; if the base set
        // one of these same keys, the value put here replaces it.
        super.getMap();
        map.put("contentId", contentId);
        map.put("txt", txt);
        map.put("replyId", replyId);
        map.put("firstCommentId", firstCommentId);
        return map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public AddCommentParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order is contentId, txt, replyId, firstCommentId, and the Parcel constructor reads
        // in exactly this order; any swap would assign values to the wrong fields.
        dest.writeString(this.contentId);
        dest.writeString(this.txt);
        dest.writeString(this.replyId);
        dest.writeString(this.firstCommentId);
    }

    protected AddCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.txt = in.readString();
        this.replyId = in.readString();
        this.firstCommentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static creator to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<AddCommentParams> CREATOR = new Parcelable.Creator<AddCommentParams>() {
        @Override
        public AddCommentParams createFromParcel(Parcel source) {
            return new AddCommentParams(source);
        }

        @Override
        public AddCommentParams[] newArray(int size) {
            return new AddCommentParams[size];
        }
    };
}
