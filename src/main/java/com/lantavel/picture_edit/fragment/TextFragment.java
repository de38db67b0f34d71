/*
 * Opens a text-entry dialog over the image and places each edited text item onto an IMGView. The
 * dialog is created once, shown as soon as the view is built, and reopened whenever the canvas
 * calls onTextEditRequested, since the fragment passes itself to the canvas as the requester. Save
 * passes the canvas result to the callback, cancel only reports cancellation, and both hide the
 * fragment.
 */
package com.lantavel.picture_edit.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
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

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.EditItem;
import com.lantavel.picture_edit.view.IMGView;
import com.lantavel.picture_edit.view.TextEditDialog;

import callback.BitmapEditCallback;
import callback.TextDialogRequester;
import util.BitmapUtils;

/**
 * 文字编辑模块
 */
public class TextFragment extends Fragment implements View.OnClickListener,
        TextEditDialog.TextEditListener, DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener, TextDialogRequester {

    private LinearLayout bottomContainer;
    private IMGView canvas;
    private Bitmap bitmap;
    private ImageButton saveButton, cancelButton;
    private TextView titleView;
    private TextEditDialog dialog;

    private BitmapEditCallback callback;

    /**
     * Hides instead of removing; the commit is applied asynchronously.
     */
    private void hideFragment() {
        final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_text, container, false);
        bottomContainer = view.findViewById(R.id.bottom_container_save_cancel_ll);
        canvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText(R.string.text_name);


        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        loadImageFromArguments();
        // The dialog opens right away, so the user starts in text entry.
        showTextDialog();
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

    private void showTextDialog() {
        // Created once and reused afterwards; its listeners are attached only at creation.
        if (dialog == null) {
            dialog = new TextEditDialog(getContext(), this);
            dialog.setOnShowListener(this);
            dialog.setOnDismissListener(this);
        }
        dialog.show();
    }

    @Override
    public void onTextEditRequested() {
        showTextDialog();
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
            // No apply step runs first, so whatever getResultBitmap returns is handed out.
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
        // A dialog still on screen is dismissed so its window does not stay up after the fragment
        // is gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        canvas = null;
        super.onDestroy();
    }

    @Override
    public void onTextItemEdited(EditItem e) {
        // Passes this fragment along so that the canvas can reopen the dialog through
        // onTextEditRequested.
        canvas.editTextItem(e, this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
