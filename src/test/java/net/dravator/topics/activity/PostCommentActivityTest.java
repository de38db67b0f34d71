/*
 * Tests a post's comment page with a Dispatcher that records each request under its last path
 * segment and answers by path. It returns a comment list with a total of 12 built around the
 * comment JSON each test passes, three replies for the detail call, and a plain success for
 * anything else. open() signs a user in, starts the screen with the post extras, waits for the
 * first row and lays the list out. The tests then check the row and the header total, a praise
 * that moves 2 to 3, a reply sent through the bottom bar's pop, and a praise in the reply dialog
 * that updates the list row. @After signs the user out and empties the praise table.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.StartDriver;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import net.dravator.topics.R;
import net.dravator.topics.fragment.PostCommentFragment;
import net.dravator.topics.widget.dialog.PostCommentReplyDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PostCommentActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    /**
     * The dispatcher writes from the server's threads while the test reads, so the map is
     * concurrent. A later request with the same name replaces the earlier one.
     */
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();

    @After
    public void signOut() {
        // Clearing the saved user keeps the signed-in state from carrying into the next test.
        UserInfoManager.getInstance().saveUserInfo(null);
        // the praise table outlives the test: the database is a singleton
        AppDataBase.getInstance(rule.app).getMediaFollowDao().deleteAll();
    }

    /**
     * The list comes back through a one-element array because the method already returns the
     * activity, and the await lambda reads it through that array too.
     */
    private PostCommentActivity open(String comment, RecyclerView[] list) throws Exception {
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Keying by the last segment lets tests look calls up by name, for example
                // getCommentList or addCommentPraise.
                requests.put(path.substring(path.lastIndexOf('/') + 1), request);
                if (path.endsWith("/getCommentList")) {
                    return new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,\"total\":12,"
                            + "\"list\":[" + comment + "]}");
                }
                if (path.endsWith("/getCommentDetail")) {
                    return new MockResponse().setBody("{\"status\":200,\"list\":[{\"id\":\"r1\"},{\"id\":\"r2\"},{\"id\":\"r3\"}]}");
                }
                return new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\"}");
            }
        });
        // Edits the theme the instance already holds instead of setting a new one.
        AppTheme theme = AppThemeInstance.getInstance().getAppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        // A signed-in user with id u1 is saved before the screen starts.
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"us\":\"t\"}", UserInfoBean.class));
        // as the post lists open it
        Intent intent = new Intent(rule.app, PostCommentActivity.class)
                .putExtra("KEY_POST_ID", "p1").putExtra("KEY_OPEN_COMMENT", true);
        PostCommentActivity activity = Robolectric.buildActivity(PostCommentActivity.class, intent).setup().get();
        list[0] = activity.findViewById(R.id.recyclerView);
        // The wait covers only the item count. Holders get bound by the exact 480 by 800 measure
        // and layout that follow.
        rule.await(() -> list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        list[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 480, 800);
        return activity;
    }

    // The comment page of a post lists its comments with their total; praising a comment
    // and commenting through the bottom bar's pop reach the server.
    @Test
    public void commentsAreListedAndPraiseAndCommentArePosted() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        PostCommentActivity activity = open("{\"id\":\"c1\",\"userName\":\"甲\",\"content\":\"好帖\",\"praiseCount\":2}", list);

        // Row 0 is the comment passed in, with its content shown in sc_tv_content.
        View row = list[0].findViewHolderForAdapterPosition(0).itemView;
        assertEquals("好帖", ((TextView) row.findViewById(R.id.sc_tv_content)).getText().toString());
        assertEquals("p1", requests.get("getCommentList").getRequestUrl().queryParameter("contentId"));
        ArrayList<View> title = new ArrayList<>();
        // The header text carries the total from the response, 12, and not the single comment in
        // the list.
        activity.getWindow().getDecorView().findViewsWithText(title, "全部评论 (12)", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());

        TextView praise = row.findViewById(R.id.sc_tv_praise);
        praise.performClick();
        // The count starts from praiseCount 2 and must read 3 after the click.
        rule.await(() -> "3".contentEquals(praise.getText()));
        assertEquals("3", praise.getText().toString());
        // readUtf8 drains the recorded body, so each body is read once, and the form body must
        // name the comment.
        assertTrue(requests.get("addCommentPraise").getBody().readUtf8().contains("commentId=c1"));

        // the comment bar opens the reply pop, whose send button carries a word
        activity.findViewById(R.id.tv_bottom_comment).performClick();
        // StartDriver is given id names as strings: et_comment to type into and tv_reply to fetch.
        StartDriver.type("et_comment", "赞同");
        TextView send = (TextView) StartDriver.view("tv_reply");
        assertTrue(send.getText().length() > 0);
        send.performClick();
        rule.await(() -> requests.containsKey("replyComment"));
        String body = requests.get("replyComment").getBody().readUtf8();
        assertTrue(body, body.contains("contentId=p1"));
        // Only the presence of pid is checked, not its value.
        assertTrue(body, body.contains("pid="));
    }

    // "More replies" opens the comment's replies in the reply dialog; a praise there moves
    // the count of the row in the list.
    @Test
    public void moreRepliesOpenTheReplyDialogWhosePraiseTheListFollows() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        // commentCount 3 with two inlined children gives a row with more replies than it shows,
        // and the more-replies view is what the test clicks.
        PostCommentActivity activity = open("{\"id\":\"c1\",\"content\":\"好帖\",\"praiseCount\":2,\"commentCount\":3,"
                + "\"childrenComment\":[{\"id\":\"r1\"},{\"id\":\"r2\"}]}", list);
        View row = list[0].findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.sc_tv_reply_more).performClick();
        rule.await(() -> requests.containsKey("getCommentDetail"));
        // Both fragments are found by tags equal to their class names: the page in the activity's
        // manager, and the reply dialog in the page's child manager.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(PostCommentFragment.class.getName());
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(PostCommentReplyDialog.class.getName());
        RecyclerView replies = dialog.getDialog().findViewById(R.id.sc_recycler_view);
        // The three replies come from the getCommentDetail answer, not from the two inlined
        // children.
        rule.await(() -> replies.getAdapter().getItemCount() == 3);
        assertEquals("c1", requests.get("getCommentDetail").getRequestUrl().queryParameter("id"));

        // findViewById returns the first praise view in the dialog, and the request checked below
        // shows it belongs to c1.
        dialog.getDialog().findViewById(R.id.sc_tv_praise).performClick();
        TextView praise = row.findViewById(R.id.sc_tv_praise);
        // The list row itself is never clicked, yet its count must still move from 2 to 3.
        rule.await(() -> "3".contentEquals(praise.getText()));
        assertEquals("3", praise.getText().toString());
        assertTrue(requests.get("addCommentPraise").getBody().readUtf8().contains("commentId=c1"));
    }
}

