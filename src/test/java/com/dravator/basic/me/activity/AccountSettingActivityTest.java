/*
 * Checks AccountSettingActivity for a signed-in member on a 360×760 dp screen. The rule's server
 * answers the account query with the payment-password and binding flags. In the first test hasPwd
 * 0 must show the set-password label in a row of nonzero height, and clicking that row must start
 * PaySettingPasswordActivity. In the second test a bound short e-mail account must appear masked.
 * The saved member is cleared after each test.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.account.AccountSettingActivity;
import com.dravator.basic.me.activity.account.PaySettingPasswordActivity;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A member without a payment password sees the row to set one (it was 0 px high) and it opens the password screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h760dp")
public class AccountSettingActivityTest {

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @After
    public void tearDown() {
        // UserInfoManager keeps the member between tests, so null is saved to sign out.
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void setPasswordRowShowsAndOpensPasswordScreen() throws Exception {
        // The response is queued before the screen is built: hasPwd 0 means no payment password,
        // and both bindings are off.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"hasPwd\":0,\"aliStatus\":0,\"wechatStatus\":0}"));
        rule.routes();
        // The member is saved before setup so that it is in place when the screen starts.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson(
                "{\"id\":\"u1\",\"phone\":\"13800000000\",\"mediaList\":[]}", UserInfoBean.class));
        AccountSettingActivity screen = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        TextView label = screen.findViewById(R.id.pay_pws_modify);
        // The label stays empty until the account response is applied, so nonempty text shows the
        // response has arrived.
        rule.await(() -> label.getText().length() > 0);
        View row = screen.findViewById(R.id.pay_setting_password_layout);

        assertEquals(screen.getString(R.string.pay_setting_password), label.getText().toString());
        // The layout pass under the screen qualifiers gives the row its real size, and a height of
        // 0 would leave it unseen.
        assertTrue(row.getHeight() > 0);
        // Advancing the main looper by one second lets delayed tasks queued during setup run
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PaySettingPasswordActivity.class.getName(),
                shadowOf(rule.app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A bound Alipay e-mail account with a short name shows masked, not the whole address with the domain repeated. */
    @Test
    public void shortAlipayEmailShowsMasked() throws Exception {
        // hasPwd 1 and aliStatus 1, with a bound account whose name part is two letters long.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"hasPwd\":1,\"aliStatus\":1,\"aliAccount\":\"ab@qq.com\",\"wechatStatus\":0}"));
        rule.routes();
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson(
                "{\"id\":\"u1\",\"phone\":\"13800000000\",\"mediaList\":[]}", UserInfoBean.class));
        AccountSettingActivity screen = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        TextView label = screen.findViewById(R.id.pay_pws_modify);
        rule.await(() -> label.getText().length() > 0);

        // The expected form is the first letter, four asterisks, then the domain once. For a
        // two-letter name the mask is longer than the part it hides.
        assertEquals("a****@qq.com",
                ((TextView) screen.findViewById(R.id.pay_setting_zfb_status)).getText().toString());
    }
}
