/*
 * Checks four wallet ledger presenters, one per test, each against its own endpoint. Every test
 * calls page(), which queues the same one-entry reply and builds first-page params. The test then
 * sends those params through its presenter, reads the list from that presenter's view callback and
 * compares the recorded path. Since the reply is the same for all four, the path check is what
 * tells the ledgers apart. Two of them use memberapi recharge paths and two use mpapi reward
 * paths.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.user.CashRecordWrapper;
import com.dravator.basic.dao.wrapper.user.CoinRecordWrapper;
import com.dravator.basic.dao.wrapper.user.DrawListWrapper;
import com.dravator.basic.dao.wrapper.user.RewardCashWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Wallet ledgers: each ledger screen gets its own list from its own endpoint. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountLedgerPresentersTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Queues the reply as a side effect, so it must run before the request is sent. Each test
     * calls it inside the request's argument list, and Java evaluates arguments before the call,
     * which keeps that order.
     */
    private MyAccountListParams page() {
        // The entry carries both des and accountName, so one reply serves the three ledgers that
        // read des and the cash-out list that reads accountName.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"des\":\"记录一\",\"accountName\":\"张三\"}]}"));
        MyAccountListParams params = new MyAccountListParams();
        params.setPageNum(1);
        return params;
    }

    /**
     * takeRequest returns requests in arrival order, and each test sends one, so this is that
     * test's own request.
     */
    private String path() throws InterruptedException {
        return rule.server.takeRequest().getRequestUrl().encodedPath();
    }

    @Test
    public void coinLedger() throws Exception {
        rule.keep(new CoinRecordListPresenter(rule.app, rule.view(CoinRecordWrapper.View.class))).getCoinRecordList(page());
        CoinRecordListResponse result = rule.arg("handleCoinRecordList", 0);
        assertEquals("记录一", result.getList().get(0).getDes());
        assertEquals("/memberapi/api/recharge/getCoinRecordList", path());
    }

    @Test
    public void cashLedger() throws Exception {
        rule.keep(new CashRecordListPresenter(rule.app, rule.view(CashRecordWrapper.View.class))).getCashRecordList(page());
        CashRecordListResponse result = rule.arg("handleCashRecordList", 0);
        assertEquals("记录一", result.getList().get(0).getDes());
        assertEquals("/memberapi/api/recharge/getCashRecordList", path());
    }

    @Test
    public void cashRewards() throws Exception {
        rule.keep(new CashRewardListPresenter(rule.app, rule.view(RewardCashWrapper.View.class))).getCashRewardList(page());
        CashRewardListResponse result = rule.arg("handleCashRewardList", 0);
        assertEquals("记录一", result.getList().get(0).getDes());
        // This path ends in getCashRecordList like cashLedger's, but under the mpapi reward
        // prefix, so the prefix is what separates the two.
        assertEquals("/mpapi/api/mp/reward/getCashRecordList", path());
    }

    @Test
    public void cashOuts() throws Exception {
        rule.keep(new DrawListPresenter(rule.app, rule.view(DrawListWrapper.View.class))).queryCashOutList(page());
        DrawListResponse result = rule.arg("handleQueryCashOutList", 0);
        // The cash-out list is read through accountName, unlike the other three ledgers, which
        // read des.
        assertEquals("张三", result.getList().get(0).getAccountName());
        assertEquals("/mpapi/api/mp/reward/queryCashOutList", path());
    }
}
