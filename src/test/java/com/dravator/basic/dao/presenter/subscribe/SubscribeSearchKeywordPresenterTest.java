/*
 * Checks that a keyword search on SubscribeSearchKeywordPresenter sends the keyword as a query
 * parameter on the searchMediaItem path. It also checks that the matched media reach the view. One
 * reply with a single media is queued, and the test compares both its name at the view and the
 * keyword in the request URL.
 */
package com.dravator.basic.dao.presenter.subscribe;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search media: a keyword finds media accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SubscribeSearchKeywordPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void keywordFindsMedia() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"m3\",\"name\":\"交通广播\"}]}"));
        SearchMediaItemParams params = new SearchMediaItemParams();
        params.setKeyword("交通");

        rule.keep(new SubscribeSearchKeywordPresenter(rule.app, rule.view(SubscribeSearchKeywordWrapper.View.class))).requestMediaList(params);
        // The media list arrives through handleMediaList as the same result type the recommend and
        // follow lists use.
        SubscribeRecommendListResult result = rule.arg("handleMediaList", 0);

        assertEquals("交通广播", result.getList().get(0).getName());
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/mpapi/api/mp/media/searchMediaItem", request.getRequestUrl().encodedPath());
        // queryParameter returns the decoded value, so the Chinese keyword compares equal even
        // though the URL carries it percent-encoded.
        assertEquals("交通", request.getRequestUrl().queryParameter("keyword"));
    }
}
