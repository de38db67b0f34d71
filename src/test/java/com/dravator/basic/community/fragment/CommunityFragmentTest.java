/*
 * Checks that the forum page in CommunityActivity stores the code of the forum it shows in
 * LocalDataManager. A dispatcher answers the child-plate request with one plate and every other
 * request with two forums, LT first. The test waits for LT to be saved, then posts a
 * ChangeBbsEvent for WD and waits for WD.
 */
package com.dravator.basic.community.fragment;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.community.activity.CommunityActivity;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.ChangeBbsEvent;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The forum mode keeps the code of the forum it shows: the hot topics are that plate's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommunityFragmentTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void theShownForumsCodeIsSavedForTheHotTopics() throws Exception {
        rule.routes();
        // A dispatcher answers any number of requests in any order, so the test does not depend on
        // how many calls the page makes or in what sequence.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().contains("getChildPlateListByCode")
                        ? "{\"status\":200,\"list\":[{\"id\":\"b1\",\"name\":\"求助\"}]}"
                        : "{\"status\":200,\"list\":[{\"id\":\"f1\",\"code\":\"LT\",\"name\":\"邻里论坛\"},{\"id\":\"f2\",\"code\":\"WD\",\"name\":\"问答\"}]}");
            }
        });
        // A separate manager on the test application, used here only to read the saved code back.
        LocalDataManager local = new LocalDataManager(rule.app);
        // the bbs tab's page: the fragment without arguments, in forum mode
        ActivityController<CommunityActivity> controller = Robolectric.buildActivity(CommunityActivity.class).setup();

        // The test expects LT, the first forum in the list response, once the page has loaded.
        rule.await(() -> "LT".equals(local.getBbsCode()));
        assertEquals("LT", local.getBbsCode());

        // a forum picked in CommunityChangeBbsActivity
        EventBus.getDefault().post(new ChangeBbsEvent("WD", "问答"));
        rule.await(() -> "WD".equals(local.getBbsCode()));
        assertEquals("WD", local.getBbsCode());
        controller.pause().stop().destroy();
    }
}
