/*
 * Bottom-sheet dialog that lists institutes for the user to pick one. The list and an optional
 * listener come in through setters, and the adapter tracks the highlighted row. The submit button
 * reports that row's index together with the dialog; the dialog itself does not dismiss on submit.
 * ButterKnife binds the list view and the submit click in onCreateView and releases them in
 * onDestroyView.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.InstituteAdapter;
import com.dravator.basic.dao.model.response.practice.InstituteBean;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class SectionDialog extends DialogFragment {
    /**
     * Set to the host Activity in onCreate, which runs before onCreateView, so initRecyclerView
     * can use it.
     */
    protected Context context;
    private Unbinder unbinder;
    private View rootView;
    private InstituteAdapter adapter;
    @BindView(R.id.recycler_section)
    RecyclerView mRecycleView;

    private List<InstituteBean> institutes;

    private OnSelectDepartListener listener;


    public interface OnSelectDepartListener {
        void onSelectDepart(SectionDialog dialog, int position);
    }

    /**
     * 顶层部门列表recycleview
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // The adapter is built once and reused when the view is recreated, so it keeps its
        // selection and the list it was built with.
        if (adapter == null) {
            adapter = new InstituteAdapter(context, institutes);
        }
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((position) -> {
            updateSelection(position);
        });
    }

    private void updateSelection(int position) {
        adapter.setSelectedIndex(position);
    }

    /**
     * Call before the view is first created; replacing the list afterwards does not change the
     * data of an adapter already built.
     */
    public void setInstitutes(List<InstituteBean> institutes) {
        this.institutes = institutes;
    }


    public void setOnSelectDepartListener(OnSelectDepartListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //隐藏标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_section, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setCancelable(true);

        rootView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.login_register_bg));

        initRecyclerView();
        return rootView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
        context = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        // setLayout replaces the size just set through the attributes: full width and 470 dp
        // converted to pixels. The window background is then cleared.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(getActivity(), 470));
        getDialog().getWindow().setBackgroundDrawable(null);

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            // With no listener, or before the view has built the adapter, a submit tap does
            // nothing.
            if (listener != null && adapter != null) {
                listener.onSelectDepart(this, adapter.getSelectedIndex());
            }
        }
    }
}
