/*
 * Returns a stable device identifier. The saved app id is used when present; otherwise one is
 * derived from the Android ID, then from the IMEI, and as a last resort generated at random, then
 * saved so later calls return the same value. Name-based UUIDs map the same input to the same id.
 * Dashes are removed before returning, and any exception gives an empty string.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.dao.manager.LocalDataManager;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceIdUtils {

    public static String getDeviceId() {
        try {
            LocalDataManager localDataManager = new LocalDataManager(AppContextUtils.getContext());
            String deviceId = localDataManager.getAppId();
            if (TextUtils.isEmpty(deviceId)) {
                // 方案 1：获取 Android ID
                String androidId =
                    Settings.Secure.getString(
                        BaseApplication.instance().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(androidId)) {
                    // 将 Android ID 转换为 UUID 格式
                    deviceId =
                        UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))
                            .toString();
                } else {
                    // 方案 2：获取 IMEI
                    TelephonyManager tm =
                        (TelephonyManager)
                            AppContextUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        // Without phone-state permission this throws SecurityException, which is
                        // caught here so that the random UUID below is used instead.
                        String imei = null;
                        try {
                            imei = tm.getDeviceId();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(imei)) {
                            // 将 IMEI 转换为 UUID 格式
                            deviceId =
                                UUID.nameUUIDFromBytes(imei.getBytes(StandardCharsets.UTF_8))
                                    .toString();
                        }
                    }
                }
                // 方案 3：如果都获取不到，生成一个随机 UUID
                if (TextUtils.isEmpty(deviceId)) {
                    // This random id does not come from the device, so it stays stable only
                    // because it is saved below.
                    deviceId = UUID.randomUUID().toString();
                }
                // 保存到本地
                localDataManager.saveAppId(deviceId);
            }
            // 去掉横线
            return deviceId.replace("-", "");
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string signals failure, so callers must handle an empty id.
            return "";
        }
    }
}
