/*
 * Holds one page of UserInfoBean entries, with page number and page count, on top of the shared
 * base response, and parcels them. Through isNoMoreData it reports when the page number has
 * reached the page count.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.List;

public class FollowUserListResponse extends BaseResponse implements Parcelable {
    private List<UserInfoBean> list;
    private int pages;
    private int pageNum;

    public FollowUserListResponse() {
    }

    public List<UserInfoBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * True once the current page reaches the page count, but never while pageNum is 0.
     */
    public boolean isNoMoreData() {
        // Example: pages 2 with pageNum 2 or 3 gives true. pages 2 with pageNum 1 gives false, and
        // so does a default-built response where both are 0.
        return pages <= pageNum && pageNum != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeInt(this.pageNum);
    }

    protected FollowUserListResponse(Parcel in) {
        super(in);
        // UserInfoBean.CREATOR rebuilds each list element. The list comes before pages and pageNum
        // here, unlike the order in CommentListResponse, so each class must match its own
        // writeToParcel.
        this.list = in.createTypedArrayList(UserInfoBean.CREATOR);
        this.pages = in.readInt();
        this.pageNum = in.readInt();
    }

    public static final Creator<FollowUserListResponse> CREATOR = new Creator<FollowUserListResponse>() {
        @Override
        public FollowUserListResponse createFromParcel(Parcel source) {
            return new FollowUserListResponse(source);
        }

        @Override
        public FollowUserListResponse[] newArray(int size) {
            return new FollowUserListResponse[size];
        }
    };
}
