/*
 * Runs the whole create-post flow. The router opens the editor for the shenbian plate, a gallery
 * picture is picked and uploaded, and the post is published with the file id the upload returned.
 * The dispatcher records each body under the last segment of its path, so the test can check the
 * uploadFiles and publishPost bodies after the screen reports RESULT_OK.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.LogicServiceRule;

import net.dravator.topics.R;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CreateDynamicsActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    /**
     * Keyed by the last path segment, so two endpoints that share that segment would overwrite
     * each other.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    // Create: the circle's publish button opens the editor; a picked picture is uploaded and the
    // post is published to the shenbian plate with the returned file id.
    @Test
    public void postWithAPictureIsUploadedAndPublished() throws Exception {
        rule.routes();
        AppTheme theme = new AppTheme();
        theme.setSiteId("3");
        theme.setApiSign("sign");
        // The theme and the logged-in user u1 are set before navigation, as the publish flow
        // requires.
        AppThemeInstance.getInstance().setAppTheme(theme);
        UserInfoManager.getInstance().saveUserInfo(JsonParser.fromJson("{\"id\":\"u1\"}", UserInfoBean.class));
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // For example, "/x/y/uploadFiles" gives "uploadFiles".
                String name = path.substring(path.lastIndexOf('/') + 1);
                bodies.put(name, request.getBody().readUtf8());
                // The upload answers with a file id of f9, and the publish body has to carry that
                // id.
                return new MockResponse().setBody("uploadFiles".equals(name)
                        ? "{\"status\":200,\"data\":[\"f9\"]}" : "{\"status\":200}");
            }
        });

        // as MainFragment's publish button does for a logged-in member
        ARouter.getInstance().build("/topics/CreateDynamicsActivity").withString("PLATE_CODE", "shenbian").navigation();
        rule.await(() -> shadowOf(rule.app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(rule.app).getNextStartedActivity();
        assertEquals(CreateDynamicsActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric only records the start, so the test builds the activity itself from the
        // recorded intent.
        CreateDynamicsActivity screen = Robolectric.buildActivity(CreateDynamicsActivity.class, opened).setup().get();

        // the add tile opens the platform's picker, which hands back a gallery picture
        RecyclerView media = screen.findViewById(R.id.rv_media);
        // The holder at position 0 is the add tile; the test waits until the grid has bound it.
        rule.await(() -> media.findViewHolderForAdapterPosition(0) != null);
        media.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // a fresh stream each time, as the grid's image loader reads the picture too
        shadowOf(rule.app.getContentResolver()).registerInputStreamSupplier(picture,
                () -> new ByteArrayInputStream("picture-bytes".getBytes(StandardCharsets.UTF_8)));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // Two items means the picked picture plus the add tile.
        assertEquals(2, media.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.et_content)).setText("海边日出");
        screen.findViewById(R.id.tv_publish).performClick();
        // RESULT_OK is taken as the sign that both the upload and the publish have finished.
        rule.await(() -> shadowOf(screen).getResultCode() == Activity.RESULT_OK);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String upload = bodies.get("uploadFiles");
        assertTrue(upload, upload.contains("name=\"files\"") && upload.contains("picture-bytes"));
        assertTrue(upload.contains("shenbian"));
        String publish = bodies.get("publishPost");
        // The publish body is form-encoded, so the plate and the file id appear as key=value
        // pairs.
        assertTrue(publish, publish.contains("plateCode=shenbian") && publish.contains("fileIds=f9"));
    }
}
