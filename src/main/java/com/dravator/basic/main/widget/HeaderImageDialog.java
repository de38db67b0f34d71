package com.dravator.basic.main.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dravator.basic.common.base.BaseDialogFragment;
import com.dravator.basic.main.R;

/**
 * Shows a captured header picture (MainCanKaoFragment's title icon) in a dialog; a tap closes it.
 */
public class HeaderImageDialog extends BaseDialogFragment {

    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_header_image;
    }

    @Override
    protected void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_header_image);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(v -> dismiss());
    }
}
