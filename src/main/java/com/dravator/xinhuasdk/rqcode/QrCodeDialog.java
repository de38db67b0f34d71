/*
 * Bottom sheet built from a data-bound layout; the constructor wires its four rows. Save only
 * reports item 1 to the click listener. Share first opens a system chooser with the image URL as
 * plain text, then reports item 2. With no listener set, either of these rows just dismisses. Scan
 * dismisses, loads the URL as a bitmap through Glide with the application context, and decodes it
 * with QrCodeUtils; it then either shows a toast or passes the text to the scan callback. The URL
 * and the callback are read when a row is tapped, so they must be set before that.
 */
package com.dravator.xinhuasdk.rqcode;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.DialogQrcodeAnalyzBinding;
import com.tencent.smtt.sdk.WebView;

/**
 * The sheet a long press on a web image opens: save (item 1), share (item 2), read the QR code in
 * the image (given to the scan callback), cancel.
 */
public class QrCodeDialog extends Dialog {
    private final DialogQrcodeAnalyzBinding binding;
    private WebView webView;
    private String imageUrl;
    private QrCodeConfig.ScanCallback scanCallback;
    private DialogInterface.OnClickListener itemClickListener;

    public QrCodeDialog(@NonNull Context context) {
        super(context);
        binding = DialogQrcodeAnalyzBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.llWebImageSave.setOnClickListener(v -> itemClicked(1));
        binding.llWebImageShare.setOnClickListener(v -> {
            // Share runs before itemClicked, so the chooser opens even when a listener is set, and
            // the listener can't stop it.
            share();
            itemClicked(2);
        });
        binding.llWebCodeAnalyze.setOnClickListener(v -> analyze());
        binding.tvAnalyzCancel.setOnClickListener(v -> dismiss());
    }

    private void itemClicked(int which) {
        // With a listener set, the dialog stays open and dismissing it is left to the listener.
        if (itemClickListener != null) itemClickListener.onClick(this, which);
        else dismiss();
    }

    private void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, imageUrl);
        Intent chooser = Intent.createChooser(send, null);
        // NEW_TASK lets the chooser start even when the dialog's context is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(chooser);
    }

    private void analyze() {
        // The sheet closes at once while the image loads; an empty or null URL ends the scan here
        // with no message.
        dismiss();
        if (TextUtils.isEmpty(imageUrl)) return;
        // With the application context the load belongs to the app and not to a screen;
        // onLoadCleared has nothing to release because the bitmap is used only inside
        // onResourceReady.
        Glide.with(getContext().getApplicationContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String text = QrCodeUtils.decode(resource);
                // decode returns null when it finds no code, and that case lands here.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getContext(), R.string.sdk_no_qrcode, Toast.LENGTH_SHORT).show();
                } else if (scanCallback != null) {
                    scanCallback.onScanResult(text);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSaveEnabled(boolean enabled) {
        // GONE takes the row out of the layout, so a hidden row leaves no gap in the sheet.
        binding.llWebImageSave.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setShareEnabled(boolean enabled) {
        binding.llWebImageShare.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setScanCallback(QrCodeConfig.ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    /** Heard for the save (1) and share (2) items. */
    public void setOnItemClickListener(DialogInterface.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Shows the sheet at the bottom, full width. */
    public void showDialog() {
        // Full width with wrap-content height makes a strip at the bottom edge sized to the
        // visible rows.
        show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
