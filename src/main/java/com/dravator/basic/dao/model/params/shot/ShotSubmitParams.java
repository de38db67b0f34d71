/*
 * Collects the text fields and the file list of a shot submission. getMap starts from the base map
 * and adds title, content, phone and address; the file list is kept out of the map but travels
 * when the object is parcelled. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, base fields first, or every later field is read into the wrong slot.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;
import java.util.List;

/**
 * Shot submission; the files go as multipart parts
 */
public class ShotSubmitParams extends BaseParam implements Parcelable {

    private String title;
    private String content;
    private String phone;
    private String address;
    /**
     * Stays null until setFiles is called; the Parcel constructor gives back whatever list was
     * written, null included.
     */
    private List<String> files;

    public ShotSubmitParams() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Fills the inherited map first, so the keys put below overwrite any base entry of the
        // same name; a field left unset goes in as a null value.
        super.getMap();
        map.put("title", title);
        map.put("content", content);
        map.put("phone", phone);
        map.put("address", address);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeStringList(this.files);
    }

    protected ShotSubmitParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.files = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ShotSubmitParams> CREATOR = new Parcelable.Creator<ShotSubmitParams>() {
        @Override
        public ShotSubmitParams createFromParcel(Parcel source) {
            return new ShotSubmitParams(source);
        }

        @Override
        public ShotSubmitParams[] newArray(int size) {
            return new ShotSubmitParams[size];
        }
    };
}
