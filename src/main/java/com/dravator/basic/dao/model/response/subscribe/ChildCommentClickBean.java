/*
 * Carries what a click on a second-level comment needs in order to page its children: the parent
 * id, page number, page size and list position. These pass through Parcels in that field order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 二级评论点击bean
 */
public class ChildCommentClickBean implements Parcelable {

    public String parentId;
    public int pageNo;
    /**
     * Defaults to 5. The public constructor does not set it, so callers change it by assigning the
     * public field directly.
     */
    public int pageSize = 5;
    public int position = 0;

    /**
     * There is no no-argument constructor; this constructor and the Parcel constructor are the
     * only ways to create an instance.
     */
    public ChildCommentClickBean(String parentId, int pageNo, int position) {
        this.parentId = parentId;
        this.pageNo = pageNo;
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.parentId);
        dest.writeInt(this.pageNo);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.position);
    }

    protected ChildCommentClickBean(Parcel in) {
        this.parentId = in.readString();
        this.pageNo = in.readInt();
        this.pageSize = in.readInt();
        this.position = in.readInt();
    }

    public static final Creator<ChildCommentClickBean> CREATOR = new Creator<ChildCommentClickBean>() {
        @Override
        public ChildCommentClickBean createFromParcel(Parcel source) {
            return new ChildCommentClickBean(source);
        }

        @Override
        public ChildCommentClickBean[] newArray(int size) {
            return new ChildCommentClickBean[size];
        }
    };
}
