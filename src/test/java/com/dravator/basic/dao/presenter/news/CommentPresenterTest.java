/*
 * Checks two CommentPresenter calls, each answered by one queued response. handleNormalPraise
 * receives the praise bean together with the comment id, so the praise test builds its own proxy
 * view to capture every argument. The media-comment test needs only handleAddMComment's first
 * argument and reads it from the rule's recording view.
 */
package com.dravator.basic.dao.presenter.news;

import static org.junit.Assert.assertEquals;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.wrapper.news.CommentWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Comments: praising a comment tells which comment has how many; a media comment comes back as posted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommentPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void praiseIsAddedToTheComment() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"praiseNum\":6}"));
        List<Object[]> praised = new ArrayList<>();
        CommentWrapper.View view = (CommentWrapper.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CommentWrapper.View.class}, (proxy, method, args) -> {
                    // Object methods are answered here. equals holds only for the proxy itself and
                    // hashCode is its identity hash, so these calls never reach the capture logic.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
                    }
                    if (method.getName().equals("handleNormalPraise")) {
                        // The whole argument array is stored: index 0 is the praise bean and index
                        // 1 is the comment id.
                        praised.add(args);
                    }
                    // Every other view method returns null and records nothing.
                    return null;
                });
        NormalCommentPraiseParams params = new NormalCommentPraiseParams();
        params.setCommentId("c3");

        rule.keep(new CommentPresenter(rule.app, view)).addNormalPraise(params);
        rule.await(() -> !praised.isEmpty());

        // praiseNum 6 comes from the answer and c3 from the params. Together they show that the
        // presenter pairs the server's count with the comment it was asked about.
        assertEquals(6, ((CommentPraiseBean) praised.get(0)[0]).getPraiseNum());
        assertEquals("c3", praised.get(0)[1]);
        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/contentapi/api/content/addCommentPraise", request.getRequestUrl().encodedPath());
    }

    @Test
    public void mediaCommentComesBackAsPosted() throws Exception {
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"id\":\"mc1\",\"content\":\"支持\",\"state\":1}"));
        MAddFirstCommentParams params = new MAddFirstCommentParams();
        params.setContentId("a5");
        params.setContent("支持");

        rule.keep(new CommentPresenter(rule.app, rule.view(CommentWrapper.View.class))).addMComment(params);
        MNewsCommentResponse result = rule.arg("handleAddMComment", 0);

        // state 1 from the answer is read back through getState, so the comment comes back as
        // posted.
        assertEquals(1, result.getState());
        assertEquals("/mpapi/api/mp/comment/addFirstComment", rule.server.takeRequest().getRequestUrl().encodedPath());
    }
}
