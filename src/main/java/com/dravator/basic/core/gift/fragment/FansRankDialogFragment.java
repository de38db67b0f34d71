/*
 * Shows a fans ranking list inside a dialog. setRankArgs stores the live id and rank type and
 * passes them to a FansRankFragment that it creates on first use. bindViews then picks the title
 * from the stored type, and initViews attaches that child fragment into the content frame.
 * setRankArgs must run before the views are bound, or the title and the child's arguments will not
 * match.
 */
package com.dravator.basic.core.gift.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;

public class FansRankDialogFragment extends GiftBaseDialogFragment {

    private View rootView;
    private String liveId;
    protected FansRankFragment fansRankListFragment;
    private QueryFansRankResponse rankResponse;
    private int rankType;
    private FrameLayout contentFrame;
    private TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_fans_rank_dialog;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {

        getChildFragmentManager().beginTransaction().add(R.id.fl_content_view, fansRankListFragment, fansRankListFragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    protected void bindViews(View view) {
        rootView = view;
        contentFrame = (FrameLayout) view.findViewById(R.id.fl_content_view);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        // Created here as well so that initViews has a child to attach when setRankArgs was never
        // called; whichever method runs first creates it.
        if (fansRankListFragment == null) {
            fansRankListFragment = new FansRankFragment();
        }
        // Rank type 7 selects the history title; any other value, including the default 0, gets
        // the plain ranking title.
        if (rankType == 7)
            titleView.setText(R.string.live_fans_rank_history);
        else
            titleView.setText(R.string.live_fans_rank);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Passes the dismissal on to the listener set by the host, which PresentFragment uses to
        // run its own onDialogDismissed hook.
        dismissListener.onDismiss(dialog);
    }

    public void setRankArgs(String liveId, int type) {
        this.liveId = liveId;
        if (fansRankListFragment == null) {
            fansRankListFragment = new FansRankFragment();
        }
        this.rankType = type;
        fansRankListFragment.setRankArgs(liveId, type);
    }
}
