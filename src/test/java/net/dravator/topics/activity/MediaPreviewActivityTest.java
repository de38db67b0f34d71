/*
 * Drives the picture preview screen under Robolectric. It opens the screen on the middle of three
 * paths with the delete button on, checks the page counter, deletes that picture through the
 * confirm dialog and reads the result set once back is pressed. ARouter is set up first. The main
 * looper is idled after each click so the dialog shows, and its callback runs, before the next
 * step.
 */
package net.dravator.topics.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.RouteIndex;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.widget.CommonDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

import net.dravator.topics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Previewing a post's pictures, deleting one hands the shortened list back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MediaPreviewActivityTest {

    @Test
    public void deletingAPictureReturnsTheRest() {
        Application app = ApplicationProvider.getApplicationContext();
        // as BasicApplication.initArouter does
        RouteIndex.register();
        ARouter.init(app);
        // SELECT_INDEX is zero-based and the counter is one-based, so index 1 of three paths reads
        // "2/3" below.
        Intent intent = new Intent(app, MediaPreviewActivity.class)
                .putStringArrayListExtra(MediaPreviewActivity.MEDIA_LIST,
                        new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")))
                .putExtra(MediaPreviewActivity.SELECT_INDEX, 1)
                .putExtra(MediaPreviewActivity.SHOW_DEL_BTN, true);
        MediaPreviewActivity activity = Robolectric.buildActivity(MediaPreviewActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tv_page_num)).getText().toString());

        activity.findViewById(R.id.iv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialogFragment dialog = null;
        // The confirm dialog is found among the activity's fragments by its type; if several
        // match, the last one in the list is kept.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialogFragment) dialog = (CommonDialogFragment) fragment;
        }
        // The delete button lives in the dialog's own window, so it is looked up through
        // getDialog() and not through the activity.
        dialog.getDialog().findViewById(R.id.btn_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back ends the screen, and the result code and list are then read from its shadow.
        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Deleting index 1 removes b.jpg and leaves a.jpg and c.jpg in their first order.
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/c.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(MediaPreviewActivity.MEDIA_LIST));
    }
}
