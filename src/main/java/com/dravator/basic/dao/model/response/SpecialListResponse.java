/*
 * Models a response that, beyond BaseResponse's fields, carries a list of data groups and a list
 * of channels. Each data group holds a list of content items, each with a type and a title.
 * Parceling walks this tree top-down: the base class writes its state, then the two typed lists
 * follow. When reading back, each nested bean rebuilds itself through its own CREATOR. Only
 * ContentListBean has setters; the lists themselves are exposed through getters only.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class SpecialListResponse extends BaseResponse implements Parcelable {
    /**
     * Null when never filled. A null list survives a Parcel round trip as null, because
     * writeTypedList marks it and createTypedArrayList then returns null.
     */
    private List<SpecialListResponse.DatalistBean> datalist;
    private List<SpecialListResponse.ChannelsBean> channels;

    public SpecialListResponse() {
    }

    public List<SpecialListResponse.DatalistBean> getDatalist() {
        return datalist;
    }

    public List<SpecialListResponse.ChannelsBean> getChannels() {
        return channels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class state must be written first, because the Parcel constructor calls super(in)
        // before it reads the lists.
        super.writeToParcel(dest, flags);
        // datalist goes before channels. Swapping one side alone would make each list be read with
        // the other list's CREATOR.
        dest.writeTypedList(this.datalist);
        dest.writeTypedList(this.channels);
    }

    protected SpecialListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt with the nested class's CREATOR, so each element type needs a
        // matching public CREATOR field.
        this.datalist = in.createTypedArrayList(SpecialListResponse.DatalistBean.CREATOR);
        this.channels = in.createTypedArrayList(SpecialListResponse.ChannelsBean.CREATOR);
    }

    public static final Creator<SpecialListResponse> CREATOR = new Creator<SpecialListResponse>() {
        @Override
        public SpecialListResponse createFromParcel(Parcel source) {
            return new SpecialListResponse(source);
        }

        @Override
        public SpecialListResponse[] newArray(int size) {
            return new SpecialListResponse[size];
        }
    };

    /**
     * A channel entry that carries only its name through the Parcel.
     */
    public static class ChannelsBean implements Parcelable {
        private String name;

        public ChannelsBean() {
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
        }

        protected ChannelsBean(Parcel in) {
            this.name = in.readString();
        }

        public static final Creator<ChannelsBean> CREATOR = new Creator<ChannelsBean>() {
            @Override
            public ChannelsBean createFromParcel(Parcel source) {
                return new ChannelsBean(source);
            }

            @Override
            public ChannelsBean[] newArray(int size) {
                return new ChannelsBean[size];
            }
        };
    }

    /**
     * One data group: a list of content items, parceled as a single typed list.
     */
    public static class DatalistBean implements Parcelable {
        private List<ContentListBean> contentList;

        public DatalistBean() {
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each item writes itself through ContentListBean.writeToParcel; a null list is
            // written as a marker and read back as null.
            dest.writeTypedList(this.contentList);
        }

        protected DatalistBean(Parcel in) {
            this.contentList = in.createTypedArrayList(ContentListBean.CREATOR);
        }

        public static final Creator<DatalistBean> CREATOR = new Creator<DatalistBean>() {
            @Override
            public DatalistBean createFromParcel(Parcel source) {
                return new DatalistBean(source);
            }

            @Override
            public DatalistBean[] newArray(int size) {
                return new DatalistBean[size];
            }
        };

        /**
         * A single content item. contentType is written before title and read back in that order.
         * contentType has a setter but no getter here, yet it still travels through the Parcel
         * with title.
         */
        public static class ContentListBean implements Parcelable {
            private int contentType;
            private String title;

            public ContentListBean() {
            }

            public String getTitle() {
                return title;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.contentType);
                dest.writeString(this.title);
            }

            protected ContentListBean(Parcel in) {
                this.contentType = in.readInt();
                this.title = in.readString();
            }

            public static final Creator<ContentListBean> CREATOR = new Creator<ContentListBean>() {
                @Override
                public ContentListBean createFromParcel(Parcel source) {
                    return new ContentListBean(source);
                }

                @Override
                public ContentListBean[] newArray(int size) {
                    return new ContentListBean[size];
                }
            };
        }
    }
}
