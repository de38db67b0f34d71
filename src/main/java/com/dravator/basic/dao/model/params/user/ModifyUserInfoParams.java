/*
 * Collects profile changes (name, sex, comment and two image strings) into a signed parameter map
 * and carries them through a Parcel. getMap starts from a copy of the base entries and adds only
 * the non-empty text fields plus sex. It then appends an "un" entry built by RsaSignUtils over
 * everything added before it. The Parcel constructor reads the fields back in the exact order
 * writeToParcel writes them.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.utils.RsaSignUtils;

import java.util.HashMap;

public class ModifyUserInfoParams extends BaseParam {
    private String username;
    private int sex;
    private String comment;
    private String headimg;
    private String background;

    public String getBackground() {
        return background;
    }

    public String getComment() {
        return comment;
    }

    public String getHeadimg() {
        return headimg;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Copying means the map returned by super.getMap() is not changed by the entries added
        // below.
        HashMap<String, String> hashMap = new HashMap<>(super.getMap());
        // TextUtils.isEmpty is true for both null and "", so an unset or blank field is left out
        // of the request entirely rather than sent as empty.
        if (!TextUtils.isEmpty(username)) {
            hashMap.put("username", username);
        }
        // Sex has no unset state: the default 0 is sent as "0".
        hashMap.put("sex", String.valueOf(sex));
        if (!TextUtils.isEmpty(comment)) {
            hashMap.put("comment", comment);
        }
        if (!TextUtils.isEmpty(headimg)) {
            hashMap.put("headimg", headimg);
        }
        if (!TextUtils.isEmpty(background)) {
            hashMap.put("background", background);
        }
        // Must stay the last put, because the signature covers only the entries present now and a
        // key added afterwards would be unsigned. It is built from a copy, so the helper cannot
        // alter the returned map.
        hashMap.put("un", RsaSignUtils.buildSignString(new HashMap<>(hashMap)));
        return hashMap;
    }

    public int getSex() {
        return sex;
    }

    public String getUserName() {
        return username;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.username);
        dest.writeInt(this.sex);
        dest.writeString(this.comment);
        dest.writeString(this.headimg);
        dest.writeString(this.background);
    }

    public ModifyUserInfoParams() {
    }

    /**
     * Order is username, sex, comment, headimg, background after the parent's data, matching
     * writeToParcel.
     */
    protected ModifyUserInfoParams(Parcel in) {
        super(in);
        this.username = in.readString();
        this.sex = in.readInt();
        this.comment = in.readString();
        this.headimg = in.readString();
        this.background = in.readString();
    }

    public static final Parcelable.Creator<ModifyUserInfoParams> CREATOR = new Parcelable.Creator<ModifyUserInfoParams>() {
        @Override
        public ModifyUserInfoParams createFromParcel(Parcel source) {
            return new ModifyUserInfoParams(source);
        }

        @Override
        public ModifyUserInfoParams[] newArray(int size) {
            return new ModifyUserInfoParams[size];
        }
    };
}
