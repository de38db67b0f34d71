package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import net.dravator.topics.R;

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
    private final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();

    @After
    public void signOut() {
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    // G4: the comment page of a post lists its comments with their total; praising a comment
    // and commenting from the bottom bar reach the server.
    @Test
    public void commentsAreListedAndPraiseAndCommentArePosted() throws Exception {
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                requests.put(path.substring(path.lastIndexOf('/') + 1), request);
                if (path.endsWith("/getCommentList")) {
                    return new MockResponse().setBody("{\"status\":200,\"pages\":1,\"pageNum\":1,\"total\":12,"
                            + "\"list\":[{\"id\":\"c1\",\"userName\":\"甲\",\"content\":\"好帖\",\"praiseCount\":2}]}");
                }
                return new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\"}");
            }
        });
        AppTheme theme = AppThemeInstance.getInstance().getAppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\",\"us\":\"t\"}", UserInfoBean.class));
        // as the post lists open it
        Intent intent = new Intent(rule.app, PostCommentActivity.class)
                .putExtra("KEY_POST_ID", "p1").putExtra("KEY_OPEN_COMMENT", true);
        PostCommentActivity activity = Robolectric.buildActivity(PostCommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        rule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("好帖", ((TextView) row.findViewById(R.id.sc_tv_content)).getText().toString());
        assertEquals("p1", requests.get("getCommentList").getRequestUrl().queryParameter("contentId"));
        ArrayList<View> title = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(title, "全部评论 (12)", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());

        TextView praise = row.findViewById(R.id.sc_tv_praise);
        praise.performClick();
        rule.await(() -> "3".contentEquals(praise.getText()));
        assertEquals("3", praise.getText().toString());
        assertTrue(requests.get("addCommentPraise").getBody().readUtf8().contains("commentId=c1"));

        activity.addCommentListener("赞同");
        rule.await(() -> requests.containsKey("replyComment"));
        String body = requests.get("replyComment").getBody().readUtf8();
        assertTrue(body, body.contains("contentId=p1"));
        assertTrue(body, body.contains("pid="));
    }
}
