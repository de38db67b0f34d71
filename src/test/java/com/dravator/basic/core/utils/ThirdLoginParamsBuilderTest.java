/*
 * Checks how ThirdLoginParamsBuilder turns the data map returned by a WeChat sign-in into login
 * request parameters. A site theme and the running version code are written to shared preferences
 * first, so the builder finds a stored theme. With an empty theme object, the uid is sent under
 * the openid key, and the platform and gender are translated into their request codes.
 */
package com.dravator.basic.core.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class ThirdLoginParamsBuilderTest {

    /** The site switch picks the account key: the main edition signs WeChat users in by uid. */
    @Test
    public void mainEditionSignsInByUid() {
        // The site theme this app version stored when the site info last loaded.
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.putInt(context, "app_version_code", DensityUtils.getVersionCode(context));
        // An empty JSON object leaves every theme field unset, which the test expects to select
        // the main edition.
        SpUtils.putString(context, AppThemeInstance.APP_THEME_LAST, "{}");
        Map<String, String> data = new HashMap<>();
        data.put("uid", "u-1");
        data.put("openid", "o-1");
        data.put("gender", "女");

        ThirdLoginParams params = ThirdLoginParamsBuilder.buildThirdLoginParams(
                RuntimeEnvironment.getApplication(), SHARE_MEDIA.WEIXIN, data);

        Map<String, String> sent = params.getMap();
        // The uid u-1 is sent as openid, so the platform's own openid o-1 is not used.
        assertEquals("u-1", sent.get("openid"));
        // The platform WEIXIN is sent as the type code wx.
        assertEquals("wx", sent.get("type"));
        // The gender value 女 is sent as sex 2.
        assertEquals("2", sent.get("sex"));
    }
}
