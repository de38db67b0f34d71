/*
 * Hosts a mosaic editing screen around an IMGView. The view shows the image from the fragment
 * arguments and is switched to mosaic mode once posted, and a revert control calls undoMosaic.
 * Save and cancel hide the fragment and then report to the callback, with save handing over the
 * result of saveBitmap. The source bitmap stays in a field until onDestroy recycles it.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.EditMode;
import com.lantavel.picture_edit.view.IMGView;

import util.BitmapUtils;

public class MosaicFragment extends Fragment implements View.OnClickListener {

    private ImageButton cancelButton, saveButton;
    private IMGView imageCanvas;
    private callback.BitmapEditCallback listener;
    private Bitmap bitmap;
    private ImageView revertButton;
    private TextView titleView;
    private LinearLayout bottomContainer;

    /**
     * Hides rather than removes the fragment, keeping imageCanvas alive for a later setBitmap; the
     * commit is asynchronous.
     */
    private void closeFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();
    }

    private void loadImageFromArguments() {
        // getArguments() is dereferenced directly, so the fragment needs an arguments bundle; a
        // missing URI or a failed load leaves the canvas empty and the field unchanged.
        Uri imageUri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUri != null) {
            Bitmap bitmap = BitmapUtils.loadBitmap(getContext(), imageUri);
            if (bitmap != null) {
                this.bitmap = bitmap;
                imageCanvas.setImageBitmap(bitmap);
            }
        }
    }

    public void setListener(callback.BitmapEditCallback listener) {
        this.listener = listener;
    }

    /**
     * Requires onCreateView to have run. Null is ignored; otherwise undoMosaic runs on the canvas
     * before the new image is set.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            imageCanvas.undoMosaic();
            imageCanvas.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the three wired controls. Save reads the canvas
        // before hiding, and both save and cancel need a listener to have been set.
        if (v == saveButton) {
            Bitmap result = imageCanvas.saveBitmap();
            closeFragment();
            listener.bitmapEditFinish(result);
        } else if (v == cancelButton) {
            closeFragment();
            listener.bitmapEditCancel();
        } else if (v == revertButton) {
            imageCanvas.undoMosaic();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mosaic,
                container, false);

        bottomContainer = (LinearLayout) contentView.findViewById(R.id.bottom_container_save_cancel_ll);
        imageCanvas = (IMGView) contentView.findViewById(R.id.image_canvas);
        saveButton = (ImageButton) contentView.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = (ImageButton) contentView.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        revertButton = (ImageView) contentView.findViewById(R.id.mosaic_revert);
        revertButton.setOnClickListener(this);
        titleView.setText(R.string.mosaic_name);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        loadImageFromArguments();

        // Posting defers the mode switch until after onCreateView returns and the view is
        // attached.
        imageCanvas.post(new Runnable() {
            @Override
            public void run() {
                imageCanvas.setMode(EditMode.MOSAIC);
            }
        });

        return contentView;
    }

    @Override
    public void onDestroy() {
        // The isRecycled check prevents recycling the same bitmap twice.
        if (bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
        imageCanvas=null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
