/*
 * Checks that BaseListPresenter drops the base-type filter from the request once it is set to an
 * empty string. The same params object is sent twice: first with a filter, then cleared. The two
 * queued replies answer those two calls in order.
 */
package com.dravator.basic.dao.presenter.practice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.practice.BaseListParams;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.practice.BaseListWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reserve a venue: a base-type filter that is cleared again asks for every base. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void clearedFilterIsNoLongerSent() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200}"));
        BaseListWrapper.Presenter presenter = rule.keep(new BaseListPresenter(rule.app, rule.view(BaseListWrapper.View.class)));
        BaseListParams params = new BaseListParams();
        params.setBaseTypeArr("2,3");
        presenter.requestBaseList(params);
        rule.arg("handleBaseList", 0);
        // With "2,3" the comma may be percent-escaped in the URL, so only the prefix baseTypeArr=2
        // is matched, which holds in either form.
        assertTrue(rule.server.takeRequest().getRequestUrl().toString().contains("baseTypeArr=2"));

        // The filter is cleared with an empty string, not null. The second request must then leave
        // the parameter out entirely, not send it with no value.
        params.setBaseTypeArr("");
        presenter.requestBaseList(params);
        // Index 1 reads the handler's value for the second request on the same presenter.
        rule.arg("handleBaseList", 1);
        assertFalse(rule.server.takeRequest().getRequestUrl().toString().contains("baseTypeArr"));
    }
}
