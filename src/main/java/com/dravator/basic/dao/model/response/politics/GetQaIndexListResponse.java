/*
 * Carries a list of PoliticIndexBean entries and a pageNum on top of the BaseResponse fields, with
 * the entry type declared as a static nested class. The outer object writes its base fields, then
 * the list, then pageNum; each list element writes unitName and then qaIndex. Both levels have a
 * parcel constructor that reads in exactly the written order, and a CREATOR that the framework
 * resolves by name.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class GetQaIndexListResponse extends BaseResponse implements Parcelable {
    private List<PoliticIndexBean> list;
    private int pageNum;

    public GetQaIndexListResponse() {
    }

    public List<PoliticIndexBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
    }

    protected GetQaIndexListResponse(Parcel in) {
        super(in);
        // Uses the nested class's CREATOR; because the nested class is static, building an entry
        // needs no outer instance.
        this.list = in.createTypedArrayList(PoliticIndexBean.CREATOR);
        this.pageNum = in.readInt();
    }

    public static final Creator<GetQaIndexListResponse> CREATOR = new Creator<GetQaIndexListResponse>() {
        @Override
        public GetQaIndexListResponse createFromParcel(Parcel source) {
            return new GetQaIndexListResponse(source);
        }

        @Override
        public GetQaIndexListResponse[] newArray(int size) {
            return new GetQaIndexListResponse[size];
        }
    };

    /**
     * Pairs a unit name with a qaIndex; both are strings, so this class does not parse or check
     * the index value.
     */
    public static class PoliticIndexBean implements Parcelable {
        private String unitName;
        private String qaIndex;

        public PoliticIndexBean() {
        }

        public String getUnitName() {
            return unitName;
        }

        public String getQaIndex() {
            return qaIndex;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.unitName);
            dest.writeString(this.qaIndex);
        }

        /**
         * Reads unitName before qaIndex; both are strings, so a swapped order would not fail but
         * would exchange the two values.
         */
        protected PoliticIndexBean(Parcel in) {
            this.unitName = in.readString();
            this.qaIndex = in.readString();
        }

        /**
         * The outer constructor refers to this field as PoliticIndexBean.CREATOR when it reads the
         * list.
         */
        public static final Creator<PoliticIndexBean> CREATOR = new Creator<PoliticIndexBean>() {
            @Override
            public PoliticIndexBean createFromParcel(Parcel source) {
                return new PoliticIndexBean(source);
            }

            @Override
            public PoliticIndexBean[] newArray(int size) {
                return new PoliticIndexBean[size];
            }
        };
    }
}
