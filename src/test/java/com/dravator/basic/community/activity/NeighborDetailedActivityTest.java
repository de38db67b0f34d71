/*
 * Checks the post detail screen against a mock server whose enqueued bodies answer requests in
 * arrival order: the first serves the detail request and the second the comment list. The first
 * test waits for two inner rows, then checks the title and the order of the two request paths. The
 * second returns ten comments with a total of 25 and reads the comment count in the header.
 */
package com.dravator.basic.community.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.community.R;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Read a post: the post screen shows its title and lists the header plus its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NeighborDetailedActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();

    @Test
    public void postAndCommentsAreShown() throws Exception {
        // Queued bodies go out in order, so the detail is queued first; if the activity asked for
        // comments first, each body would reach the wrong request.
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"obj\":{\"id\":\"p1\",\"title\":\"小区停车\",\"praiseCount\":4}}"));
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"total\":1,\"list\":[{\"id\":\"c1\",\"content\":\"同意\",\"userName\":\"王\"}]}"));
        Intent intent = new Intent(rule.app, NeighborDetailedActivity.class).putExtra("detailed_key", "p1");
        ActivityController<NeighborDetailedActivity> controller =
                Robolectric.buildActivity(NeighborDetailedActivity.class, intent).setup();
        NeighborDetailedActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.title_content_title);
        LRecyclerView list = activity.findViewById(R.id.recyclerView);
        LRecyclerViewAdapter rows = (LRecyclerViewAdapter) list.getAdapter();

        // Two rows: the header plus the single comment returned.
        rule.await(() -> rows.getInnerAdapter().getItemCount() == 2);

        assertEquals("小区停车", title.getText().toString());
        assertEquals(2, rows.getInnerAdapter().getItemCount());
        // takeRequest yields recorded requests in arrival order, so these two checks also require
        // the detail to be fetched before the comments.
        assertEquals("/bbsapi/api/content/getContentDetail", rule.server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("/bbsapi/api/contentComment/getContentCommentList", rule.server.takeRequest().getRequestUrl().encodedPath());
        // Takes the activity through pause, stop and destroy so it is finished before the next
        // test.
        controller.pause().stop().destroy();
    }

    /** The header's comment count is the server's total (25), not the size of the first page (10). */
    @Test
    public void headerShowsTotalCommentCountNotFirstPageSize() throws Exception {
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"obj\":{\"id\":\"p1\",\"title\":\"小区停车\",\"praiseCount\":4}}"));
        StringBuilder comments = new StringBuilder();
        // Builds ten comment objects, c1 to c10, and puts a comma before each one from the second
        // on so the JSON array stays valid.
        for (int i = 1; i <= 10; i++) {
            comments.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"content\":\"同意\",\"userName\":\"王\"}");
        }
        rule.server.enqueue(new MockResponse().setBody(
                "{\"status\":200,\"total\":25,\"list\":[" + comments + "]}"));
        Intent intent = new Intent(rule.app, NeighborDetailedActivity.class).putExtra("detailed_key", "p1");
        ActivityController<NeighborDetailedActivity> controller =
                Robolectric.buildActivity(NeighborDetailedActivity.class, intent).setup();
        LRecyclerView list = controller.get().findViewById(R.id.recyclerView);

        // The count view sits in a list row, so finding it means that row has been bound and its
        // text can be read.
        rule.await(() -> list.findViewById(R.id.item_content_comment) != null);

        TextView commentCount = list.findViewById(R.id.item_content_comment);
        assertEquals("25条评论", commentCount.getText().toString());
        controller.pause().stop().destroy();
    }
}
