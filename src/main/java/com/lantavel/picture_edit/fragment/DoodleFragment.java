/*
 * Hosts a doodle editing screen around an IMGView. onCreateView inflates the layout, loads the
 * image named by the fragment arguments and posts a switch into doodle mode. The color radio group
 * sets the pen color, and the back and forward buttons call undoDoodle and redoDoodle. Save and
 * cancel hide the fragment and then report to the callback given to setListener. The loaded or
 * supplied bitmap stays in a field so onDestroy can recycle it.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.EditMode;
import com.lantavel.picture_edit.view.IMGView;
import com.lantavel.picture_edit.view.XyColorRadioGroup;

import util.BitmapUtils;

public class DoodleFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ImageButton cancelButton, saveButton, backButton, forwardButton;
    private IMGView imageCanvas;
    private callback.BitmapEditCallback listener;
    private Bitmap bitmap;
    private TextView titleView;
    private LinearLayout bottomContainer;

    private XyColorRadioGroup colorGroup;

    /**
     * Hides rather than removes the fragment, so its view and imageCanvas stay alive for a later
     * setBitmap; the transaction is committed asynchronously.
     */
    private void closeFragment() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();
    }

    /**
     * Needs an arguments bundle, because getArguments() is dereferenced directly, and must run
     * after imageCanvas is found. A missing URI or a failed load leaves both the canvas and the
     * bitmap field unchanged.
     */
    private void loadImageFromArguments() {
        Uri imageUri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUri != null) {
            Bitmap bitmap = BitmapUtils.loadBitmap(getContext(), imageUri);
            if (bitmap != null) {
                this.bitmap = bitmap;
                imageCanvas.setImageBitmap(bitmap);
            }
        }
    }

    public void setPenColor(int color) {
        imageCanvas.setPenColor(color);
    }

    public void setListener(callback.BitmapEditCallback listener) {
        this.listener = listener;
    }

    /**
     * Only valid after onCreateView, since imageCanvas is used directly. A null bitmap is ignored;
     * otherwise undoDoodle is called on the canvas before the new image is set.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            imageCanvas.undoDoodle();
            imageCanvas.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is ignored; the value comes from colorGroup.getCheckColor and is passed
        // straight to the pen as a color.
        int checkedRadioButtonId = colorGroup.getCheckColor();
        setPenColor(checkedRadioButtonId);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so only the four buttons wired in onCreateView do
        // anything. Save takes the canvas result before hiding, and both save and cancel need
        // setListener to have been called.
        if (v == saveButton) {
            Bitmap result = imageCanvas.saveBitmap();
            closeFragment();
            listener.bitmapEditFinish(result);
        } else if (v == cancelButton) {
            closeFragment();
            listener.bitmapEditCancel();
        } else if (v == backButton) {
            imageCanvas.undoDoodle();
        } else if (v == forwardButton) {
            imageCanvas.redoDoodle();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_doodle,
                container, false);

        bottomContainer = (LinearLayout) contentView.findViewById(R.id.bottom_container_save_cancel_ll);
        imageCanvas = (IMGView) contentView.findViewById(R.id.image_canvas);
        saveButton = (ImageButton) contentView.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = (ImageButton) contentView.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        titleView.setText(R.string.doodle_name);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        colorGroup=contentView.findViewById(R.id.cg_colors);
        colorGroup.setOnCheckedChangeListener(this);

        backButton = (ImageButton) contentView.findViewById(R.id.mosaic_back);
        forwardButton = (ImageButton) contentView.findViewById(R.id.mosaic_forward);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        loadImageFromArguments();

        // Posting puts the mode switch on the UI thread's queue, so it runs after onCreateView
        // returns and the view is attached, not during inflation.
        imageCanvas.post(new Runnable() {
            @Override
            public void run() {
                imageCanvas.setMode(EditMode.DOODLE);
            }
        });

        return contentView;
    }

    @Override
    public void onDestroy() {
        // The field holds either the image loaded from the arguments or the last one passed to
        // setBitmap; the isRecycled check prevents a second recycle.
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
