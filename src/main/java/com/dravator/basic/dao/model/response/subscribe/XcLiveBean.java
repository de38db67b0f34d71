/*
 * Describes a single item (cover image, cast state, id, creation time, duration, title and visit
 * count). It can also hold a page of further items of the same type in list, with pages as the
 * page count. Parcelling writes the parent fields first and then these nine fields in a fixed
 * order. As a result, list nests complete XcLiveBean records, each with its own parent section.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class XcLiveBean extends BaseResponse {

    private String castCoverImg;
    private int castState;
    private String contentId;
    private String createtime;
    private int duration;
    /**
     * The list is recursive. writeTypedList calls writeToParcel on each element, which writes that
     * element's own list in turn, so the nesting depth is bounded only by the data.
     */
    private List<XcLiveBean> list;
    private int pages;
    private String title;
    private int visitCount;

    public XcLiveBean() {
    }

    public String getCastCoverImg() {
        return castCoverImg;
    }

    public int getCastState() {
        return castState;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getDuration() {
        return duration;
    }

    public List<XcLiveBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public String getTitle() {
        return title;
    }

    public int getVisitCount() {
        return visitCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.castCoverImg);
        dest.writeInt(this.castState);
        dest.writeString(this.contentId);
        dest.writeString(this.createtime);
        dest.writeInt(this.duration);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeString(this.title);
        dest.writeInt(this.visitCount);
    }

    protected XcLiveBean(Parcel in) {
        super(in);
        this.castCoverImg = in.readString();
        this.castState = in.readInt();
        this.contentId = in.readString();
        this.createtime = in.readString();
        this.duration = in.readInt();
        // Uses this class's own CREATOR. Static initialisation sets that field before any instance
        // can be unparcelled.
        this.list = in.createTypedArrayList(XcLiveBean.CREATOR);
        this.pages = in.readInt();
        this.title = in.readString();
        this.visitCount = in.readInt();
    }

    public static final Creator<XcLiveBean> CREATOR = new Creator<XcLiveBean>() {
        @Override
        public XcLiveBean createFromParcel(Parcel source) {
            return new XcLiveBean(source);
        }

        @Override
        public XcLiveBean[] newArray(int size) {
            return new XcLiveBean[size];
        }
    };
}
