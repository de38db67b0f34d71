/*
 * Robolectric test of the refund row on ConsumptionDetailActivity. It starts the screen with a
 * refunded CashRecordBean in the "detailBean" extra and clicks the refund status view. The mock
 * web server holds one reply, a refund record. The test then waits until the app starts another
 * activity and checks three things: it is a ConsumptionDetailActivity, it carries the server's
 * record, and the request it sent named the original order.
 */
package com.dravator.basic.me.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.user.CashRecordBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConsumptionDetailActivityTest {

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** A tap on the refund row of a refunded cash record looks up its refund and opens it. */
    @Test
    public void tappingTheRefundRowOpensTheRefund() throws Exception {
        // The reply's orderSn R1 differs from the tapped record's O1, so the assertions can tell
        // the looked-up refund from the record already shown.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"orderSn\":\"R1\",\"cashTypeStr\":\"退款\","
                + "\"money\":5,\"payPlatform\":\"WX\",\"createTime\":\"2024-05-02 10:00\"}"));
        rule.routes();
        CashRecordBean record = new CashRecordBean();
        record.setOrderSn("O1");
        record.setCashTypeStr("赞赏");
        record.setPayPlatform("WX");
        record.setMoney(5);
        // The refund status, amount and time give the record the refund row that is clicked below.
        record.setRefundStatus(1);
        record.setRefundMoney(5);
        record.setRefundTime("2024-05-02 10:00");
        record.setCreateTime("2024-05-01 10:00");
        ConsumptionDetailActivity screen = Robolectric.buildActivity(ConsumptionDetailActivity.class,
                new Intent(rule.app, ConsumptionDetailActivity.class).putExtra("detailBean", record)).setup().get();

        screen.findViewById(R.id.tv_refund_status).performClick();
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent it returns, so calling it again after the wait would not give the
        // same intent back.
        Intent[] opened = new Intent[1];
        rule.await(() -> (opened[0] = shadowOf(rule.app).getNextStartedActivity()) != null);

        assertEquals(ConsumptionDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("R1", ((CashRecordBean) opened[0].getParcelableExtra("detailBean")).getOrderSn());
        // takeRequest returns the first request the server received; its form body must carry
        // orderSn=O1, the shown record's order.
        assertTrue(rule.server.takeRequest().getBody().readUtf8().contains("orderSn=O1"));
    }
}
