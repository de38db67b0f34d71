/*
 * Saves a member whose invite code has spaces around it and opens the promotion page. It checks
 * that the shown code is trimmed and that an invite info request carries it. Each request is
 * recorded as its path plus body in a CopyOnWriteArrayList, because the dispatcher adds entries
 * from the server's thread while the test reads them on its own.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The promotion page shows the member's own invite code once the download page answers, and asks about that code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PromotionActivityTest {

    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @After
    public void tearDown() {
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void showsOwnInviteCodeAndAsksAboutIt() throws Exception {
        rule.routes();
        List<String> asked = new CopyOnWriteArrayList<>();
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading the body consumes it, so it is read once here and later checks use the
                // saved string.
                asked.add(request.getPath() + " " + request.getBody().readUtf8());
                if (request.getPath().contains("getDownloadPage")) {
                    return new MockResponse().setBody("{\"status\":200,\"url\":\"https://portal.example/download.html\"}");
                }
                // Every request other than the download page gets the same invite stats answer.
                return new MockResponse().setBody("{\"status\":200,\"integral\":\"10\",\"count\":2,\"integralCount\":20}");
            }
        });
        // The code " INV7 " has a space on each side; the screen is expected to show "INV7"
        // without them.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson(
                "{\"id\":\"u1\",\"phone\":\"13800000000\",\"myInviteCode\":\" INV7 \"}", UserInfoBean.class));

        PromotionActivity activity = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.tv_invite_code);
        // Both conditions are waited on together, since the shown code and the invite info request
        // can arrive in either order.
        rule.await(() -> "INV7".contentEquals(code.getText())
                && asked.stream().anyMatch(a -> a.contains("getInviteInfo")));

        assertEquals("INV7", code.getText().toString());
        // asked.toString() as the message prints every recorded request on failure. A match needs
        // both "getInviteInfo" and the field inviteCode=INV7 in one entry.
        assertTrue(asked.toString(), asked.stream().anyMatch(a -> a.contains("getInviteInfo") && a.contains("inviteCode=INV7")));
    }
}
