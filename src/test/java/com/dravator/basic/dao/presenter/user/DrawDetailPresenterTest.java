/*
 * Calls DrawDetailPresenter.queryMediaAccount for one media id against a single queued reply. It
 * checks the cashOut amount in the AccountDetailResponse given to handleMediaAccount, and the
 * request path.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.DrawDetailWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cash out: the withdrawable reward balance reaches the cash-out form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DrawDetailPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void withdrawableBalanceArrives() throws Exception {
        // A fractional cashOut of 88.5 shows that the amount keeps its decimal part on the way
        // through.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"cashOut\":88.5}"));
        MyAccountParams params = new MyAccountParams();
        params.setMediaId("m3");

        rule.keep(new DrawDetailPresenter(rule.app, rule.view(DrawDetailWrapper.View.class))).queryMediaAccount(params);
        AccountDetailResponse result = rule.arg("handleMediaAccount", 0);

        // A tolerance of 0.001 is needed because the amount is compared as a floating-point
        // number.
        assertEquals(88.5, result.getCashOut(), 0.001);
        // MyAccountPresenterTest calls the same path; that test asserts coin, while this one
        // asserts cashOut.
        assertEquals("/mpapi/api/mp/reward/queryMediaAccount", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
