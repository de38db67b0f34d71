/*
 * Holds the profile of a media account: region names and codes, contact details, identity document
 * fields, a logo, a type, a group list and a service list. It can be sent between components as a
 * Parcel. It does not extend BaseResponse, so its parcel form starts straight at the first field.
 * Nearly every field has a setter, so the bean can be filled one field at a time before it is
 * parceled. writeToParcel and the protected Parcel constructor walk the same 24 fields in the same
 * order, and CREATOR ties that constructor to the Parcelable contract.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.user.MediaServiceBean;

import java.util.List;

public class MediaDetailBean implements Parcelable {

    private String city;
    private String county;
    private int createWay;
    private String description;
    private List<MediaInfoGroupsBean> groups;
    private String id;
    private String idNumber;
    private String identityFile1;
    private String identityFile2;
    private String identityFileId1;
    private String logo;
    private int mediaType;
    private String name;
    private String phone;
    private String province;
    private String realName;
    private List<MediaServiceBean> serviceList;
    /**
     * These seven fields come after serviceList in the declarations, and writeToParcel and the
     * constructor also handle them after serviceList, so all three orders line up.
     */
    private String cityCode;
    private String code;
    private String countyCode;
    private String email;
    private String orgName;
    private int sourceType;
    private String telephone;

    public MediaDetailBean() {
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public int getCreateWay() {
        return createWay;
    }

    public String getDescription() {
        return description;
    }

    public List<MediaInfoGroupsBean> getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdentityFile1() {
        return identityFile1;
    }

    public String getIdentityFile2() {
        return identityFile2;
    }

    public String getIdentityFileId1() {
        return identityFileId1;
    }

    public String getLogo() {
        return logo;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getCode() {
        return code;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public String getRealName() {
        return realName;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    /**
     * Setters only store the value, with no check, so null strings and null lists are kept as
     * given and parceled as null.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroups(List<MediaInfoGroupsBean> groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdentityFile1(String identityFile1) {
        this.identityFile1 = identityFile1;
    }

    public void setIdentityFile2(String identityFile2) {
        this.identityFile2 = identityFile2;
    }

    public void setIdentityFileId1(String identityFileId1) {
        this.identityFileId1 = identityFileId1;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setServiceList(List<MediaServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeInt(this.createWay);
        dest.writeString(this.description);
        // A typed list is written as a count followed by each element's own writeToParcel output;
        // null becomes a -1 count, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.groups);
        dest.writeString(this.id);
        dest.writeString(this.idNumber);
        dest.writeString(this.identityFile1);
        dest.writeString(this.identityFile2);
        dest.writeString(this.identityFileId1);
        dest.writeString(this.logo);
        dest.writeInt(this.mediaType);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.realName);
        dest.writeTypedList(this.serviceList);
        // The seven fields from cityCode on are written after serviceList and read after it too. A
        // new field has to be added at the same position in both methods.
        dest.writeString(this.cityCode);
        dest.writeString(this.code);
        dest.writeString(this.countyCode);
        dest.writeString(this.email);
        dest.writeString(this.orgName);
        dest.writeInt(this.sourceType);
        dest.writeString(this.telephone);
    }

    /**
     * Reads the 24 values in exactly the order writeToParcel wrote them. Parcel keeps no field
     * names, so any mismatch shifts every later value or reads an int where a string was written.
     */
    protected MediaDetailBean(Parcel in) {
        this.city = in.readString();
        this.county = in.readString();
        this.createWay = in.readInt();
        this.description = in.readString();
        // Each element is built by MediaInfoGroupsBean.CREATOR, so that class's own read order
        // must match its write order as well.
        this.groups = in.createTypedArrayList(MediaInfoGroupsBean.CREATOR);
        this.id = in.readString();
        this.idNumber = in.readString();
        this.identityFile1 = in.readString();
        this.identityFile2 = in.readString();
        this.identityFileId1 = in.readString();
        this.logo = in.readString();
        this.mediaType = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.realName = in.readString();
        // Uses MediaServiceBean.CREATOR, the same creator MediaBean uses for its service list.
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.cityCode = in.readString();
        this.code = in.readString();
        this.countyCode = in.readString();
        this.email = in.readString();
        this.orgName = in.readString();
        this.sourceType = in.readInt();
        this.telephone = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels the bean; newArray only
     * allocates an array whose slots stay null.
     */
    public static final Creator<MediaDetailBean> CREATOR = new Creator<MediaDetailBean>() {
        @Override
        public MediaDetailBean createFromParcel(Parcel source) {
            return new MediaDetailBean(source);
        }

        @Override
        public MediaDetailBean[] newArray(int size) {
            return new MediaDetailBean[size];
        }
    };
}
