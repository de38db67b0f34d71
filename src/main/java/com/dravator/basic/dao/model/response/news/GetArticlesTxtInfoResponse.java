/*
 * Wraps a list of ArticlesTxtInfoBean after the BaseResponse part, parcelled base first and then
 * the list, and read back the same way.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class GetArticlesTxtInfoResponse extends BaseResponse {

    private List<ArticlesTxtInfoBean> list;

    public GetArticlesTxtInfoResponse() {
    }

    public List<ArticlesTxtInfoBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list goes as -1 and reads back null; otherwise each element is written through
        // its own writeToParcel and rebuilt with ArticlesTxtInfoBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    protected GetArticlesTxtInfoResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ArticlesTxtInfoBean.CREATOR);
    }

    public static final Creator<GetArticlesTxtInfoResponse> CREATOR = new Creator<GetArticlesTxtInfoResponse>() {
        @Override
        public GetArticlesTxtInfoResponse createFromParcel(Parcel source) {
            return new GetArticlesTxtInfoResponse(source);
        }

        @Override
        public GetArticlesTxtInfoResponse[] newArray(int size) {
            return new GetArticlesTxtInfoResponse[size];
        }
    };
}
