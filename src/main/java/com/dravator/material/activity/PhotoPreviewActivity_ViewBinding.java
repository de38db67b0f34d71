/*
 * Assigns PhotoPreviewActivity's back icon and photo view fields from its layout and clears them
 * again in unbind. Each lookup throws if the id is missing or the view has the wrong type. No
 * click listeners are set here, because the activity wires the back icon itself. unbind can run
 * only once; a second call throws.
 */
package com.dravator.material.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bluemobi.dylan.photoview.library.PhotoView;

import com.dravator.material.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {

    private PhotoPreviewActivity target;

    @UiThread
    public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'ivPhoto'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoPreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw.
        this.target = null;

        target.ivBack = null;
        target.ivPhoto = null;
    }
}
