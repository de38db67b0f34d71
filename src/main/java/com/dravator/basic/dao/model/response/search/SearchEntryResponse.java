/*
 * Carries one search entry answer as a BaseResponse whose data is an EntryBean. The EntryBean has
 * a creation time, id, name, abstracts, cover image and two nested lists: EntryListBean items with
 * their own time, id and title, and ParagraphVosBean items that hold only a title. Every level is
 * Parcelable, and the outer write nests them, with the base fields first and then data through
 * writeParcelable, which writes its strings and two typed lists. Each writeToParcel has a matching
 * Parcel constructor that reads the same values in the same order.
 */
package com.dravator.basic.dao.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class SearchEntryResponse extends BaseResponse implements Parcelable {
    /**
     * May be null, for example after the default constructor; writeParcelable then writes a null
     * marker, and readParcelable returns null.
     */
    private EntryBean data;

    public SearchEntryResponse() {
    }

    public EntryBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also records the class name of data, which is why the reader needs a
        // class loader to find EntryBean again.
        dest.writeParcelable(this.data, flags);
    }

    protected SearchEntryResponse(Parcel in) {
        super(in);
        // The EntryBean class loader lets readParcelable resolve the recorded class name and call
        // that class's CREATOR.
        this.data = in.readParcelable(EntryBean.class.getClassLoader());
    }

    public static final Creator<SearchEntryResponse> CREATOR = new Creator<SearchEntryResponse>() {
        @Override
        public SearchEntryResponse createFromParcel(Parcel source) {
            return new SearchEntryResponse(source);
        }

        @Override
        public SearchEntryResponse[] newArray(int size) {
            return new SearchEntryResponse[size];
        }
    };

    /**
     * Holds the entry itself. It is written by class name inside SearchEntryResponse but has its
     * own CREATOR, so it can also be parceled alone.
     */
    public static class EntryBean implements Parcelable {
        private String createTime;
        private String id;
        private String name;
        private String abstracts;
        private String coverImg;
        private List<EntryListBean> entryList;
        private List<ParagraphVosBean> paragraphVos;

        public EntryBean() {
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAbstracts() {
            return abstracts;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public List<EntryListBean> getEntryList() {
            return entryList;
        }

        public List<ParagraphVosBean> getParagraphVos() {
            return paragraphVos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.createTime);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.abstracts);
            dest.writeString(this.coverImg);
            // The two lists follow each other directly, so entryList must be fully read before
            // paragraphVos. A null list is stored as a -1 length and read back as null.
            dest.writeTypedList(this.entryList);
            dest.writeTypedList(this.paragraphVos);
        }

        protected EntryBean(Parcel in) {
            this.createTime = in.readString();
            this.id = in.readString();
            this.name = in.readString();
            this.abstracts = in.readString();
            this.coverImg = in.readString();
            // Uses each nested class's CREATOR, with element counts taken from the length marker
            // that writeTypedList put before each list.
            this.entryList = in.createTypedArrayList(EntryListBean.CREATOR);
            this.paragraphVos = in.createTypedArrayList(ParagraphVosBean.CREATOR);
        }

        public static final Creator<EntryBean> CREATOR = new Creator<EntryBean>() {
            @Override
            public EntryBean createFromParcel(Parcel source) {
                return new EntryBean(source);
            }

            @Override
            public EntryBean[] newArray(int size) {
                return new EntryBean[size];
            }
        };

        /**
         * One item of entryList, carrying three strings that are written and read in the order
         * createTime, id, title.
         */
        public static class EntryListBean implements Parcelable {
            private String createTime;
            private String id;
            private String title;

            public EntryListBean() {
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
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
                dest.writeString(this.createTime);
                dest.writeString(this.id);
                dest.writeString(this.title);
            }

            protected EntryListBean(Parcel in) {
                this.createTime = in.readString();
                this.id = in.readString();
                this.title = in.readString();
            }

            public static final Creator<EntryListBean> CREATOR = new Creator<EntryListBean>() {
                @Override
                public EntryListBean createFromParcel(Parcel source) {
                    return new EntryListBean(source);
                }

                @Override
                public EntryListBean[] newArray(int size) {
                    return new EntryListBean[size];
                }
            };
        }

        /**
         * One item of paragraphVos; its Parcel form is a single string, so a null title comes back
         * as null.
         */
        public static class ParagraphVosBean implements Parcelable {
            private String title;

            public ParagraphVosBean() {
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
                dest.writeString(this.title);
            }

            protected ParagraphVosBean(Parcel in) {
                this.title = in.readString();
            }

            public static final Creator<ParagraphVosBean> CREATOR = new Creator<ParagraphVosBean>() {
                @Override
                public ParagraphVosBean createFromParcel(Parcel source) {
                    return new ParagraphVosBean(source);
                }

                @Override
                public ParagraphVosBean[] newArray(int size) {
                    return new ParagraphVosBean[size];
                }
            };
        }
    }
}
