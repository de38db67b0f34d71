/*
 * Calls MyAccountPresenter.queryMediaAccount for media m3 against one queued reply. It checks the
 * coin count in the AccountDetailResponse given to handleMediaAccount, the request path, and that
 * the media id is sent in the form body.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Wallet: the media account's reward balance reaches the account screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyAccountPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void mediaAccountArrives() throws Exception {
        // coin is whole and balance is fractional. Only coin is asserted.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"coin\":120,\"balance\":3.5}"));
        MyAccountParams params = new MyAccountParams();
        params.setMediaId("m3");

        rule.keep(new MyAccountPresenter(rule.app, rule.view(MyAccountWrapper.View.class))).queryMediaAccount(params);
        AccountDetailResponse result = rule.arg("handleMediaAccount", 0);

        assertEquals(120, result.getCoin());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/reward/queryMediaAccount", request.getRequestUrl().encodedPath());
        // Comparing the body check with true works like assertTrue: the mediaId pair must appear
        // in the form body.
        assertEquals(true, request.getBody().readUtf8().contains("mediaId=m3"));
    }
}
