package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** N15: on this regional build "my points" opens the points screen, not the main edition's outlink key as a web address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IntegralDetailActivityTest {

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @After
    public void tearDown() {
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void myPointsOpensThePointsScreen() throws Exception {
        rule.routes();
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"phone\":\"13800000000\"}", UserInfoBean.class));

        NewsRouter.openIntegralDetail(rule.app);

        Intent started = shadowOf(rule.app).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), started.getComponent().getClassName());
    }
}
