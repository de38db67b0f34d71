/*
 * Adds paging to the shared request parameters: pageNum and pageSize are appended to the map built
 * by BaseParam.getMap, and both travel through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;

import java.util.HashMap;

/**
 * 分页 请求 参数 基类
 */
public class BaseListParam extends BaseParam {

    /**
     * 当前页
     */
    public int pageNum;
    /**
     * 分页大小 默认 10
     */
    public int pageSize;

    public BaseListParam() {

    }

    public BaseListParam(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        // A pageSize of zero or below is replaced by 10 and written back to the field, so
        // getPageSize also returns 10 afterwards; for example -5 becomes 10.
        if (pageSize <= 0) {
            pageSize = 10;
        }
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields; the Parcel constructor and readFromParcel read the two
        // ints in this same order.
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    protected BaseListParam(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

}
