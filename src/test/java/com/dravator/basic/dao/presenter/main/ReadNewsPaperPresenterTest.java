/*
 * Checks that ReadNewsPaperPresenter asks the last-period endpoint for the newest issues, and that
 * the parsed result reaches handlePaperLastPeriod on the rule's recording view. One queued answer
 * with one paper is enough: its name is read from the first list entry, and the path of the single
 * recorded request is compared.
 */
package com.dravator.basic.dao.presenter.main;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E-paper (PaperManager): the latest issues of each paper reach the reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ReadNewsPaperPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void latestIssuesArrive() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"list\":[{\"id\":\"p1\",\"name\":\"晚报\",\"url\":\"https://paper.example/p1\"}]}"));

        // The request takes no parameters, so only its path can be checked.
        rule.keep(new ReadNewsPaperPresenter(rule.app, rule.view(ReadNewsPaperWrapper.View.class))).requestPaperLastPeriod();
        PaperLastPeriodResult result = rule.arg("handlePaperLastPeriod", 0);

        assertEquals("晚报", result.getList().get(0).getName());
        assertEquals("/newspaperapi/api/newspaper/getLastPeriodList", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
