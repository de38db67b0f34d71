/*
 * Shows one private-letter question and its replies. The message id and media id come from the
 * launch intent. Each onResume, pull-to-refresh or tap on the empty view calls
 * requestMessageDetail, which asks the presenter for the detail, and the presenter answers through
 * handleQueryMessageDetail or handleError. On success the first reply fills the fixed reply block
 * and the remaining replies go to the adapter's list, which relies on the adapter that initView2
 * creates. The fields replyResponse, requestUserId, mediaId and isReplay are filled from that
 * response and then read by the click handlers that open the compose page.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.MediaMessageDetailParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.presenter.subscribe.MediaPLettersPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaPLettersWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailAdapter;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/subscribe/PrivateLettersDetailActivity")
public class PrivateLettersDetailActivity extends BaseActivity<MediaPLettersPresenter> implements MediaPLettersWrapper.View, OnRefreshListener {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.right_tv)
    TextView right_tv;

    @BindView(R.id.iv_quest_img)
    ImageView ivQuestImg;
    @BindView(R.id.tv_quest_name)
    TextView tvQuestName;
    @BindView(R.id.tv_quest_sign)
    TextView tvQuestSign;
    @BindView(R.id.tv_quest_time)
    TextView tvQuestTime;
    @BindView(R.id.tv_question_content)
    TextView tvQuestContent;

    @BindView(R.id.iv_reply_img)
    ImageView ivReplyImg;
    @BindView(R.id.tv_reply_name)
    TextView tvReplyName;
    @BindView(R.id.tv_reply_department)
    TextView tvReplyDepartment;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;

    @BindView(R.id.qa_detail_list)
    RecyclerView qaDetailList;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.praise_count)
    TextView praiseCount;
    @BindView(R.id.ll_replay_parent)
    LinearLayout llReplayParent;
    @BindView(R.id.ll_edit_container)
    LinearLayout llEditContainer;

    @BindView(R.id.detail_answer)
    TextView detailAnswer;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_praise_tip)
    TextView tvPraiseTip;

    private boolean isEditable;


    /**
     * Starts as the intent's media id and is replaced by the response's media id on every
     * successful load; the reply button forwards this value.
     */
    private String mediaId;
    private String messageId;
    /**
     * Set to true only when the current user's media list contains mediaId; it is forwarded to the
     * compose page as "isReplay".
     */
    private boolean isReplay;
    /**
     * User id of the person who asked the question, taken from the latest response.
     */
    private String requestUserId;
    /**
     * First reply of the latest response that had any replies; it is null until such a response
     * arrives, and it is read by the edit button and updateEditContainerVisibility.
     */
    private QueryQuestionDetailResponse replyResponse;

    private QuestionDetailAdapter qaAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aq_detail;
    }

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.string_detail));
        ivPraise.setVisibility(View.GONE);
        tvPraiseTip.setVisibility(View.GONE);
        praiseCount.setVisibility(View.GONE);
        // Theme type 0 gets the blue text colour; any other theme value gets the theme red.
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            right_tv.setTextColor(AppContextUtils.getContext().getResources().getColor(R.color.color_469bf7));
        } else {
            right_tv.setTextColor(AppContextUtils.getContext().getResources().getColor(R.color.color_theme_red));
        }
        // The loading state stays until handleQueryMessageDetail hides it or handleError swaps in
        // the error state.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // Ids are read only when extras exist; otherwise messageId and mediaId stay null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            messageId = getIntent().getStringExtra("id");
            mediaId = getIntent().getStringExtra("mediaId");
        }

        refreshLayout.setOnRefreshListener(this);

        qaAdapter = new QuestionDetailAdapter(this);
        qaDetailList.setLayoutManager(new LinearLayoutManager(this));
        qaDetailList.setAdapter(qaAdapter);
        qaAdapter.setViewType(211);

        // Clicks on child views inside list rows go to onReplyItemClick with the row position.
        qaAdapter.setItemViewClickListener(this::onReplyItemClick);
    }

    @Override
    public void setPresenter(MediaPLettersWrapper.Presenter presenter) {
        this.presenter = (MediaPLettersPresenter) presenter;
    }

    @Override
    public void handleError(boolean needGoLogin, String type, int showType, String msg) {
        // Shows the error state with the message; tapping it goes through onClick's empty_view
        // branch, which retries. finishRefresh stops the pull spinner whatever started the
        // request.
        mEmptyLayout.showError(EmptyLayout.NETWORK_ERROR, msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public void handleQueryMessageDetail(QueryQuestionDetailResponse response) {
        refreshLayout.finishRefresh();

        mEmptyLayout.hide();
        // The stored mediaId is replaced by the response's, so later steps and the reply button
        // use the server's value.
        mediaId = response.getMediaId();

        // removeMedia runs with this id before the containsMediaId check further down.
        UserInfoManager.getInstance().removeMedia(mediaId);

        loadImage(ivQuestImg, response.getUserPortrait());
        tvQuestName.setText(response.getUserName());
        // Null or empty sign and time are written as an empty string.
        tvQuestSign.setText(TextUtils.isEmpty(response.getUserSign()) ? "" : response.getUserSign());
        tvQuestTime.setText(TextUtils.isEmpty(response.getCreateTime()) ? "" : response.getCreateTime());
        tvQuestContent.setText(response.getContent());
        requestUserId = response.getUserId();

        //这里不为空就拿第一个复写
        if (response.getList().size() > 0) {
            // The list is changed in place: reply 0 fills the fixed block and is removed before
            // the rest reach the adapter, so it is not shown twice. With three replies, reply 0
            // goes to the header and the list shows the other two.
            replyResponse = response.getList().get(0);
            loadImage(ivReplyImg, replyResponse.getMediaPortrait());
            tvReplyName.setText(replyResponse.getMediaName());
            tvReplyDepartment.setText(replyResponse.getMediaRank());
            tvReplyTime.setText(DateUtils.formatTime(replyResponse.getCreateTime(), true));
            tvReplyTime.setVisibility(View.VISIBLE);
            detailAnswer.setText(replyResponse.getContent());
            llEditContainer.setVisibility(View.VISIBLE);
            response.getList().remove(0);
            qaAdapter.updateItems(true, response.getList());
            //显示内容
            llReplayParent.setVisibility(View.VISIBLE);
            qaDetailList.setVisibility(View.VISIBLE);
            detailAnswer.setVisibility(View.VISIBLE);
        } else {
            llReplayParent.setVisibility(View.GONE);
        }
        // This is the only place that shows the reply button and sets isReplay.
        if (UserInfoManager.getInstance().containsMediaId(mediaId)) {
            isReplay = true;
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(getResources().getString(R.string.string_reply));
        }
        // Runs last, so its result overrides the VISIBLE set on llEditContainer above.
        updateEditContainerVisibility();
    }

    /**
     * Shows the edit container only when the header reply exists and its media id equals one of
     * the user's media ids. With user media [A, B], a reply from B shows it and a reply from C
     * hides it. An empty media list or a null replyResponse hides it.
     */
    private void updateEditContainerVisibility() {
        boolean mediaIdMatch = false;
        if (!UserInfoManager.getInstance().getUserInfo().getMediaList().isEmpty() && replyResponse != null) {
            List<MediaIdListBean> mediaIdList = UserInfoManager.getInstance().getUserInfo().getMediaList();

            for (int i = 0; i < mediaIdList.size(); i++) {
                if (TextUtils.equals(mediaIdList.get(i).getMediaId(), replyResponse.getMediaId())) {
                    mediaIdMatch = true;
                    break;
                }
            }
        }
        llEditContainer.setVisibility(mediaIdMatch ? View.VISIBLE : View.GONE);
    }

    /**
     * A single handler serves all four bound views and picks the action by view id.
     */
    @OnClick({R.id.left_btn, R.id.empty_view, R.id.right_tv, R.id.tv_service_detail_edit})
    public void onClick(View view) {
        if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.empty_view == view.getId()) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestMessageDetail();
        } else if (R.id.right_tv == view.getId()) {
            // Opens the compose page for the message itself: it sends the message's id and media
            // id, where openReplyPage sends a reply's id and the user's media id.
            Bundle bundle = new Bundle();
            bundle.putString("mediaId", mediaId);
            bundle.putString("id", messageId);
            bundle.putString("requestUserId", requestUserId);
            bundle.putBoolean("isReplay", isReplay);
            NewsRouter.navigate("/subscribe/SendAndReplyMsgActivity", bundle);
        } else if (R.id.tv_service_detail_edit == view.getId()) {
            // Edits the header reply held in replyResponse.
            openReplyPage(replyResponse, true);
        }
    }

    /**
     * Only tv_service_edit clicks act. Positions index the adapter's items, which exclude the
     * header reply, so position 0 is the response's second reply.
     */
    private void onReplyItemClick(BaseClickAdapter adapter, View v, int position) {
        if (R.id.tv_service_edit == v.getId()) {
            //修改list本身
            openReplyPage((QueryQuestionDetailResponse) qaAdapter.getItems().get(position), true);
        }
    }

    /**
     * The media id sent is the current user's (getMediaId), not the message's. The id sent is the
     * reply's own id, so the compose page edits that reply.
     */
    private void openReplyPage(QueryQuestionDetailResponse queryQuestionDetailResponse, boolean isEditor) {
        // Both callers pass isEditor as true. The reply's current content is sent as
        // "reply_content" so the compose page can start from it.
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", UserInfoManager.getInstance().getMediaId());
        bundle.putString("id", queryQuestionDetailResponse.getId());
        bundle.putString("reply_content", queryQuestionDetailResponse.getContent());
        bundle.putString("requestUserId", requestUserId);
        bundle.putBoolean("isReplay", isReplay);
        bundle.putBoolean("isEditor", isEditor);
        NewsRouter.navigate("/subscribe/SendAndReplyMsgActivity", bundle);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one.
        setIntent(intent);
        // Only the ids change here; the new detail is fetched by the onResume that Android runs
        // after onNewIntent.
        if (intent != null && intent.getExtras() != null) {
            messageId = intent.getStringExtra("id");
            mediaId = intent.getStringExtra("mediaId");
        }
    }

    /**
     * An empty or null url sets the placeholder drawable directly. Otherwise the url goes to
     * ImageLoader with the same placeholder drawable for both of the last two arguments.
     */
    private void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(ImageLoader.TYPE_CIRCLE, activity, imageView, url, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        } else {
            imageView.setImageResource(R.drawable.ic_circle_replace);
        }
    }

    //页面可见时获取数据
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the page after returning from the compose page.
        requestMessageDetail();
    }

    private void requestMessageDetail() {
        // With no presenter nothing is sent, and the loading state set earlier is left on screen.
        if (presenter != null) {
            MediaMessageDetailParams params = new MediaMessageDetailParams();
            params.setId(messageId);
            params.setUserId(UserInfoManager.getInstance().getUserId());
            presenter.queryMessageDetail(params);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestMessageDetail();
    }
}
