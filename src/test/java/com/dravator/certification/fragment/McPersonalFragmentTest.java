/*
 * Fills McPersonalFragment's personal certification form in an AppCompat host and checks that the
 * submit button enables only once both ID-card pictures are supplied. The pictures are fed through
 * onActivityResult with the two request codes. A click then hands an ApplyMediaParams to
 * AuthPermissionListActivity, which the test checks against the typed ID number, the two pictures
 * and the saved user's phone. A stored theme and a saved user are set up first, and the user is
 * cleared afterwards.
 */
package com.dravator.certification.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.ApplyMediaParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.certification.activity.AuthPermissionListActivity;
import com.dravator.modle_media_certification.R;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The personal certification form enables submit once complete and hands the application on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class McPersonalFragmentTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Clears the saved user so later tests do not start logged in.
     */
    @After
    public void tearDown() {
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    @Test
    public void completeFormIsSubmittedToThePermissionScreen() throws Exception {
        // the enabled submit button takes the theme's button colour
        SpUtils.putString(rule.app, AppThemeInstance.APP_THEME_LAST,
                "{\"style\":{\"themeColor\":{\"code\":\"redcolor\"},\"personal\":{\"loginBtn\":\"#E53935\"}}}");
        // Runs after the theme string is stored under APP_THEME_LAST.
        AppThemeInstance.getInstance().init();
        rule.routes();
        // The phone saved here, not a form field, is what the handed-on params carry as
        // mediaPhone.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"phone\":\"13800000000\","
                + "\"headimg\":\"https://img.example/h.png\",\"username\":\"zhang\"}", UserInfoBean.class));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup so the AppCompat host and the fragment's views
        // inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        McPersonalFragment fragment = new McPersonalFragment();
        // commitNow attaches the fragment at once, so getView is non-null for the form steps
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ((EditText) fragment.getView().findViewById(R.id.et_media_name)).setText("城市早报");
        ((EditText) fragment.getView().findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) fragment.getView().findViewById(R.id.et_id_card)).setText("11010519491231002X");
        ((EditText) fragment.getView().findViewById(R.id.et_phone_code)).setText("1234");
        // Request code 10002 delivers the front picture. With only one of two pictures the button
        // must still be disabled.
        fragment.onActivityResult(10002, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/front.jpg")));
        assertFalse(fragment.getView().findViewById(R.id.tv_btn).isEnabled());
        // Request code 10003 delivers the back picture, completing the form.
        fragment.onActivityResult(10003, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/back.jpg")));
        assertTrue(fragment.getView().findViewById(R.id.tv_btn).isEnabled());

        fragment.getView().findViewById(R.id.tv_btn).performClick();
        // runs the click debouncer's re-enable, which later tests' clicks need
        shadowOf(Looper.getMainLooper()).idle();
        // Polls until the start of the next screen is recorded.
        rule.await(() -> shadowOf(rule.app).peekNextStartedActivity() != null);
        Intent next = shadowOf(rule.app).getNextStartedActivity();
        assertEquals(AuthPermissionListActivity.class.getName(), next.getComponent().getClassName());
        ApplyMediaParams params = next.getParcelableExtra("ApplyMediaParams");
        assertEquals("11010519491231002X", params.getMap().get("idcard"));
        // The two files are the front and back pictures delivered above.
        assertEquals(2, params.getFiles().size());
        assertEquals("13800000000", params.getMap().get("mediaPhone"));
    }
}
