/*
 * Gathers the fields of a media account application, 22 strings and the int mediaType, plus a list
 * of strings for the files. getMap puts mediaType as a string and each string field as it is on
 * top of the base map, each under a key equal to its field name, and leaves the files out.
 * writeToParcel and the Parcel constructor handle all of the fields, files included, in one fixed
 * order after the base fields.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Application for a media account; the files go as multipart parts
 */
public class ApplyMediaParams extends BaseParam implements Parcelable {

    private String mediaId;
    /**
     * An int, so it is never null; left unset it goes into the map as "0".
     */
    private int mediaType;
    private String mediaName;
    private String introduction;
    private String inputCode;
    private String mediaPhone;
    private String operatorPhone;
    private String proposerId;
    private String proposerPhone;
    private String groupId;
    private String realName;
    private String proposerName;
    private String idcard;
    private String mediaIconUrl;
    private String province;
    private String city;
    private String country;
    private String serviceAuthority;
    /**
     * Starts as an empty list, so getFiles returns a list that can be added to before any setFiles
     * call; setFiles(null) or a parcel that held null can still make it null.
     */
    private List<String> files = new ArrayList<>();
    private String orgName;
    private String code;
    private String telephone;
    private String email;
    private String missiveId;

    public ApplyMediaParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public void setMediaPhone(String mediaPhone) {
        this.mediaPhone = mediaPhone;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
    }

    public void setProposerPhone(String proposerPhone) {
        this.proposerPhone = proposerPhone;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getServiceAuthority() {
        return serviceAuthority;
    }

    public void setServiceAuthority(String serviceAuthority) {
        this.serviceAuthority = serviceAuthority;
    }

    public List<String> getFiles() {
        return files;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMissiveId(String missiveId) {
        this.missiveId = missiveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Fills the inherited map before the puts below, so where a base key shares a name with
        // one of these fields, the value set here wins.
        super.getMap();
        map.put("mediaId", mediaId);
        // The only non-string entry; String.valueOf turns a mediaType of 3 into "3".
        map.put("mediaType", String.valueOf(mediaType));
        map.put("mediaName", mediaName);
        map.put("introduction", introduction);
        map.put("inputCode", inputCode);
        map.put("mediaPhone", mediaPhone);
        map.put("operatorPhone", operatorPhone);
        map.put("proposerId", proposerId);
        map.put("proposerPhone", proposerPhone);
        map.put("groupId", groupId);
        map.put("realName", realName);
        map.put("proposerName", proposerName);
        map.put("idcard", idcard);
        map.put("mediaIconUrl", mediaIconUrl);
        map.put("province", province);
        map.put("city", city);
        map.put("country", country);
        map.put("serviceAuthority", serviceAuthority);
        map.put("orgName", orgName);
        map.put("code", code);
        map.put("telephone", telephone);
        map.put("email", email);
        // Files are not among the 23 keys put here; code that needs them reads them through
        // getFiles.
        map.put("missiveId", missiveId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first here and are read first by the constructor. The two sequences below
        // must keep the same length and order, or each later read picks up a neighbouring field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeInt(this.mediaType);
        dest.writeString(this.mediaName);
        dest.writeString(this.introduction);
        dest.writeString(this.inputCode);
        dest.writeString(this.mediaPhone);
        dest.writeString(this.operatorPhone);
        dest.writeString(this.proposerId);
        dest.writeString(this.proposerPhone);
        dest.writeString(this.groupId);
        dest.writeString(this.realName);
        dest.writeString(this.proposerName);
        dest.writeString(this.idcard);
        dest.writeString(this.mediaIconUrl);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.serviceAuthority);
        // Sits between serviceAuthority and orgName, and the constructor reads it at that same
        // position with createStringArrayList.
        dest.writeStringList(this.files);
        dest.writeString(this.orgName);
        dest.writeString(this.code);
        dest.writeString(this.telephone);
        dest.writeString(this.email);
        dest.writeString(this.missiveId);
    }

    /**
     * Rebuilds the application by reading mediaType as an int and every other field as a string,
     * in the order they were written.
     */
    protected ApplyMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.mediaType = in.readInt();
        this.mediaName = in.readString();
        this.introduction = in.readString();
        this.inputCode = in.readString();
        this.mediaPhone = in.readString();
        this.operatorPhone = in.readString();
        this.proposerId = in.readString();
        this.proposerPhone = in.readString();
        this.groupId = in.readString();
        this.realName = in.readString();
        this.proposerName = in.readString();
        this.idcard = in.readString();
        this.mediaIconUrl = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.serviceAuthority = in.readString();
        this.files = in.createStringArrayList();
        this.orgName = in.readString();
        this.code = in.readString();
        this.telephone = in.readString();
        this.email = in.readString();
        this.missiveId = in.readString();
    }

    /**
     * Lets Android rebuild an application from a parcel or size an array for such objects.
     */
    public static final Parcelable.Creator<ApplyMediaParams> CREATOR = new Parcelable.Creator<ApplyMediaParams>() {
        @Override
        public ApplyMediaParams createFromParcel(Parcel source) {
            return new ApplyMediaParams(source);
        }

        @Override
        public ApplyMediaParams[] newArray(int size) {
            return new ApplyMediaParams[size];
        }
    };
}
