/*
 * Wires the BaseSubsDetailsFragment layout into the fragment. Each required view is looked up by
 * id and cast into its matching field, and both reservation buttons get debounced listeners that
 * call onViewClicked. unbind sets every bound field to null and detaches both listeners, and it
 * throws if called a second time. The fragment gets this binding from ButterKnife.bind in
 * onCreateView and calls unbind from onDestroyView.
 */
package com.dravator.basic.civilization.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.civilization.R;

public class BaseSubsDetailsFragment_ViewBinding implements Unbinder {
    private BaseSubsDetailsFragment target;

    /**
     * Held so unbind can remove the history button's listener whatever state the fragment field is
     * in.
     */
    private View tvSubsHistoryView;

    /**
     * tv_subs has no field on the fragment, so this is the only reference to it and is what lets
     * its listener be cleared.
     */
    private View tvSubsView;

    @UiThread
    public BaseSubsDetailsFragment_ViewBinding(final BaseSubsDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, and the quoted description names the field in the error message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mBannerLayout'", RelativeLayout.class);
        // One lookup serves both the field and the click handler, and the description names both
        // so a missing view reports each use.
        view = Utils.findRequiredView(source, R.id.tv_subs_history, "field 'mTvSubsHis' and method 'onViewClicked'");
        target.mTvSubsHis = Utils.castView(view, R.id.tv_subs_history, "field 'mTvSubsHis'", TextView.class);
        tvSubsHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBaseName = Utils.findRequiredViewAsType(source, R.id.tv_base_name, "field 'mTvBaseName'", TextView.class);
        target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
        target.mTvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'mTvPersonPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
        target.mTvBaseType = Utils.findRequiredViewAsType(source, R.id.tv_base_type, "field 'mTvBaseType'", TextView.class);
        target.mTvBaseAddress = Utils.findRequiredViewAsType(source, R.id.tv_base_address, "field 'mTvBaseAddress'", TextView.class);
        target.mTvBaseArea = Utils.findRequiredViewAsType(source, R.id.tv_base_area, "field 'mTvBaseArea'", TextView.class);
        target.mTvBaseContent = Utils.findRequiredViewAsType(source, R.id.tv_base_content, "field 'mTvBaseContent'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // This view is bound only for its click, and no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.tv_subs, "method 'onViewClicked'");
        tvSubsView = view;
        // Both listeners call the same onViewClicked, which tells the two buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSubsDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the check above and throws.
        this.target = null;

        target.mViewPager = null;
        target.tvBannerCount = null;
        target.mBannerLayout = null;
        target.mTvSubsHis = null;
        target.mTvBaseName = null;
        target.mTvPersonName = null;
        target.mTvPersonPhone = null;
        target.mTvAddress = null;
        target.mTvDepartment = null;
        target.mTvBaseType = null;
        target.mTvBaseAddress = null;
        target.mTvBaseArea = null;
        target.mTvBaseContent = null;
        target.mTvContent = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        tvSubsHistoryView.setOnClickListener(null);
        tvSubsHistoryView = null;
        tvSubsView.setOnClickListener(null);
        tvSubsView = null;
    }
}
