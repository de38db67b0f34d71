package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.main.R;

/**
 * Binds the paper list and close button only. The close click is wired in initView2.
 */
public class SelectedNewsPaperActivity_ViewBinding implements Unbinder {
  private SelectedNewsPaperActivity target;

  @UiThread
  public SelectedNewsPaperActivity_ViewBinding(SelectedNewsPaperActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedNewsPaperActivity_ViewBinding(SelectedNewsPaperActivity target, View source) {
    this.target = target;

    target.rec_read = Utils.findRequiredViewAsType(source, R.id.rec_read, "field 'rec_read'", LRecyclerView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedNewsPaperActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_read = null;
    target.btnClose = null;
  }
}
