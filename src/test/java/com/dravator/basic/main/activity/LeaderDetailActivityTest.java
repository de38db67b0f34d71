/*
 * Starts LeaderDetailActivity with a LeaderBean extra while the rule's mock server answers the
 * detail request. The test waits for the duty text to show and then checks that the request
 * carried the bean's id as leaderId.
 */
package com.dravator.basic.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;
import com.google.gson.Gson;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/** A (leader pages): a leader's page asks for that leader's detail and shows the duties. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LeaderDetailActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void detailOfTheLeaderIsShown() throws Exception {
        // The reply gives a name and a jobIntroduction. The duty text awaited below is the
        // jobIntroduction value.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"leaderName\":\"张三\",\"jobIntroduction\":\"分管城市建设\",\"isShowDetail\":0}"));
        RouteIndex.register();
        ARouter.init(rule.app);
        // Gson builds the bean from JSON with id L1 and a name, the fields the page reads from the
        // extra.
        LeaderBean leader = new Gson().fromJson("{\"id\":\"L1\",\"leaderName\":\"张三\"}", LeaderBean.class);
        Intent intent = new Intent(rule.app, LeaderDetailActivity.class).putExtra("LEADER_DATA", leader);
        LeaderDetailActivity activity = Robolectric.buildActivity(LeaderDetailActivity.class, intent).setup().get();

        TextView duties = activity.findViewById(R.id.tv_sign);
        // Waits until the returned jobIntroduction appears in tv_sign, because the reply arrives
        // after setup has returned.
        rule.await(() -> "分管城市建设".contentEquals(duties.getText()));
        assertEquals("分管城市建设", duties.getText().toString());
        // The request is read after the wait. Its leaderId query parameter must equal the bean's
        // id, L1.
        assertEquals("L1", rule.server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("leaderId"));
    }
}
