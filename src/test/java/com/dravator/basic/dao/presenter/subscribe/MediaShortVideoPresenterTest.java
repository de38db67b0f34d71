/*
 * Checks that MediaShortVideoPresenter loads another site's config file and gives the parsed name
 * to the view. Unlike the other tests here, the request does not go to an API path. The shared app
 * theme's base URL is first pointed at the mock server, so the site file is fetched from there.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Media content: another site's config (name, logo) reaches the short-video list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MediaShortVideoPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void otherSiteConfigArrives() throws Exception {
        // This reply has no status field, unlike the API replies in the other tests.
        rule.server.enqueue(new MockResponse().setBody("{\"name\":\"邻市融媒\",\"logo\":\"l.png\"}"));
        // This must run before the request. The base URL ends in /cdn, and the expected path shows
        // the site name from the params (abc) placed between json/config and site.sitejson.
        AppThemeInstance.getInstance().getAppTheme().setBaseUrl(rule.server.url("/cdn").toString());
        OtherSiteParams params = new OtherSiteParams();
        params.setOtherSite("abc");

        rule.keep(new MediaShortVideoPresenter(rule.app, rule.view(MediaShortVideoWrapper.View.class))).requestOtherSiteInfo(params);
        OtherSiteResult result = rule.arg("handleOtherSiteInfo", 0);

        assertEquals("邻市融媒", result.getName());
        assertEquals("/cdn/json/config/abc/site.sitejson", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
