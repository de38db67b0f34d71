/*
 * Looks up seven views of a PoliticsCommonQuestionsActivity inside a root view and stores them in
 * the activity's fields, and clears those fields again on unbind. The one-argument constructor
 * uses the window's decor view as the root, and the two-argument constructor does the lookups.
 * Each lookup fails if the id is missing or the view has another type. unbind may run only once,
 * because a second call throws.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;

public class PoliticsCommonQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private PoliticsCommonQuestionsActivity activity;

  @UiThread
  public PoliticsCommonQuestionsActivity_ViewBinding(PoliticsCommonQuestionsActivity activity) {
    // Delegates with the decor view so every lookup searches the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PoliticsCommonQuestionsActivity_ViewBinding(PoliticsCommonQuestionsActivity activity,
      View source) {
    this.activity = activity;
    // The quoted text names the field and is used only to describe a failed lookup; the class
    // argument checks the view's type.
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.rlQuestions = Utils.findRequiredViewAsType(source, R.id.rl_questions, "field 'rlQuestions'", RecyclerView.class);
    activity.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    activity.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    activity.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    activity.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the fields below can still be cleared while
    // a repeated call sees null and throws.
    PoliticsCommonQuestionsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.refreshLayout = null;
    activity.rlQuestions = null;
    activity.emptyLayout = null;
    activity.tvSearch = null;
    activity.leftBtn = null;
    activity.tvTitle = null;
    activity.rightBtn = null;
  }
}
