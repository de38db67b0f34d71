/*
 * Builds the common parameter set for ordinary requests. The constructor takes the site id and api
 * sign from the app theme, plus the device id, the version name and the stored user's id. getMap
 * then copies these into one string map, and subclasses extend that map by calling super.getMap()
 * and adding their own keys. The map is a field reused across calls, so each call overwrites the
 * same keys and returns the same instance. Fields travel through a Parcel in a fixed order, and
 * subclasses append their own fields after it.
 */
package com.dravator.basic.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.DeviceIdUtils;

import java.util.HashMap;

@SuppressLint("ParcelCreator")
public class BaseParam implements Parcelable {

    /**
     * Map 参数集合
     */
    protected HashMap<String, String> map;
    /**
     * 站点ID
     */
    protected String siteId;
    /**
     * 用户唯一标识
     */
    protected String userId;

    /**
     * 接口检验标识
     */
    protected String apiSign;
    /**
     * 当前时间戳(毫秒) -1 为不传递，为0则为当前时间戳
     */
    protected long currentTimeMillis;
    /**
     * 版本名称
     */
    protected String versionName;
    /**
     * 平台 android
     */
    protected String platform;
    /**
     * AppId 本机唯一标识
     */
    protected String appId;

    /**
     * userId stays null when no user is stored or the stored id is empty; getMap does not use this
     * field but reads the stored user again.
     */
    public BaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getAppTheme().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
        appId = DeviceIdUtils.getDeviceId();
        platform = "android";
        versionName = DensityUtils.getVersionName(AppContextUtils.getAppContext());
        apiSign = AppThemeInstance.getInstance().getAppTheme().getApiSign();
        LocalDataManager localDataManager = new LocalDataManager(AppContextUtils.getAppContext());
        UserInfoBean userInfoBean = localDataManager.getUserInfo();
        if (userInfoBean != null) {
            if (!TextUtils.isEmpty(userInfoBean.getId())) {
                userId = userInfoBean.getId();
            }
        }
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        map.put("appId", appId);
        map.put("siteId", siteId);
        map.put("platform", platform);
        map.put("versionName", versionName);
        map.put("apiSign", apiSign);
        // Three cases: -1 leaves the key out, 0 puts the time of this call, and any other value is
        // sent as stored, so 5000 is sent as "5000".
        long currentTimeMillis = this.currentTimeMillis;
        if (currentTimeMillis != -1) {
            map.put("currentTimeMillis",
                    Long.toString(currentTimeMillis == 0 ? System.currentTimeMillis() : currentTimeMillis));
        }
        // The user is looked up again on each call, so a login after construction is reflected;
        // when no id is found the key is not put, though a userId from an earlier call stays in
        // the reused map.
        LocalDataManager localDataManager = new LocalDataManager(AppContextUtils.getAppContext());
        UserInfoBean userInfoBean = localDataManager.getUserInfo();
        if (userInfoBean != null) {

            //该参数为用户唯一标识
            if (!TextUtils.isEmpty(userInfoBean.getId())) {
                map.put("userId", userInfoBean.getId());
            }
        }
        return map;
    }

    /**
     * Returns a fresh copy of getMap() without the entries whose value is null, such as any field
     * that was never set; the shared map itself keeps those entries.
     */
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

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match readFromParcel and the Parcel constructor field by field;
        // subclasses write their own fields after this call.
        dest.writeSerializable(this.map);
        dest.writeString(this.siteId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.apiSign);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
    }

    public void readFromParcel(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.apiSign = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
    }

    protected BaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.apiSign = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
    }

}
