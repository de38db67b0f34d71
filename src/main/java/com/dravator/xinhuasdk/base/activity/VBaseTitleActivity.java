/*
 * Wraps a subclass's own view binding inside a shared layout that adds a title bar, a gradient
 * divider and an error layout. setBindingContent inflates the wrapper and nests the subclass root
 * in it. initViews then styles the title bar and wires the error layout, so setBindingContent has
 * to run first. Retry taps from the error layout and from the empty-view helper both end in
 * reload, which does nothing here until a subclass overrides it.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;
import com.dravator.xinhuasdk.mvp.BasePresenter2;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * 通用的基于ViewBinding的带标题的Activity，用于继承实现
 */
public abstract class VBaseTitleActivity<VB extends ViewBinding, P extends BasePresenter2> extends VBaseBizActivity<VB, P> {

    protected TitleBar titleBar;
    protected ActivityBaseTitleVBinding binding;
    protected EmptyLayout emptyLayout;
    protected View gradientDivider;

    private void initErrorLayout() {
        emptyLayout = binding.errorEmptyLayout;
        // 点击错误布局后重新加载
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state before reload runs, so the page does not stay on the
                // error view while data is fetched again.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                reload();
            }
        });
    }


    @Override
    protected EmptyViewHelper createEmptyViewHelper() {
        // The helper is bound to binding.viewContent, so binding must already be inflated when
        // this is called. Its retry callback uses the same reload as the error layout.
        return EmptyViewHelper.builder()
                .setContext(binding.viewContent)
                .setCallbackBuilder(new EmptyCallbacks.RetryCallback(){

                    @Override
                    public void onRetry(View view) {
                        reload();
                    }
                })
                .build();
    }



    @Override
    protected void setBindingContent() {
        binding = ActivityBaseTitleVBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layContent.addView(viewBinding.getRoot());
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        titleBar = binding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.colorPrimary);
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.black));
        titleBar.setTitle(getTitleText());
        gradientDivider = binding.viewGradientDivider;
        initErrorLayout();
    }


    /**
     *
     * @return titie标题栏显示文本
     */
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void reload() {

    }

}
