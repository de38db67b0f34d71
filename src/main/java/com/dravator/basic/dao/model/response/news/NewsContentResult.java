/*
 * Holds one page of NewsItemBean results together with the counters needed for paging (navigate
 * bounds, pageNum, pageSize, pages, total) and a version, a saveTime and a jsonPresetSize. The
 * no-arg constructor calls the inherited statusOK(), and clone() gives callers a copy of a page.
 * Parceling writes the BaseResponse part first and then this class's fields, and the Parcel
 * constructor reads them in the same order. noMoreData() decides from pageNum and pages whether
 * further pages remain.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class NewsContentResult extends BaseResponse implements Cloneable {

    private int navigateFirstPage;
    private int navigateLastPage;
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    private long version;
    private List<NewsItemBean> list;
    private long saveTime;
    private int jsonPresetSize;

    /**
     * statusOK() runs before any field is set, so an instance built locally starts in the state
     * that method sets rather than in the default one.
     */
    public NewsContentResult() {
        statusOK();
    }

    /**
     * If super.clone() throws CloneNotSupportedException, the method does not pass the exception
     * on. It returns a fresh, empty instance instead, so the caller always receives an object but
     * gets none of the original's paging data or list.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return new NewsContentResult();
        }
    }

    public int getJsonPresetSize() {
        return jsonPresetSize;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }


    public long getSaveTime() {
        return saveTime;
    }

    public int getTotal() {
        return total;
    }

    public long getVersion() {
        return version;
    }

    /**
     * Reports the end when the current page has reached the page count, but only once a page has
     * been set. Examples: pages=3, pageNum=3 gives true; pageNum=2 gives false. pages=0, pageNum=0
     * gives false, so an unset result still counts as having more data.
     */
    public boolean noMoreData() {
        return pages <= pageNum && pageNum != 0;
    }

    public void setJsonPresetSize(int jsonPresetSize) {
        this.jsonPresetSize = jsonPresetSize;
    }

    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.navigateFirstPage);
        dest.writeInt(this.navigateLastPage);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
        dest.writeInt(this.jsonPresetSize);
        dest.writeLong(this.version);
        dest.writeTypedList(this.list);
        dest.writeLong(this.saveTime);
    }

    protected NewsContentResult(Parcel in) {
        super(in);
        this.navigateFirstPage = in.readInt();
        this.navigateLastPage = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
        this.jsonPresetSize = in.readInt();
        this.version = in.readLong();
        // Each element is rebuilt through NewsItemBean.CREATOR without a class name, so elements
        // always come back as NewsItemBean.
        this.list = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.saveTime = in.readLong();
    }

    public static final Creator<NewsContentResult> CREATOR = new Creator<NewsContentResult>() {
        @Override
        public NewsContentResult createFromParcel(Parcel source) {
            return new NewsContentResult(source);
        }

        @Override
        public NewsContentResult[] newArray(int size) {
            return new NewsContentResult[size];
        }
    };
}
