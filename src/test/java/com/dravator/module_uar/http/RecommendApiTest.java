/*
 * Both tests start a local StubServer, put its port into BackendHost's system property and then
 * initialise UarUtil with the Robolectric application. After each test the server is stopped and
 * the property cleared. One test sends a user-behaviour report through RecommendApi and checks
 * that the server recorded exactly one body carrying the device id and action type. The other
 * builds a GET with HttpRequest's builder, runs it on the shared HttpRequest instance and parses
 * the reply as a UarBaseResponse. Each test sets StatisticConfig.behaviorHost to a statistics host
 * name, yet the records appear on the local server.
 */
package com.dravator.module_uar.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.module_uar.bean.param.UserBehaviorInfo;
import com.dravator.module_uar.bean.response.UarBaseResponse;
import com.dravator.module_uar.statistic.StatisticConfig;
import com.dravator.module_uar.util.UarUtil;
import com.dravator.stub.server.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A behaviour report goes to the statistics host through BackendHost (it opened the named host directly). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendApiTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server and
     * record store.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        // The property must hold the server's port before UarUtil.init runs, so the app's requests
        // are sent to this server and not to a real backend.
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        UarUtil.init(RuntimeEnvironment.getApplication()); // as BaseApplication does
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps the override from reaching later tests that run in the same
        // JVM.
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void behaviourReportReachesTheStatisticsHost() {
        // behaviorHost is a static field, so its value outlives the test; each test therefore sets
        // it again itself.
        StatisticConfig.behaviorHost = "https://statistic.example/";
        UserBehaviorInfo info = new UserBehaviorInfo();
        info.setDeviceId("device-7");
        info.setActionType("click");

        assertEquals(200, RecommendApi.statisticBehavior(info).getCode());

        // The stub files each body it receives under a key for the endpoint. One record means the
        // report was sent exactly once.
        List<JsonObject> sent = server.store().records("statistic-updateUserBehaviorInfo");
        assertEquals(1, sent.size());
        assertEquals("device-7", sent.get(0).get("deviceId").getAsString());
        assertEquals("click", sent.get(0).get("actionType").getAsString());
    }

    // A GET through HttpRequest reaches the statistics host and hands back its answer.
    @Test
    public void getReachesTheStatisticsHost() {
        StatisticConfig.behaviorHost = "https://statistic.example/";

        // get() is called below with no arguments on the shared instance, so applyBaseUrl must run
        // first; it hands over the URL and parameters gathered here.
        new HttpRequest.RequestBuilder2().setUrl("recommend/v1/userInfo").addParam("deviceId", "device-7").applyBaseUrl();
        String answer = HttpRequest.getInstance().get();

        // Both _success and the 200 code come from the stub's reply.
        UarBaseResponse response = new Gson().fromJson(answer, UarBaseResponse.class);
        assertTrue(response._success);
        assertEquals(200, response.getCode());
        // One record under the userInfo key shows that the GET reached the server.
        assertEquals(1, server.store().records("statistic-userInfo").size());
    }
}
