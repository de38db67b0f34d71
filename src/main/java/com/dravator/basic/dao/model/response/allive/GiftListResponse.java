/*
 * Response listing gift entries, each a nested GiftBean, that can be flattened into an Android
 * Parcel and rebuilt from one. Serialisation has two layers: the BaseResponse state goes first,
 * then the list as a typed list whose elements write themselves through GiftBean.writeToParcel.
 * Reading mirrors this, with GiftBean.CREATOR building each element. GiftBean can be
 * shallow-cloned and has setters for connect, count, freeGiftCount, groupCount and select, so
 * those fields can change after creation; its other fields are assigned only when it is read from
 * a Parcel.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class GiftListResponse extends BaseResponse implements Parcelable {
    private List<GiftBean> list;

    public GiftListResponse() {
    }

    public List<GiftBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores a null list as a length of -1, which createTypedArrayList turns
        // back into null rather than an empty list. An empty list comes back as an empty list.
        dest.writeTypedList(this.list);
    }

    protected GiftListResponse(Parcel in) {
        super(in);
        // This read must follow super(in) so the Parcel position has already passed the parent's
        // data. Reading in any other order would misalign every later value.
        this.list = in.createTypedArrayList(GiftBean.CREATOR);
    }

    public static final Creator<GiftListResponse> CREATOR = new Creator<GiftListResponse>() {
        @Override
        public GiftListResponse createFromParcel(Parcel source) {
            return new GiftListResponse(source);
        }

        @Override
        public GiftListResponse[] newArray(int size) {
            return new GiftListResponse[size];
        }
    };

    public static class GiftBean implements Parcelable, Cloneable {
        private boolean connect;
        private String id;
        private int groupCount;
        private int count;
        private int presentType;
        private int freeGiftCount;
        private int cost;
        private String presentName;
        private String presentIcon;
        private boolean select;
        private String presentId;
        private long createTime;

        /**
         * Shallow copy through Object.clone. The primitive fields are duplicated, and the String
         * fields point to the same immutable strings, so changing a setter value on the copy
         * leaves the original unchanged.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public GiftBean() {
        }

        public boolean isConnect() {
            return connect;
        }

        public String getId() {
            return id;
        }

        public int getGroupCount() {
            return groupCount;
        }

        public int getCount() {
            return count;
        }

        public int getPresentType() {
            return presentType;
        }

        public int getFreeGiftCount() {
            return freeGiftCount;
        }

        public int getCost() {
            return cost;
        }

        public String getPresentName() {
            return presentName;
        }

        public String getPresentIcon() {
            return presentIcon;
        }

        public boolean isSelect() {
            return select;
        }

        public String getPresentId() {
            return presentId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setConnect(boolean connect) {
            this.connect = connect;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFreeGiftCount(int freeGiftCount) {
            this.freeGiftCount = freeGiftCount;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans are stored as one byte, 1 for true and 0 for false, because the constructor
            // reads them with readByte. All twelve writes must stay aligned with the twelve reads
            // below.
            dest.writeByte(this.connect ? (byte) 1 : (byte) 0);
            dest.writeString(this.id);
            dest.writeInt(this.groupCount);
            dest.writeInt(this.count);
            dest.writeInt(this.presentType);
            dest.writeInt(this.freeGiftCount);
            dest.writeInt(this.cost);
            dest.writeString(this.presentName);
            dest.writeString(this.presentIcon);
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            dest.writeString(this.presentId);
            dest.writeLong(this.createTime);
        }

        protected GiftBean(Parcel in) {
            // Any nonzero byte reads as true, so the 1 written for true becomes true and 0 becomes
            // false.
            this.connect = in.readByte() != 0;
            this.id = in.readString();
            this.groupCount = in.readInt();
            this.count = in.readInt();
            this.presentType = in.readInt();
            this.freeGiftCount = in.readInt();
            this.cost = in.readInt();
            this.presentName = in.readString();
            this.presentIcon = in.readString();
            this.select = in.readByte() != 0;
            this.presentId = in.readString();
            // createTime is the only 64-bit value, so readLong here must pair with the writeLong
            // above. An int read would leave the Parcel position four bytes short.
            this.createTime = in.readLong();
        }

        /**
         * GiftListResponse passes this creator to createTypedArrayList, which uses it to rebuild
         * each list element.
         */
        public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
            @Override
            public GiftBean createFromParcel(Parcel source) {
                return new GiftBean(source);
            }

            @Override
            public GiftBean[] newArray(int size) {
                return new GiftBean[size];
            }
        };
    }
}
