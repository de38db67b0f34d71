package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.wrapper.user.DrawDetailWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** N20 withdraw earnings: the amount and payout platform go to the cash-out call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DrawDetailPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void appliesForCashOut() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        DrawDetailPresenter presenter = rule.keep(new DrawDetailPresenter(rule.app, rule.view(DrawDetailWrapper.View.class)));
        DrawOutParams params = new DrawOutParams();
        params.setMediaId("m9");
        params.setMoney(12.5);
        params.setPayPlatform("WXPAY");
        presenter.drawOut(params);

        CommonResponse result = rule.arg("handleDrawOut", 0);
        RecordedRequest request = rule.server.takeRequest();
        String body = request.getBody().readUtf8();
        assertEquals("/mpapi/api/mp/reward/applyCashOut", request.getRequestUrl().encodedPath());
        assertTrue(body.contains("money=12.5") && body.contains("payPlatform=WXPAY"));
        assertEquals(200, result.status);
    }
}
