/*
 * Connects PoliticFragment's view fields and click handlers to the views inside a given root view.
 * The constructor looks up each required id, casts the view to the field's type and stores it. For
 * the three clickable views it also attaches a debouncing listener that calls consultMoreClick,
 * questionMoreClick or addQa. unbind undoes all of this once: it nulls the fragment's fields,
 * removes the listeners and drops its own references.
 */
package com.dravator.module_politics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.module_politics.R;

public class PoliticFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null after that marks the binding as cleared.
   */
  private PoliticFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View moreQaView;

  private View moreContentView;

  private View addQaView;

  @UiThread
  public PoliticFragment_ViewBinding(final PoliticFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if the id is not in the layout,
    // and castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_more_qa, "field 'tvMoreQa' and method 'consultMoreClick'");
    target.tvMoreQa = Utils.castView(view, R.id.tv_more_qa, "field 'tvMoreQa'", TextView.class);
    moreQaView = view;
    // The debouncing listener ignores a click that comes before it re-enables itself, so a quick
    // double tap runs consultMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.consultMoreClick(v);
      }
    });
    target.tvQa = Utils.findRequiredViewAsType(source, R.id.tv_title_qa, "field 'tvQa'", TextView.class);
    target.recyclerQa = Utils.findRequiredViewAsType(source, R.id.recycler_view_qa, "field 'recyclerQa'", RecyclerView.class);
    // Same pattern as the Q&A more link: look up the view, cast it, keep it for unbind and attach
    // a debounced call to questionMoreClick.
    view = Utils.findRequiredView(source, R.id.tv_more_content, "field 'tvMoreContent' and method 'questionMoreClick'");
    target.tvMoreContent = Utils.castView(view, R.id.tv_more_content, "field 'tvMoreContent'", TextView.class);
    moreContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.questionMoreClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvContent'", TextView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'recyclerContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The add button is bound the same way; its click runs addQa, which decides between the add
    // screen and login.
    view = Utils.findRequiredView(source, R.id.ll_add_qa, "field 'llAddQa' and method 'addQa'");
    target.llAddQa = Utils.castView(view, R.id.ll_add_qa, "field 'llAddQa'", LinearLayout.class);
    addQaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addQa(v);
      }
    });
    target.tvAddQa = Utils.findRequiredViewAsType(source, R.id.tv_add_qa, "field 'tvAddQa'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.emptyLayoutQa = Utils.findRequiredViewAsType(source, R.id.empty_view_qa, "field 'emptyLayoutQa'", EmptyLayout.class);
    target.emptyLayoutContent = Utils.findRequiredViewAsType(source, R.id.empty_view_content, "field 'emptyLayoutContent'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticFragment target = this.target;
    // A second unbind throws here, so the fragment must call it once per binding; PoliticFragment
    // does this in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreQa = null;
    target.tvQa = null;
    target.recyclerQa = null;
    target.tvMoreContent = null;
    target.tvContent = null;
    target.recyclerContent = null;
    target.refreshLayout = null;
    target.llAddQa = null;
    target.tvAddQa = null;
    target.emptyLayout = null;
    target.emptyLayoutQa = null;
    target.emptyLayoutContent = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // reachable.
    moreQaView.setOnClickListener(null);
    moreQaView = null;
    moreContentView.setOnClickListener(null);
    moreContentView = null;
    addQaView.setOnClickListener(null);
    addQaView = null;
  }
}
