/*
 * Describes a paged request for the user's own reports, holding page number and page size as ints.
 * getMap turns both into strings on top of the base map. writeToParcel and the protected
 * constructor pass them as two ints after the base data, in the same order.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 我的爆料参数
 *
 */
public class MyBurstParams extends BaseParam {


    /**
     * appId (string, optional): 应用id ,
     * pageNum (integer, optional): 页码 ,
     * pageSize (integer, optional): 页大小 ,
     * sessionId (string, optional): 用户唯一的标志，是用户对此应用的识别号，
     */

    private int pageNum;
    private int pageSize;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // String.valueOf always yields text, so both keys are always present. For example, pageNum
        // 2 with pageSize 20 becomes "2" and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }


    public MyBurstParams() {
    }

    protected MyBurstParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<MyBurstParams> CREATOR = new Parcelable.Creator<MyBurstParams>() {
        @Override
        public MyBurstParams createFromParcel(Parcel source) {
            return new MyBurstParams(source);
        }

        @Override
        public MyBurstParams[] newArray(int size) {
            return new MyBurstParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
