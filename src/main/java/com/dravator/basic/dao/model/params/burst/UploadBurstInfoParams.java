/*
 * Gathers a report submission: title, content, phone, area text, a coordinate string and a list of
 * file paths. getMap sends the five text fields as map entries, while the files list travels only
 * through the Parcel and its getter. writeToParcel and the protected constructor must process the
 * base data, the five strings and then the list in one fixed order.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 上传爆料
 *
 */
public class UploadBurstInfoParams extends BaseParam {
    /**
     * appId (string, optional): 应用id ,
     * area (string, optional): 选传 定位地址 ,
     * content (string, optional): 发生了什么？ ,
     * files (Array[string], optional): 相对路径 ,
     * lonLat (string, optional): 选传  定位经纬度 ,
     * phone (string, optional): 联系方式 ,
     * sessionId (string, optional): 用户唯一的标志，是用户对此应用的识别号， ,
     * title (string, optional): 爆料主题
     */
    private String title;
    private String content;
    private String phone;
    private String area;
    private String lonLat;
    /**
     * Relative file paths kept as strings; they are not part of getMap's output.
     */
    private List<String> files;


    public String getArea() {
        return area;
    }

    public String getContent() {
        return content;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getLonLat() {
        return lonLat;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // All five keys are put unconditionally, so unset fields appear with null values.
        map.put("title", title);
        map.put("content", content);
        map.put("phone", phone);
        map.put("area", area);
        map.put("lonLat", lonLat);
        return map;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setLonLat(String lonLat) {
        this.lonLat = lonLat;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.phone);
        dest.writeString(this.area);
        dest.writeString(this.lonLat);
        // writeList stores the list after the five strings, so it has to be read last.
        dest.writeList(this.files);
    }


    public UploadBurstInfoParams() {
    }

    protected UploadBurstInfoParams(Parcel in) {
        super(in);
        // Reads the strings in write order: title, content, phone, area, lonLat.
        this.title = in.readString();
        this.content = in.readString();
        this.phone = in.readString();
        this.area = in.readString();
        this.lonLat = in.readString();
        // readList fills a newly created ArrayList, so after unparcelling, files is a new list
        // rather than the sender's instance.
        this.files = new ArrayList<>();
        in.readList(this.files, File.class.getClassLoader());
    }

    public static final Parcelable.Creator<UploadBurstInfoParams> CREATOR = new Parcelable.Creator<UploadBurstInfoParams>() {
        @Override
        public UploadBurstInfoParams createFromParcel(Parcel source) {
            return new UploadBurstInfoParams(source);
        }

        @Override
        public UploadBurstInfoParams[] newArray(int size) {
            return new UploadBurstInfoParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
