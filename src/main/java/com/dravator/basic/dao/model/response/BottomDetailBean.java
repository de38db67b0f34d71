/*
 * Holds a detail page's comment count, four int flags, share texts and an id, and carries them
 * across Android Parcels. writeToParcel lets BaseResponse write its own part first and then
 * appends ten fields in one fixed order. The Parcel constructor calls super(in) and reads the same
 * fields in that same order, and CREATOR builds instances through that constructor.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class BottomDetailBean extends BaseResponse{


   /**
    * The fields are public as well as having accessors, so code may assign them directly and
    * bypass the setters.
    */
   public int commentCount;
    public int isComment;
    public int isShield;
    public int ischeck;
    public int islogin;
    public String mSharePic_s;
    public String shareSummary;
    public String shareTitle;
    public String shareUrl;
    public String id;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getIslogin() {
        return islogin;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }


    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getmSharePic_s() {
        return mSharePic_s;
    }

    public void setmSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }



    @Override
    public int describeContents() {
        // Zero tells Android that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must be written first, because the Parcel constructor calls
        // super(in) before it reads the fields below.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.islogin);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.shareSummary);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareUrl);
        // commentCount is written after the four strings, not in declaration order. The
        // constructor reads it at the same position, so moving it on one side alone would shift
        // every later value.
        dest.writeInt(this.commentCount);
        dest.writeString(this.id);
    }

    public BottomDetailBean() {
    }

    protected BottomDetailBean(Parcel in) {
        super(in);
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.islogin = in.readInt();
        this.mSharePic_s = in.readString();
        this.shareSummary = in.readString();
        this.shareTitle = in.readString();
        this.shareUrl = in.readString();
        this.commentCount = in.readInt();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<BottomDetailBean> CREATOR = new Parcelable.Creator<BottomDetailBean>() {
        @Override
        public BottomDetailBean createFromParcel(Parcel source) {
            // Rebuilds the bean through the protected Parcel constructor, which reads the values
            // back in writeToParcel's order.
            return new BottomDetailBean(source);
        }

        @Override
        public BottomDetailBean[] newArray(int size) {
            return new BottomDetailBean[size];
        }
    };
}
