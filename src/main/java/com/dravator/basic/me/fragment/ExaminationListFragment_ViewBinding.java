/*
 * Binds ExaminationListFragment.tvScoreDesc to the TextView with id tv_score_desc inside the given
 * view, and fails if that view is missing or of another type. unbind clears the field and the
 * stored target, and it throws IllegalStateException if it is called a second time.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

public class ExaminationListFragment_ViewBinding implements Unbinder {
  private ExaminationListFragment target;

  @UiThread
  public ExaminationListFragment_ViewBinding(ExaminationListFragment target, View source) {
    this.target = target;

    target.tvScoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_score_desc, "field 'tvScoreDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreDesc = null;
  }
}
