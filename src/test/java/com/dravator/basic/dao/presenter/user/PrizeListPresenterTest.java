package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;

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

/** N16 my prizes: the joined lotteries are listed, and binding the phone goes to the lottery's bind call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrizeListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void listsPrizesThenBindsPhone() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"data\":{\"list\":[{\"itemCode\":\"p1\"}]}}"));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        PrizeListPresenter presenter = rule.keep(new PrizeListPresenter(rule.app, rule.view(PrizeListWrapper.View.class)));
        presenter.requestPrizeList(new PrizeListParam());
        PrizeListResponse prizes = rule.arg("handlePrizeList", 0);
        presenter.bindO2OPhone(new PrizeListParam());
        BaseResponse bound = rule.arg("handleBindPhone", 0);

        assertEquals(1, prizes.getData().getList().size());
        assertEquals("/lotteryapi/third/myJoinLottery", rule.server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("/lotteryapi/third/bindPhone", rule.server.takeRequest().getRequestUrl().encodedPath());
        assertEquals(200, bound.status);
    }
}
