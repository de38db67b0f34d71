/*
 * Paged request parameters holding a pid, a program id, a page number and a page size, all of
 * which getMap adds to the inherited query map. Parcel data can be restored in two ways: through
 * the protected constructor used by CREATOR, or through readFromParcel on an existing instance.
 * Both read the base class fields and then pid, programId, pageNum and pageSize, in the order
 * writeToParcel writes them.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class VodSnippetListParams extends BaseParam {

    private String pid;
    private String programId;
    private int pageNum;
    private int pageSize;


    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pid", pid);
        map.put("programId", programId);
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

    public String getPid() {
        return pid;
    }

    public String getProgramId() {
        return programId;
    }


    /**
     * This overwrites all four fields of this instance in place. Its sequence must stay identical
     * to the Parcel constructor and to writeToParcel, so a field change has to be made in all
     * three places.
     */
    @Override
    public void readFromParcel(Parcel source) {
        // The base fields come first in the parcel, so the base read must run before the subclass
        // reads.
        super.readFromParcel(source);
        this.pid = source.readString();
        this.programId = source.readString();
        this.pageNum = source.readInt();
        this.pageSize = source.readInt();
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.programId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);

    }

    public VodSnippetListParams() {
    }

    protected VodSnippetListParams(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.programId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<VodSnippetListParams> CREATOR = new Parcelable.Creator<VodSnippetListParams>() {
        @Override
        public VodSnippetListParams createFromParcel(Parcel source) {
            return new VodSnippetListParams(source);
        }

        @Override
        public VodSnippetListParams[] newArray(int size) {
            return new VodSnippetListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
