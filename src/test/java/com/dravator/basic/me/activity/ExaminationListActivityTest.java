/*
 * Opens the exam list screen with a type extra of 2 and checks both the request it sends and the
 * rows it shows. The route table and router are set up first and one exam answer is queued. The
 * test then waits until the list's inner adapter has a row, and reads back the recorded request
 * and the first row.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.dao.model.response.user.ExamBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The exam list screen lists the exams of the type it is opened with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ExaminationListActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void listsExamsOfItsType() throws Exception {
        // The route table is registered before ARouter.init, so the router starts with these
        // routes in place.
        RouteIndex.register();
        ARouter.init(rule.app);
        // Only one response is queued, so the screen's first request gets this one-exam list, and
        // takeRequest below returns that same request.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"list\":[{\"examTitle\":\"垃圾分类知识答题\",\"examType\":1,\"ryredirect\":\"https://h5.example/exam/1\"}]}"));

        ExaminationListActivity screen = Robolectric.buildActivity(ExaminationListActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        LRecyclerView list = screen.findViewById(R.id.recyclerview);
        // The list's adapter is an LRecyclerViewAdapter wrapper, so the row count is read from
        // getInnerAdapter; the condition turns true once it holds at least one row.
        rule.await(() -> ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() > 0);

        RecordedRequest request = rule.server.takeRequest();
        assertEquals("/dtkapi/third/getExamList", request.getRequestUrl().encodedPath());
        // The body is split on "&" into name=value fields, and the field type=2 must match the
        // intent extra exactly.
        assertTrue(Arrays.asList(request.getBody().readUtf8().split("&")).contains("type=2"));
        BaseClickAdapter<?, ?> rows = (BaseClickAdapter<?, ?>) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        // The adapter is typed with wildcards, so the first item is cast to ExamBean before its
        // title is compared.
        assertEquals("垃圾分类知识答题", ((ExamBean) rows.getItems().get(0)).getExamTitle());
    }
}
