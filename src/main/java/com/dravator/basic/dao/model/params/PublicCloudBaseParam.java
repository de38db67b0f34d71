/*
 * Builds signed request parameters for a separate service. getMap fills the shared map with
 * appKey, devId, platform, an optional versionName and an optional timestamp. It then computes a
 * signature from the map's values and the salt and stores it under "signature". Subclasses set
 * appId, salt or versionName and extend getMap, and the map is reused across calls. Fields go
 * through a Parcel in a fixed order.
 */
package com.dravator.basic.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.utils.Md5Util;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.utils.DeviceIdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class PublicCloudBaseParam implements Parcelable {
    /**
     * Map 参数集合
     */
    protected HashMap<String, String> map;
    /**
     * 站点ID
     */
    protected String siteId;
    /**
     * appId 作为 appKey 参数传递
     */
    protected String appId;
    protected String salt = "";

    protected String platform;
    /**
     * 版本名称
     */
    protected String versionName;
    /**
     * 当前时间戳(毫秒)
     */
    protected long currentTimeMillis;

    /**
     * When false, getMap leaves out the timestamp, so it is also absent from the signature.
     */
    private boolean isAddTime = true;

    public PublicCloudBaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getAppTheme().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        // A null or empty appId is set to "" and kept in the field; because it is empty, the
        // signature then skips it.
        if (TextUtils.isEmpty(appId)) {
            appId = "";
        }
        map.put("appKey", appId);
        map.put("devId", DeviceIdUtils.getDeviceId());
        map.put("platform", "android");
        if (!TextUtils.isEmpty(versionName)) {
            map.put("versionName", versionName);
        }
        long currentTimeMillis = this.currentTimeMillis;
        // A value of -1 or a cleared isAddTime leaves the timestamp out; 0 puts the time of this
        // call; any other value is sent as stored.
        if (isAddTime && currentTimeMillis != -1) {
            map.put("timestamp",
                    Long.toString(currentTimeMillis == 0 ? System.currentTimeMillis() : currentTimeMillis));
        }

        // Computed after all other keys are in; a signature left from an earlier call is skipped
        // inside createSignature, so it does not feed into the new one.
        map.put("signature", createSignature(map));

        return map;
    }

    /**
     * 将非空参数值与 salt 排序拼接后取 md5
     */
    private String createSignature(HashMap<String, String> params) {
        // Only values enter the hash, not keys. Entries with null or empty values and the
        // signature itself are dropped, the salt is added even when empty, and all are sorted in
        // natural string order before joining. For example, values "android" and "123" with salt
        // "" sort to "", "123", "android", and "123android" is hashed.
        List<String> paramList = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.equals(entry.getKey(), "signature")) {
                if (!TextUtils.isEmpty(params.get(entry.getKey())))
                    paramList.add(params.get(entry.getKey()));
            }
        }
        paramList.add(salt);
        Collections.sort(paramList);
        StringBuffer paramBuffer = new StringBuffer();
        //拼接
        for (String p : paramList) {
            paramBuffer.append(p);
        }
        String md5Str = Md5Util.md5(paramBuffer.toString());
        return md5Str;
    }

    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> param = new HashMap<>();
        HashMap<String, String> muleMap = getMap();
        for (String key : muleMap.keySet()) {
            if (muleMap.get(key) != null) {
                param.put(key, muleMap.get(key));
            }
        }
        return param;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public boolean isAddTime() {
        return isAddTime;
    }

    public void setAddTime(boolean addTime) {
        isAddTime = addTime;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor exactly: map, siteId, time, versionName,
     * platform, the isAddTime byte, appId, salt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.map);
        dest.writeString(this.siteId);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
        dest.writeByte(this.isAddTime ? (byte) 1 : (byte) 0);
        dest.writeString(this.appId);
        dest.writeString(this.salt);
    }

    protected PublicCloudBaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.isAddTime = in.readByte() != 0;
        this.appId = in.readString();
        this.salt = in.readString();
    }

}
