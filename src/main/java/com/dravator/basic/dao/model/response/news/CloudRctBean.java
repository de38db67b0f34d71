/*
 * Carries one listing's figures: five strings (businessName, id, industryInfo, logo, postName) and
 * five ints (famousBusiness, maximumWage, minimumWage, recommend, salaryType), all read-only
 * through getters, and flattens them to an Android Parcel.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudRctBean implements Parcelable {

    private String businessName;
    private int famousBusiness;
    private String id;
    private String industryInfo;
    private String logo;
    private int maximumWage;
    private int minimumWage;
    private String postName;
    private int recommend;
    private int salaryType;

    public CloudRctBean() {
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getFamousBusiness() {
        return famousBusiness;
    }

    public String getId() {
        return id;
    }

    public String getIndustryInfo() {
        return industryInfo;
    }

    public String getLogo() {
        return logo;
    }

    public int getMaximumWage() {
        return maximumWage;
    }

    public int getMinimumWage() {
        return minimumWage;
    }

    public String getPostName() {
        return postName;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getSalaryType() {
        return salaryType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, with maximumWage before minimumWage; the constructor
     * reads them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.businessName);
        dest.writeInt(this.famousBusiness);
        dest.writeString(this.id);
        dest.writeString(this.industryInfo);
        dest.writeString(this.logo);
        dest.writeInt(this.maximumWage);
        dest.writeInt(this.minimumWage);
        dest.writeString(this.postName);
        dest.writeInt(this.recommend);
        dest.writeInt(this.salaryType);
    }

    /**
     * Reads in the exact order of writeToParcel. Both wages are ints, so if one side swapped them
     * the values would exchange without any error: a written maximum of 8000 and minimum of 5000
     * would read back as 5000 and 8000.
     */
    protected CloudRctBean(Parcel in) {
        this.businessName = in.readString();
        this.famousBusiness = in.readInt();
        this.id = in.readString();
        this.industryInfo = in.readString();
        this.logo = in.readString();
        this.maximumWage = in.readInt();
        this.minimumWage = in.readInt();
        this.postName = in.readString();
        this.recommend = in.readInt();
        this.salaryType = in.readInt();
    }

    /**
     * The platform looks up this field to rebuild a CloudRctBean from a parcel, including items of
     * typed lists.
     */
    public static final Creator<CloudRctBean> CREATOR = new Creator<CloudRctBean>() {
        @Override
        public CloudRctBean createFromParcel(Parcel source) {
            return new CloudRctBean(source);
        }

        @Override
        public CloudRctBean[] newArray(int size) {
            return new CloudRctBean[size];
        }
    };
}
