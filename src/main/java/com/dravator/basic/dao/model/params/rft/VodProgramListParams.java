/*
 * Paged list request parameters for a program with an int type. getMap adds programId, pageNum,
 * pageSize and type to the inherited query map, with the ints as decimal strings. The Parcelable
 * methods carry the same four fields after the base class fields, in that order.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class VodProgramListParams extends BaseParam {
    private String programId;
    private int pageNum;
    private int pageSize;
    private int type;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("programId", programId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // type is always present, and an unset type is sent as "0".
        map.put("type",String.valueOf(type));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProgramId() {
        return programId;
    }

    public int getType() {
        return type;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VodProgramListParams() {
        // The explicit super() call does the same as the implicit one, and the fields keep their
        // defaults of null and 0 until set.
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.programId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.type);
    }

    protected VodProgramListParams(Parcel in) {
        super(in);
        this.programId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        // type is written last in writeToParcel, so it must be the final read here.
        this.type = in.readInt();
    }

    /**
     * CREATOR is the field Android's Parcelable mechanism looks up to rebuild instances, and it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<VodProgramListParams> CREATOR = new Parcelable.Creator<VodProgramListParams>() {
        @Override
        public VodProgramListParams createFromParcel(Parcel in) {
            return new VodProgramListParams(in);
        }

        @Override
        public VodProgramListParams[] newArray(int size) {
            return new VodProgramListParams[size];
        }
    };
}
