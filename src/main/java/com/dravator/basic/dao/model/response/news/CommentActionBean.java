/*
 * Bundles the context of one comment action into a Parcelable so it can travel in a Parcel, for
 * example inside an Intent or Bundle. It carries the comment acted on, a comment total, an id, two
 * int switches, a comment response, a list position, an article detail and a media bean. Callers
 * build it with the no-argument constructor and setters, and the receiving side rebuilds it
 * through CREATOR, which calls the Parcel constructor. writeToParcel and that constructor must
 * walk the same ten fields in the same order, because a Parcel stores values by position, not by
 * name.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class CommentActionBean implements Parcelable {

    /**
     * Null until setCommentBean runs; it is written as a nested Parcelable, so CommentBean's own
     * write and read orders must agree as well.
     */
    private CommentBean commentBean;
    private int commentTotal;
    private String id;
    private int isComment;
    private int isShield;
    private MNewsCommentResponse mNewsCommentResponse;
    private int position;
    private ArticleDetailResult articleDetailResult;
    private String ischeck;
    private MediaBean mediaBean;

    public CommentActionBean() {
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getId() {
        return id;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public MNewsCommentResponse getMNewsCommentResponse() {
        return mNewsCommentResponse;
    }

    public int getPosition() {
        return position;
    }

    public void setArticleDetailResult(ArticleDetailResult articleDetailResult) {
        this.articleDetailResult = articleDetailResult;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public void setMNewsCommentResponse(MNewsCommentResponse mNewsCommentResponse) {
        this.mNewsCommentResponse = mNewsCommentResponse;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before the fields, or a null marker, so
        // a null bean reads back as null.
        dest.writeParcelable(this.commentBean, flags);
        dest.writeInt(this.commentTotal);
        dest.writeString(this.id);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeParcelable(this.mNewsCommentResponse, flags);
        dest.writeInt(this.position);
        dest.writeParcelable(this.articleDetailResult, flags);
        dest.writeString(this.ischeck);
        dest.writeParcelable(this.mediaBean, flags);
    }

    protected CommentActionBean(Parcel in) {
        // Reads in exactly writeToParcel's order; moving one line on either side shifts every
        // later value into the wrong field. Each nested bean is resolved with its declared class's
        // loader.
        this.commentBean = in.readParcelable(CommentBean.class.getClassLoader());
        this.commentTotal = in.readInt();
        this.id = in.readString();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.mNewsCommentResponse = in.readParcelable(MNewsCommentResponse.class.getClassLoader());
        this.position = in.readInt();
        this.articleDetailResult = in.readParcelable(ArticleDetailResult.class.getClassLoader());
        this.ischeck = in.readString();
        this.mediaBean = in.readParcelable(MediaBean.class.getClassLoader());
    }

    /**
     * The runtime looks this field up to unparcel: createFromParcel delegates to the protected
     * constructor and newArray makes a typed array of the given size.
     */
    public static final Creator<CommentActionBean> CREATOR = new Creator<CommentActionBean>() {
        @Override
        public CommentActionBean createFromParcel(Parcel source) {
            return new CommentActionBean(source);
        }

        @Override
        public CommentActionBean[] newArray(int size) {
            return new CommentActionBean[size];
        }
    };
}
