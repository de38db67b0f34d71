/*
 * Holds one friend entry as an id, a headimg string, an int isAttention and a username, read
 * through getters only. Values arrive through the Parcel constructor, which reads the fields in
 * the order writeToParcel writes them. RecommendFriendListResponse rebuilds its list with this
 * class's CREATOR.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

public class StraitFriendData implements Parcelable {
    private String id;
    private String headimg;
    private int isAttention;
    private String username;

    public StraitFriendData() {
    }

    public String getId() {
        return id;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings and one int go in a fixed order. A null string is written as a null marker
        // and reads back as null, while isAttention comes back as an int, 0 if it was never set.
        dest.writeString(this.id);
        dest.writeString(this.headimg);
        dest.writeInt(this.isAttention);
        dest.writeString(this.username);
    }

    protected StraitFriendData(Parcel in) {
        this.id = in.readString();
        this.headimg = in.readString();
        this.isAttention = in.readInt();
        this.username = in.readString();
    }

    public static final Creator<StraitFriendData> CREATOR = new Creator<StraitFriendData>() {
        @Override
        public StraitFriendData createFromParcel(Parcel source) {
            return new StraitFriendData(source);
        }

        @Override
        public StraitFriendData[] newArray(int size) {
            return new StraitFriendData[size];
        }
    };
}
