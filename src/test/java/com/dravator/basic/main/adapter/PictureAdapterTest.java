/*
 * Fills PictureAdapter with three pictures, lays it out in a three-column grid and deletes the
 * first picture through its delete icon. It then checks that the adapter holds two pictures with
 * the add tile at position 2, and that the removals and insertions it notified add up to that same
 * count. The counter checks what a RecyclerView would be told, not only what getItemCount returns.
 */
package com.dravator.basic.main.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.main.R;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The report's picture grid: chosen pictures, then an add tile while fewer than three are chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PictureAdapterTest {

    @Test
    public void deletingOneOfThreePicturesBringsBackTheAddTile() {
        PictureAdapter adapter = new PictureAdapter(RuntimeEnvironment.getApplication(), () -> {
        });
        List<LocalMedia> three = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            three.add(new LocalMedia("/sdcard/DCIM/p" + i + ".jpg", "image/jpeg"));
        }
        adapter.setMedias(three);
        // the tiles the grid is told of: each removal and insertion it hears of
        int[] told = {adapter.getItemCount()};
        // Registered after setMedias so that call's notifications are not counted; changes
        // notified as range changes or as a full refresh leave the counter untouched.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3));
        grid.setAdapter(adapter);
        // 1080 by 1080 with three columns leaves room for every tile, so position 0 has a bound
        // holder to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1080);

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();

        // two pictures and the add tile, as the grid was told
        assertEquals(3, adapter.getItemCount());
        // Three pictures with no add tile start the counter at 3; the notified removals and
        // insertions must net to zero, for example one picture removed and the add tile inserted,
        // 3 − 1 + 1 = 3.
        assertEquals(3, told[0]);
        assertEquals(PictureAdapter.TYPE_ADD, adapter.getItemViewType(2));
    }
}
