/*
 * Minimal dialog fragment base that inflates getLayoutRes into the container on every
 * onCreateView, keeps the result as rootView and then calls initViews, the one hook subclasses
 * must implement.
 */
package com.dravator.basic.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    protected View rootView;

    public View findViewById(int id) {
        // Only works after onCreateView has set rootView.
        return rootView.findViewById(id);
    }

    public void showDialog(FragmentManager manager) {
        // The tag is always this base class's simple name, whatever subclass is shown.
        show(manager, BaseDialogFragment.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutRes(), container);
        initViews();
        return rootView;
    }

    protected int getLayoutRes() {
        // Zero is not a valid layout resource, so subclasses need to override this.
        return 0;
    }

    protected abstract void initViews();

}
