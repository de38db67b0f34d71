/*
 * Shows a notice for content that is not public, together with another app's name and logo.
 * initView injects otherSite and type, moves the action bar below the status bar, shows the
 * loading state and asks the presenter for the site info. handleOtherSiteInfo fills the name and
 * loads the logo, then builds a QR bitmap from the download URL and the logo. That bitmap is kept
 * in posterBitmap until onDestroyView recycles it. Long-pressing the logo opens the download URL
 * with ACTION_VIEW.
 */
package com.dravator.basic.news.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.presenter.news.OtherSitePersenter;
import com.dravator.basic.dao.wrapper.news.OtherSiteWrapper;
import com.dravator.basic.news.R;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

@Route(path = "/news/NonPublicFragment")
public class NonPublicFragment extends BasePresenterFragment<OtherSitePersenter> implements OtherSiteWrapper.View {
    /**
     * type chooses the notice text: TYPE_ARTICLE gives the article text, and any other value,
     * including TYPE_MEDIA and a missing 0, gives the media text.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_MEDIA = 2;
    @BindView(R.id.base_layout)
    FrameLayout base_layout;
    @BindView(R.id.fl_action_bar)
    FrameLayout flActionBar;
    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.empty_view)
    EmptyLayout empty_view;
    @BindView(R.id.ic_other_close)
    ImageView ic_other_close;
    @BindView(R.id.other_app_logo)
    ImageView other_app_logo;
    @BindView(R.id.other_app_name)
    TextView other_app_name;
    /**
     * Stays null until a non-null result arrives; the long-press handler checks it before use.
     */
    private OtherSiteResult otherSiteResult;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @Autowired
    public String otherSite;
    @Autowired
    public int type;
    private Bitmap posterBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_non_public;
    }

    @Override
    public void setPresenter(OtherSiteWrapper.Presenter presenter) {
        this.presenter = (OtherSitePersenter) presenter;
    }

    @Override
    protected void initView() {
        // Must run before the request below, which sends the injected otherSite.
        ARouter.getInstance().inject(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) flActionBar.getLayoutParams();
        // Sets the action bar's top margin to the status bar height.
        params.setMargins(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
        flActionBar.setLayoutParams(params);
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter == null) {
            presenter = new OtherSitePersenter(getContext(), this);
        }
        OtherSiteParams otherSiteParams = new OtherSiteParams();
        otherSiteParams.setOtherSite(otherSite);
        presenter.requestOtherSiteInfo(otherSiteParams);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ic_other_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        other_app_logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false when there is no download URL, so the long press is not consumed.
                if (otherSiteResult != null && !TextUtils.isEmpty(otherSiteResult.getDownloadUrl())) {
                    Uri uri = Uri.parse(otherSiteResult.getDownloadUrl());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                } else {
                    return false;
                }
            }
        });
        if (type == TYPE_ARTICLE) {
            tvContent.setText(R.string.string_non_public_article);
        } else {
            tvContent.setText(R.string.string_non_public_media);
        }
    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult result) {
        // base_layout is shown only on success; a null result switches the empty view to error
        // type 9.
        if (result != null) {
            this.otherSiteResult = result;
            base_layout.setVisibility(View.VISIBLE);
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
            ImageLoader.load(Bitmap.class, 1, getContext(), result.getLogo(), new CustomViewTarget<ImageView, Bitmap>(other_app_logo) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The QR bitmap replaces the logo. If it is null, the image view keeps its
                    // previous content, because this target never sets the loaded bitmap itself.
                    posterBitmap = QrCodeUtils.createQrCode(getContext(), result.getDownloadUrl(), resource);
                    if (posterBitmap != null) {
                        other_app_logo.setImageBitmap(posterBitmap);
                    }
                }
            });
            other_app_name.setText(result.getName());
        } else {
            empty_view.setErrorType(9);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so the back press is not consumed here.
        return false;
    }

    @Override
    public void handleError(boolean invoker, String invokerName, int errCode, String errMsg) {
        // Every error, whatever its code, shows the network error state.
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycled and nulled so the bitmap is released once with the view.
        if (posterBitmap != null) {
            posterBitmap.recycle();
            posterBitmap = null;
        }
    }
}
