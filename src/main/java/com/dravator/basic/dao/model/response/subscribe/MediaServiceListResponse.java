/*
 * Extends BaseResponse with a list of MediaServiceBean items from the user package, parcelling the
 * superclass fields first and then the list.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;

import java.util.List;

public class MediaServiceListResponse extends BaseResponse {

    private List<MediaServiceBean> list;

    public MediaServiceListResponse() {
    }

    public List<MediaServiceBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element is written through its own writeToParcel, so the reader must use
        // MediaServiceBean.CREATOR to rebuild it.
        dest.writeTypedList(this.list);
    }

    protected MediaServiceListResponse(Parcel in) {
        super(in);
        // Runs after super(in) so the read position sits at the list; a null list comes back as
        // null.
        this.list = in.createTypedArrayList(MediaServiceBean.CREATOR);
    }

    public static final Creator<MediaServiceListResponse> CREATOR = new Creator<MediaServiceListResponse>() {
        @Override
        public MediaServiceListResponse createFromParcel(Parcel source) {
            return new MediaServiceListResponse(source);
        }

        @Override
        public MediaServiceListResponse[] newArray(int size) {
            return new MediaServiceListResponse[size];
        }
    };
}
