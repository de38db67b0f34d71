/*
 * Binds the more-programs activity's title bar, list and empty view fields to its layout and nulls
 * them on unbind. No click listeners are wired here, because the activity sets its own in code.
 * unbind may run once; a second call throws.
 */
package com.dravator.basic.rft.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.rft.R;

public class RftVodMoreActivity_ViewBinding implements Unbinder {
    private RftVodMoreActivity target;

    @UiThread
    public RftVodMoreActivity_ViewBinding(RftVodMoreActivity target) {
        // Without an explicit root, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RftVodMoreActivity_ViewBinding(RftVodMoreActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws IllegalStateException naming the field,
        // before the activity can use it.
        target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'",
            ImageButton.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'",
            LRecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'",
            EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RftVodMoreActivity target = this.target;
        // A null target means this binding was already unbound.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, and the local copy is then used to null the activity's
        // fields.
        this.target = null;

        target.left_btn = null;
        target.title_tv = null;
        target.recyclerView = null;
        target.emptyLayout = null;
    }
}
