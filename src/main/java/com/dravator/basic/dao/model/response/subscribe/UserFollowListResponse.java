/*
 * Carries a list of strings after the common response fields, and parcels it with the parent's
 * section first.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class UserFollowListResponse extends BaseResponse {

    /**
     * After a Parcel round trip a null list stays null and an empty list stays empty.
     * writeStringList records a length of -1 for null, and createStringArrayList returns null for
     * that length.
     */
    private List<String> list;

    public UserFollowListResponse() {
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.list);
    }

    protected UserFollowListResponse(Parcel in) {
        super(in);
        this.list = in.createStringArrayList();
    }

    public static final Creator<UserFollowListResponse> CREATOR = new Creator<UserFollowListResponse>() {
        @Override
        public UserFollowListResponse createFromParcel(Parcel source) {
            return new UserFollowListResponse(source);
        }

        @Override
        public UserFollowListResponse[] newArray(int size) {
            return new UserFollowListResponse[size];
        }
    };
}
