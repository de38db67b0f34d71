/*
 * Checks two properties of the programme guide dialog. It keeps exactly one child fragment after
 * its activity is recreated, and it is gone after a programme change arrives while the activity is
 * stopped. showGuide queues two empty guide responses and registers the routes. It then sets up an
 * AppCompat host and shows the dialog synchronously under the tag "guide". The tests then find the
 * dialog again by that tag.
 */
package com.dravator.basic.rft.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import okhttp3.mockwebserver.MockResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The programme guide dialog holds one guide, also after the screen is recreated, and closes on a programme change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProgramGuideDialogFragmentTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    /**
     * Two empty guide responses are queued, so both requests the dialog makes are answered.
     */
    private ActivityController<EPGFragmentTest.Host> showGuide() {
        for (int i = 0; i < 2; i++) {
            rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[]}"));
        }
        RouteIndex.register();
        ARouter.init(rule.app);
        ActivityController<EPGFragmentTest.Host> controller = Robolectric.buildActivity(EPGFragmentTest.Host.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        // showNow adds the dialog synchronously, so findFragmentByTag sees it right away.
        ProgramGuideDialogFragment.newInstance(40, false, "c9", "早新闻", 0, "p1")
                .showNow(controller.get().getSupportFragmentManager(), "guide");
        return controller;
    }

    @Test
    public void aRecreatedDialogKeepsItsOneGuide() {
        ActivityController<EPGFragmentTest.Host> controller = showGuide();

        // recreate destroys the activity and builds a new one from saved state, restoring the
        // dialog and its child fragments.
        controller.recreate();

        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("guide");
        // Exactly one child fragment means the guide was restored rather than added again beside
        // the restored one.
        assertEquals(1, dialog.getChildFragmentManager().getFragments().size());
        // The dialog stays registered after the test, so it is unregistered here to keep it from
        // receiving events posted in later tests.
        EventBus.getDefault().unregister(dialog);
    }

    @Test
    public void aProgrammeChangeWhileTheScreenIsStoppedClosesTheDialog() {
        ActivityController<EPGFragmentTest.Host> controller = showGuide();
        // The state is saved before the event is posted, so the dialog must close even though the
        // fragment manager has already saved state.
        controller.pause().stop().saveInstanceState(new Bundle());
        EPGBean programme = new EPGBean();
        programme.setTitle("午新闻");
        ChangeProgramEvent change = new ChangeProgramEvent(programme);
        // The change names channel c9, the channel the dialog was opened for.
        change.setBelongToChannelId("c9");

        EventBus.getDefault().post(change);
        controller.start().resume();

        // The dialog must no longer be found under its tag once the activity is started and
        // resumed again.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("guide"));
    }
}
