/*
 * Dialog with two buttons bound through ButterKnife. tv_cancel only dismisses the dialog, while
 * tv_sure dismisses it and also finishes the host activity.
 */
package com.dravator.basic.civilization.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.basic.civilization.R;

public class EditReserDialog extends DialogFragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Making the window background transparent leaves only the inflated layout's own
        // background visible. This relies on getDialog returning the dialog while onCreateView
        // runs.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The layout is inflated with no parent, so no container layout params are applied to its
        // root.
        View view = inflater.inflate(R.layout.dialog_edit, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Only tv_cancel and tv_sure are bound, so the else branch handles tv_sure.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else {
            dismiss();
            getActivity().finish();
        }
    }
}
