/*
 * Connects PoliticDetailActivity's back button, praise icon and text, list and empty layout to its
 * fields, and sends clicks on the back button and the praise icon to its onViewClicked. The
 * constructor looks up and type-checks each id and keeps raw references to the two clickable
 * views. unbind clears the fields and removes both listeners, and it may be called only once.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;

public class PoliticDetailActivity_ViewBinding implements Unbinder {
  private PoliticDetailActivity target;

  private View leftBtnView;

  private View ivPraiseView;

  @UiThread
  public PoliticDetailActivity_ViewBinding(PoliticDetailActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoliticDetailActivity_ViewBinding(final PoliticDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Non-clickable views use the combined find-and-cast call; failure to find the id or a wrong
    // view type raises an error naming the field.
    target.tv_praise_text = Utils.findRequiredViewAsType(source, R.id.tv_praise_text, "field 'tv_praise_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onViewClicked'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    ivPraiseView = view;
    // The debounced listener lets one tap produce one onViewClicked call, which is what the praise
    // icon's disable-then-request flow relies on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.tv_praise_text = null;
    target.ivPraise = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Removing the listeners drops their references to the activity once the fields are cleared.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;
  }
}
