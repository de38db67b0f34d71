/*
 * Fragment base that nests the subclass's view binding inside the shared title layout.
 * onBindViewBefore inflates ActivityBaseTitleVBinding and adds the viewBinding root to layContent.
 * initContentView then returns the title root as the fragment's view, and initWidget styles the
 * TitleBar with getTitleName. The empty-state helper covers viewContent, and its retry calls
 * onClickEmptyLayout.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

public abstract class BaseTitleFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {
    protected View viewDivider;
    protected ActivityBaseTitleVBinding baseTitleBinding;
    protected TitleBar titleBar;

    @Override
    protected EmptyViewHelper getEmptyLoadX() {
        // baseTitleBinding must already be inflated, so this works only after onBindViewBefore has
        // run.
        return EmptyViewHelper.builder()
                .setContext(baseTitleBinding.viewContent)
                .setCallbackBuilder(new EmptyCallbacks.RetryCallback() {
                    @Override
                    public void onRetry(View view) {
                        onClickEmptyLayout();
                    }
                })
                .build();
    }

    @Override
    protected View initContentView() {
        // Returns the title root so the subclass layout is shown inside it; this needs
        // onBindViewBefore to have run first.
        return baseTitleBinding.getRoot();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar = baseTitleBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.login_register_bg);
        // Uses the context field set by the base fragment, so it runs while the fragment is
        // attached.
        titleBar.setTitleColor(ContextCompat.getColor(context, R.color.color_tit_33_dd));
        titleBar.setTitle(getTitleName());
        viewDivider = baseTitleBinding.viewGradientDivider;
    }

    @Override
    protected void onBindViewBefore() {
        super.onBindViewBefore();
        // viewBinding must already exist here, since its root is added into layContent right away.
        baseTitleBinding = ActivityBaseTitleVBinding.inflate(getLayoutInflater());
        baseTitleBinding.layContent.addView(viewBinding.getRoot());
    }


    protected String getTitleName() {
        return "";
    }
}
