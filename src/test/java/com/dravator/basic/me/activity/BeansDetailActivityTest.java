/*
 * Checks that BeansDetailActivity, opened for a signed-in member, requests the account detail list
 * and shows one row per returned record. ARouter is set up with the app's route index first, and
 * the saved member is cleared after the test.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ledger screen lists the signed-in member's account records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BeansDetailActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @After
    public void tearDown() {
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void listsAccountRecords() throws Exception {
        // Routes are registered and ARouter is initialised before the screen is built, so any
        // routing done at start finds them.
        RouteIndex.register();
        ARouter.init(rule.app);
        // The saved member carries both an id and a utoken.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"utoken\":\"t1\"}", UserInfoBean.class));
        // Two records, one with flow 1 and one with flow -1; isLastPage true means no further page
        // follows.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"isLastPage\":true,\"list\":["
                + "{\"info\":\"签到奖励\",\"amount\":5,\"flow\":1},{\"info\":\"兑换礼品\",\"amount\":20,\"flow\":-1}]}"));

        BeansDetailActivity screen = Robolectric.buildActivity(BeansDetailActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The null check keeps the poll from throwing before an adapter is set.
        rule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        // takeRequest without a timeout returns at once here, because the list already holds the
        // response and so the request was received.
        assertEquals("/memberapi/api/member/getAccountDetailList", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
