/*
 * Response holding the total praise count after a comment is praised; the count is parcelled after
 * the superclass data.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

/**
 * 评论点赞结果
 */
public class CommentPraiseBean extends BaseResponse {

    /**
     * 总点赞数
     */
    private int praiseNum;

    /**
     * praiseNum starts at zero until a setter or a parcel read fills it.
     */
    public CommentPraiseBean() {
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass fields; the Parcel constructor reads it from the same
        // position.
        dest.writeInt(this.praiseNum);
    }

    protected CommentPraiseBean(Parcel in) {
        super(in);
        this.praiseNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used to rebuild this response from a Parcel through the protected constructor.
     */
    public static final Creator<CommentPraiseBean> CREATOR = new Creator<CommentPraiseBean>() {
        @Override
        public CommentPraiseBean createFromParcel(Parcel source) {
            return new CommentPraiseBean(source);
        }

        @Override
        public CommentPraiseBean[] newArray(int size) {
            return new CommentPraiseBean[size];
        }
    };
}
