/*
 * Checks that RCGetAuditStatusPresenter fetches a registered media's detail and delivers it as a
 * MediaDetailBean, without using rule.view or rule.arg. The test builds its own View that stores
 * each handleMediaDetail result in a list and starts the request. It then idles Robolectric's main
 * looper in a loop until the list fills or ten seconds pass. Last, it checks the single delivered
 * bean and the path the mock server recorded.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.subscribe.RCGetAuditStatusWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Certification record: the registered media's detail reaches the screen as its bean. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RCGetAuditStatusPresenterTest {
    // the presenter holds its connection and reply stub weakly: the test keeps it, as a screen does
    private RCGetAuditStatusPresenter presenter;
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    /**
     * Field initialisers run in the order they are written, so rule is already set when its server
     * is read here.
     */
    private final MockWebServer server = rule.server;

    @Test
    public void mediaDetailReachesTheViewThroughTheLogicService() throws Exception {
        // This reply has no status field; the top-level name and realName are what the bean must
        // expose.
        server.enqueue(new MockResponse().setBody("{\"name\":\"城市日报\",\"realName\":\"张三\",\"mediaType\":1}"));
        Application app = ApplicationProvider.getApplicationContext();
        List<MediaDetailBean> details = new ArrayList<>();
        RCGetAuditStatusWrapper.View view = new RCGetAuditStatusWrapper.View() {
            @Override
            public void setPresenter(RCGetAuditStatusWrapper.Presenter presenter) {
            }

            @Override
            public void handleError(boolean isNetworkError, String logicName, int errorCode, String errorMsg) {
            }

            @Override
            public void handleGetAuditStatus(AuditStatusBean bean) {
            }

            @Override
            public void handleApplyRecord(ApplyRecordListBean response) {
            }

            // Only this callback records anything. The other callbacks do nothing, so an error or
            // any other reply leaves the list empty and the count check fails.
            @Override
            public void handleMediaDetail(MediaDetailBean response) {
                details.add(response);
            }
        };

        // The presenter is assigned to the field, not to a local, so it stays reachable for the
        // whole wait loop.
        presenter = new RCGetAuditStatusPresenter(app, view);
        RegisterMediaDetailParams params = new RegisterMediaDetailParams();
        params.setMediaId("m1");
        presenter.getMediaDetail(params);

        // The wait is bounded by wall-clock time, ten seconds from this point.
        long deadline = System.currentTimeMillis() + 10000;
        while (details.isEmpty() && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the tasks posted to it, so a reply handed to the main
            // thread reaches handleMediaDetail. The sleep spaces out the passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one result is expected; an empty list after the deadline fails here.
        assertEquals(1, details.size());
        assertEquals("城市日报", details.get(0).getName());
        assertEquals("张三", details.get(0).getRealName());
        assertEquals("/mpapi/api/mp/media/getRegisterMediaDetail", server.takeRequest().getRequestUrl().encodedPath());
    }
}
