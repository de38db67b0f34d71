/*
 * Connects NewPoliticFragment to its layout. The constructor finds each view by id, casts it to
 * its field type and stores it on the fragment. It also gives the eight clickable views a
 * debouncing listener that forwards to onViewClicked. unbind reverses all of this by nulling the
 * fragment's fields and detaching those listeners. It works only once per binding.
 */
package com.dravator.module_politics.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.module_politics.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps its own references to the eight clickable views, because unbind nulls the fragment's
 * fields before it detaches the listeners.
 */
public class NewPoliticFragment_ViewBinding implements Unbinder {
  private NewPoliticFragment target;

  private View viewIvQuestion;

  private View viewIvLetter;

  private View viewTvMyPolitic;

  private View viewTvCheckAll;

  private View viewIvPoliticAdd;

  private View viewIvPoliticLetter;

  private View viewIvPoliticConsult;

  private View viewIvPoliticComplain;

  /**
   * findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
   * wrong type. The description string names the field in that error. Each
   * DebouncingOnClickListener drops a click that arrives while an earlier one is still pending, so
   * a quick double tap does not run onViewClicked twice.
   */
  @UiThread
  public NewPoliticFragment_ViewBinding(final NewPoliticFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CommonCarouselView.class);
    // The description names both the field and the method, because this view is stored on the
    // fragment and also gets the click handler.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    viewIvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_letter, "field 'ivLetter' and method 'onViewClicked'");
    target.ivLetter = Utils.castView(view, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    viewIvLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_my_politic, "field 'tvMyPolitic' and method 'onViewClicked'");
    target.tvMyPolitic = Utils.castView(view, R.id.tv_my_politic, "field 'tvMyPolitic'", TextView.class);
    viewTvMyPolitic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    viewTvCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName2nd = Utils.findRequiredViewAsType(source, R.id.tv_name_2nd, "field 'tvName2nd'", TextView.class);
    target.tvIndex2nd = Utils.findRequiredViewAsType(source, R.id.tv_index_2nd, "field 'tvIndex2nd'", TextView.class);
    target.tvName1st = Utils.findRequiredViewAsType(source, R.id.tv_name_1st, "field 'tvName1st'", TextView.class);
    target.tvIndex1st = Utils.findRequiredViewAsType(source, R.id.tv_index_1st, "field 'tvIndex1st'", TextView.class);
    target.tvName3nd = Utils.findRequiredViewAsType(source, R.id.tv_name_3nd, "field 'tvName3nd'", TextView.class);
    target.tvIndex3rd = Utils.findRequiredViewAsType(source, R.id.tv_index_3rd, "field 'tvIndex3rd'", TextView.class);
    target.llPoliticIdx = Utils.findRequiredViewAsType(source, R.id.ll_politic_idx, "field 'llPoliticIdx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_politic_add, "field 'ivPoliticAdd' and method 'onViewClicked'");
    target.ivPoliticAdd = Utils.castView(view, R.id.iv_politic_add, "field 'ivPoliticAdd'", ImageView.class);
    viewIvPoliticAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_letter, "field 'ivPoliticLetter' and method 'onViewClicked'");
    target.ivPoliticLetter = Utils.castView(view, R.id.iv_politic_letter, "field 'ivPoliticLetter'", ImageView.class);
    viewIvPoliticLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_consult, "field 'ivPoliticConsult' and method 'onViewClicked'");
    target.ivPoliticConsult = Utils.castView(view, R.id.iv_politic_consult, "field 'ivPoliticConsult'", ImageView.class);
    viewIvPoliticConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_complain, "field 'ivPoliticComplain' and method 'onViewClicked'");
    target.ivPoliticComplain = Utils.castView(view, R.id.iv_politic_complain, "field 'ivPoliticComplain'", ImageView.class);
    viewIvPoliticComplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.ivRankFirst = Utils.findRequiredViewAsType(source, R.id.iv_rank_first, "field 'ivRankFirst'", ImageView.class);
    target.ivRankSecond = Utils.findRequiredViewAsType(source, R.id.iv_rank_second, "field 'ivRankSecond'", ImageView.class);
    // The ivRankThird field is bound to the iv_politic_idx3 id, which differs from its name.
    target.ivRankThird = Utils.findRequiredViewAsType(source, R.id.iv_politic_idx3, "field 'ivRankThird'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPoliticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivQuestion = null;
    target.ivLetter = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvMyPolitic = null;
    target.tvCheckAll = null;
    target.tvName2nd = null;
    target.tvIndex2nd = null;
    target.tvName1st = null;
    target.tvIndex1st = null;
    target.tvName3nd = null;
    target.tvIndex3rd = null;
    target.llPoliticIdx = null;
    target.ivPoliticAdd = null;
    target.ivPoliticLetter = null;
    target.ivPoliticConsult = null;
    target.ivPoliticComplain = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.ivRankFirst = null;
    target.ivRankSecond = null;
    target.ivRankThird = null;

    // Detaching the listeners drops the anonymous listeners that capture the fragment, so the
    // views no longer reference it.
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
    viewIvLetter.setOnClickListener(null);
    viewIvLetter = null;
    viewTvMyPolitic.setOnClickListener(null);
    viewTvMyPolitic = null;
    viewTvCheckAll.setOnClickListener(null);
    viewTvCheckAll = null;
    viewIvPoliticAdd.setOnClickListener(null);
    viewIvPoliticAdd = null;
    viewIvPoliticLetter.setOnClickListener(null);
    viewIvPoliticLetter = null;
    viewIvPoliticConsult.setOnClickListener(null);
    viewIvPoliticConsult = null;
    viewIvPoliticComplain.setOnClickListener(null);
    viewIvPoliticComplain = null;
  }
}
