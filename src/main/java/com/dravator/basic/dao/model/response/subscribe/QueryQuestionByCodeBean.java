/*
 * Extends BaseResponse with a page of SubscribeQABean entries and a page count.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class QueryQuestionByCodeBean extends BaseResponse implements Parcelable {

    private List<SubscribeQABean> list;
    private int pages;

    public QueryQuestionByCodeBean() {
    }

    public List<SubscribeQABean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        // pages follows the list, so the reader has to consume every list element before it can
        // reach this int.
        dest.writeInt(this.pages);
    }

    protected QueryQuestionByCodeBean(Parcel in) {
        super(in);
        // SubscribeQABean.CREATOR rebuilds each element; reading pages before this line would take
        // the list count as the page total.
        this.list = in.createTypedArrayList(SubscribeQABean.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<QueryQuestionByCodeBean> CREATOR = new Creator<QueryQuestionByCodeBean>() {
        @Override
        public QueryQuestionByCodeBean createFromParcel(Parcel source) {
            return new QueryQuestionByCodeBean(source);
        }

        @Override
        public QueryQuestionByCodeBean[] newArray(int size) {
            return new QueryQuestionByCodeBean[size];
        }
    };
}
