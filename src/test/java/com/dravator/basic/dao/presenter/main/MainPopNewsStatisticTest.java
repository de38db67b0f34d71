/*
 * Checks MainActivityPresenter's pop-up news and its start-up statistics requests against the mock
 * server. A helper builds the view as a proxy that forwards view calls to the rule's recorder and
 * answers lifecycle calls itself. One test serves pop-ups whose time windows are computed from the
 * current clock, and expects only the one covering the present. The others follow the
 * device-number fetch with the open record it feeds, the open-app report, and a direct logAppOpen
 * call on the Retrofit service.
 */
package com.dravator.basic.dao.presenter.main;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import app.api.AppApi;
import app.common.AppConstants;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.PopNewsParams;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pop-up news and open-app statistics of the main screen's presenter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MainPopNewsStatisticTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /** The recording view, also a lifecycle provider as the main activity is. */
    private MainActivityWrapper.View view() {
        MainActivityWrapper.View recorder = rule.view(MainActivityWrapper.View.class);
        // Each LifecycleProvider method returns a binding to a new BehaviorSubject that nothing
        // ever emits on, so no lifecycle event ends a stream. Every other method is forwarded to
        // the recorder.
        return (MainActivityWrapper.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MainActivityWrapper.View.class, LifecycleProvider.class}, (proxy, method, args) ->
                        method.getDeclaringClass() == LifecycleProvider.class
                                ? RxLifecycle.bind(BehaviorSubject.create())
                                : method.invoke(recorder, args));
    }

    @Test
    public void currentPopupReachesTheScreen() throws Exception {
        // The windows are built from now. The first ran from two hours ago (7200000 ms) to one
        // hour ago (3600000 ms) and has ended. The second runs from one hour ago to one hour
        // ahead, so only the second covers the present.
        long now = System.currentTimeMillis();
        rule.server.enqueue(new MockResponse().setBody("{\"data\":["
                + "{\"title\":\"过期\",\"startTime\":" + (now - 7200000) + ",\"endTime\":" + (now - 3600000) + "},"
                + "{\"title\":\"当前\",\"startTime\":" + (now - 3600000) + ",\"endTime\":" + (now + 3600000) + "}]}"));
        PopNewsParams params = new PopNewsParams();
        // Only the path of this URL is compared below, and the queued mock response answers the
        // request.
        params.setJsonUrl("https://portal.example/json/eject/eject.json");

        rule.keep(new MainActivityPresenter(rule.app, view())).requestPopupsNews(params, true);
        // The view must receive only the current pop-up, so its title, not the expired one's, is
        // expected.
        PopDataBean pop = rule.arg("handlePopNews", 0);

        assertEquals("当前", pop.getTitle());
        assertEquals("/json/eject/eject.json", rule.server.takeRequest().getRequestUrl().encodedPath());
    }

    @Test
    public void firstOpenFetchesAndKeepsTheDeviceNumber() throws Exception {
        // a site's theme carries its id and sign; the form post takes no empty field
        AppThemeInstance.getInstance().getAppTheme().setSiteId("s1");
        AppThemeInstance.getInstance().getAppTheme().setApiSign("sign");
        // The first answer gives the device number 7. The empty second answer serves the open
        // record that follows, whose appNo must then be 7.
        rule.server.enqueue(new MockResponse().setBody("{\"id\":7}"));
        rule.server.enqueue(new MockResponse());

        rule.keep(new MainActivityPresenter(rule.app, view())).openStatistic();

        // No await is used here. takeRequest with a timeout returns null if nothing arrives within
        // 10 seconds, and the chained getRequestUrl then throws instead of blocking.
        assertEquals("/auxiliaryapi/api/deviceNo/getDeviceNo",
                rule.server.takeRequest(10, TimeUnit.SECONDS).getRequestUrl().encodedPath());
        RecordedRequest open = rule.server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/log/appOpenRecord", open.getRequestUrl().encodedPath());
        assertEquals("7", open.getRequestUrl().queryParameter("appNo"));
        // The fetched number must also be stored under KEY_DEVICE_NO, so the presenter's side
        // effect is checked as well as its requests.
        assertEquals(7, SpUtils.getInt(rule.app, "KEY_DEVICE_NO", 0));
    }

    @Test
    public void openAppReportCarriesTheDevicesBrand() throws Exception {
        // One empty answer is queued for the single open-app report.
        rule.server.enqueue(new MockResponse());
        // a later start: the installation was reported on the first
        SpUtils.putBoolean(rule.app, AppConstants.firstInstallKey, true);

        rule.keep(new MainActivityPresenter(rule.app, view())).setOpenApp();
        // The await watches the server's request count, because the assertions concern the
        // outgoing request rather than a view call.
        rule.await(() -> rule.server.getRequestCount() > 0);

        RecordedRequest open = rule.server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/operationapi/api/operation/statistics/openApp", open.getRequestUrl().encodedPath());
        // The brand is read from Build.BRAND as the test environment supplies it, and flat must be
        // the fixed value android.
        assertEquals(Build.BRAND, open.getRequestUrl().queryParameter("brand"));
        assertEquals("android", open.getRequestUrl().queryParameter("flat"));
    }

    @Test
    public void loggedOpenCompletes() throws Exception {
        // An answer with code 0. The test only requires the call to finish without error.
        rule.server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        HashMap<String, String> params = new HashMap<>();
        params.put("appNo", "7");

        // This calls the service directly, without a presenter. test() subscribes, awaitDone waits
        // up to 10 seconds, and the stream must complete with no error.
        RetrofitClient.getInstance().createService(AppApi.class).logAppOpen(params)
                .test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertComplete();
    }
}
