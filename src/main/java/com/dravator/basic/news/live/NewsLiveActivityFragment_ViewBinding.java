/*
 * Binds the cancel text and the recycler view of NewsLiveActivityFragment from a root view, and
 * clears both fields on unbind. Both lookups are required, so a missing id or a view of another
 * type fails in the constructor. unbind may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.dravator.basic.news.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.news.R;

public class NewsLiveActivityFragment_ViewBinding implements Unbinder {
  private NewsLiveActivityFragment target;

  @UiThread
  public NewsLiveActivityFragment_ViewBinding(NewsLiveActivityFragment target, View source) {
    this.target = target;

    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLiveActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the check above catches a repeated call.
    this.target = null;

    target.tv_cancel = null;
    target.recyclerView = null;
  }
}
