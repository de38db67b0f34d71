/*
 * Builds a parameter map on RecommendPublicCloudParam that includes a list of content entries to
 * exclude. getMap puts the strings, the numbers and flags as text, and the exclude list as one
 * JSON string made with Gson. It then sets versionName and salt and calls the base getMap last.
 * The nested ExcludeIdsBean serves both as the JSON element and as a Parcelable, so the list
 * travels through the Parcel as a typed list. Write and read order must match field by field,
 * ending with appId.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.dravator.basic.dao.model.params.RecommendPublicCloudParam;

import java.util.HashMap;
import java.util.List;

public class GetNewsRecommmentDataParams extends RecommendPublicCloudParam {

    public String platformId;
    public String devId;
    public String recPosId;
    public boolean isCard;
    public boolean isReload;
    public String channelName;
    /**
     * This may be null or empty. getMap sends it as JSON either way, and the Parcel keeps null as
     * null.
     */
    public List<ExcludeIdsBean> excludeIds;
    /**
     * This is sent as its decimal text and parcelled as an int between isReload and isCard.
     */
    public int reloadType;
    public int itemNumber; //请求多少条新闻
    private int pageNumber; //请求第几页


    @Override
    public String getAppId() {
        return appId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDevId() {
        return devId;
    }

    public List<ExcludeIdsBean> getExcludeIds() {
        return excludeIds;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("platformId", platformId);
        map.put("devId", devId);
        map.put("channelName", channelName);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("reloadType", String.valueOf(reloadType));
        // Booleans are sent as the text "true" or "false".
        map.put("isReload", String.valueOf(isReload));
        map.put("isCard", String.valueOf(isCard));
        map.put("itemNumber", String.valueOf(itemNumber));
        // A new Gson is made on every call. toJson of a null list gives the text "null", and an
        // empty list gives "[]".
        Gson gson = new Gson();
        // Each bean becomes a JSON object with its platformId, appId and contentId fields, and
        // Gson leaves null fields out. For example, one bean with platformId "p", appId "a" and
        // contentId "c" gives [{"platformId":"p","appId":"a","contentId":"c"}].
        String jsonStr = gson.toJson(excludeIds);
        map.put("excludeIds",jsonStr);
        map.put("recPosId", recPosId);
        // These inherited fields are overwritten on every call, before the base getMap runs, so
        // values a caller set on them beforehand are replaced.
        versionName = "2.1.0";
        salt = "";
        // This runs after all puts and after versionName and salt are assigned, so it runs with
        // those values. Any key it puts that matches one above replaces it.
        super.getMap();
        return map;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getRecPosId() {
        return recPosId;
    }

    public int getReloadType() {
        return reloadType;
    }

    public boolean isCard() {
        return isCard;
    }

    public boolean isReload() {
        return isReload;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setExcludeIds(List<ExcludeIdsBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }

    public void setReloadType(int reloadType) {
        this.reloadType = reloadType;
    }

    public static final Parcelable.Creator<GetNewsRecommmentDataParams> CREATOR = new Parcelable.Creator<GetNewsRecommmentDataParams>() {
        @Override
        public GetNewsRecommmentDataParams createFromParcel(Parcel source) {
            return new GetNewsRecommmentDataParams(source);
        }

        @Override
        public GetNewsRecommmentDataParams[] newArray(int size) {
            return new GetNewsRecommmentDataParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.platformId);
        dest.writeString(this.devId);
        dest.writeString(this.recPosId);
        dest.writeString(this.channelName);
        // writeTypedList writes a count and then each bean through the bean's own writeToParcel,
        // or a -1 marker for a null list.
        dest.writeTypedList(this.excludeIds);
        dest.writeInt(this.itemNumber);
        dest.writeByte(this.isReload ? (byte) 1 : (byte) 0);
        dest.writeInt(this.reloadType);
        dest.writeByte(this.isCard ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pageNumber);
        // appId, an inherited field, goes last, and the constructor reads it last.
        dest.writeString(this.appId);
    }

    public GetNewsRecommmentDataParams() {
    }

    protected GetNewsRecommmentDataParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.devId = in.readString();
        this.recPosId = in.readString();
        this.channelName = in.readString();
        // createTypedArrayList rebuilds the list with the bean's CREATOR and returns null for the
        // -1 marker. The count and bean layout must match what writeTypedList wrote.
        this.excludeIds = in.createTypedArrayList(ExcludeIdsBean.CREATOR);
        this.itemNumber = in.readInt();
        this.isReload = in.readByte() != 0;
        this.reloadType = in.readInt();
        this.isCard = in.readByte() != 0;
        this.pageNumber = in.readInt();
        this.appId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Holds one platformId, appId and contentId triple. Gson serializes it as an element of the
     * excludeIds JSON, and writeTypedList parcels it as an element of the typed list.
     */
    public static class ExcludeIdsBean implements Parcelable {

        public String platformId;
        public String appId;
        public String contentId;

        public String getAppId() {
            return appId;
        }

        public String getContentId() {
            return contentId;
        }

        public String getPlatformId() {
            return platformId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order platformId, appId, contentId must match the Parcel constructor below.
            dest.writeString(platformId);
            dest.writeString(appId);
            dest.writeString(this.contentId);
        }

        public ExcludeIdsBean() {
        }

        protected ExcludeIdsBean(Parcel in) {
            this.platformId = in.readString();
            this.appId = in.readString();
            this.contentId = in.readString();
        }

        public static final Parcelable.Creator<ExcludeIdsBean> CREATOR = new Parcelable.Creator<ExcludeIdsBean>() {
            @Override
            public ExcludeIdsBean createFromParcel(Parcel source) {
                return new ExcludeIdsBean(source);
            }

            @Override
            public ExcludeIdsBean[] newArray(int size) {
                return new ExcludeIdsBean[size];
            }
        };
    }
}
