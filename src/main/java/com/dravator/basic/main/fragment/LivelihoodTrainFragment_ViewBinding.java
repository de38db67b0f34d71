/*
 * Binds LivelihoodTrainFragment.imageView to the tv_click view and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.main.R;

public class LivelihoodTrainFragment_ViewBinding implements Unbinder {
  private LivelihoodTrainFragment target;

  @UiThread
  public LivelihoodTrainFragment_ViewBinding(LivelihoodTrainFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout has no tv_click view or that view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivelihoodTrainFragment target = this.target;
    // Nulling target right after this check makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
