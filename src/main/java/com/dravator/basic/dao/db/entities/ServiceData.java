/*
 * Maps a row of common_service_table keyed by a string id, with its ServiceBean payload stored as
 * JSON through ServiceConverter. It can also be passed between Android components as a Parcelable.
 * Writing and reading a parcel must keep the same order: id first, then the bean.
 */
package com.dravator.basic.dao.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.dravator.basic.dao.model.response.user.ServiceBean;

@Entity(tableName = "common_service_table", primaryKeys = "id")
public class ServiceData implements Parcelable {
    public ServiceData() {
    }

    @NonNull
    private String id;
    /**
     * Without this converter Room would have no column type for ServiceBean.
     */
    @TypeConverters(ServiceConverter.class)
    private ServiceBean serviceBean;

    @NonNull
    public String getId() {
        return id;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // ServiceBean must itself be Parcelable. A null bean is written as null and read back as
        // null.
        dest.writeParcelable(this.serviceBean, flags);
    }

    /**
     * Reads in the same order writeToParcel wrote, refilling this existing instance instead of
     * creating a new one.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.serviceBean = source.readParcelable(ServiceBean.class.getClassLoader());
    }

    /**
     * Used by CREATOR to rebuild an instance, reading fields in write order.
     */
    protected ServiceData(Parcel in) {
        this.id = in.readString();
        this.serviceBean = in.readParcelable(ServiceBean.class.getClassLoader());
    }

    /**
     * Parcelable requires this field so the platform can rebuild instances. newArray only
     * allocates an array of the given size, with every slot null.
     */
    public static final Parcelable.Creator<ServiceData> CREATOR = new Parcelable.Creator<ServiceData>() {
        @Override
        public ServiceData createFromParcel(Parcel source) {
            return new ServiceData(source);
        }

        @Override
        public ServiceData[] newArray(int size) {
            return new ServiceData[size];
        }
    };
}
