/*
 * Checks that tapping a bold row of a BottomListDialog calls the item listener once and closes the
 * sheet. The dialog is built with two rows and shown. Its RecyclerView is then measured and laid
 * out by hand so that row holders exist to be clicked.
 */
package com.dravator.basic.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomListDialogTest {

    /** Tapping a bold row reports the tap and closes the sheet. */
    @Test
    public void tapOnBoldRowCallsBackAndDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] clicks = {0};
        // Row 0 is the bold one. The listener only counts calls, whatever the position.
        BottomListDialog dialog = new BottomListDialog.Builder(activity)
            .addItem(new BottomListDialog.BottomListItem("拍摄").setBold(true))
            .addItem(new BottomListDialog.BottomListItem("取消"))
            .setOnItemClickListener((adapter, view, position) -> clicks[0]++)
            .build();
        dialog.showDialog();
        // Idling runs the transaction that shows the sheet, so getDialog() is not null below.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView recyclerView = dialog.getDialog().findViewById(R.id.recycler_view);
        // A RecyclerView binds rows only during layout, so without this
        // findViewHolderForAdapterPosition returns null. The width is exactly 480 and the height
        // is at most 800.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        recyclerView.layout(0, 0, 480, recyclerView.getMeasuredHeight());
        recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling lets the click's callback and the dismiss transaction run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, clicks[0]);
        // The tap is expected to have closed the sheet.
        assertFalse(dialog.isShowingDialog());
    }
}
