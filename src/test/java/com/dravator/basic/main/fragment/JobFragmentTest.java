/*
 * Puts JobFragment in a plain AppCompat activity with no saved user, clicks its tv_click view, and
 * expects the next screen started from the host to be LoginByPhoneActivity. No response is queued
 * on rule.server in this test.
 */
package com.dravator.basic.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.main.R;
import com.dravator.basic.me.activity.LoginByPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The jobs mini-app opens only for a signed-in user; a guest is sent to sign in first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class JobFragmentTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void guestIsSentToSignIn() throws Exception {
        rule.routes();
        UserInfoManager.getInstance().saveUserInfo(null); // a guest, whatever an earlier test left
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme must be set before setup() creates the activity, or the AppCompat
        // views inside it can't inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.setup().get();
        JobFragment fragment = new JobFragment();
        fragment.setArguments(new android.os.Bundle());
        // commitNow makes the fragment's view exist at once, so getView() on the next step isn't
        // null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The click is sent straight to the view's listener, without a layout pass.
        fragment.getView().findViewById(R.id.tv_click).performClick();

        // the route's interceptors run off the main thread, then it starts the screen
        rule.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        // The wait used peekNextStartedActivity, which leaves the intent in place;
        // getNextStartedActivity now takes it for the class check.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());
    }
}
