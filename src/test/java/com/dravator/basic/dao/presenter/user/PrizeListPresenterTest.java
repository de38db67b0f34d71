/*
 * Runs two PrizeListPresenter calls, each in its own test with empty PrizeListParam and one queued
 * reply. requestPrizeList gets a list nested under data, and the first entry's lottery name is
 * checked. bindO2OPhone gets a bare status 200, and isSuccess on the BaseResponse is checked. Both
 * calls go to paths under the lottery service's third prefix.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.PrizeListWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Prizes: my prize list loads, and binding the phone answers the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrizeListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void listsPrizes() throws Exception {
        // The list sits under data, unlike the lists in the other tests here, which sit next to
        // status.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"data\":{\"list\":[{\"lotteryName\":\"新春抽奖\"}]}}"));
        rule.keep(new PrizeListPresenter(rule.app, rule.view(PrizeListWrapper.View.class))).requestPrizeList(new PrizeListParam());

        PrizeListResponse result = rule.arg("handlePrizeList", 0);
        // The name is read through getData because of that nesting.
        assertEquals("新春抽奖", result.getData().getList().get(0).getLotteryName());
        assertEquals("/lotteryapi/third/myJoinLottery", rule.server.takeRequest().getRequestUrl().encodedPath());
    }

    @Test
    public void bindsPhone() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        // Empty params show that the bind call goes out with no fields set.
        rule.keep(new PrizeListPresenter(rule.app, rule.view(PrizeListWrapper.View.class))).bindO2OPhone(new PrizeListParam());

        BaseResponse result = rule.arg("handleBindPhone", 0);
        // A reply carrying only status 200 is expected to give isSuccess true.
        assertTrue(result.isSuccess());
        assertEquals("/lotteryapi/third/bindPhone", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
