/*
 * Base fragment that records when it is attached, keeps the host Activity and Context in fields,
 * and fills ARouter-routed fields in onCreate. It reports its visibility to VisibleModuleRegistry
 * under its own hashCode: onResumeLoaded sets it as the secondary module, and onDestroyView
 * removes that entry, so the registration follows the view's lifetime. isViewCreated becomes true
 * once the view exists, so subclasses can check that views are ready. onBackPressed returns false,
 * so the press is not consumed unless a subclass overrides it.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BackPressHandler;
import com.dravator.module_uar.statistic.VisibleModuleRegistry;

public abstract class BaseFragment2 extends BaseFragment3 implements BackPressHandler {
    public final String TAG = getClass().getName();
    /**
     * 页面创建时间
     */
    public long enterTime;
    /**
     * Paging starts at page 1; subclasses change pageNum as they load further pages.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;
    protected Activity activity;
    protected Context context;
    /**
     * 判断根 view 是否初始化完成
     */
    protected boolean isViewCreated;

    /**
     * Needs getActivity() to be non-null, so call it only while the fragment is attached.
     */
    protected void toggleKeyboard(boolean enableKeyboard) {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (enableKeyboard) {
            // With no focused view there is nothing to show the keyboard for, so the input
            // method's state is toggled instead.
            if (getActivity().getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
            } else {
                imm.showSoftInput(getActivity().getCurrentFocus(), 0);
            }

        } else {
            // Hiding needs the focused view's window token; with no focus nothing is done.
            if (getActivity().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(
                        getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reset on every attach, so it holds the time of the latest attach in milliseconds.
        enterTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = (Activity) context;
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView in the fragment lifecycle, so routed
        // fields are set before views are built.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the entry that onResumeLoaded registered; both calls use the same hashCode key.
        VisibleModuleRegistry.getInstance().removeModule(hashCode());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The activity reference is cleared once the fragment leaves its host.
        activity = null;
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        VisibleModuleRegistry.getInstance().setSecondaryModule(hashCode());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
