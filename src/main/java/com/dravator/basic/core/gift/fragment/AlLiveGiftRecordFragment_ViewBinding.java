/*
 * Binds the four view fields of the gift record fragment from its inflated layout and clears them
 * again on unbind; no listeners are attached, and a missing or mistyped view makes the constructor
 * throw.
 */
package com.dravator.basic.core.gift.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.R;

public class AlLiveGiftRecordFragment_ViewBinding implements Unbinder {
  private AlLiveGiftRecordFragment target;

  @UiThread
  public AlLiveGiftRecordFragment_ViewBinding(AlLiveGiftRecordFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the id is absent or the view has
    // the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noGift = Utils.findRequiredViewAsType(source, R.id.iv_no_gift, "field 'noGift'", ImageView.class);
    target.tv_gift_count = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tv_gift_count'", TextView.class);
    target.tv_gift_user_count = Utils.findRequiredViewAsType(source, R.id.tv_gift_user_count, "field 'tv_gift_user_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so a repeat call throws and this
    // call can still clear the fragment's fields.
    AlLiveGiftRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its presenter callbacks check before
    // updating the list.
    target.mRecyclerView = null;
    target.noGift = null;
    target.tv_gift_count = null;
    target.tv_gift_user_count = null;
  }
}
