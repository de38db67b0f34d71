/*
 * Applies a site-info response from the server to the app-wide AppThemeInstance. checkThemeUpdate
 * compares the stored theme version with the server's through compareVersion and flags an update
 * when the server's is higher. applySiteInfo copies response fields into the singleton and its
 * AppTheme. Some fields are taken only while isHasSiteInfo is still false.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigInteger;

import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

public class SiteInfoUtils {
    /**
     * siteInfo must be non-null. The method returns without changes when no theme is loaded or
     * either version string is empty.
     */
    public static void checkThemeUpdate(RequestSiteInfoResult siteInfo) {
        AppTheme appThemeInstance = AppThemeInstance.getInstance().getAppTheme();
        if (appThemeInstance != null) {
            String currentThemeVersion = appThemeInstance.getVersion();
            String networkThemeVersion = siteInfo.getVersion();
            if (TextUtils.isEmpty(currentThemeVersion) || TextUtils.isEmpty(networkThemeVersion)) {
                return;
            }
            // hasUpdate is assigned only when the versions differ, so equal versions leave its
            // previous value in place.
            if (!TextUtils.equals(currentThemeVersion, networkThemeVersion)) {
                //版本号不一致，网络版本更大则有更新
                appThemeInstance.hasUpdate = compareVersion(networkThemeVersion, currentThemeVersion) > 0;
            }
        }
    }

    /** Compares dot-separated versions part by part, numerically where both parts are digits. */
    public static int compareVersion(String a, String b) {
        // Example: for 1.10 against 1.9 the second parts compare as numbers, 10 > 9, giving a
        // positive result, though the strings "10" < "9".
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            // Missing parts count as "0", so 1.0 and 1 compare equal.
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            if (!sa.isEmpty() && !sb.isEmpty() && TextUtils.isDigitsOnly(sa) && TextUtils.isDigitsOnly(sb)) {
                // BigInteger keeps digit runs longer than a long can hold comparable.
                c = new BigInteger(sa).compareTo(new BigInteger(sb));
            } else {
                // Mixed or empty parts fall back to String order, so 1a against 1b compares by
                // character.
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                // String.compareTo may return any magnitude, so callers should test only the sign.
                return c;
            }
        }
        return 0;
    }
    /**
     * Does nothing for a null siteInfo.
     */
    public static void applySiteInfo(Context mContext,RequestSiteInfoResult siteInfo){
        if (siteInfo == null) {
            return;
        }
        AppThemeInstance.getInstance().setLogo(siteInfo.getLogo());
        AppThemeInstance.getInstance().setAdJsonPath(siteInfo.getAdJsonPath());
        AppThemeInstance.getInstance().setVersionJsonPath(siteInfo.getVersionJsonPath());
        AppThemeInstance.getInstance().setEjectJsonPath(siteInfo.getEjectJsonPath());
        AppThemeInstance.getInstance().setFloatJsonPath(siteInfo.getFloatJsonPath());
        AppThemeInstance.getInstance().setPrivacyStatementUrl(siteInfo.getPrivacyStatementUrl());
        AppThemeInstance.getInstance().setAgreementUrl(siteInfo.getAgreementUrl());
        AppThemeInstance.getInstance().setSiteStaticVersion(siteInfo.getSiteStaticVersion());
        AppThemeInstance.getInstance().setReporterCardStyle(siteInfo.getReporterCardStyle());
        AppThemeInstance.getInstance().setLesseeId(siteInfo.getLesseeId());
        AppThemeInstance.getInstance().setOpenPaiPai(siteInfo.getIsOpenPaiPai());
        AppThemeInstance.getInstance().setAndriodStoreCheck(siteInfo.getIsAndriodStoreCheck());
        AppThemeInstance.getInstance().setOpenMarket(siteInfo.getOpenMarket());
        AppThemeInstance.getInstance().setSiteVersion(siteInfo.getSiteVersion());
        AppThemeInstance.getInstance().setSiteInfoId(siteInfo.getId());
        AppThemeInstance.getInstance().setSiteInfoName(siteInfo.getName());
        AppThemeInstance.getInstance().setDescription(siteInfo.getDescription());
        AppThemeInstance.getInstance().setChannelsJson(siteInfo.getChannelsJson());
        AppThemeInstance.getInstance().setPayAbility(siteInfo.getPayAbility());
        AppThemeInstance.getInstance().setCarouselThemeColor(siteInfo.getThemeColor());
        AppThemeInstance.getInstance().saveModeInfo(siteInfo.getExpandInfo());//扩展字段
        AppThemeInstance.getInstance().setTopNewsInfo(siteInfo.getTopNewsInfo());//置顶新闻
        AppThemeInstance.getInstance().setAppStyle(siteInfo.getAppStyle());//app模板风格
        // The AppTheme is fetched after the singleton setters above, and its list display settings
        // below are updated on every call.
        AppTheme appTheme = AppThemeInstance.getInstance().getAppTheme();
        appTheme.setPlayBtPosition(siteInfo.getPlayBtPosition());
        appTheme.setListStyle(siteInfo.getListStyle());
        appTheme.setListviewRatio(siteInfo.getListviewRatio());
        appTheme.setListviewType(siteInfo.getListviewType());
        appTheme.setSplitLine(siteInfo.getSplitLine());
        appTheme.setCarouselType(siteInfo.getCarouselType());
        appTheme.setImageRadian(siteInfo.getImageRadian());

        // The first call while isHasSiteInfo is false sets the flag, so the micro app list, the
        // theme refresh and the Hpb fields come from that response; later calls leave them as they
        // are.
        if (AppThemeInstance.getInstance().isHasSiteInfo()) {
            // 已有站点信息，其他信息不更新
            appTheme.setPlayBtPosition(siteInfo.getPlayBtPosition());

        } else {
            AppThemeInstance.getInstance().setHasSiteInfo(true);
            AppThemeInstance.getInstance().setMicroAppList(siteInfo.getMicroAppList());
            // Runs after saveModeInfo above has stored this response's expand info.
            if (AppThemeInstance.getInstance().isSolemnOrFestiveMode()) {
                ThemeUtils.getInstance().updateTheme(false);
            }

            appTheme.setIsOpenHpb(siteInfo.getIsOpenHpb());
            appTheme.setHpbUrl(siteInfo.getHpbUrl());
        }
    }
}
