/*
 * Models a gift ranking: BaseResponse plus a list of nested ListBean rows, each with a total
 * count, a trend number and a user icon, id and name. It has two read paths. The Parcel
 * constructor behind CREATOR builds a new object. readFromParcel, overriding the superclass
 * method, refills an existing one. Both read the superclass state and then the typed list,
 * matching writeToParcel, and ListBean has the same pair of paths for its five fields.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class RewardGiftRankResponse extends BaseResponse {


    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Refills this existing object in place. super.readFromParcel must run first because the
     * superclass fields lead the parcel. The old list is replaced with a new one rather than
     * merged.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // createTypedArrayList builds fresh rows through ListBean.CREATOR and its Parcel
        // constructor, not through ListBean.readFromParcel.
        this.list = source.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public RewardGiftRankResponse() {
    }

    protected RewardGiftRankResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Parcelable.Creator<RewardGiftRankResponse> CREATOR = new Parcelable.Creator<RewardGiftRankResponse>() {
        @Override
        public RewardGiftRankResponse createFromParcel(Parcel source) {
            return new RewardGiftRankResponse(source);
        }

        @Override
        public RewardGiftRankResponse[] newArray(int size) {
            return new RewardGiftRankResponse[size];
        }
    };

    /**
     * The row type is static, so rows can be created and parcelled without an enclosing response.
     */
    public static class ListBean implements Parcelable {

        private int totalCount;
        private int trendNo;
        private String userIcon;
        private String userId;
        private String userName;

        public int getTotalCount() {
            return totalCount;
        }

        public int getTrendNo() {
            return trendNo;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Reads the five fields into this existing row in writeToParcel's order. It repeats the
         * Parcel constructor's logic, so a change to the sequence must be made in writeToParcel,
         * here and in the constructor.
         */
        public void readFromParcel(Parcel source) {
            this.totalCount = source.readInt();
            this.trendNo = source.readInt();
            this.userIcon = source.readString();
            this.userId = source.readString();
            this.userName = source.readString();
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTrendNo(int trendNo) {
            this.trendNo = trendNo;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is totalCount and trendNo as ints, then userIcon, userId and userName as
            // strings, the same as the declaration order.
            dest.writeInt(this.totalCount);
            dest.writeInt(this.trendNo);
            dest.writeString(this.userIcon);
            dest.writeString(this.userId);
            dest.writeString(this.userName);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.totalCount = in.readInt();
            this.trendNo = in.readInt();
            this.userIcon = in.readString();
            this.userId = in.readString();
            this.userName = in.readString();
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
