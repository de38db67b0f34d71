/*
 * Collects the target activity, uploader, organisation and attached materials for one upload, with
 * write-only setters feeding a Parcel round trip. writeToParcel emits seven strings, then the
 * single attach via writeValue, then the list via writeList. The protected constructor reads them
 * back in that same order, using MaterialBean's class loader.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.material.MaterialBean;

import java.util.ArrayList;

/**
 * Upload of materials to an activity (JSON body)
 */
public class UploadMaterialParams implements Parcelable {

    private String activityId;
    private String info;
    private String source;
    private String uploaderId;
    private String uploaderName;
    private String orgId;
    private String orgName;
    /**
     * attach holds a single material and attachs holds a list. Both can be set, and each is
     * parcelled independently of the other.
     */
    private MaterialBean attach;
    private ArrayList<MaterialBean> attachs;

    public UploadMaterialParams() {
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

    public void setUploaderName(String uploaderName) {
        this.uploaderName = uploaderName;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setAttach(MaterialBean attach) {
        this.attach = attach;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show up here before
     * parcelling.
     */
    public void setAttachs(ArrayList<MaterialBean> attachs) {
        this.attachs = attachs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        dest.writeString(this.info);
        dest.writeString(this.source);
        dest.writeString(this.uploaderId);
        dest.writeString(this.uploaderName);
        dest.writeString(this.orgId);
        dest.writeString(this.orgName);
        // writeValue tags the value with its kind, so a null attach is written as null and read
        // back as null.
        dest.writeValue(this.attach);
        dest.writeList(this.attachs);
    }

    protected UploadMaterialParams(Parcel in) {
        this.activityId = in.readString();
        this.info = in.readString();
        this.source = in.readString();
        this.uploaderId = in.readString();
        this.uploaderName = in.readString();
        this.orgId = in.readString();
        this.orgName = in.readString();
        this.attach = (MaterialBean) in.readValue(MaterialBean.class.getClassLoader());
        // A fresh list is created first because readList fills an existing list. As a result, a
        // null attachs written earlier comes back as an empty list, not null.
        this.attachs = new ArrayList<>();
        in.readList(this.attachs, MaterialBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UploadMaterialParams> CREATOR = new Parcelable.Creator<UploadMaterialParams>() {
        @Override
        public UploadMaterialParams createFromParcel(Parcel source) {
            return new UploadMaterialParams(source);
        }

        @Override
        public UploadMaterialParams[] newArray(int size) {
            return new UploadMaterialParams[size];
        }
    };
}
