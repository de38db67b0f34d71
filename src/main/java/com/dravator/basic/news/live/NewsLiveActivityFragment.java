/*
 * Shows a bottom dialog that lists the activities of a live item that are still open, and opens
 * the one tapped. setData stores and filters the result, updating the adapter if one already
 * exists. onCreateView styles the dialog window, and initList builds the list from the stored
 * result, so setData must be called before the view is created. A tap navigates through the
 * platform navigator or, failing that, to the vote detail route, then dismisses; dismissal
 * notifies an optional listener.
 */
package com.dravator.basic.news.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.core.adapter.ActivityAdapter;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

public class NewsLiveActivityFragment extends DialogFragment {

    /**
     * The hosting activity, captured in onAttach and used for display metrics and navigation.
     */
    protected Activity activity;
    private Unbinder unbinder;
    private ActivityAdapter adapter;
    /**
     * Set only by setData; initList dereferences it.
     */
    private LiveActivityBaseResult activityResult;
    /**
     * Optional; called from onDismiss before the dialog's own handling.
     */
    protected DialogInterface.OnDismissListener dismissListener;

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom dialog theme; setStyle has to run before the dialog is created, which
        // is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_live_activity, container, false);
        // The views are looked up directly here, so the list is set up even though no view binder
        // is created.
        tv_cancel = view.findViewById(R.id.tv_cancel);
        recyclerView = view.findViewById(R.id.recycler_view);
        // getDialog is used here, which relies on the fragment being shown as a dialog.
        applyWindowStyle();
        initList();
        return view;
    }

    private void initList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ActivityAdapter(getContext());
        adapter.setActivityType(1);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // The list is fixed: it reports no more pages, pull to refresh is off and the footer is
        // hidden.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.getmFootView().setVisibility(View.GONE);

        // keep open-ended type 5 activities and those that have not ended yet, newest first
        List<LiveActivityListResult> list = new ArrayList<>();
        for (int i = 0, size = activityResult.getActivityList().size(); i < size; i++) {
            LiveActivityListResult liveActivityListResult = activityResult.getActivityList().get(i);
            if(liveActivityListResult.getActivityType() == 5
                    && TextUtils.isEmpty(liveActivityListResult.getEndTime())){
                // Inserting at index 0 reverses the source order, so kept items A, B and C end up
                // as C, B and A. An item whose end time has passed is dropped, and a type 5 item
                // that has an end time is judged by that time like any other.
                list.add(0, liveActivityListResult);
            } else if(DateUtils.toMillis(liveActivityListResult.getEndTime()) > System.currentTimeMillis()){
                list.add(0, liveActivityListResult);
            }

        }
        adapter.updateItems(true, list);
        tv_cancel.setOnClickListener(this::onCancelClick);
        adapter.setItemClickListener(this::onActivityClick);
    }

    private void onCancelClick(View view){
        dismiss();
    }

    private void onActivityClick(int position, Object o, View view){
        LiveActivityListResult result = (LiveActivityListResult) o;
        String url = result.getUrl();
        // Falls back to the vote detail route only when the platform navigator returns false for
        // the url.
        if (!PlatformNavigator.navigate(activity, url)) {
            ARouter.getInstance().build("/news/voteDetail")
                    .withString("contentId", result.getActivityId())
                    .withInt("contentType", result.getType())
                    .navigation();
        }
        // Dismisses whichever route was taken.
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is notified before super.onDismiss.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    protected void applyWindowStyle() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            ImmersiveHelper.getInstance().applyTo(window);
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Adjust nothing keeps the soft keyboard from resizing or moving the dialog.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            window.setAttributes(buildLayoutParams(window));
        }
    }

    protected WindowManager.LayoutParams buildLayoutParams(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Clearing the decor view padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.windowAnimations = R.style.DialogGiftFragmentStyle;
        // Bottom gravity, full width and content height anchor the dialog to the bottom as a
        // sheet.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * Repeats the filter from initList so that a dialog already showing can refresh its items;
     * before the view exists, only the result is stored.
     */
    public void setData(LiveActivityBaseResult result){
        this.activityResult = result;
        List<LiveActivityListResult> list = new ArrayList<>();
        for (int i = 0, size = activityResult.getActivityList().size(); i < size; i++) {
            LiveActivityListResult liveActivityListResult = activityResult.getActivityList().get(i);
            if(liveActivityListResult.getActivityType() == 5
                    && TextUtils.isEmpty(liveActivityListResult.getEndTime())){
                list.add(0, liveActivityListResult);
            } else if(DateUtils.toMillis(liveActivityListResult.getEndTime()) > System.currentTimeMillis()){
                list.add(0, liveActivityListResult);
            }
        }
        if(adapter != null){
            adapter.updateItems(true, list);
        }
    }

    /**
     * Takes effect only for dismissals that happen after it is set.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
