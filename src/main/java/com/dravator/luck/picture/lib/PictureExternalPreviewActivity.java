/*
 * Shows picked media full-screen, one per page. It reads the LocalMedia list and start index from
 * the intent, lays the items out in a horizontal RecyclerView that snaps to one page per swipe,
 * then scrolls to the start index. Tapping any page closes the activity.
 */
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through picked pictures, starting at "position" of "previewSelectList".
 */
public class PictureExternalPreviewActivity extends Activity {
    public static final String EXTRA_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the list is empty, so getItemCount returns 0 and a black, empty screen
        // shows instead of a crash.
        final List<LocalMedia> medias = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        final List<LocalMedia> list = medias != null ? medias : new ArrayList<>();
        RecyclerView pager = new RecyclerView(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each holder fills the parent (MATCH_PARENT), so snapping settles on exactly one picture
        // per fling.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Any tap on a picture ends the preview.
                image.setOnClickListener(v -> finish());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // A content-scheme path is parsed as it stands; any other path is treated as a
                // file on disk and wrapped with Uri.fromFile.
                String path = list.get(position).getUsefulPath();
                ((ImageView) holder.itemView).setImageURI(PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        setContentView(pager);
        // Runs after the adapter is set so the index has items to land on. The default of 0 opens
        // the first item when no position was passed.
        pager.scrollToPosition(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }
}
