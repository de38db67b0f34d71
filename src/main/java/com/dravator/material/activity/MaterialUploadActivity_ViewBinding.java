/*
 * Connects MaterialUploadActivity's annotated fields to views in its layout and sends clicks on
 * the back button, upload button and activity chooser row to myClick. The constructor looks up
 * each id and throws if a view is missing or has the wrong type. It keeps the clickable views so
 * that unbind can later detach their listeners and clear every bound field. unbind may run only
 * once; a second call throws.
 */
package com.dravator.material.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.dravator.material.R;

public class MaterialUploadActivity_ViewBinding implements Unbinder {

    private MaterialUploadActivity target;
    /**
     * Kept only so that unbind can remove the click listeners set on these views.
     */
    private View leftBtnView;
    private View uploadBtnView;
    private View chooseActivityView;

    @UiThread
    public MaterialUploadActivity_ViewBinding(MaterialUploadActivity target) {
        // Without an explicit root, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialUploadActivity_ViewBinding(final MaterialUploadActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'myClick'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
        this.leftBtnView = view;
        // The debouncing listener drops a tap that comes before the previous click's re-enable has
        // run on the main thread, so a quick double tap can't start two upload chains.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'recyclerView'", RecyclerView.class);
        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
        target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'myClick'");
        target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", MaterialButton.class);
        this.uploadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.myClick(view);
            }
        });
        // The chooser row has no field on the activity, so only its view is kept, for removing the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_choose_activity, "method 'myClick'");
        this.chooseActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.myClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialUploadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail.
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.recyclerView = null;
        target.tvActivity = null;
        target.etIntroduce = null;
        target.btnUpload = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;
        chooseActivityView.setOnClickListener(null);
        chooseActivityView = null;
    }
}
