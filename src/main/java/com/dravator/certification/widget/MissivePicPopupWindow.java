/*
 * Shows one picture from a URL in a popup. Opening it switches the Activity out of full screen,
 * and tapping the picture turns full screen back on and dismisses the popup.
 */
package com.dravator.certification.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.widget.comment.ScreenUtil;
import com.dravator.modle_media_certification.R;

import razerdp.basepopup.BasePopupWindow;

public class MissivePicPopupWindow extends BasePopupWindow {
    private ImageView picImage;

    public MissivePicPopupWindow(Context context, String url) {
        super(context);
        // The context is cast to Activity here and again on tap, so building this popup from any
        // other Context throws ClassCastException.
        ScreenUtil.setFullScreen((Activity) context, false);
        // The content view must be set before findViewById, because the image view is looked up
        // inside that layout.
        setContentView(onCreateContentView());
        picImage = (ImageView) findViewById(R.id.iv_missive_pic);
        picImage.setOnClickListener(v -> onPicClick(context, v));
        ImageLoader.loadImage(ImageLoader.TYPE_FIT, context, picImage, url, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }

    private void onPicClick(Context context, View v) {
        // Tapping the picture switches full screen back on before dismiss() runs, undoing the
        // constructor's setting.
        ScreenUtil.setFullScreen((Activity) context, true);
        dismiss();
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.item_missive_pic_pop);
    }
}
