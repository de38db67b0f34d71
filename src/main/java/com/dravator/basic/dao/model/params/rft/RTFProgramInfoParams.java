/*
 * Request parameters holding only a program id. getMap puts it into the inherited query map under
 * the key programId, and it is carried through a Parcel after the base class fields.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RTFProgramInfoParams extends BaseParam {

    private String programId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null program id is stored as a null value rather than omitted, since HashMap accepts
        // nulls.
        map.put("programId", programId);
        return map;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.programId);
    }

    public RTFProgramInfoParams() {
    }

    protected RTFProgramInfoParams(Parcel in) {
        super(in);
        // This must stay the single read after super(in), matching the single writeString in
        // writeToParcel.
        this.programId = in.readString();
    }

    public static final Parcelable.Creator<RTFProgramInfoParams> CREATOR = new Parcelable.Creator<RTFProgramInfoParams>() {
        @Override
        public RTFProgramInfoParams createFromParcel(Parcel source) {
            return new RTFProgramInfoParams(source);
        }

        @Override
        public RTFProgramInfoParams[] newArray(int size) {
            return new RTFProgramInfoParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
