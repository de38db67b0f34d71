/*
 * Shows one photo from the path in the "photo_path" extra, loaded with Glide into a PhotoView, and
 * the back icon closes the screen.
 */
package com.dravator.material.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.material.R;

@Route(path = "/material/PhotoPreviewActivity")
public class PhotoPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.photo_view)
    PhotoView ivPhoto;

    @Override
    protected void initView2() {
        String url = getIntent().getStringExtra("photo_path");
        // The back handler is set before the empty-path check, so the screen can still be closed
        // when there is nothing to show.
        ivBack.setOnClickListener(this::onBackClick);
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(this).load(url).into(ivPhoto);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected String getStatusBarColorHex() {
        // Fixed dark status bar colour for this screen, given as a hex string.
        return "#38393D";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_preview;
    }
}
