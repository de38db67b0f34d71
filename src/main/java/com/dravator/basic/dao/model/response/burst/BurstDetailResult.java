/*
 * Detail response that adds review text, an int state, descriptive strings and a list of
 * BurstAttachBean attachments to the BaseResponse state. Parceling writes the parent's state
 * first, then these fields in declaration order, with the list delegated to BurstAttachBean's own
 * Parcelable code. The constructor mirrors that order, so each field is read back from the same
 * position in the Parcel.
 */
package com.dravator.basic.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class BurstDetailResult extends BaseResponse implements Parcelable {
    private String checkExplain;
    private String checkTime;
    private int state;
    private List<BurstAttachBean> burstFileList;
    private String title;
    private String userName;
    private String createtime;
    private String content;

    public BurstDetailResult() {
    }

    public String getCheckExplain() {
        return checkExplain;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public int getState() {
        return state;
    }

    public List<BurstAttachBean> getBurstFileList() {
        return burstFileList;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.checkExplain);
        dest.writeString(this.checkTime);
        dest.writeInt(this.state);
        // The typed list sits among plain values, so every field after it depends on
        // createTypedArrayList consuming exactly the length and elements written here. A null list
        // comes back as null.
        dest.writeTypedList(this.burstFileList);
        dest.writeString(this.title);
        dest.writeString(this.userName);
        dest.writeString(this.createtime);
        dest.writeString(this.content);
    }

    protected BurstDetailResult(Parcel in) {
        super(in);
        this.checkExplain = in.readString();
        this.checkTime = in.readString();
        this.state = in.readInt();
        // BurstAttachBean.CREATOR builds each attachment, reading its five values in that class's
        // own order.
        this.burstFileList = in.createTypedArrayList(BurstAttachBean.CREATOR);
        this.title = in.readString();
        this.userName = in.readString();
        this.createtime = in.readString();
        this.content = in.readString();
    }

    public static final Creator<BurstDetailResult> CREATOR = new Creator<BurstDetailResult>() {
        @Override
        public BurstDetailResult createFromParcel(Parcel source) {
            return new BurstDetailResult(source);
        }

        @Override
        public BurstDetailResult[] newArray(int size) {
            return new BurstDetailResult[size];
        }
    };
}
