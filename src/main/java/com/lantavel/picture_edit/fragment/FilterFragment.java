/*
 * Lets the user pick one of a fixed set of GPUImage filters and returns the chosen result.
 * onCreateView loads the image from the arguments, then setupRecycler pairs each filter with a
 * title and hands the list and the source bitmap to a FilterAdapter. The adapter reports results
 * through onItemPreview, which stores the filtered bitmap and shows it in the large view. Pressing
 * the original view swaps back to the unfiltered image until release. Save passes the last preview
 * to the callback, cancel only notifies it, and both hide the fragment first.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.FilterAdapter;
import com.lantavel.picture_edit.adapter.FilterItem;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

import util.BitmapUtils;

public class FilterFragment extends Fragment implements View.OnClickListener, FilterAdapter.FilterListener {
    private ImageButton cancelButton, saveButton;
    private ImageView bigPictureView, originalView;
    private TextView titleView;
    private callback.BitmapEditCallback listener;
    private RecyclerView filterList;
    private FilterAdapter filterAdapter;
    private LinearLayout bottomContainer;

    private Bitmap bitmap;
    private Bitmap filteredBitmap;


    /**
     * Hides rather than removes the fragment, so the adapter and views remain usable by a later
     * setBitmap.
     */
    private void closeFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();
    }

    /**
     * Order matters: setupRecycler pairs entry i with ids[i], so adding or reordering a filter
     * here needs the same change in that array.
     */
    private List<GPUImageFilter> createFilters() {
        List<GPUImageFilter> filters = new ArrayList<>();
        // Arguments are the center at the image middle in normalized coordinates, a black vignette
        // color, then a start of 0.3 and an end of 0.75.
        filters.add(new GPUImageVignetteFilter(
                new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f},
                0.3f,
                0.75f
        )); //暗角

        filters.add(new GPUImageBrightnessFilter(0.15f)); //曲线

        // Intensity 1.0 applies the tint fully; the four floats are the RGBA tint color.
        filters.add(new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f}));

        filters.add(new GPUImageGrayscaleFilter()); //单色

        return filters;
    }

    /**
     * Must run before setupRecycler, because the adapter is built from the bitmap field; if
     * nothing loads, the adapter receives null.
     */
    private void loadImageFromArguments() {
        Uri imageUri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUri != null) {
            Bitmap bitmap = BitmapUtils.loadBitmap(getContext(), imageUri);
            if (bitmap != null) {
                this.bitmap = bitmap;
                bigPictureView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * ids needs at least as many entries as the filter list; with four of each, i runs from 0 to 3
     * and every filter gets a title.
     */
    private void setupRecycler() {
        filterList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        filterList.addItemDecoration(dividerItemDecoration);

        List<FilterItem> filterItems = new ArrayList<>();
        List<GPUImageFilter> filters = createFilters();
        int[] ids = new int[]{R.string.filter_chongyin, R.string.filter_quxian, R.string.filter_zongjing, R.string.filter_danse};
        for (int i = 0; i < filters.size(); i++) {
            filterItems.add(new FilterItem(getResources().getString(ids[i]), filters.get(i)));
        }

        filterAdapter = new FilterAdapter(getActivity(), filterItems, bitmap);
        filterAdapter.setListener(this);
        filterList.setAdapter(filterAdapter);
    }

    //FilterListener
    @Override
    public void onItemPreview(int position, Bitmap filteredBitmap) {
        // A null preview is ignored, so the previous image stays on screen and in filteredBitmap.
        if (filteredBitmap == null) return;
        this.filteredBitmap = filteredBitmap;
        bigPictureView.setImageBitmap(this.filteredBitmap);
    }

    public void setListener(callback.BitmapEditCallback listener) {
        this.listener = listener;
    }

    /**
     * Clearing filteredBitmap means save cannot return a preview made from the old image. The
     * adapter gets the new source, so this requires onCreateView to have created filterAdapter and
     * bigPictureView.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.filteredBitmap = null;
        if (bitmap != null)
            bigPictureView.setImageBitmap(bitmap);
        filterAdapter.setBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so a click on originalView, which is also routed here, matches
        // neither branch and does nothing.
        if (v.getId() == R.id.ib_picture_edit_bottom_cancel) {
            closeFragment();
            listener.bitmapEditCancel();
        } else if (v.getId() == R.id.ib_picture_edit_bottom_save) {
            closeFragment();
            // If no preview has arrived since the last load or setBitmap, filteredBitmap is null
            // and the listener receives null.
            listener.bitmapEditFinish(filteredBitmap);
            filteredBitmap = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_filter,
                container, false);

        bigPictureView = (ImageView) contentView.findViewById(R.id.iv_filter_big_picture);
        originalView = (ImageView) contentView.findViewById(R.id.iv_original);
        filterList = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        bottomContainer = (LinearLayout) contentView.findViewById(R.id.bottom_container_save_cancel_ll);
        saveButton = (ImageButton) contentView.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = (ImageButton) contentView.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        originalView.setOnClickListener(this);
        // Show the original while pressed, the filtered result again on release
        originalView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        bigPictureView.setImageBitmap(bitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Falls back to the original when no filter has been previewed yet.
                        bigPictureView.setImageBitmap(filteredBitmap != null ? filteredBitmap : bitmap);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling,
                // including its click, still runs.
                return false;
            }
        });
        loadImageFromArguments();
        setupRecycler();
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Both bitmaps are recycled. filteredBitmap is cleared on save, because the listener then
        // owns it.
        if (filterAdapter != null) {
            // filterAdapter is null when onCreateView never ran, hence the check before releasing
            // it.
            filterAdapter.release();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
            filteredBitmap.recycle();
        }
        super.onDestroy();
    }
}
