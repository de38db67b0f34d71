package com.dravator.basic.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.main.R;

/**
 * The entrance pop-up MainActivity shows when the server's bind-rank config is enabled: its cover
 * picture, closed by the close button.
 */
public class OlderEntranceDialog extends Dialog {

    private final Activity activity;
    private final String coverLayerImage;

    public OlderEntranceDialog(Activity activity, String coverLayerImage) {
        super(activity);
        this.activity = activity;
        this.coverLayerImage = coverLayerImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_older_entrance);
        ImageView cover = findViewById(R.id.iv_cover);
        Glide.with(activity).load(coverLayerImage).into(cover);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
