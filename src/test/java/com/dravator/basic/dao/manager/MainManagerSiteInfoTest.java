/*
 * Checks how MainManager gets the site info when the static site file answers 404 and the API
 * answers instead. The first getSiteInfo(false) call makes two requests in a fixed order. A later
 * getSiteInfo(true) must give back the same version json path.
 */
package com.dravator.basic.dao.manager;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Site configuration: the static site file first, the API when it fails; the result is cached. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MainManagerSiteInfoTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void siteFileFailsSoTheApiAnswersAndIsCached() throws Exception {
        // The first queued answer goes to the first request, the site file. Its 404 is what makes
        // the manager go on to the API.
        rule.server.enqueue(new MockResponse().setResponseCode(404));
        rule.server.enqueue(new MockResponse().setBody("{\"id\":\"220bf2d2bbae4b0ba29f123b6d11d172\","
                + "\"versionJsonPath\":\"https://portal.example/json/version.json\"}"));
        MainManager manager = ContentDataManager.getInstance(rule.app).getInteractionManager();

        RequestSiteInfoResult site = manager.getSiteInfo(false);

        assertEquals("https://portal.example/json/version.json", site.getVersionJsonPath());
        // takeRequest hands back requests in the order they arrived, so these two lines also check
        // that the site file is asked before the API.
        assertEquals("/json/config/site.sitejson", rule.server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("/configapi/api/config/site/getSiteInfo", rule.server.takeRequest().getRequestUrl().encodedPath());
        // Only two responses were queued, so this value has to come from what the first call
        // already got.
        assertEquals("https://portal.example/json/version.json", manager.getSiteInfo(true).getVersionJsonPath());
    }
}
