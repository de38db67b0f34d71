/*
 * Holds one application record: location names and codes, a list of MediaFileBean files, group
 * fields, idcard, introduction, media details, contact fields, a mediaType and a sourceType. The
 * fields are read through getters only, and only the Parcel constructor assigns them. An instance
 * from the no-arg constructor therefore holds null references and two zeros. writeToParcel and the
 * Parcel constructor move all twenty-one values in one fixed order. ApplyRecordListBean rebuilds
 * its list with this class's CREATOR.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApplyRecordBean implements Parcelable {

    private String city;
    private String cityCode;
    private String country;
    private String countryCode;
    /**
     * Parceled as a typed list, so MediaFileBean needs a CREATOR whose read matches its own
     * writeToParcel.
     */
    private List<MediaFileBean> files;
    private String groupId;
    private String groupNames;
    private String idcard;
    private String introduction;
    private String mediaCode;
    private String mediaIconUrl;
    private String mediaId;
    private String mediaName;
    private String mediaPhone;
    /**
     * mediaType and sourceType are the only int fields; every other field except files is a
     * String.
     */
    private int mediaType;
    private String organizationEmail;
    private String organizationPhone;
    private String province;
    private String realName;
    private String serviceAuthority;
    private int sourceType;

    public ApplyRecordBean() {
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public List<MediaFileBean> getFiles() {
        return files;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupNames() {
        return groupNames;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaPhone() {
        return mediaPhone;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getOrganizationEmail() {
        return organizationEmail;
    }

    public String getOrganizationPhone() {
        return organizationPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getRealName() {
        return realName;
    }

    public String getServiceAuthority() {
        return serviceAuthority;
    }

    public int getSourceType() {
        return sourceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is four location strings, the files list, nine strings from groupId to
        // mediaPhone, mediaType, five strings from organizationEmail to serviceAuthority, then
        // sourceType, 21 values in all. A new field has to go in at the same position here and in
        // the Parcel constructor.
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeString(this.country);
        dest.writeString(this.countryCode);
        // writeTypedList stores the count and then each file. A null list becomes -1 and reads
        // back as null, and an empty list reads back empty.
        dest.writeTypedList(this.files);
        dest.writeString(this.groupId);
        dest.writeString(this.groupNames);
        dest.writeString(this.idcard);
        dest.writeString(this.introduction);
        dest.writeString(this.mediaCode);
        dest.writeString(this.mediaIconUrl);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaPhone);
        dest.writeInt(this.mediaType);
        dest.writeString(this.organizationEmail);
        dest.writeString(this.organizationPhone);
        dest.writeString(this.province);
        dest.writeString(this.realName);
        dest.writeString(this.serviceAuthority);
        dest.writeInt(this.sourceType);
    }

    /**
     * Reads the same twenty-one values in write order. A misplaced read would not necessarily
     * throw, but it would leave values in the wrong fields.
     */
    protected ApplyRecordBean(Parcel in) {
        this.city = in.readString();
        this.cityCode = in.readString();
        this.country = in.readString();
        this.countryCode = in.readString();
        // Reading the typed list consumes exactly the count and elements written above. If
        // MediaFileBean's own read and write disagree, every field after this one is read from the
        // wrong position.
        this.files = in.createTypedArrayList(MediaFileBean.CREATOR);
        this.groupId = in.readString();
        this.groupNames = in.readString();
        this.idcard = in.readString();
        this.introduction = in.readString();
        this.mediaCode = in.readString();
        this.mediaIconUrl = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaPhone = in.readString();
        this.mediaType = in.readInt();
        this.organizationEmail = in.readString();
        this.organizationPhone = in.readString();
        this.province = in.readString();
        this.realName = in.readString();
        this.serviceAuthority = in.readString();
        this.sourceType = in.readInt();
    }

    public static final Creator<ApplyRecordBean> CREATOR = new Creator<ApplyRecordBean>() {
        @Override
        public ApplyRecordBean createFromParcel(Parcel source) {
            return new ApplyRecordBean(source);
        }

        @Override
        public ApplyRecordBean[] newArray(int size) {
            return new ApplyRecordBean[size];
        }
    };
}
