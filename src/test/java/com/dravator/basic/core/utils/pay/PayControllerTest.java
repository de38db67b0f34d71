/*
 * Drives the reward flow of PayController against the mock web server supplied by
 * LogicServiceRule. tapReward logs in a user with a bound phone, queues the preset amounts, opens
 * the amount dialog and waits until its grid holds both amounts. Each test then queues further
 * responses in the order the controller makes its requests, clicks through the dialogs, and reads
 * the recorded requests back in that same order. The user is logged out after each test because
 * UserInfoManager is a shared singleton.
 */
package com.dravator.basic.core.utils.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A member with a bound phone rewards a media article by WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PayControllerTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** Taps reward as MediaNewsDetailActivity does for its article (type 11) and waits for the amounts. */
    private Dialog tapReward() throws InterruptedException {
        // The user is saved through the singleton before the controller is built, so the reward
        // click sees a logged-in member.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"phone\":\"13800000000\"}", UserInfoBean.class));
        // Two presets of 2 and 5, so the grid has to end with two items; the first preset's amount
        // is what the order later sends as price.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"r1\",\"rewardMoney\":\"2\"},{\"id\":\"r2\",\"rewardMoney\":\"5\"}]}"));
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The callback forwards messages to a toast so the tests can read them through
        // ShadowToast; the object id c1 comes back as objectId in the order body.
        PayController reward = rule.keep(new PayController(screen, new PayController.PayCallback() {
            @Override
            public void onCheckResult(CommonResponse result, boolean isSuccess) {
            }

            @Override
            public void showMessage(String msg, boolean isSuccess) {
                ToastUtils.show(msg);
            }
        }, 11, "c1", false));
        reward.onRewardClick();
        Dialog amounts = ShadowDialog.getLatestDialog();
        RecyclerView grid = amounts.findViewById(R.id.recycler_apperciate);
        // The amounts arrive from the server asynchronously, so the test waits on the adapter
        // count and does not assert at once.
        rule.await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(2, grid.getAdapter().getItemCount());
        return amounts;
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void firstAmountIsOrderedByWeChat() throws Exception {
        Dialog amounts = tapReward();
        // Queued before the pay click, so the order request made after choosing WeChat receives
        // this response.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"orderSn\":\"o1\",\"appId\":\"wx1\",\"prepayId\":\"p1\"}"));
        amounts.findViewById(R.id.tv_pay_btn).performClick();
        Dialog payWay = ShadowDialog.getLatestDialog();
        payWay.findViewById(R.id.ll_wx_pay).performClick();
        // The install prompt is the last step of the flow, so once it shows, both requests have
        // been sent.
        rule.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // Requests come off the server in the order they were made, the presets fetch first and
        // then the order; each take waits up to five seconds.
        assertEquals("/mpapi/api/mp/reward/getRewardPreset", rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedPath());
        RecordedRequest order = rule.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/mpapi/api/mp/reward/rewardPay", order.getRequestUrl().encodedPath());
        String body = order.getBody().readUtf8();
        // The form body has to carry the first preset as price 2, the article id c1 and WeChat app
        // payment; the body itself is the failure message.
        assertTrue(body, body.contains("price=2") && body.contains("objectId=c1") && body.contains("payTypeEnum=WXPAY_APP"));
        // WeChat is not there to pay: the screen asks for it and the reward stays unpaid
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customAmountIsTakenFromOneToAThousand() throws Exception {
        tapReward().findViewById(R.id.tv_customer_money).performClick();
        // Running the main looper lets the custom-amount dialog open before it is fetched as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog custom = ShadowDialog.getLatestDialog();
        EditText money = custom.findViewById(R.id.et_money);

        // Boundaries: 1000 enables the pay button, while 1001 and 0 disable it, so the upper bound
        // is inclusive and zero is rejected.
        money.setText("1000");
        assertTrue(custom.findViewById(R.id.tv_pay_btn).isEnabled());
        money.setText("1001");
        assertFalse(custom.findViewById(R.id.tv_pay_btn).isEnabled());
        money.setText("0");
        assertFalse(custom.findViewById(R.id.tv_pay_btn).isEnabled());
    }
}
