/*
 * Shows the image in an IMGView switched into clip mode and lets the user rotate it, reduce it and
 * pick a fixed ratio before cropping. The image comes from the URI in the arguments or from
 * setBitmap. Save applies the crop, takes the canvas result and passes it to the callback; cancel
 * only reports cancellation. Both hide the fragment instead of removing it, and onDestroy recycles
 * the loaded bitmap.
 */
package com.lantavel.picture_edit.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.EditMode;
import com.lantavel.picture_edit.view.IMGView;

import callback.BitmapEditCallback;
import util.BitmapUtils;

public class CropFragment extends Fragment implements View.OnClickListener {
    private IMGView canvas;
    private Bitmap bitmap;
    private ImageButton saveButton, cancelButton;
    private TextView titleView;
    private TextView reduceButton;
    private ImageView rotateButton;
    private ImageView ratioButton;

    private BitmapEditCallback callback;

    /**
     * Hides instead of removing, keeping the canvas and its state; the commit is applied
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
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_crop, container, false);
        canvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        reduceButton = view.findViewById(R.id.ib_picture_crop_bottom_reduce);
        rotateButton = view.findViewById(R.id.ib_picture_crop_bottom_rotate);
        ratioButton = view.findViewById(R.id.ib_picture_crop_bottom_ratio);

        titleView.setText(R.string.crop_name);


        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        ratioButton.setOnClickListener(this);

        loadImageFromArguments();
        // post defers setMode until the main thread reaches the queued message, after onCreateView
        // has returned and the view has been added.
        canvas.post(new Runnable() {
            @Override
            public void run() {
                canvas.setMode(EditMode.CLIP);
            }
        });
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

    /**
     * Builds a new dialog on every call; each ratio choice sets the canvas ratio and then
     * dismisses the dialog.
     */
    private void showRatioDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog, null);
        dialog.setContentView(contentView);

        final View square = contentView.findViewById(R.id.ratio_1_1);
        square.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvas.setRatio(1.0f);
                dialog.dismiss();
            }
        });

        final View ratio43 = contentView.findViewById(R.id.ratio_4_3);
        ratio43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value passed is the label turned upside down: 4:3 gives 0.75, 16:9 gives
                // 9/16 = 0.5625, and 1:1 gives 1.0.
                canvas.setRatio(3.0f / 4.0f);
                dialog.dismiss();
            }
        });

        final View ratio169 = contentView.findViewById(R.id.ratio_16_9);
        ratio169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canvas.setRatio(9.0f / 16.0f);
                dialog.dismiss();
            }
        });

        final View ratioCancel = contentView.findViewById(R.id.ratio_cancel);
        ratioCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The layout params exist only after setContentView has placed the view in the dialog
        // window; widening them to the display width makes the sheet span the screen.
        final ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        layoutParams.width = metrics.widthPixels;
        contentView.setLayoutParams(layoutParams);

        final Window dialogWindow = dialog.getWindow();
        // 对话框显示在屏幕底部
        dialogWindow.setGravity(Gravity.BOTTOM);

        dialog.show();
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
            // applyCrop runs first so that getResultBitmap returns the cropped image.
            canvas.applyCrop();
            final Bitmap result = canvas.getResultBitmap();
            hideFragment();
            // The result goes to the callback while the bitmap field stays here, and onDestroy
            // recycles that field.
            callback.bitmapEditFinish(result);
        } else if (v == cancelButton) {
            hideFragment();
            callback.bitmapEditCancel();
        } else if (v == reduceButton) {
            canvas.reduce();
        } else if (v == rotateButton) {
            canvas.rotate();
        } else if (v == ratioButton) {
            showRatioDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Drops the view reference after the bitmap is recycled.
        canvas = null;
        super.onDestroy();
    }

}
