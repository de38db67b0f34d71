/*
 * Loads one activity's details by id and shows its published page in a web view placed inside
 * frame_layout. initWidget reads action_id from the arguments, moves the web view into the frame
 * and asks the presenter for details. The result callback loads the page URL, sets the empty view
 * of the hosting ActionDetailsActivity, and keeps the response so setShare can build share data
 * later. onAttach casts the host to ActionDetailsActivity, and back presses walk the web history
 * before finishing the activity.
 */
package com.dravator.basic.civilization.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.activity.ActionDetailsActivity;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.logic.practice.RequestActionDetailsLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.practice.ActionParams;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.presenter.practice.ActionDetailsPresenter;
import com.dravator.basic.dao.wrapper.practice.ActionDetailsWrapper;

@Route(path = "/civilization/ActionDetailFragment")

public class ActionDetailFragment extends BaseWebViewFragment implements ActionDetailsWrapper.View {


    private ActionDetailsWrapper.Presenter actionPresenter;
    private ActionDetailsActivity detailActivity;
    private String actionId;
    private ActionResultResponse detail;

    /**
     * Creates a presenter only if none was injected through setPresenter, then reuses it for later
     * loads.
     */
    void loadActionDetails() {
        if (actionPresenter == null) {
            actionPresenter = new ActionDetailsPresenter(getContext(), this);

        }
        ActionParams actionParams = new ActionParams();
        actionParams.setActivityId(actionId);
        actionPresenter.requestActionDetails(actionParams);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_action_details;
    }


    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @Override
    public void handleActionDetails(ActionResultResponse response) {
        // The response is stored even when null, so setShare does nothing after an empty result.
        detail=response;
        if (response != null) {
            webView.loadUrl(response.getNacpcPubUrl());
            // On success the host's empty view gets View.INVISIBLE; a null response passes 9
            // instead.
            detailActivity.showEmptyView(View.INVISIBLE);

        } else {
            detailActivity.showEmptyView(9);
        }
    }

    @Override
    public void handleEnrollSuccess(CommonResponse response) {
        ToastUtils.show(response.msg);
    }

    @Override
    public void handleError(boolean isRefresh, String requestTag, int circleType, String err) {
        ToastUtils.show(err);
        // Only a failure of the details request changes the empty view; failures with other
        // request tags only show the toast.
        if (RequestActionDetailsLogic.class.getName().equalsIgnoreCase(requestTag)) {
            detailActivity.showEmptyView(3);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // getArguments is used without a null check, so arguments must be set; a missing action_id
        // leaves actionId null.
        actionId = getArguments().getString("action_id");
        // Clearing the frame first detaches a web view already placed there, since addView rejects
        // a child that still has a parent.
        frameLayout.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(webView, params);
        loadActionDetails();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        detailActivity = (ActionDetailsActivity) context;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true in both branches, so the host treats every back press as handled.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and cleared, so a later load would create a new one.
        if (actionPresenter != null) {
            actionPresenter.destroy();
            actionPresenter = null;
        }
    }


    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
    }


    public void setShare() {
        // Nothing is shared until details have arrived; the summary falls back to the title when
        // the introduction text is empty.
        if (detail!=null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(detail.getNacpcPubUrl());
            shareInfo.setPubTime(detail.getPublishTime());
            shareInfo.setShareTitle(detail.getTitle());
            shareInfo.setShareSummary(TextUtils.isEmpty(detail.getIntroduceText()) ? detail.getTitle() : detail.getIntroduceText());
            shareInfo.id = this.detail.getId();

            ShareHelper.getInstance().showShareWithFlag(detailActivity, shareInfo, false);
        }
    }

    @Override
    public void setPresenter(ActionDetailsWrapper.Presenter presenter) {
        this.actionPresenter = presenter;
    }
}
