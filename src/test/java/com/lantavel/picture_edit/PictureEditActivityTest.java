/*
 * Each test writes a 40×30 PNG into the cache directory, launches PictureEditActivity with its
 * path and a single tool flag, and waits until the top bar is visible, which marks the end of
 * loading. The save test checks that only the asked tool's button shows, and that save finishes
 * with RESULT_OK and a path that decodes as a bitmap. The adjust test opens brightness and reads
 * the seek bar's range and starting value. The back test cancels a tool and checks that one back
 * press finishes the activity.
 */
package com.lantavel.picture_edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dravator.basic.common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Picture edit: the given picture loads with the asked tools, and save returns the written file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PictureEditActivityTest {
    @Test
    public void pictureLoadsAndSaveReturnsItsFile() throws Exception {
        // Only the crop flag is set, so crop is shown and a tool that was not asked for, such as
        // mosaic, is GONE.
        PictureEditActivity activity = editorWith(PictureEditActivity.PICTURE_EDIT_CROP);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ib_picture_edit_crop).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ib_picture_edit_mosaic).getVisibility());

        // The result is read right after the click, so the save and the result it sets are done by
        // the time performClick returns.
        activity.findViewById(R.id.ib_picture_edit_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String saved = shadowOf(activity).getResultIntent().getStringExtra(PictureEditActivity.PICTURE_EDIT_PATH);
        // A non-null bitmap means a readable image file was written at the returned path.
        assertNotNull(BitmapFactory.decodeFile(saved));
    }

    /** The adjust tool's bar opens at ImageAdjuster's 127 of 0..255 (the picture unchanged), so it can lighten as well as darken. */
    @Test
    public void adjustBarOpensAtTheUnchangedMiddle() throws Exception {
        PictureEditActivity activity = editorWith(PictureEditActivity.PICTURE_EDIT_ADJUST);
        // Each click posts UI work to the main looper, so each one is followed by an idle before
        // the next view is used.
        activity.findViewById(R.id.ib_picture_edit_adjust).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_brightness).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.SeekBar bar = activity.findViewById(R.id.seekbar);
        assertEquals(255, bar.getMax());
        // 127 is 255 / 2 rounded down.
        assertEquals(127, bar.getProgress());
    }

    /** Once a tool is cancelled the editor is back on its picture, so one back press leaves it. */
    @Test
    public void backLeavesAfterAToolIsCancelled() throws Exception {
        PictureEditActivity activity = editorWith(PictureEditActivity.PICTURE_EDIT_ADJUST);
        activity.findViewById(R.id.ib_picture_edit_adjust).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the bottom bar closes the adjust tool and returns the editor to its picture.
        activity.findViewById(R.id.ib_picture_edit_bottom_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    /** The editor on a 40×30 picture with the one tool asked, once its picture has loaded (its top bar shows). */
    private static PictureEditActivity editorWith(String tool) throws Exception {
        // The file has the same name on every call, so each test overwrites the picture of the one
        // before.
        File source = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // The new bitmap is blank. PNG is lossless, so the quality value of 100 has no effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PictureEditActivity.class)
                .putExtra(PictureEditActivity.EXTRA_IMAGE_URI, source.getAbsolutePath())
                .putExtra(tool, true);
        PictureEditActivity activity = Robolectric.buildActivity(PictureEditActivity.class, intent).setup().get();
        View top = activity.findViewById(R.id.top_container);
        // The picture loads off the main thread. The loop runs main-looper posts and sleeps until
        // the top bar shows, for at most 20 s.
        long deadline = System.currentTimeMillis() + 20000;
        while (top.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // On timeout the loop ends without failing, so an editor that never loaded is caught by
        // the calling test's assertions.
        return activity;
    }
}
