/*
 * Adds an injected presenter to the binding base activity and releases it when the activity is
 * destroyed.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.base.IAppDelegate;
import com.dravator.xinhuasdk.mvp.BasePresenter2;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 带Presenter的Activity基类
 * </pre>
 */
public abstract class VBaseBizActivity<VB extends ViewBinding, P extends BasePresenter2> extends VBaseActivity<VB> {
    @Inject
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens before super.onCreate, because initViews and initData run inside it
        // and may use presenter.
        setupActivityComponent(((IAppDelegate) getApplication()).getAppComponent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Cleared after onDestroy so the destroyed presenter is not reused.
            presenter.onDestroy();
            presenter = null;
        }
    }


}
