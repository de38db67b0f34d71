/*
 * Checks that AppUpdateManager.asyncGet fetches a version file and turns its data.android object
 * into an UpdateAppBean. The helper check queues the response, waits with the rule's await until
 * the callback delivers the offer, and confirms the request path. The test then expects a newer
 * version with isUpdate 3 to be offered as a forced update, carrying its download URL and version.
 */
package com.dravator.basic.main.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** App update check: the site's version file becomes the update offer, forced for isUpdate 3. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppUpdateManagerTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    private UpdateAppBean check(String android) throws Exception {
        // The given JSON is placed under data.android, which is the object the manager reads.
        rule.server.enqueue(new MockResponse().setBody("{\"data\":{\"android\":" + android + "}}"));
        AtomicReference<UpdateAppBean> offer = new AtomicReference<>();
        // The URL's host is not the mock server's, yet the path is asserted on rule.server below,
        // so this request must reach the rule's server.
        new AppUpdateManager().asyncGet("https://portal.example/json/version/version.json", new HttpManager.Callback() {
            @Override
            public void onResponse(UpdateAppBean updateApp) {
                offer.set(updateApp);
            }

            @Override
            public void onError(String error) {
                // An error callback throws an AssertionError that carries the manager's message.
                throw new AssertionError(error);
            }
        });
        // The AtomicReference carries the offer across threads, and await keeps polling until it
        // has been set.
        rule.await(() -> offer.get() != null);
        assertEquals("/json/version/version.json", rule.server.takeRequest().getRequestUrl().encodedPath());
        return offer.get();
    }

    @Test
    public void newerForcedVersionIsOffered() throws Exception {
        // Version 999.0.0 is above the running version, so the offer must report an update.
        UpdateAppBean offer = check("{\"version\":\"999.0.0\",\"isUpdate\":3,\"downUrl\":\"https://portal.example/app.apk\",\"title\":\"修复\"}");
        assertTrue(offer.isUpdate());
        // isUpdate 3 must come out as isConstraint true, which is the forced form of the offer.
        assertTrue(offer.isConstraint());
        assertEquals("https://portal.example/app.apk", offer.getApkFileUrl());
        assertEquals("999.0.0", offer.getNewVersion());
    }
}
