/*
 * Base fragment that inflates the subclass layout, binds ButterKnife fields to it, and then runs
 * the setup hooks once the view exists. The bindings made in onCreateView are released in
 * onDestroyView, so each view the fragment creates gets its own binding.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.base.delegate.FragmentDelegate;
import com.dravator.xinhuasdk.mvp.IView;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base of the sdk screens: inflates getLayoutId, binds the ButterKnife views, then runs
 * initWidget and initData.
 */
public abstract class BaseFragment extends RxFragment implements FragmentDelegate, IView {
    protected Activity activity;
    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here so subclasses have a context from attachment on, before any view exists.
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; the container only
        // supplies layout params.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No application class of this app hands out an AppComponent.
        setupFragmentComponent(null);
        // initWidget runs first so initData can rely on the views being set up.
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later onDestroyView with no new binding does not unbind twice;
            // onCreateView binds afresh when the view is recreated.
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Does nothing by default; list subclasses override it to stop their animations.
     */
    public void hideLoading() {
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
