package com.dravator.basic.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.StartDriver;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.stub.server.StubServer;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** O7, E9: a clip picked on City → Pai is titled, described and saved on its commit screen, and lists as a new pai, also on its media's Pai tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PaiCommitFromMainTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:" + server.start(0));
        com.dravator.basic.common.utils.ClickUtils.reset();
        // the theme and the router are singletons made with the first test's application (see CityStripChannelsTest)
        Field themeContext = AppThemeInstance.class.getDeclaredField("mContext");
        themeContext.setAccessible(true);
        themeContext.set(null, RuntimeEnvironment.getApplication());
        try (Reader theme = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("apptpl.json"), StandardCharsets.UTF_8)) {
            AppThemeInstance.getInstance().setAppTheme(new Gson().fromJson(theme, AppTheme.class));
        }
        RouteIndex.register();
        ARouter.init(RuntimeEnvironment.getApplication());
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field routerContext = router.getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    @After
    public void tearDown() {
        UserInfoManager.getInstance().saveUserInfo(null);
        server.stop();
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void aSavedClipListsAsANewPai() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity main = logIn("13900001111");
        assertTrue(StartDriver.tapText("City"));
        StartDriver.settle(2000);
        assertTrue(StartDriver.reveal("Pai"));
        assertTrue(StartDriver.tapText("Pai"));
        endPagerScrolls(main.getWindow().getDecorView());
        StartDriver.settle(2000);
        int before = Collections.frequency(StartDriver.visibleTexts(main.getWindow().getDecorView()), "Kites over the river");

        assertTrue(StartDriver.tap("iv_pai_entrance"));
        // the picker opens once the stand-in has answered the eligibility and member requests
        for (int i = 0; i < 30 && !StartDriver.shownTexts().contains("从相册选择"); i++) {
            StartDriver.settle(300);
        }
        assertTrue(StartDriver.tapText("从相册选择"));
        // the gallery answers with a clip
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        File clip = new File("target/pai-clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4096]);
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip.getAbsoluteFile())));
        Activity commit = started();
        StartDriver.settle(1000);
        // the form a user types into and its save button are on screen
        for (String id : new String[]{"ed_file_name", "ed_file_desc", "tv_save"}) {
            View v = StartDriver.view(id);
            assertTrue(id, v != null && v.getWidth() > 0 && v.getHeight() > 0);
        }
        StartDriver.type("ed_file_name", "Kites over the river");
        StartDriver.type("ed_file_desc", "Kites at dusk");
        assertTrue(StartDriver.tapText("保存"));
        StartDriver.settle(5000);
        assertTrue(commit.isFinishing());

        StartDriver.back(commit, main);
        StartDriver.closeFinished();
        StartDriver.settle(3000);
        assertEquals(before + 1, Collections.frequency(StartDriver.visibleTexts(main.getWindow().getDecorView()), "Kites over the river"));

        // the media's Pai tab lists its pai (content type 13, the id of its PAIPAI service)
        assertTrue(StartDriver.tapText("Media"));
        StartDriver.settle(3000);
        assertTrue(StartDriver.tapText("Culture desk"));
        Activity page = started();
        StartDriver.settle(2000);
        assertTrue(StartDriver.tapText("Pai"));
        endPagerScrolls(page.getWindow().getDecorView());
        StartDriver.settle(2000);
        assertTrue(StartDriver.visibleTexts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Kites over the river", "Street musicians at the market")));
    }

    private static Activity logIn(String phone) throws Exception {
        Activity main = StartDriver.toMain();
        assertTrue(StartDriver.tapText("Me"));
        StartDriver.settle(1000);
        assertTrue(StartDriver.tapText("Log in / register"));
        Activity login = started();
        StartDriver.type("et_user_phone", phone);
        StartDriver.tap("tv_send_code");
        StartDriver.settle(1500);
        StartDriver.type("et_user_code", "123456");
        StartDriver.tap("btn_login");
        StartDriver.settle(3000);
        StartDriver.back(login, main);
        StartDriver.closeFinished();
        StartDriver.settle(1000);
        return main;
    }

    private static Activity started() throws Exception {
        Activity started = null;
        for (int i = 0; i < 20 && started == null; i++) {
            StartDriver.settle(300);
            started = StartDriver.follow();
        }
        assertNotNull(started);
        return started;
    }

    /** Robolectric draws nothing, so a pager's smooth scroll (driven from computeScroll) is run here. */
    private static void endPagerScrolls(View v) {
        if (v instanceof ViewPager) {
            for (int i = 0; i < 60; i++) {
                v.computeScroll();
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                endPagerScrolls(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
