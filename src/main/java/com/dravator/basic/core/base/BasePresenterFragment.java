/*
 * Fragment base that creates its presenter by reflection once per instance and then calls initView
 * for the subclass's layout. The root view is inflated once and reused, and initialization is
 * guarded by the initialized flag, so a recreated view skips both. EventBus registration is
 * optional, follows the view's lifetime, and is undone in onDestroyView, while the presenter lives
 * until onDestroy.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ReflectUtils;

import java.lang.reflect.Constructor;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment2 {
    protected View rootView;
    protected P presenter;
    /**
     * Set before the presenter starts and never reset, so a recreated view does not create a
     * second presenter or rerun initView.
     */
    protected boolean initialized = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here and again in onViewCreated, because onDestroyView unregisters;
        // isRegistered guards against a double register.
        if (isEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Cached view: later onCreateView calls return it without inflating or binding again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!initialized) {
            initialized = true;
            startPresenter();
            // Runs in order: presenter start, then onPresenterStarted, then initView. If
            // reflection fails, presenter stays null but both hooks still run.
            onPresenterStarted();
            initView();
        }
    }

    @Keep
    private void startPresenter() {
        try {
            // ReflectUtils chooses the presenter constructor from this fragment's class; it must
            // accept a Context and this fragment, since those are the arguments passed to
            // newInstance.
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor == null) {
                Logger.error("BasePresenterFragment reflect constructor error");
                return;
            }
            presenter = (P) constructor.newInstance(getContext(), this);
            presenter.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void initView();

    protected void onPresenterStarted() {
    }

    protected abstract int getLayoutId();

    public boolean isEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed in onDestroy rather than onDestroyView, so the presenter outlives view
        // recreation.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down so no event reaches a destroyed view.
        if (isEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        super.onDestroyView();
    }
}
