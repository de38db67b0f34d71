/*
 * Checks that a BaseBottomSheetDialog subclass calls its show listener on each show, including a
 * show after dismiss. The main looper is idled after each step so the fragment transactions that
 * show and dismiss the sheet take effect before the next one.
 */
package com.dravator.basic.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseBottomSheetDialogTest {

    /**
     * Supplies the two resources the base class asks for. It is public and static so the fragment
     * manager can re-create it by reflection.
     */
    public static class PlainSheet extends BaseBottomSheetDialog {
        @Override
        protected int getBackgroundColorRes() {
            return R.color.white;
        }

        @Override
        protected int getStubLayoutRes() {
            return R.layout.layout_dialog_bottom_list;
        }
    }

    /** A bottom sheet shown, dismissed and shown again calls its show listener both times. */
    @Test
    public void showListenerFiresOnEveryShow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlainSheet dialog = new PlainSheet();
        // A one-element array lets the lambda change the count.
        int[] shows = {0};
        dialog.setOnShowListener(d -> shows[0]++);

        dialog.showDialog(activity.getSupportFragmentManager());
        // Showing and dismissing go through fragment transactions, which run only when the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.showDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        // One call for each of the two shows.
        assertEquals(2, shows[0]);
    }
}
