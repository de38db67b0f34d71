/*
 * Provides a base fragment that inflates its layout once, binds ButterKnife views, wraps the view
 * in an EmptyViewHelper load layout whose retry calls onClickEmptyLayout, and registers with
 * EventBus from onCreate to onDestroy. Arguments reach initBundle in onCreate; initWidget and
 * initData run only the first time the view is built, and later onCreateView calls detach and
 * return the cached view. A non-null saved state is passed to onRestartInstance after the view is
 * created.
 */
package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dravator.xinhuasdk.base.fragment.FragmentBackListener;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.NonNull;

public abstract class BaseFragment extends BaseFragment2 implements FragmentBackListener {

    protected View rootView;

    protected EmptyViewHelper emptyLoadHelper;

    protected Context attachedContext;

    public BaseFragment() {
        // Gives every instance an arguments Bundle, so initBundle receives one even when the
        // caller sets none.
        setArguments(new Bundle());
    }

    protected <T extends View> T findViewById(int id) {
        // Works only after onCreateView has set rootView; before that it fails with a null
        // rootView.
        return rootView.findViewById(id);
    }

    protected EmptyViewHelper getEmptyLoadX() {
        // Builds the helper around the current rootView and routes retry clicks on the empty or
        // error layout to onClickEmptyLayout.
        return EmptyViewHelper.builder()//
                .setContext(rootView)//传入当前fragment的根布局
                .setCallbackBuilder(new EmptyCallbacks.RetryCallback() {
                    @Override
                    public void onRetry(View v) //点击空布局或者error布局之后回调
                    {
                        onClickEmptyLayout();
                    }
                }).build();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        if (isEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a second onCreateView the cached view is detached from its old parent so it can be
        // attached again; initWidget and initData are not rerun.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);//获取fragment的布局文件
            ButterKnife.bind(this, rootView);//获取当前fragment绑定
            emptyLoadHelper = getEmptyLoadX();//获取具体fragment传过来的EmptyHelper
            // If the helper wrapped the inflated view as the first child of its load layout, the
            // load layout is returned so the wrapper is what gets attached.
            if (emptyLoadHelper.getLoadLayout().getChildAt(0) == rootView) {//判断加载布局包裹的是不是当前fragment的根布局
                rootView = emptyLoadHelper.getLoadLayout();//是就将rootView指向外层的加载布局
            }
            initWidget(savedInstanceState);
            initData(savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // attachedContext is non-null only between onAttach() and onDetach().
        this.attachedContext = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restore work runs only when the fragment is being recreated with saved state.
        if (savedInstanceState != null) {
            onRestartInstance(savedInstanceState);
        }
    }

    protected abstract int getLayoutId();

    protected void initWidget(Bundle savedInstanceState) {

    }

    protected void initBundle(Bundle bundle) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 当activity存在于后台，系统内存不足，activity被杀死
     * 这里恢复数据
     */
    protected void onRestartInstance(Bundle savedInstanceState) {

    }

    @Override
    public boolean onBackPressed() {
        // False by default, meaning the fragment does not consume the back press.
        return false;
    }

    protected void onClickEmptyLayout() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /**
     * Return false to skip registration; onDestroy checks it again, so it must not change over the
     * lifecycle.
     */
    public boolean isEventBus() {
        return true;
    }
}
