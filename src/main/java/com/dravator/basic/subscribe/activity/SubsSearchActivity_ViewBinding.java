/*
 * Binds the search screen's views to fields of a SubsSearchActivity and wires two click handlers,
 * then undoes both in unbind. The constructor looks up each view by id under a root view, and
 * Butter Knife's Utils throws if a required id is missing. The two clicked views are kept so that
 * unbind can detach their listeners. Calls must come in order: construct once, then unbind once,
 * because a second unbind throws.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.subscribe.R;

public class SubsSearchActivity_ViewBinding implements Unbinder {
  private SubsSearchActivity target;

  /**
   * Keeps the clear button so that unbind can remove its listener later.
   */
  private View view458;

  private View view236;

  @UiThread
  public SubsSearchActivity_ViewBinding(SubsSearchActivity target) {
    // The window's decor view is the lookup root, so an id anywhere in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubsSearchActivity_ViewBinding(final SubsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
    // The clear button backs both the delete_key field and the delete() handler, so it is looked
    // up once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'delete_key' and method 'delete'");
    target.delete_key = Utils.castView(view, R.id.iv_clear, "field 'delete_key'", ImageView.class);
    view458 = view;
    // The debouncing listener ignores a rapid repeat tap, so a double tap calls delete() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.rv_subs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rv_subs'", LRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'cancel'");
    view236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SubsSearchActivity target = this.target;
    // Because target is nulled just below, a repeated unbind fails here and does not touch an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchkey = null;
    target.delete_key = null;
    target.rv_subs = null;
    target.emptyLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view458.setOnClickListener(null);
    view458 = null;
    view236.setOnClickListener(null);
    view236 = null;
  }
}
