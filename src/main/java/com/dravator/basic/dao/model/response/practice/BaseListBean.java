/*
 * Holds one entry describing a base: names, contact and address strings, a department and area,
 * descriptive text, an image path, the int codes maxNum, isHaveReservation and baseType, and a
 * list of FilesBean attachments. The attachment list sits in the middle of the parcel, third after
 * id and maxNum, so the reader must consume the whole list before it reads isHaveReservation.
 * writeToParcel and the parcel constructor handle the same fourteen fields in the same order and
 * must change together.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseListBean implements Parcelable {
    private String id;
    private int maxNum;
    private List<FilesBean> contentAttachList;
    /**
     * isHaveReservation is an int code, not a boolean; this class gives its values no meaning.
     */
    private int isHaveReservation;
    private String baseName;
    private String userName;
    private String userPhone;
    private String address;
    private String department;
    private int baseType;
    private String area;
    private String content;
    private String introduce;
    /**
     * imgPath is a single string kept apart from contentAttachList, and the two are parceled
     * independently.
     */
    private String imgPath;

    public BaseListBean() {
    }

    public String getId() {
        return id;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public List<FilesBean> getContentAttachList() {
        return contentAttachList;
    }

    public int getIsHaveReservation() {
        return isHaveReservation;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getDepartment() {
        return department;
    }

    public int getBaseType() {
        return baseType;
    }

    public String getArea() {
        return area;
    }

    public String getContent() {
        return content;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getImgPath() {
        return imgPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.maxNum);
        // writeTypedList writes the element count and then each FilesBean's fields in place, so
        // the next value in the parcel begins only after the last element.
        dest.writeTypedList(this.contentAttachList);
        dest.writeInt(this.isHaveReservation);
        dest.writeString(this.baseName);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeString(this.address);
        dest.writeString(this.department);
        dest.writeInt(this.baseType);
        dest.writeString(this.area);
        dest.writeString(this.content);
        dest.writeString(this.introduce);
        dest.writeString(this.imgPath);
    }

    protected BaseListBean(Parcel in) {
        this.id = in.readString();
        this.maxNum = in.readInt();
        // This read must follow maxNum and precede isHaveReservation; read anywhere else, the
        // count and element data would be taken as other fields.
        this.contentAttachList = in.createTypedArrayList(FilesBean.CREATOR);
        this.isHaveReservation = in.readInt();
        this.baseName = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.address = in.readString();
        this.department = in.readString();
        this.baseType = in.readInt();
        this.area = in.readString();
        this.content = in.readString();
        this.introduce = in.readString();
        this.imgPath = in.readString();
    }

    /**
     * The framework resolves this field by name to rebuild BaseListBean instances.
     */
    public static final Creator<BaseListBean> CREATOR = new Creator<BaseListBean>() {
        @Override
        public BaseListBean createFromParcel(Parcel source) {
            return new BaseListBean(source);
        }

        @Override
        public BaseListBean[] newArray(int size) {
            return new BaseListBean[size];
        }
    };
}
