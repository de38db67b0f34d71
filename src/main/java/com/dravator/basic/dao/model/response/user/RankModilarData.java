/*
 * Describes one ranked group with a display name, numeric id, template string and a list of
 * CottagesBean items, each of which is an id and a title. Both the outer class and the nested bean
 * are Parcelable. The outer writeToParcel hands the list to writeTypedList, which calls each
 * CottagesBean's own writeToParcel, and the constructor reverses this through
 * CottagesBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RankModilarData implements Parcelable {

    private String displayName;
    private int id;
    private List<CottagesBean> modilarrankCottageVos;
    private String template;

    public RankModilarData() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public List<CottagesBean> getModilarrankCottageVos() {
        return modilarrankCottageVos;
    }

    public String getTemplate() {
        return template;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayName);
        dest.writeInt(this.id);
        // The list sits between id and template, so the reader must consume it at exactly that
        // point. A null list is written as a marker and read back as null.
        dest.writeTypedList(this.modilarrankCottageVos);
        dest.writeString(this.template);
    }

    protected RankModilarData(Parcel in) {
        this.displayName = in.readString();
        this.id = in.readInt();
        this.modilarrankCottageVos = in.createTypedArrayList(CottagesBean.CREATOR);
        this.template = in.readString();
    }

    public static final Creator<RankModilarData> CREATOR = new Creator<RankModilarData>() {
        @Override
        public RankModilarData createFromParcel(Parcel source) {
            return new RankModilarData(source);
        }

        @Override
        public RankModilarData[] newArray(int size) {
            return new RankModilarData[size];
        }
    };

    /**
     * One item in the ranked list, written as a long id followed by a title.
     */
    public static class CottagesBean implements Parcelable {

        private long id;
        private String title;

        public CottagesBean() {
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The id is a long, so it must be written with writeLong and read with readLong;
            // writing it with writeInt would shift the title read that follows.
            dest.writeLong(this.id);
            dest.writeString(this.title);
        }

        protected CottagesBean(Parcel in) {
            this.id = in.readLong();
            this.title = in.readString();
        }

        public static final Creator<CottagesBean> CREATOR = new Creator<CottagesBean>() {
            @Override
            public CottagesBean createFromParcel(Parcel source) {
                return new CottagesBean(source);
            }

            @Override
            public CottagesBean[] newArray(int size) {
                return new CottagesBean[size];
            }
        };
    }
}
