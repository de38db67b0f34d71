/*
 * Carries one online fan's status, head image, name and user id, and is parcelled the same way as
 * the other beans in this package. onlineBean2LiveUserBean converts a fan into a LiveLinkUserBean
 * for code that works with that type.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlineFansBean implements Parcelable {

    private int status;
    private String headimg;
    private String userName;
    private String userId;

    public String getHeadimg() {
        return headimg;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Copies only the four shared fields, with headimg going to userHeadImg. The media fields,
     * type, lmType and timestamp of the result stay null or 0. Each call builds a new object, so
     * changing one bean afterwards does not change the other.
     */
    public LiveLinkUserBean onlineBean2LiveUserBean() {
        LiveLinkUserBean liveLinkUserBean = new LiveLinkUserBean();
        liveLinkUserBean.setUserHeadImg(getHeadimg());
        liveLinkUserBean.setUserName(getUserName());
        liveLinkUserBean.setUserId(getUserId());
        liveLinkUserBean.setStatus(getStatus());
        return liveLinkUserBean;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setStatus(int status) {
        this.status = status;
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
        // The fields go out in the order status, headimg, userName, userId, and the Parcel
        // constructor reads them back in that same order.
        dest.writeInt(this.status);
        dest.writeString(this.headimg);
        dest.writeString(this.userName);
        dest.writeString(this.userId);
    }

    public OnlineFansBean() {
    }

    protected OnlineFansBean(Parcel in) {
        this.status = in.readInt();
        this.headimg = in.readString();
        this.userName = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<OnlineFansBean> CREATOR = new Parcelable.Creator<OnlineFansBean>() {
        @Override
        public OnlineFansBean createFromParcel(Parcel source) {
            return new OnlineFansBean(source);
        }

        @Override
        public OnlineFansBean[] newArray(int size) {
            return new OnlineFansBean[size];
        }
    };
}
