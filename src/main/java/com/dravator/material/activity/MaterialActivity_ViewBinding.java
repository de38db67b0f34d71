/*
 * Connects MaterialActivity's annotated view fields and its myClick handler to the inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id and stores it in the
 * activity. It also keeps the two clickable views here, so that unbind can detach their listeners
 * before nulling every field.
 */
package com.dravator.material.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.material.R;

public class MaterialActivity_ViewBinding implements Unbinder {
  private MaterialActivity target;

  private View leftBtnView;

  private View flAddView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  @UiThread
  public MaterialActivity_ViewBinding(MaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialActivity_ViewBinding(final MaterialActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'myClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    leftBtnView = view;
    // The debouncing listener ignores a repeat click until its reset has run, so a fast double tap
    // reaches myClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    // The add button shares myClick with the back button; myClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'myClick'");
    target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    flAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.mEmptyLayout = null;
    target.title = null;
    target.leftBtn = null;
    target.flAdd = null;

    // Listeners are removed through the kept references, because the activity fields were already
    // nulled above.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    flAddView.setOnClickListener(null);
    flAddView = null;
  }
}
