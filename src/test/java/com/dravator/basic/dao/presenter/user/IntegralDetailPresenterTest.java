package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Points (N15): a page of the points detail reaches the points screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IntegralDetailPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void pointsDetailArrives() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[{\"ruleName\":\"每日签到\",\"integral\":\"5\"}]}"));
        IntegralDetailParams params = new IntegralDetailParams();
        params.setPageNum(1);
        params.setPageSize(20);

        rule.keep(new IntegralDetailPresenter(rule.app, rule.view(IntegralDetailWrapper.View.class))).requestIntegral(params);
        IntegralDetailBaseResponse result = rule.arg("handleIntegral", 0);

        assertEquals("每日签到", result.getList().get(0).getRuleName());
        assertEquals("/integralapi/api/integral/detail/list", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
