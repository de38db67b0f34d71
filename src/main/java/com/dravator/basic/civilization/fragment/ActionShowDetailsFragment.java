/*
 * Shows one activity result's published page in a web view and lets the user praise or unpraise
 * it, keeping a local like count in step. initWidget reads action_id, moves the web view into
 * frame_layout, builds the detail and praise parameters from that id and requests details;
 * handleDetails loads the page and sets the count and praise icon. A praise click disables the
 * button and sends praise or unpraise based on the icon's selected state. Either callback enables
 * the button again, and success changes the count by one and posts an ActionEvent on the default
 * EventBus.
 */
package com.dravator.basic.civilization.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.activity.ActionShowDetailsActivity;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.practice.RequestActionShowDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowPraiseLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowUnPraiseLogic;
import com.dravator.basic.dao.model.events.ActionEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.params.practice.PraiseParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.presenter.practice.ActionShowDetailsPresenter;
import com.dravator.basic.dao.wrapper.practice.ActionShowDetailsWrapper;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/civilization/ActionShowDetailsFragment")

public class ActionShowDetailsFragment extends BaseWebViewFragment implements ActionShowDetailsWrapper.View {

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    private ActionShowDetailsWrapper.Presenter presenter;
    private ActionShowDetailsActivity detailActivity;
    private String actionId;
    private ActionShowParams showParams;
    private ActionShowBean detail;

    @BindView(R.id.iv_praise)
    ImageView ivPraise;

    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;

    @BindView(R.id.ll_praise)
    LinearLayout llPraise;

    /**
     * Local like count, changed by one after each successful praise or unpraise instead of being
     * read again from the server.
     */
    private int praiseCount;
    /**
     * Built once in initParams from the same id as showParams, and reused for every praise and
     * unpraise request.
     */
    private PraiseParams praiseParams;

    /**
     * The icon's selected state stands for an existing praise and picks the request. presenter is
     * used without a null check; requestDetails, run from initWidget, sets it first.
     */
    private void togglePraise() {

        if (!ivPraise.isSelected()) {
            presenter.requestPraise(praiseParams);
        } else {
            presenter.requestUnPraise(praiseParams);
        }
    }

    /**
     * Must run before requestDetails and before any praise click, since both send these objects.
     */
    private void initParams() {
        showParams = new ActionShowParams();
        showParams.setActivityResultId(actionId);

        praiseParams = new PraiseParams();
        praiseParams.setStatisticId(actionId);
    }

    /**
     * Creates a presenter only when none was injected through setPresenter.
     */
    private void requestDetails() {
        if (presenter == null) {
            presenter = new ActionShowDetailsPresenter(getContext(), this);
        }
        presenter.requestActionShowDetails(showParams);
    }

    @OnClick(R.id.ll_praise)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_praise) {
            // Disabling first blocks repeat taps until a success or error callback enables the
            // button again.
            llPraise.setEnabled(false);
            togglePraise();
        }
    }

    private void applyPraiseTint(Context context) {
        // When the theme gives no detail button color, the praise drawables are left untinted.
        String detailBtnColor = AppThemeInstance.getInstance().getAppTheme().getStyle().getNewsList().getDetailBtnColor();
        if (!TextUtils.isEmpty(detailBtnColor)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.politic_icon_praise);
            Drawable drawableNormal = ContextCompat.getDrawable(context, R.mipmap.politic_icon_praise_normal);
            DrawableCompat.setTint(drawable, ColorUtils2.parseColor(detailBtnColor));
            DrawableCompat.setTint(drawableNormal, ColorUtils2.parseColor(detailBtnColor));
        }
    }

    public static ActionShowDetailsFragment newInstance(String actionId) {
        Bundle bundle = new Bundle();
        ActionShowDetailsFragment fragment = new ActionShowDetailsFragment();
        // Stores the id under action_id, the key initWidget reads back.
        bundle.putString("action_id", actionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_show_detail;
    }


    @Override
    public void handleDetails(ActionShowBean details) {

        this.detail = details;
        // A null detail and an empty page URL both pass 9 to the host's empty view.
        if (details != null && !TextUtils.isEmpty(details.getNacpcPubUrl())) {
            webView.loadUrl(details.getNacpcPubUrl());
            // An empty count string counts as 0; otherwise it is parsed as a decimal integer, so
            // "12" shows 12.
            if (TextUtils.isEmpty(details.getPraiseCount())) {
                praiseCount = 0;
            } else {
                praiseCount = Integer.valueOf(details.getPraiseCount());
            }
            tvPraiseNum.setText(String.valueOf(praiseCount));
            // Only the value 1 marks the icon as already praised; any other value clears it.
            if (details.getiPraise() == 1) {
                ivPraise.setSelected(true);
            } else {
                ivPraise.setSelected(false);
            }
        } else {
            detailActivity.showEmptyView(9);
        }
    }


    @Override
    public void handleError(boolean isRefresh, String requestTag, int circleType, String err) {
        ToastUtils.show(err);
        // The failed request is identified by its logic class name: a details failure passes 3 to
        // the empty view, while a praise or unpraise failure only enables the button again so the
        // user can retry.
        if (RequestActionShowDetailsLogic.class.getName().equalsIgnoreCase(requestTag)) {
            detailActivity.showEmptyView(3);
        } else if (RequestActionShowPraiseLogic.class.getName().equalsIgnoreCase(requestTag)) {
            llPraise.setEnabled(true);
        } else if (RequestActionShowUnPraiseLogic.class.getName().equalsIgnoreCase(requestTag)) {
            llPraise.setEnabled(true);
        }
    }


    @Override
    public void handlePraiseSuccess(CommonResponse response) {
        ToastUtils.show(response.msg);
        ivPraise.setSelected(true);
        llPraise.setEnabled(true);
        // Example: a count of 12 becomes 13 and the icon turns selected; unpraise does the
        // reverse.
        praiseCount = praiseCount + 1;
        tvPraiseNum.setText(String.valueOf(praiseCount));
        // Every successful praise or unpraise posts a new ActionEvent to subscribers of the
        // default bus.
        EventBus.getDefault().post(new ActionEvent());
    }

    @Override
    public void handleUnPraiseSuccess(CommonResponse response) {
        ToastUtils.show(response.msg);
        ivPraise.setSelected(false);
        llPraise.setEnabled(true);
        praiseCount = praiseCount - 1;
        tvPraiseNum.setText(String.valueOf(praiseCount));
        EventBus.getDefault().post(new ActionEvent());

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The id must be read before initParams, which copies it into both parameter objects.
        actionId = getArguments().getString("action_id");
        // Clearing the frame first detaches a web view already placed there, since addView rejects
        // a child that still has a parent.
        frameLayout.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(webView, params);
        initParams();
        requestDetails();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        detailActivity = (ActionShowDetailsActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyPraiseTint(getContext());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        // The host's empty view is hidden only when the page finishes loading, not when details
        // arrive.
        detailActivity.showEmptyView(View.INVISIBLE);
    }

    public void setShare() {
        // Nothing is shared until details have arrived; the summary falls back to the title when
        // the introduction text is empty.
        if (detail != null) {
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
    public void setPresenter(ActionShowDetailsWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
