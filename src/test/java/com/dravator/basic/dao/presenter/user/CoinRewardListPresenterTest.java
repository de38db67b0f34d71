/*
 * Calls CoinRewardListPresenter.getPresentRecordList for page 1 against one queued reply. It then
 * checks the first record's title in the CoinRewardListResponse given to handlePresentRecordList,
 * and the path of the request the presenter sent.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Wallet ledgers: the gold rewards received reach the reward list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CoinRewardListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void rewardRecordsArrive() throws Exception {
        // nextPage is false and the list holds one record. Only its title is asserted.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"nextPage\":false,\"list\":[{\"contentId\":\"c8\",\"title\":\"夜市直播\",\"presentPrice\":30}]}"));
        MyAccountListParams params = new MyAccountListParams();
        params.setPageNum(1);

        // keep returns the presenter it is given, so the call can be chained straight onto it.
        rule.keep(new CoinRewardListPresenter(rule.app, rule.view(CoinRewardWrapper.View.class))).getPresentRecordList(params);
        CoinRewardListResponse result = rule.arg("handlePresentRecordList", 0);

        assertEquals("夜市直播", result.getList().get(0).getTitle());
        // Only the path is checked. The pageNum set above is not looked for in the request.
        assertEquals("/mpapi/api/mp/present/getPresentRecordList", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
