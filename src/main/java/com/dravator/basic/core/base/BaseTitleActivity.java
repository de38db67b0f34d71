/*
 * Activity base that puts the subclass's view binding inside a shared title layout.
 * setupContentView inflates ActivityBaseTitleVBinding, makes it the content view and adds the
 * subclass root to layContent. initWidget then styles the TitleBar and sets the title from
 * getTitleName. The empty and loading helper is bound to viewContent, and its retry calls
 * loadData.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * 针对的是有TitleBar标题栏的页面，均可继承此类，省掉每次都要书写的TitleBar，ContentView
 */
public abstract class BaseTitleActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {

    protected View viewDivider;
    protected ActivityBaseTitleVBinding titleBinding;
    protected TitleBar titleBar;
    /** Slots above and below the content, in the title layout. */
    protected View topView;
    protected View bottomView;

    protected String getTitleName() {
        // Empty default title; subclasses override it to set the bar's text.
        return "";
    }

    @Override
    protected void setupContentView() {
        // Runs from BaseViewBindingActivity.onCreate after createBinding, so binding is already
        // set; rootView becomes the title layout, not the subclass's root.
        titleBinding = ActivityBaseTitleVBinding.inflate(getLayoutInflater());
        this.rootView = titleBinding.getRoot();
        setContentView(rootView);
        titleBinding.layContent.addView(binding.getRoot());
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar = titleBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.login_register_bg);
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.color_tit_33_dd));
        titleBar.setTitle(getTitleName());
        viewDivider = titleBinding.viewGradientDivider;
        // Looked up by id in the title layout; findViewById gives null if the id is absent.
        topView = rootView.findViewById(R.id.top_view);
        bottomView = rootView.findViewById(R.id.bottom_view);
    }

    @Override
    protected EmptyViewHelper createEmptyLoad() {
        // The helper covers viewContent, and its retry callback goes through onRetryClick to
        // loadData.
        return EmptyViewHelper.builder().setContext(titleBinding.viewContent).setCallbackBuilder(view -> onRetryClick(view)).build();
    }

    private void onRetryClick(View ignored) {
        loadData();
    }

    /** Loads the page's data again; the retry view calls it. */
    protected void loadData() {
    }

}
