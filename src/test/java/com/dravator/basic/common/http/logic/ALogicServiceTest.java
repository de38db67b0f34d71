/*
 * Checks ALogicService through its AIDL binder. A listener is registered under a presenter key. A
 * request Bundle then names a BaseLogic subclass by class name, together with its parameters and
 * that key. The service runs the logic, and replies come back through handleReplay. The first test
 * expects a single reply of type 130 carrying the fetched text under "ret". The second test sends
 * a cancel copy of the request while the server is still holding back its answer, and expects no
 * reply at all. Before each test the backend property points RetrofitClient at the mock server,
 * and afterwards it is cleared.
 */
package com.dravator.basic.common.http.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class ALogicServiceTest {

    /**
     * The endpoint TitleLogic calls. It takes a single id query parameter.
     */
    interface TitleApi {
        @GET("contentapi/api/content/detail")
        Call<ResponseBody> detail(@Query("id") String id);
    }

    /** A request logic as the dao part writes them: it fetches and hands the result back. */
    public static class TitleLogic extends BaseLogic {
        public TitleLogic(Context context, RemoteCallbackList callbacks, Bundle param) {
            super(context, callbacks, param);
        }

        @Override
        public void invokeLogic() {
            // The id read here comes from the logic_param_key bundle of the request.
            Bundle query = getCommonParams();
            // The Bundle returned from call() is handed to defaultCallBack. The first test
            // receives it under "ret".
            fireConcurrenceTask(new CallbackTask<Bundle>(defaultCallBack) {
                @Override
                public Object call() {
                    try {
                        Bundle ret = new Bundle();
                        // The blocking execute() is run inside the task, not on the main thread.
                        // The whole response body becomes the title.
                        ret.putString("title", RetrofitClient.getInstance().createService(TitleApi.class)
                                .detail(query.getString("id")).execute().body().string());
                        return ret;
                    } catch (Exception e) {
                        // call() declares no checked exceptions, so I/O failures are rethrown
                        // unchecked.
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }

    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointBackendAtServer() throws Exception {
        // Must run before RetrofitClient is used, so the logic's call reaches this server.
        server.start();
        System.setProperty(BackendHost.PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Cleared so no later test sends requests to a server that has stopped.
        System.clearProperty(BackendHost.PROPERTY);
        server.shutdown();
    }

    @Test
    public void logicRunsOffTheMainThreadAndItsResultReachesThePresenter() throws Exception {
        // One queued reply, so the logic's single request receives this text.
        server.enqueue(new MockResponse().setBody("Spring festival"));
        ALogicService service = Robolectric.buildService(ALogicService.class).create().get();
        // onBind gives the service's binder, and asInterface wraps it into the sending interface.
        SendRequestAidlInterface sender = SendRequestAidlInterface.Stub.asInterface(service.onBind(new Intent()));
        List<Bundle> replies = new ArrayList<>();
        sender.registerListener(new OnReplayAidlInterface.Stub() {
            @Override
            public void handleReplay(int msgType, Bundle bundle) {
                // Only replies of type 130 are collected. Other reply types are ignored.
                if (msgType == 130) {
                    replies.add(bundle);
                }
            }
        }, "presenter-1");

        Bundle request = new Bundle();
        Bundle query = new Bundle();
        query.putString("id", "42");
        // The service is given the logic's class name, the presenter key the listener was
        // registered under, and the logic's parameters.
        request.putString("request_logic", TitleLogic.class.getName());
        request.putString("presenter", "presenter-1");
        request.putParcelable("logic_param_key", query);
        sender.sendRequest(request);

        // Polls for up to 10 s, idling the main looper every 20 ms so replies posted to it are
        // delivered.
        long deadline = System.currentTimeMillis() + 10000;
        while (replies.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one reply is expected, not one per looper pass.
        assertEquals(1, replies.size());
        Bundle ret = replies.get(0).getParcelable("ret");
        assertNotNull(ret);
        assertEquals("Spring festival", ret.getString("title"));
        // The request was recorded before the reply arrived, so takeRequest returns at once.
        assertEquals("42", server.takeRequest().getRequestUrl().queryParameter("id"));
    }

    @Test
    public void aCancelStopsTheRequestThatIsStillRunning() throws Exception {
        // Holding back the headers for 500 ms keeps the request running when the cancel arrives.
        server.enqueue(new MockResponse().setBody("Spring festival").setHeadersDelay(500, TimeUnit.MILLISECONDS));
        ALogicService service = Robolectric.buildService(ALogicService.class).create().get();
        SendRequestAidlInterface sender = SendRequestAidlInterface.Stub.asInterface(service.onBind(new Intent()));
        List<Bundle> replies = new ArrayList<>();
        sender.registerListener(new OnReplayAidlInterface.Stub() {
            @Override
            public void handleReplay(int msgType, Bundle bundle) {
                // Every reply type is collected here, so any reply at all makes the test fail.
                replies.add(bundle);
            }
        }, "presenter-1");

        Bundle request = new Bundle();
        Bundle query = new Bundle();
        query.putString("id", "42");
        request.putString("request_logic", TitleLogic.class.getName());
        request.putString("presenter", "presenter-1");
        request.putParcelable("logic_param_key", query);
        sender.sendRequest(request);
        // The cancel copies every key of the original request, including the logic, the presenter
        // and the parameters, and only adds the cancel flag.
        Bundle cancel = new Bundle(request);
        cancel.putBoolean("is_cancel_request", true);
        sender.sendRequest(cancel);

        // 1.5 s is well past the 500 ms delay, so an uncancelled reply would have arrived by then.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, replies.size());
    }
}
