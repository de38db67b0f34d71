/*
 * Describes one ad on top of the common response fields: start and end time strings, an int type,
 * a list of pictures, description, video path, link and text. It can wrap a further
 * ADDetailResponse in data. It also serves as carousel content, taking its picture from the first
 * imgList entry and handing the video and title-visibility questions to CarouselDataDefaults with
 * this object. writeToParcel and the Parcel constructor handle the base part first and then the
 * same ten fields in the same order.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.model.response.news.CarouselDataDefaults;

import java.util.List;

public class ADDetailResponse extends BaseResponse implements Parcelable, CarouselData {
    private String detailJson;
    private String startTime;
    private String endTime;
    /**
     * Same type as the enclosing class, so ads can nest. writeParcelable writes a null marker for
     * a missing inner ad, which readParcelable turns back into null, and that ends the nesting.
     */
    private ADDetailResponse data;
    private int adType;
    private List<ADDetailResponse.ADImgResponse> imgList;
    private String imgDesc;
    private String videoPath;
    private String linkUrl;
    private String imgText;

    public ADDetailResponse() {
    }

    public String getDetailJson() {
        return detailJson;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public ADDetailResponse getData() {
        return data;
    }

    public int getAdType() {
        return adType;
    }

    public List<ADDetailResponse.ADImgResponse> getImgList() {
        return imgList;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImgText() {
        return imgText;
    }

    /**
     * adType is the only field this class lets callers change directly.
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * An ad carries no carousel title; its carousel picture is the first picture of imgList.
     */
    @Override
    public String getCarouselTitle() {
        return null;
    }
    
    @Override
    public String getCarouselImg() {
        // A null or empty list gives null; otherwise the result is the first entry's path, which
        // may itself be null. Example: pictures with paths a.jpg and b.jpg yield a.jpg.
        return imgList == null || imgList.isEmpty() ? null : imgList.get(0).getPath();
    }
    
    @Override
    public String getCarouselVideo() {
        // Passes this ad to CarouselDataDefaults; the rule that picks the video lives in that
        // helper, not here.
        return CarouselDataDefaults.resolveCarouselVideo(this);
    }
    
    @Override
    public boolean isNotShowCarouseTitle() {
        return CarouselDataDefaults.isNotShowCarouselTitle(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.detailJson);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // writeParcelable stores the nested object's class name ahead of its fields, which is why
        // the constructor reads it back with a class loader.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.adType);
        // Each picture is written through ADImgResponse.writeToParcel and rebuilt in the
        // constructor with ADImgResponse.CREATOR.
        dest.writeTypedList(this.imgList);
        dest.writeString(this.imgDesc);
        dest.writeString(this.videoPath);
        dest.writeString(this.linkUrl);
        dest.writeString(this.imgText);
    }

    protected ADDetailResponse(Parcel in) {
        super(in);
        this.detailJson = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // The class loader lets readParcelable resolve the stored class name to ADDetailResponse
        // and its CREATOR.
        this.data = in.readParcelable(ADDetailResponse.class.getClassLoader());
        this.adType = in.readInt();
        this.imgList = in.createTypedArrayList(ADDetailResponse.ADImgResponse.CREATOR);
        this.imgDesc = in.readString();
        this.videoPath = in.readString();
        this.linkUrl = in.readString();
        this.imgText = in.readString();
    }

    public static final Creator<ADDetailResponse> CREATOR = new Creator<ADDetailResponse>() {
        @Override
        public ADDetailResponse createFromParcel(Parcel source) {
            return new ADDetailResponse(source);
        }

        @Override
        public ADDetailResponse[] newArray(int size) {
            return new ADDetailResponse[size];
        }
    };

    /**
     * One picture of an ad, a summary and a path, parcelled as summary then path. getCarouselImg
     * reads the path of the first of these.
     */
    public static class ADImgResponse implements Parcelable {
        private String summary;
        private String path;

        public ADImgResponse() {
        }

        public String getSummary() {
            return summary;
        }

        public String getPath() {
            return path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.summary);
            dest.writeString(this.path);
        }

        protected ADImgResponse(Parcel in) {
            this.summary = in.readString();
            this.path = in.readString();
        }

        public static final Creator<ADImgResponse> CREATOR = new Creator<ADImgResponse>() {
            @Override
            public ADImgResponse createFromParcel(Parcel source) {
                return new ADImgResponse(source);
            }

            @Override
            public ADImgResponse[] newArray(int size) {
                return new ADImgResponse[size];
            }
        };
    }
}
