/*
 * Centered dialog fragment that shows a lottery cover image. The URL given to newInstance is
 * stored in the fragment arguments and read back in initBundle. Tapping the cover opens that URL
 * through PlatformNavigator and then dismisses the dialog. The close view is made visible only
 * after the cover image loads successfully. The window has a transparent background, full width,
 * wrapped height and the base class's dim amount.
 */
package com.dravator.basic.me.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.base.BaseCenterDialog;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.me.R;

public class LotteryDialogFragment extends BaseCenterDialog {

    private String url;

    /**
     * Storing the URL in the arguments rather than a field lets it survive fragment recreation,
     * because initBundle reads it back.
     */
    public static LotteryDialogFragment newInstance(String url) {
        LotteryDialogFragment dialogFragment = new LotteryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.translucent_background;
    }

    @Override
    protected void initBundle(@Nullable Bundle bundle) {
        super.initBundle(bundle);
        // A null bundle leaves url null, and that null is passed unchanged to openO2O on tap.
        if (bundle != null) {
            url = bundle.getString("KEY_URL");
        }
    }

    @Override
    protected void initWidget(Bundle root) {
        super.initWidget(root);
        ImageView cover = findViewById(R.id.iv_cover);
        ImageView close = findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Disk caching is disabled, so a later dialog cannot reuse a copy saved on disk.
        Glide.with(context)
                .load("https://cdn.example/image/newUserLotteryCover.png")
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Returning false lets Glide run its normal failure handling; close is not
                        // touched, so it keeps its layout visibility.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false afterwards still lets Glide put the drawable into cover.
                        close.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(cover);
        cover.setOnClickListener((View v) -> {
            PlatformNavigator.openO2O(v.getContext(), url);
            dismiss();
        });
    }

    @Override
    protected int getStubLayoutRes() {
        return R.layout.dialog_new_account_lottery;
    }

    @Override
    protected void setupWindow(@NonNull Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // The dim behind the dialog comes from the base class's getDimAmount.
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
