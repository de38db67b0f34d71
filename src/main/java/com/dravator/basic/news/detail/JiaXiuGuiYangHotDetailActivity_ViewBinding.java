/*
 * Binds JiaXiuGuiYangHotDetailActivity's header images, back button and empty layout from a root
 * view, wires the back button to myClick, and undoes both on unbind. Each lookup is required, so a
 * missing or mistyped view stops binding with an exception naming the field.
 */
package com.dravator.basic.news.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.news.R;

public class JiaXiuGuiYangHotDetailActivity_ViewBinding implements Unbinder {
    private JiaXiuGuiYangHotDetailActivity target;

    private View view2810;

    @UiThread
    public JiaXiuGuiYangHotDetailActivity_ViewBinding(JiaXiuGuiYangHotDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiaXiuGuiYangHotDetailActivity_ViewBinding(final JiaXiuGuiYangHotDetailActivity target, View source) {
        this.target = target;

        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'myClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can detach the click listener from the same view after the
        // activity's field is cleared.
        view2810 = view;
        // Debounced so rapid repeat taps on the back button do not call myClick several times in a
        // row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.myClick(v);
            }
        });
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiaXiuGuiYangHotDetailActivity target = this.target;
        // A cleared target means unbind already ran, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTop = null;
        target.ivText = null;
        target.ivBack = null;
        target.emptyView = null;

        view2810.setOnClickListener(null);
        view2810 = null;
    }
}
