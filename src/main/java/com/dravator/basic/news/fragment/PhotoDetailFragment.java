/*
 * Shows one full-size image, from the URL in the "photo_detail_imgsrc" argument, in a zoomable
 * PhotoView with a progress bar that stays visible until Glide succeeds or fails. When the
 * WIFI_SWITCH preference is on and the device is not on Wi-Fi, Glide may only serve the image from
 * its cache. Taps and long presses are posted on the default EventBus as PhotoClickEvent and
 * PhotoLongClickEvent. onCreateView binds the views, reads the argument and starts loading;
 * onResume attaches the listeners.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.NetworkUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.events.PhotoClickEvent;
import com.dravator.basic.dao.model.events.PhotoLongClickEvent;
import com.dravator.basic.news.R;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/PhotoDetailFragment")
public class PhotoDetailFragment extends BaseFragment2 {
    private static final String PHOTO_SRC = "photo_detail_imgsrc";

    private String imageUrl;

    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Called from onCreateView after binding, so progressBar and photoView are already set.
     */
    private void loadImage() {
        ARouter.getInstance().inject(this);
        progressBar.setVisibility(View.VISIBLE);
        // flag is true only when the preference is on and Wi-Fi is off; Glide then downloads
        // nothing, and a cache miss goes to onLoadFailed.
        boolean flag = false;
        if (SpUtils.getBoolean(getContext(), "WIFI_SWITCH")) {
            boolean isWifiAvailable = NetworkUtils.isWifi(getContext());
            if (!isWifiAvailable) {
                flag = true;
            }
        }
        // SIZE_ORIGINAL keeps the full decoded size instead of fitting the view, which is why
        // large bitmaps are checked below.
        Glide.with(requireContext()).load(imageUrl).apply(new RequestOptions().onlyRetrieveFromCache(flag)).override(Target.SIZE_ORIGINAL).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                progressBar.setVisibility(View.GONE);
                if (resource instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                    //解决图片过大，手动压缩
                    if (null != bitmap && bitmap.getByteCount() > 60000000) {
                        // Bitmaps over 60,000,000 bytes are halved on each side, a quarter of the
                        // bytes: an 8000×4000 ARGB_8888 image of 128,000,000 bytes becomes
                        // 4000×2000 at 32,000,000.
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, width / 2, height / 2, true);
                        photoView.setImageBitmap(newbitmap);
                    } else {
                        photoView.setImageDrawable(resource);
                    }
                } else {
                    photoView.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The progress bar is hidden on failure too, leaving the view without an image.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private static void onPhotoTap(View view, float x, float y) {
        EventBus.getDefault().post(new PhotoClickEvent());
    }

    private static void onViewTap(View view, float x, float y) {
        EventBus.getDefault().post(new PhotoClickEvent());
    }

    /**
     * Returning false reports the long press without consuming it.
     */
    private static boolean onPhotoLongClick(View view) {
        EventBus.getDefault().post(new PhotoLongClickEvent());
        return false;
    }

    /**
     * 监听点击事件
     */
    private void setupPhotoListeners() {
        // Tap listeners are only set when none is present because onResume runs on every return to
        // the page; the long-click listener is simply replaced each time.
        if (null == photoView.getOnPhotoTapListener()) {
            photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
        }
        if (null == photoView.getOnViewTapListener()) {
            photoView.setOnViewTapListener((view, x, y) -> onViewTap(view, x, y));
        }
        photoView.setOnLongClickListener(view -> onPhotoLongClick(view));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_photo_detail, container, false);
        ButterKnife.bind(this, rootView);
        // Without arguments imageUrl stays null when loading starts.
        if (getArguments() != null) {
            imageUrl = getArguments().getString(PHOTO_SRC);
        }
        loadImage();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupPhotoListeners();
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }
}
