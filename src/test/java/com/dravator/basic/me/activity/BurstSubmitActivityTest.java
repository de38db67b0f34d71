/*
 * Checks the tip flow between BurstListActivity and BurstSubmitActivity, and the submit screen's
 * picture grid. The first test routes list requests and all other requests through one Dispatcher.
 * It opens the submit screen from the list, fills the fields and feeds in a picture through
 * onActivityResult. It then submits and hands RESULT_OK back to the list, which must request its
 * list once more. The second test feeds in nine pictures and deletes one. It checks both the
 * grid's item count and the count rebuilt from the change notices the adapter sent. Both tests
 * store a theme with a burst button colour before creating any screen.
 */
package com.dravator.basic.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.adapter.PictureSelectAdapter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.presenter.LogicServiceRule;
import com.dravator.basic.me.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * From my tips, a new tip with a picture is sent as a multipart form; the submit screen ends
 * with RESULT_OK and the list loads again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BurstSubmitActivityTest {
    @Rule
    public final LogicServiceRule rule = new LogicServiceRule();
    /**
     * Holds the picture files; JUnit deletes them after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds each list request in arrival order. The server thread writes to it and the test thread
     * reads it, hence the concurrent list.
     */
    private final List<RecordedRequest> listRequests = new CopyOnWriteArrayList<>();
    /**
     * Holds the last non-list request; volatile so that the test thread sees the server thread's
     * write.
     */
    private volatile RecordedRequest submitted;

    @Test
    public void submitsTipWithPicture() throws Exception {
        SpUtils.putString(rule.app, AppThemeInstance.APP_THEME_LAST,
                "{\"style\":{\"themeColor\":{\"code\":\"redcolor\"},\"burst\":{\"btnBg\":\"#E53935\"}}}");
        AppThemeInstance.getInstance().init();
        RouteIndex.register();
        ARouter.init(rule.app);
        // A dispatcher replaces the queue, so any number of list loads get the same empty page and
        // every other request is taken as the submission.
        rule.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path containing getMyBurstList counts as a list load; the empty page with
                // pages 1 has nothing more to load.
                if (request.getPath().contains("getMyBurstList")) {
                    listRequests.add(request);
                    return new MockResponse().setBody("{\"status\":200,\"pageNum\":1,\"pages\":1,\"list\":[]}");
                }
                submitted = request;
                return new MockResponse().setBody("{\"status\":200,\"msg\":\"ok\"}");
            }
        });
        File picture = folder.newFile("pothole.jpg");
        // Three arbitrary bytes give the file content; the test checks only its name in the
        // request body.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        BurstListActivity tips = Robolectric.buildActivity(BurstListActivity.class).setup().get();
        // The list opens the submit screen for a result, so the intent is read with
        // getNextStartedActivityForResult.
        tips.findViewById(R.id.btn_burst).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult open = shadowOf(tips).getNextStartedActivityForResult();
        assertEquals(BurstSubmitActivity.class.getName(), open.intent.getComponent().getClassName());

        // The submit screen is built from the recorded intent, so it starts as the list started
        // it.
        BurstSubmitActivity screen = Robolectric.buildActivity(BurstSubmitActivity.class, open.intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_title)).setText("井盖丢了");
        ((EditText) screen.findViewById(R.id.et_content)).setText("幸福路口的井盖不见了");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000000");
        // The picture is fed in through onActivityResult with request code 188 and the file's URI
        // as data, so no picker screen opens.
        screen.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ArrayList<View> submit = new ArrayList<>();
        // The submit control is found by its text across the window, not by an id.
        screen.getWindow().getDecorView().findViewsWithText(submit, screen.getString(R.string.string_submit), View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        // The screen finishes after the submission, so isFinishing marks the end of the request.
        rule.await(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("/auxiliaryapi/api/burst/addBurst", submitted.getRequestUrl().encodedPath());
        String body = submitted.getBody().readUtf8();
        assertTrue(body.contains("井盖丢了"));
        // The picture must travel in a multipart part named files, under its own file name.
        assertTrue(body.contains("name=\"files\"; filename=\"pothole.jpg\""));

        // The count is taken before the result is delivered, since the list already loaded once at
        // start.
        int loads = listRequests.size();
        // The two screens were built separately, so the submit screen's result is handed to the
        // list by hand.
        shadowOf(tips).receiveResult(open.intent, Activity.RESULT_OK, null);
        rule.await(() -> listRequests.size() > loads);
        // Exactly one more load must follow the single RESULT_OK.
        assertEquals(loads + 1, listRequests.size());
    }

    /** With the nine pictures allowed picked, deleting one brings the add tile back after the other eight. */
    @Test
    public void deletingOneOfNinePicturesBringsBackTheAddTile() throws Exception {
        SpUtils.putString(rule.app, AppThemeInstance.APP_THEME_LAST,
                "{\"style\":{\"themeColor\":{\"code\":\"redcolor\"},\"burst\":{\"btnBg\":\"#E53935\"}}}");
        AppThemeInstance.getInstance().init();
        BurstSubmitActivity screen = Robolectric.buildActivity(BurstSubmitActivity.class).setup().get();
        // ClipData takes its first item in the constructor, so the first picture creates it and
        // the rest are added to it.
        ClipData nine = null;
        for (int i = 0; i < 9; i++) {
            File picture = folder.newFile("street" + i + ".jpg");
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(picture));
            if (nine == null) {
                nine = new ClipData("pictures", new String[]{"image/jpeg"}, item);
            } else {
                nine.addItem(item);
            }
        }
        Intent picked = new Intent();
        picked.setClipData(nine);
        // The nine pictures arrive as clip data, the multiple-selection form of the result.
        screen.onActivityResult(188, Activity.RESULT_OK, picked);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // the tiles the grid is told of: each removal and insertion it hears of
        int[] told = {grid.getAdapter().getItemCount()};
        // The int array lets the anonymous observer change the count. It starts at 9, the nine
        // pictures with no add tile at the cap. Removing one picture and inserting the add tile
        // nets 9 − 1 + 1 = 9.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });

        // The delete control inside the tile at position 0 removes the first picture.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // eight pictures and the add tile, as the grid was told
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(9, told[0]);
        // Position 8, the last of the nine, must be the add tile, after the eight remaining
        // pictures.
        assertEquals(PictureSelectAdapter.TYPE_ADD, grid.getAdapter().getItemViewType(8));
    }
}
