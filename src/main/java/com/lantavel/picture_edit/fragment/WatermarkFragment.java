/*
 * Offers a horizontal strip of eight watermark images; picking one adds that bitmap onto the
 * IMGView that holds the photo. The photo comes from the URI in the arguments or from setBitmap,
 * and the watermark bitmaps are decoded from drawables when the view is created. Save passes the
 * canvas result to the callback and cancel only reports cancellation; both hide the fragment.
 * onDestroy recycles the photo and every decoded watermark.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.adapter.WatermarkAdapter;
import com.lantavel.picture_edit.view.IMGView;

import java.util.ArrayList;
import java.util.List;

import callback.BitmapEditCallback;
import util.BitmapUtils;

/**
 * 水印编辑模块
 */
public class WatermarkFragment extends Fragment implements View.OnClickListener, WatermarkAdapter.WatermarkSelectListener {

    private LinearLayout bottomContainer;
    private IMGView canvas;
    private Bitmap bitmap;
    private ImageButton saveButton, cancelButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    /**
     * Decoded bitmaps in strip order; they are held here and recycled in onDestroy.
     */
    private List<Bitmap> watermarks;
    private BitmapEditCallback callback;
    private WatermarkAdapter adapter;

    /**
     * Hides instead of removing, keeping the canvas and the decoded list; the commit is applied
     * asynchronously.
     */
    private void hideFragment() {
        final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_image, container, false);
        bottomContainer = view.findViewById(R.id.bottom_container_save_cancel_ll);
        canvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText(R.string.watermark_name);
        recyclerView = view.findViewById(R.id.recycler_view);

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The photo loads first, then the strip is built.
        loadImageFromArguments();
        initWatermarkList();
        return view;
    }

    private void loadImageFromArguments() {
        // Requires an arguments bundle; a missing URI or a failed decode leaves the canvas without
        // an image.
        final Uri contentUri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (contentUri != null) {
            final Bitmap loadedBitmap = BitmapUtils.loadBitmap(getContext(), contentUri);
            if (loadedBitmap != null) {
                bitmap = loadedBitmap;
                canvas.setImageBitmap(bitmap);
            }
        }
    }

    private void initWatermarkList() {
        // Horizontal strip, not reversed, so the first entry sits at the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        watermarks = new ArrayList<>();
        // This array order sets the strip order; the numbers in the drawable names are not sorted.
        final int[] watermarkRes = new int[]{
                R.drawable.icon_picture_edit_watermark_4,
                R.drawable.icon_picture_edit_watermark_8,
                R.drawable.icon_picture_edit_watermark_1,
                R.drawable.icon_picture_edit_watermark_5,
                R.drawable.icon_picture_edit_watermark_6,
                R.drawable.icon_picture_edit_watermark_2,
                R.drawable.icon_picture_edit_watermark_7,
                R.drawable.icon_picture_edit_watermark_3
        };
        for (int res : watermarkRes) {
            // decodeResource returns null for a resource it cannot decode as a bitmap, and such
            // nulls stay in the list, which is why onDestroy checks for them.
            watermarks.add(BitmapFactory.decodeResource(getResources(), res));
        }

        adapter = new WatermarkAdapter(getActivity(), watermarks);
        adapter.setWatermarkSelectListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onWatermarkSelected(int position, Bitmap watermark) {
        // Passes the bitmap object from the list; the position argument is not used.
        canvas.addWatermark(watermark);
    }

    /**
     * 设置编辑callback
     */
    public void setCallback(BitmapEditCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置编辑图片
     */
    public void setBitmap(Bitmap bitmap) {
        // Needs the canvas view, so call it only after onCreateView; null is ignored.
        if (bitmap != null) {
            this.bitmap = bitmap;
            canvas.setImageBitmap(this.bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            // The canvas result is taken before hiding and passed on as it is.
            final Bitmap result = canvas.getResultBitmap();
            hideFragment();
            callback.bitmapEditFinish(result);
        } else if (v == cancelButton) {
            hideFragment();
            callback.bitmapEditCancel();
        }
    }

    @Override
    public void onDestroy() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Recycles each decoded watermark once, skipping nulls and any already recycled, then
        // drops the list.
        if (watermarks != null) {
            for (Bitmap watermark : watermarks) {
                if (watermark != null && !watermark.isRecycled()) {
                    watermark.recycle();
                }
            }
            watermarks = null;
        }
        canvas = null;
        super.onDestroy();
    }

}
