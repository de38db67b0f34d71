package com.dravator.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.model.response.user.BindRankModularData;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The backend stand-in answers the first tab's channel strip at the address the app names, sent
 * there by the app's BackendHost and read into the app's ChannelListResult.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class StubServerTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void channelStripOfTheHomeTabComesFromTheStandInsData() throws Exception {
        Request request = new Request.Builder().url("https://portal.example/json/channel/home.channeljson").build();
        try (Response response = BackendHost.client().newCall(request).execute()) {
            ChannelListResult result = JsonParser.fromJson(response.body().string(), ChannelListResult.class);

            assertTrue(result.isSuccess());
            assertEquals("ch-home", result.getId());
            assertEquals(3, result.getList().size());
            assertEquals("Headlines", result.getList().get(0).getName());
            assertEquals("https://portal.example/json/channel/citynews/list.json", result.getList().get(1).getJsonPath());
        }
    }

    /** O3/N22: a tip sent with a video keeps it as a video (type 2), which the tip's detail plays. */
    @Test
    public void aTipsVideoIsKeptAsAVideo() throws Exception {
        String userId = logIn("13800004321");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", userId).addFormDataPart("title", "Flooded underpass")
                .addFormDataPart("content", "The underpass is flooded.")
                .addFormDataPart("files", "clip.mp4", RequestBody.create(MediaType.parse("video/mp4"), new byte[16]))
                .build();
        call(new Request.Builder().url("https://portal.example/auxiliaryapi/api/burst/addBurst").post(body).build());
        String id = new com.google.gson.JsonParser().parse(call(new Request.Builder()
                .url("https://portal.example/auxiliaryapi/api/burst/getMyBurstList?userId=" + userId).build()))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        BurstDetailResult tip = JsonParser.fromJson(call(new Request.Builder()
                .url("https://portal.example/auxiliaryapi/api/burst/getBurstDetail?id=" + id).build()), BurstDetailResult.class);

        assertEquals(2, tip.getBurstFileList().get(0).getType());
    }

    /** N7: a department bound by a member names its channel, whose list the main screen's bound channel opens. */
    @Test
    public void aBoundDepartmentNamesItsChannel() throws Exception {
        String userId = logIn("13800004322");
        call(new Request.Builder().url("https://portal.example/auxiliaryapi/yw/user/bind?userId=" + userId + "&configId=3").build());
        BindRankModularData bound = JsonParser.fromJson(call(new Request.Builder()
                .url("https://portal.example/auxiliaryapi/yw/get/user/bind-info?userId=" + userId).build()), BindRankModularData.class);
        ChannelListResult channels = JsonParser.fromJson(call(new Request.Builder()
                .url("https://media.example/json/channel/" + bound.getAlias() + ".channeljson").build()), ChannelListResult.class);

        assertEquals("Culture Office", bound.getRankModilarName());
        assertEquals("Office news", channels.getList().get(0).getName());
    }

    /** A member signed in by SMS code; their id. */
    private static String logIn(String phone) throws Exception {
        call(new Request.Builder().url("https://portal.example/memberapi/api/member/sendAuthCode?phone=" + phone).build());
        return new com.google.gson.JsonParser().parse(call(new Request.Builder()
                .url("https://portal.example/memberapi/api/member/doMLoginOrRegis?phone=" + phone + "&authCode=123456").build()))
                .getAsJsonObject().get("id").getAsString();
    }

    private static String call(Request request) throws Exception {
        try (Response response = BackendHost.client().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
