/*
 * Calls ExamListPresenter.getExamList with type 1 against one queued reply. It checks the exact
 * request path and the size of the list in the ExamListBean given to handleExamList.
 */
package com.dravator.basic.dao.presenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.wrapper.user.ExamListWrapper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Quizzes: the exam list of the lottery/quiz service is loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExamListPresenterTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void listsExams() throws Exception {
        // The two entries are empty and the reply has no page fields, since only the list count is
        // read.
        rule.server.enqueue(new MockResponse().setBody("{\"status\":200,\"list\":[{},{}]}"));
        ExamListPresenter presenter = rule.keep(new ExamListPresenter(rule.app, rule.view(ExamListWrapper.View.class)));
        ExamListParams params = new ExamListParams();
        // Type 1 is set but never looked for in the request.
        params.setType(1);
        presenter.getExamList(params);

        ExamListBean result = rule.arg("handleExamList", 0);
        // This path sits under /third, not /api like most other calls in these tests.
        assertEquals("/dtkapi/third/getExamList", rule.server.takeRequest().getRequestUrl().encodedPath());
        assertEquals(2, result.getList().size());
    }
}
