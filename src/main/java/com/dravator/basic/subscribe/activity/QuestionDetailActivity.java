/*
 * Shows one question with its replies: it loads the detail from the presenter, fills the asker
 * header, the question as text or a voice clip, up to three picture cells, and the first reply,
 * and lists the remaining replies. Each load runs on resume, on pull-to-refresh and on retry, and
 * handleQueryQuestionDetail rebuilds all view state and the shared fields from the response. Those
 * fields (subscription, price, paid, asker identity) pick between a pay prompt, a reply button and
 * an ask button. Praise taps go through the presenter; its success and error callbacks update the
 * counter and broadcast the change over EventBus.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.QueryQuestionDetailLogic;
import com.dravator.basic.dao.logic.subscribe.QuestionAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.QuestionDelPraiseLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.QuestionPraiseEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.dravator.basic.dao.model.params.subscribe.QuestionPraiseParams;
import com.dravator.basic.dao.model.params.user.QuestionWatchPayParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.presenter.subscribe.QueryQuestionDetailPresenter;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionDetailWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.QuestionDetailAdapter;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.common.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/subscribe/QuestionDetailActivity")
public class QuestionDetailActivity extends BaseActivity<QueryQuestionDetailPresenter> implements QueryQuestionDetailWrapper.View, OnRefreshListener {
    @BindView(R.id.right_tv)
    TextView rightContent;
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.iv_reply_img)
    ImageView ivReplyImg;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    @BindView(11837)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_quest_img)
    ImageView ivQuestImg;
    @BindView(R.id.tv_quest_name)
    TextView tvQuestName;
    @BindView(R.id.tv_quest_sign)
    TextView tvQuestSign;
    @BindView(R.id.tv_quest_time)
    TextView tvQuestTime;

    @BindView(R.id.tv_reply_name)
    TextView tvReplyName;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R.id.tv_reply_department)
    TextView tvReplyDepartment;

    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(11598)
    LottieAnimationView mLottieAnimationView;
    @BindView(R.id.tv_praise_tip)
    TextView tvPraiseTip;
    @BindView(R.id.praise_count)
    TextView praiseCountView;

    @BindView(R.id.rpv_question)
    XYRecordPlayer rpv_question;

    @BindView(R.id.rpv_anwser)
    XYRecordPlayer rpv_anwser;

    @BindView(R.id.right_btn)
    ImageView rightImg;
    /**
     * Holds the replies after the first one, which is shown in the header views instead; it is
     * only created when the launching intent has extras.
     */
    private QuestionDetailAdapter replyAdapter;

    /**
     * Latest detail response, kept so the share button has data; it stays null until the first
     * successful load, so sharing does nothing before that.
     */
    private QueryQuestionDetailResponse questionDetail;
    /**
     * First reply of the latest response; the header edit button and list edit taps read its user
     * id.
     */
    private QueryQuestionDetailResponse replyDetail;
    /**
     * Picks the target of the right text button: true opens the reply screen, false opens the ask
     * screen. setReplyButton sets it true and the asker branch sets it false.
     */
    private boolean isReplay;
    /**
     * Passed to the next screen with isReplay; 1 goes with the reply button and 2 with the ask
     * button.
     */
    private int replayType = 1;
    private String questionId;
    /**
     * Starts from the intent and is replaced by the response's media id after each load.
     */
    private String mediaId;
    private String questionUserId;
    /**
     * Voice clip URLs, stored only when the question or reply has a file; the player views only
     * show, and so can only be tapped, in that case.
     */
    private String questionFileUrl;
    private String replyFileUrl;
    /**
     * Set to true only when the price is non-empty and not "0"; no line sets it back to false.
     */
    private boolean hasPrice = false;
    @BindView(R.id.tv_fee_status)
    TextView tvPayPrompt;

    @BindView(R.id.tv_service_detail_edit)
    TextView tvServiceDetailEdit;

    @BindView(R.id.ll_edit_container)
    LinearLayout llEditContainer;
    @BindView(12480)
    TextView questionContent;
    @BindView(R.id.detail_answer)
    TextView detailAnswer;
    @BindView(11546)
    LinearLayout replayParent;
    @BindView(12096)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.include_personal_big)
    ConstraintLayout includePersonalBig;
    /**
     * Built once, on the first successful load, and reused for every later page-start and for the
     * page-end in onDestroy.
     */
    private PageInfoBean pageInfo;
    private String price;
    /**
     * True when the response reports isPaid == 1.
     */
    private boolean isPaid = false;
    private boolean isLoaded;
    /**
     * 1 means the current user has praised; any other value draws the unpraised icon and grey
     * count.
     */
    private int isPraised;
    /**
     * Blocks a second praise or unpraise request while one is in flight. The success and error
     * handlers for both requests clear it.
     */
    private boolean isPraising;
    /**
     * Never decremented below zero by handleDelPraise.
     */
    private int praiseCount;

    @BindView(11770)
    LinearLayout pic_layout;
    @BindView(R.id.pic_one_layout)
    FrameLayout pic_one_layout;
    @BindView(11834)
    ConstraintLayout picOne;
    @BindView(11836)
    ConstraintLayout picTwo;
    @BindView(11835)
    ConstraintLayout picThree;

    @BindView(R.id.qa_list_pic)
    ImageView listPic1;
    @BindView(R.id.qa_list_pic_2)
    ImageView listPic2;
    @BindView(R.id.qa_list_pic_3)
    ImageView listPic3;
    @BindView(R.id.qa_list_pic_4)
    ImageView listPic4;
    @BindView(R.id.qa_list_pic_5)
    ImageView listPic5;
    @BindView(R.id.qa_list_pic_6)
    ImageView listPic6;

    private int lastState;
    /**
     * Replaced in initView2 by the intent's media_position. Bundle.getInt returns 0 when that key
     * is absent, so -1 only remains when there are no extras. It is echoed back in every
     * QuestionPraiseEvent.
     */
    private int mediaPosition = -1;
    /**
     * Copy of the question's picture URLs, refilled on every load, which the click handler passes
     * to the photo viewer.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Whether the user's media list contains the question's media id; it unlocks the reply button
     * and skips the pay prompt.
     */
    private boolean isMediaSubscribed = false;

    /**
     * Sets up the title bar and the two voice players. When the intent has extras it also reads
     * the question id, media id and list position, shows a loading state and wires the reply list,
     * refresh and retry. Without extras nothing is read and only the error state is shown. The
     * detail itself is requested from onResume, not here.
     */
    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.string_detail));
        title.setTextColor(ContextCompat.getColor(activity, R.color.common_title));
        rightImg.setVisibility(View.VISIBLE);

        rightContent.setTextSize(16);
        tvServiceDetailEdit.setVisibility(View.GONE);

        rpv_question.setOnClickListener(this::playQuestionRecord);
        rpv_anwser.setOnClickListener(this::playAnswerRecord);
        if (getIntent() != null && getIntent().getExtras() != null) {
            refreshLayout.setOnRefreshListener(this);
            Bundle extras = getIntent().getExtras();
            questionId = extras.getString("id");
            mediaId = getIntent().getStringExtra("mediaId");
            mediaPosition = extras.getInt("media_position");
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            replyAdapter = new QuestionDetailAdapter(this);
            replyAdapter.setViewType(111);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(replyAdapter);
            replyAdapter.setItemViewClickListener((adapter, view, position) -> onReplyItemClick(adapter, view, position));
            mEmptyLayout.setOnLayoutClickListener(this::onEmptyRetry);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }

    /**
     * Draws the count and picks the red praised or grey unpraised style from isPraised; it is
     * called after every load and after each praise reply.
     */
    private void updatePraiseView() {
        praiseCountView.setText(String.valueOf(praiseCount));
        if (isPraised == 1) {
            praiseCountView.setTextColor(ContextCompat.getColor(this, R.color.color_theme_red));
            ivPraise.setImageResource(R.mipmap.ic_detail_praised);
        } else {
            praiseCountView.setTextColor(ContextCompat.getColor(this, R.color.color_99));
            ivPraise.setImageResource(R.mipmap.ic_detail_praise);
        }
    }

    @Override
    protected void onDestroy() {
        if (pageInfo != null) {
            StatisticsUtils.onPageEnd(pageInfo, 1.0, enterTime);
        }
        super.onDestroy();
        VideoManager.releaseAll();
        if (rpv_anwser != null) {
            rpv_anwser.release();
        }
        if (rpv_question != null) {
            rpv_question.release();
        }
    }

    @Override
    public void handleError(boolean isError, String tag, int code, String message) {
        LoadingDialogUtils.dismissLoadingDialog();
        if (TextUtils.equals(QuestionAddPraiseLogic.class.getName(), tag)) {
            isPraising = false;
            ToastUtils.showShort(getString(R.string.praise_failure));
        } else if (TextUtils.equals(QuestionDelPraiseLogic.class.getName(), tag)) {
            isPraising = false;
            ToastUtils.showShort(getString(R.string.cancel_failure));
        } else if (TextUtils.equals(QueryQuestionDetailLogic.class.getName(), tag)) {
            refreshLayout.finishRefresh();
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else
            ToastUtils.showShort(message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return the newest intent; the question id was already read
        // in initView2 and is not read again here.
        setIntent(intent);
    }

    @Override
    public void setPresenter(QueryQuestionDetailWrapper.Presenter presenter) {
        this.presenter = (QueryQuestionDetailPresenter) presenter;
    }

    @Override
    public void handleAddPraise(QuestionPraiseResponse addPraise) {
        isPraising = false;
        isPraised = 1;
        praiseCount += 1;
        updatePraiseView();
        postPraiseEvent(1);
    }

    @Override
    public void handleDelPraise(CommonResponse delPraise) {
        isPraising = false;
        isPraised = 0;
        if (praiseCount > 0) {
            praiseCount -= 1;
        }
        updatePraiseView();
        postPraiseEvent(0);
    }

    private void postPraiseEvent(int praiseAction) {
        // Carries the already updated count, the list position from the intent, the action (1 add,
        // 0 remove) and the question id.
        EventBus.getDefault().post(new QuestionPraiseEvent(praiseCount, mediaPosition, praiseAction, questionId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aq_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoManager.pauseVideo();
    }

    @Override
    public void handleEditAnswerQuestion(CommonResponse askQuestion) {
    }

    @Override
    public void handleQueryQuestionDetail(QueryQuestionDetailResponse queryQuestionDetail) {
        refreshLayout.finishRefresh();
        mEmptyLayout.dismiss();
        questionUserId = queryQuestionDetail.getUserId();
        mediaId = queryQuestionDetail.getMediaId();
        questionDetail = queryQuestionDetail;
        buildPageInfo(queryQuestionDetail);
        // Page-start is recorded on every successful load, including refreshes, while page-end is
        // sent once in onDestroy.
        StatisticsUtils.onPageStart(pageInfo);
        NewsPropertiesUtils.onNewsClick(new NewsItemBean(questionId, 42));

        // When the user owns this media, it is also stored as the user's current media.
        isMediaSubscribed = UserInfoManager.getInstance().containsMediaId(mediaId);
        if (isMediaSubscribed) {
            UserInfoManager.getInstance().getUserInfo().setCurrentChangeMediaId(mediaId);
        }
        price = queryQuestionDetail.getPrice();
        // Both an empty price and "0" mean free; for example, "5" sets hasPrice and "0" does not.
        if (!TextUtils.isEmpty(price) && !TextUtils.equals(price, "0")) {
            hasPrice = true;
        }


        loadPortrait(queryQuestionDetail.getUserPortrait(), ivQuestImg);

        // A question without a file is shown as text; one with a file shows the player with its
        // duration and keeps the URL for playQuestionRecord.
        if (TextUtils.isEmpty(queryQuestionDetail.getFileUrl())) {
            rpv_question.setVisibility(View.GONE);
            questionContent.setText(queryQuestionDetail.getContent());
            questionContent.setVisibility(View.VISIBLE);
        } else {
            rpv_question.setData(queryQuestionDetail.getDuration());
            rpv_question.setVisibility(View.VISIBLE);
            questionFileUrl = queryQuestionDetail.getFileUrl();
            questionContent.setVisibility(View.GONE);
        }


        tvQuestName.setText(queryQuestionDetail.getUserName());
        tvQuestSign.setText(queryQuestionDetail.getUserSign());
        tvQuestTime.setText(DateUtils.formatTime(queryQuestionDetail.getCreateTime(), false));
        // Praise state comes from the server on every load, replacing any local changes made
        // since.
        isPaid = queryQuestionDetail.getIsPaid() == 1;
        isPraised = queryQuestionDetail.getIsPraise();
        praiseCount = queryQuestionDetail.getPraiseCount();
        updatePraiseView();

        picUrls.clear();
        if (queryQuestionDetail.getFiles() != null && queryQuestionDetail.getFiles().size() > 0) {
            picUrls.addAll(queryQuestionDetail.getFiles());
            int filesSize = queryQuestionDetail.getFiles().size();
            // The default branch covers one file and also four or more, and shows only the first
            // file. Two files go to a pair of square cells and three files to three cells.
            switch (filesSize) {
                default: {
                    pic_one_layout.setVisibility(View.VISIBLE);
                    picOne.setVisibility(View.VISIBLE);
                    // Waits for the next draw so pic_one_layout has a measured width before sizing
                    // the image against it.
                    pic_one_layout.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    // The listener removes itself so it runs once per load.
                                    // Returning false below skips only this one draw pass.
                                    pic_one_layout.getViewTreeObserver().removeOnPreDrawListener(this);
                                    // 先取这图片的宽和高
                                    ImageLoader.loadInto(Bitmap.class, 1, context
                                            , queryQuestionDetail.getFiles().get(0), new CustomViewTarget<ImageView,
                                                    Bitmap>(listPic1) {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable
                                                Transition<? super Bitmap> transition) {
                                            int bitmapWidth = bitmap.getWidth();
                                            int bitmapHeight = bitmap.getHeight();
                                            // Only portrait bitmaps are resized: height becomes
                                            // bitmapHeight*scale, which equals the bitmap width,
                                            // and width becomes width*scale. It is then clamped
                                            // with height at most the layout width and width
                                            // between a third of it and all of it. For example, a
                                            // 600x900 bitmap in a 900 px layout gives scale 0.667,
                                            // height 600 and width 400. Landscape or square
                                            // bitmaps keep their layout params.
                                            float scale = ((float) bitmapWidth) / (float) bitmapHeight;
                                            if (bitmapHeight > bitmapWidth) {
                                                // 竖图
                                                int height = (int) ((float) bitmapHeight * scale);
                                                int width = (int) ((float) bitmapWidth * scale);
                                                if (height > pic_one_layout.getWidth()) {
                                                    height = pic_one_layout.getWidth();
                                                }

                                                if (width < (pic_one_layout.getWidth() / 3)) {
                                                    width = pic_one_layout.getWidth() / 3;
                                                }

                                                if (width > (pic_one_layout.getWidth())) {
                                                    width = pic_one_layout.getWidth();
                                                }

                                                ViewGroup.LayoutParams layoutParams = listPic1.getLayoutParams();
                                                layoutParams.width = width;
                                                layoutParams.height = height;

                                                listPic1.setLayoutParams(layoutParams);
                                            }
                                            listPic1.setImageBitmap(bitmap);
                                        }

                                        @Override
                                        protected void onResourceCleared(@Nullable Drawable placeholder) {

                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        }
                                    });

                                    return false;
                                }
                            });
                    break;
                }
                case 2: {
                    picTwo.setVisibility(View.VISIBLE);
                    pic_layout.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    // Each of the two cells is made a square half as wide as
                                    // pic_layout, which is only known once it has been laid out.
                                    pic_layout.getViewTreeObserver().removeOnPreDrawListener(this);

                                    ViewGroup.LayoutParams layoutParams2 = listPic2.getLayoutParams();
                                    layoutParams2.width = pic_layout.getWidth() / 2;
                                    layoutParams2.height = pic_layout.getWidth() / 2;
                                    listPic2.setLayoutParams(layoutParams2);

                                    ViewGroup.LayoutParams layoutParams3 = listPic3.getLayoutParams();
                                    layoutParams3.width = pic_layout.getWidth() / 2;
                                    layoutParams3.height = pic_layout.getWidth() / 2;
                                    listPic3.setLayoutParams(layoutParams3);

                                    loadImg(queryQuestionDetail.getFiles(), queryQuestionDetail.getFiles().get(0), listPic2
                                            , 0);
                                    loadImg(queryQuestionDetail.getFiles(), queryQuestionDetail.getFiles().get(1), listPic3
                                            , 1);

                                    return false;
                                }
                            });
                    break;
                }
                case 3: {
                    picThree.setVisibility(View.VISIBLE);
                    // The three-picture cells are loaded directly with no size adjustment.
                    loadImg(queryQuestionDetail.getFiles(), queryQuestionDetail.getFiles().get(0), listPic4, 0);
                    loadImg(queryQuestionDetail.getFiles(), queryQuestionDetail.getFiles().get(1), listPic5, 1);
                    loadImg(queryQuestionDetail.getFiles(), queryQuestionDetail.getFiles().get(2), listPic6, 2);
                    break;
                }
            }
        }


        // Compares the asker's id with the logged-in user's id to tell whether the viewer asked
        // this question.
        boolean isQuestionUser = TextUtils.equals(questionUserId, UserInfoManager.getInstance().getUserId());

        List<QueryQuestionDetailResponse> list = new ArrayList<>();
        // The first reply fills the header views and the rest go to the adapter. Removing it from
        // list, a copy, leaves the response's own list untouched.
        if (queryQuestionDetail.getList() != null && queryQuestionDetail.getList().size() > 0) {
            // 有回复
            replayParent.setVisibility(View.VISIBLE);

            list.addAll(queryQuestionDetail.getList());

            // 取第一条回复
            replyDetail = list.get(0);
            loadPortrait(replyDetail.getMediaPortrait(), ivReplyImg);
            tvReplyName.setText(replyDetail.getMediaName());

            tvReplyDepartment.setText(replyDetail.getMediaRank());
            tvReplyTime.setText(DateUtils.formatTime(replyDetail.getCreateTime(), false));

            tvReplyTime.setVisibility(View.VISIBLE);

            // Same text-or-voice split as the question: text when the reply has no file, otherwise
            // the player with its duration and stored URL.
            if (TextUtils.isEmpty(replyDetail.getFileUrl())) {
                detailAnswer.setText(replyDetail.getContent());
                rpv_anwser.setVisibility(View.GONE);
                detailAnswer.setVisibility(View.VISIBLE);
            } else {
                rpv_anwser.setVisibility(View.VISIBLE);
                detailAnswer.setVisibility(View.GONE);
                rpv_anwser.setData(replyDetail.getDuration());
                replyFileUrl = replyDetail.getFileUrl();
            }
            //移除第一条回复，其余的回复添加到列表
            list.remove(0);
            replyAdapter.updateItems(true, list);
            // Priority order: the pay prompt shows only for a priced answer the viewer has not
            // paid for, without owning the media and without being the asker. Otherwise a media
            // owner who is not the asker gets the reply button. The asker gets the ask button, and
            // everyone else just sees the answer.
            if (!isPaid && !isMediaSubscribed && hasPrice && !isQuestionUser) {
                // 收费观看
                showPayPrompt(R.string.string_pay_onlookers);

            } else if (isMediaSubscribed && !isQuestionUser) {
                // 回复按钮
                ivPraise.setVisibility(View.VISIBLE);
                praiseCountView.setVisibility(View.VISIBLE);
                tvPraiseTip.setVisibility(View.VISIBLE);
                setReplyButton(R.string.string_reply);
                // The edit button needs the question to be text (questionContent is only filled
                // then) and the first reply to have category 1.
                if (!TextUtils.isEmpty(questionContent.getText()) && replyDetail.getCategory() == 1) {
                    tvServiceDetailEdit.setVisibility(View.VISIBLE);
                } else {
                    tvServiceDetailEdit.setVisibility(View.GONE);
                }
                setAnswerVisibility(View.VISIBLE);
            } else if (isQuestionUser) {
                // 向他提问
                ivPraise.setVisibility(View.VISIBLE);
                praiseCountView.setVisibility(View.VISIBLE);
                tvPraiseTip.setVisibility(View.VISIBLE);
                rightContent.setText(getString(R.string.string_make_question));
                isReplay = false;
                // The ask button uses replayType 2 and isReplay false, so a tap on it goes to the
                // input screen.
                replayType = 2;
                rightContent.setVisibility(View.VISIBLE);

                setAnswerVisibility(View.VISIBLE);
            } else {
                setAnswerVisibility(View.VISIBLE);
            }


        } else {
            // 没有回复
            if (isMediaSubscribed && !isQuestionUser) {
                // 向他回复
                setReplyButton(R.string.string_reply);

            }
        }
    }

    /**
     * Builds the statistics record only once, so later loads keep the media id, time and id from
     * the first load.
     */
    private PageInfoBean buildPageInfo(QueryQuestionDetailResponse queryQuestionDetail) {
        if (pageInfo == null) {
            pageInfo = new PageInfoBean();
            pageInfo.setMediaId(mediaId);
            pageInfo.setPublishTime(queryQuestionDetail.getCreateTime());
            pageInfo.setContentId(queryQuestionDetail.getId());
            pageInfo.setContentType(42);
            pageInfo.setMediaName(queryQuestionDetail.getMediaName());
            pageInfo.setPageSource(AppConstants.emptyString);
        }
        return pageInfo;
    }

    public void loadImg(final List<String> files, String s, ImageView iv, int currentItem) {
        ImageLoader.loadImage(0, this, iv, s, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        iv.setOnClickListener(view -> openPhotoDetail(files, currentItem, view));
    }

    private static void openPhotoDetail(List<String> picList, int position, View view) {

        // The viewer receives all URLs joined by list2str together with the index to open first.
        ARouter.getInstance().build("/news/photoDetail").withString("picString", list2str(picList)).withInt("photo_index", position).navigation();
    }


    private void playAnswerRecord(View view) {
        // The player is set up with the URL on every tap, just before playback starts.
        rpv_anwser.setUp(replyFileUrl, false, "");
        rpv_anwser.startPlayLogic();
    }

    private void playQuestionRecord(View view) {
        rpv_question.setUp(questionFileUrl, false, "");
        rpv_question.startPlayLogic();
    }

    private void onReplyItemClick(BaseClickAdapter adapter, View view, int position) {
        // position indexes the adapter data, which holds the replies after the first. An edit tap
        // opens the reply screen for that entry; a tap on its player closes any floating window
        // and plays the entry's own file.
        QueryQuestionDetailResponse entity = (QueryQuestionDetailResponse) replyAdapter.getData().get(position);
        if (view.getId() == R.id.tv_service_edit) {
            openReply(entity);
        } else if (view.getId() == R.id.rpv_question) {
            if (FloatWindowUtils.isShowing()) {
                FloatWindowUtils.dismiss();
            }
            XYRecordPlayer playerView = (XYRecordPlayer) view;
            playerView.setUp(entity.getFileUrl(), false, "");
            playerView.startPlayLogic();
        }
    }

    private void openReply(QueryQuestionDetailResponse entity) {
        Bundle bundle = new Bundle();
        // The user id always comes from the first reply (replyDetail), while the content and id
        // come from the entry passed in.
        bundle.putString("user_id", replyDetail.getUserId());
        bundle.putString("reply_content", entity.getContent());
        bundle.putString("id", entity.getId());
        NewsRouter.navigateWithBundle("/subscribe/ReplyQuestionActivity", activity, bundle);
    }

    private void onEmptyRetry(View view) {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadDetail();
    }

    /**
     * Does nothing until the presenter is set. The media id is sent only when the user owns that
     * media, so other users query the question with no media id.
     */
    private void loadDetail() {
        if (presenter != null) {
            QueryQuestionDetailParams queryQuestionDetailParams = new QueryQuestionDetailParams();
            queryQuestionDetailParams.userId = UserInfoManager.getInstance().getUserId();
            if (UserInfoManager.getInstance().containsMediaId(mediaId)) {
                queryQuestionDetailParams.mediaId = mediaId;
            }
            queryQuestionDetailParams.id = questionId;
            presenter.queryQuestionDetail(queryQuestionDetailParams);
        }
    }

    @OnClick({R.id.right_tv, R.id.left_btn, R.id.empty_view, R.id.iv_praise, R.id.tv_fee_status, R.id
            .qa_list_pic, R.id.qa_list_pic_2, R.id.qa_list_pic_3, R.id.qa_list_pic_4, R.id.qa_list_pic_5, R.id
            .qa_list_pic_6, R.id.tv_service_detail_edit, R.id.right_btn})
    public void onClick(View view) {
        // The right text button goes to the reply screen or the ask screen depending on isReplay,
        // which the last load set.
        if (view.getId() == R.id.right_tv) {
            if (isReplay) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isReplay", isReplay);
                bundle.putInt("replayType", replayType);
                bundle.putString("id", questionId);
                bundle.putString("user_id", questionUserId);
                NewsRouter.navigateWithBundle("/subscribe/ReplyQuestionActivity", activity, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("questionPrice", "0");
                bundle.putString("mediaId", mediaId);
                bundle.putString("source_root_id", questionId);
                bundle.putInt("replayType", replayType);
                NewsRouter.navigateWithBundle("/subscribe/InputQuestionActivity",
                        activity, bundle);
            }
        } else if (R.id.left_btn == view.getId()) {
            finish();
        } else if (R.id.empty_view == view.getId()) {
            loadDetail();
        } else if (R.id.iv_praise == view.getId()) {

            // Logged-out users are sent to login. When logged in, a request is sent only if there
            // is a question id and none is already in flight, and isPraised chooses add or remove.
            // The add animation plays right away, before the server answers.
            if (UserInfoManager.getInstance().isLoggedIn()) {
                boolean isEmpty = TextUtils.isEmpty(questionId);

                if (!isEmpty && !isPraising) {
                    isPraising = true;
                    QuestionPraiseParams paramsBean = new QuestionPraiseParams();
                    paramsBean.setId(questionId);
                    paramsBean.setUserId(UserInfoManager.getInstance().getUserId());
                    if (isPraised == 0) {
                        presenter.addPraise(paramsBean);
                        mLottieAnimationView.setVisibility(View.VISIBLE);
                        mLottieAnimationView.playAnimation();
                    } else {
                        presenter.delPraise(paramsBean);
                    }
                }
                // These two events are posted on every tap while logged in, including taps skipped
                // by the in-flight check above.
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    EventBus.getDefault().post(new AddCountEvent(questionId, 0, 2));
                    EventBus.getDefault().post(new AddIntegralEvent((questionId), 0, 2));
                }

            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (R.id.tv_fee_status == view.getId()) {
            // While logged in, the params are filled from the current user, the question id and
            // the loaded price.
            if (UserInfoManager.getInstance().isLoggedIn()) {
                QuestionWatchPayParams paramsBean = new QuestionWatchPayParams();

                paramsBean.setUsername(UserInfoManager.getInstance().getUserInfo().getUsername());
                paramsBean.setUserId(UserInfoManager.getInstance().getUserId());
                paramsBean.setQuestionId(questionId);
                paramsBean.setPrice(this.price);
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (R.id.tv_service_detail_edit == view.getId()) {
            openReply(replyDetail);
        } else if (view.getId() == R.id.qa_list_pic || view.getId() == R.id.qa_list_pic_2 || view.getId() ==
                R.id.qa_list_pic_4) {
            if (!picUrls.isEmpty()) {
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", list2str(picUrls)).withInt("photo_index", 0).navigation();
            }
        } else if (view.getId() == R.id.qa_list_pic_3 || view.getId() == R.id.qa_list_pic_5) {
            if (!picUrls.isEmpty()) {
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", list2str(picUrls)).withInt("photo_index", 1).navigation();
            }
        } else if (view.getId() == R.id.qa_list_pic_6) {
            if (!picUrls.isEmpty()) {
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", list2str(picUrls)).withInt("photo_index", 2).navigation();
            }
        } else if (view.getId() == R.id.right_btn) {
            // Sharing needs a loaded detail. An empty content falls back to the app name for the
            // title and to a string resource for the summary; the type 42 matches the one used for
            // statistics.
            if (questionDetail != null) {

                // 分享
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(questionDetail.getShareUrl());
                shareInfo.setShareTitle((TextUtils.isEmpty(questionDetail.getContent()) ? AppContextUtils.getAppName
                        (activity) : questionDetail.getContent()));
                shareInfo.setShareSummary(TextUtils.isEmpty(questionDetail.getContent()) ? getResources()
                        .getString(R.string.question_detail) : questionDetail.getContent());
                shareInfo.setMediaId(questionDetail.getMediaId());
                shareInfo.type = 42;
                shareInfo.id = questionDetail.getId();
                ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
            }
        }
    }

    /**
     * Joins entries with commas and drops the trailing one; for example ["a","b"] builds "a,b,"
     * and returns "a,b". It needs at least one element, because with none substring would get an
     * end index of -1.
     */
    public static String list2str(List<String> list) {
        String result = "";

        for (String s : list) {

            result = result + s + ",";
        }
        return result.substring(0, result.length() - 1);
    }

    /**
     * This reads as (hasPrice && isPaid) || !hasPrice. If the answer is free or paid, the prompt
     * is hidden and the answer shown. Otherwise the prompt shows the price followed by the given
     * text, for example "5" plus the string, and the answer is hidden.
     */
    private void showPayPrompt(int payPrompt) {
        // 收费观看
        if (hasPrice && isPaid || !hasPrice) {
            // 已经交费或无需付费
            tvPayPrompt.setVisibility(View.GONE);
            setAnswerVisibility(View.VISIBLE);

        } else if (hasPrice) {
            tvPayPrompt.setVisibility(View.VISIBLE);
            tvPayPrompt.setText(price + getString(payPrompt));
            setAnswerVisibility(View.GONE);
        }
    }

    /**
     * The reply list follows the given visibility only when the adapter holds extra replies, and
     * is hidden otherwise. The praise controls are made visible in every case, even when the
     * answer is hidden.
     */
    private void setAnswerVisibility(int visibility) {
        detailAnswer.setVisibility(visibility);
        if (replyAdapter.getData().size() > 0) {
            mRecyclerView.setVisibility(visibility);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        ivPraise.setVisibility(View.VISIBLE);
        praiseCountView.setVisibility(View.VISIBLE);
        tvPraiseTip.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the right text button into the reply button: isReplay true and replayType 1.
     */
    private void setReplyButton(int reply) {
        rightContent.setText(getString(reply));
        isReplay = true;
        rightContent.setVisibility(View.VISIBLE);
        replayType = 1;
    }

    /**
     * An empty portrait URL shows the circle placeholder directly; otherwise the URL loads as a
     * circle with that placeholder.
     */
    private void loadPortrait(String portrait, ImageView iv) {
        if (!TextUtils.isEmpty(portrait)) {
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, this, iv, portrait, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        } else {
            iv.setImageResource(R.drawable.ic_circle_replace);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadDetail();
    }

}
