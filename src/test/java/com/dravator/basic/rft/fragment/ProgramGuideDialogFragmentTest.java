package com.dravator.basic.rft.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;

import com.dravator.basic.common.base.BaseApplication;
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

/** The programme guide dialog holds one guide, also after the screen is recreated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProgramGuideDialogFragmentTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void aRecreatedDialogKeepsItsOneGuide() {
        for (int i = 0; i < 2; i++) {
            rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[]}"));
        }
        RouteIndex.register();
        ARouter.init(rule.app);
        ActivityController<EPGFragmentTest.Host> controller = Robolectric.buildActivity(EPGFragmentTest.Host.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        ProgramGuideDialogFragment.newInstance(40, false, "c9", "早新闻", 0, "p1")
                .showNow(controller.get().getSupportFragmentManager(), "guide");

        controller.recreate();

        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("guide");
        assertEquals(1, dialog.getChildFragmentManager().getFragments().size());
        EventBus.getDefault().unregister(dialog);
    }
}
