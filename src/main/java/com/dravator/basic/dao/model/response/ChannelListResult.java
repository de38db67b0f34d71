/*
 * Holds a channel list response: a long version, identity strings, a thumbnail, an int flag, and
 * two lists of ChannelBean named list and children. Everything is parcelled in one fixed order,
 * and there are two ways to read it back. The Parcel constructor, used by CREATOR, builds new
 * objects, while readFromParcel refills an existing object. Both must match writeToParcel.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ChannelListResult extends BaseResponse implements Parcelable{
    public ChannelListResult() {
    }

    private long version;
    private String alias;
    private String id;
    private String pid;
    private List<ChannelBean> list;
    private List<ChannelBean> children;
    private String thumb;
    private int isShowSub;

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public List<ChannelBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelBean> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // version is a long and must stay paired with readLong on both read paths. Reading it as
        // an int would misalign every field after it.
        dest.writeLong(this.version);
        dest.writeString(this.alias);
        dest.writeString(this.id);
        dest.writeString(this.pid);
        // Each list is written as a count followed by its ChannelBean entries, and each entry
        // carries its own nested subChannelList. A null list is written as -1 and reads back as
        // null.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.children);
        dest.writeString(this.thumb);
        dest.writeInt(this.isShowSub);
    }

    /**
     * Overwrites this object's fields in place, superclass part first. Keep its order identical to
     * writeToParcel and to the constructor below.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.version = source.readLong();
        this.alias = source.readString();
        this.id = source.readString();
        this.pid = source.readString();
        this.list = source.createTypedArrayList(ChannelBean.CREATOR);
        this.children = source.createTypedArrayList(ChannelBean.CREATOR);
        this.thumb = source.readString();
        this.isShowSub = source.readInt();
    }

    /**
     * Follows the same sequence as readFromParcel, but for a new instance. A field added to one of
     * them must be added to the other, and to writeToParcel, at the same position.
     */
    protected ChannelListResult(Parcel in) {
        super(in);
        this.version = in.readLong();
        this.alias = in.readString();
        this.id = in.readString();
        this.pid = in.readString();
        this.list = in.createTypedArrayList(ChannelBean.CREATOR);
        this.children = in.createTypedArrayList(ChannelBean.CREATOR);
        this.thumb = in.readString();
        this.isShowSub = in.readInt();
    }

    public static final Parcelable.Creator<ChannelListResult> CREATOR = new Parcelable.Creator<ChannelListResult>() {
        @Override
        public ChannelListResult createFromParcel(Parcel source) {
            // New objects come through the Parcel constructor, and CREATOR does not call
            // readFromParcel.
            return new ChannelListResult(source);
        }

        @Override
        public ChannelListResult[] newArray(int size) {
            return new ChannelListResult[size];
        }
    };
}
