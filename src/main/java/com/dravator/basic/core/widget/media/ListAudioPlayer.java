/*
 * Plays a list of news items in one list-style player view, either as streamed audio through the
 * inherited video player or as speech synthesized from article text, one paragraph at a time.
 * playList and playIndex are the shared state: playNext, playPrevious, playAt, setUp and
 * restartPlayback move the index, then rebind titles, cover, praise and comment views, and refresh
 * a system notification whose buttons route back through playerControlListener. mediaType picks
 * the branch: audio items go through setUp and startPlayLogic, while voice items go through
 * restartPlayback, which fetches text if it is missing and hands paragraphs to the shared
 * synthesizer. The synthesizer's listener chains the paragraphs and then advances the list. init
 * binds the views that the later binding methods use without null checks, so it must run before
 * them.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.TextFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.SpeechHelper;
import com.dravator.basic.core.widget.comment.ScreenUtil;
import com.dravator.basic.core.widget.notification.AudioActionListener;
import com.dravator.basic.core.widget.notification.AudioNotification;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.manager.CacheKeys;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.response.news.ArticlesTxtInfoBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.presenter.news.ArticleTxtPresenter;
import com.dravator.basic.dao.wrapper.news.ArticleTxtWrapper;
import com.blankj.utilcode.util.AppUtils;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * 列表播放器
 */
public class ListAudioPlayer extends StandardGSYVideoPlayer
        implements AudioFocusManager.AudioFocusCallback, ArticleTxtWrapper.View, VideoAllCallBack {

    /**
     * Paragraph index 0, passed to speakParagraph when an item is spoken from its first paragraph.
     */
    private static final int PARAM_NONE = 0;
    /**
     * Argument passed to NewsItemBean.getParams to fetch an item's paragraph list. speakParagraph
     * and the synthesizer's completion callback both pass it, so they read the same list.
     */
    private static final int PARAGRAPH_PARAMS = 4000;

    /**
     * Decides what the comment entry does. PRAISE_MODE_VOICE makes it open the original text and
     * PRAISE_MODE_AUDIO makes it open the comment page. updateCommentMode switches it and onClick
     * reads it.
     */
    private static final int PRAISE_MODE_VOICE = 0;
    private static final int PRAISE_MODE_AUDIO = 1;

    /**
     * Set per item through setMediaType. While it is null, neither the audio nor the voice branch
     * of the play, next and previous methods runs.
     */
    private MediaType2 mediaType;
    /**
     * The list that every navigation method indexes with playIndex. setPlayItems adopts the
     * caller's list object. setUp, restartPlayback and setVoicePlayList clear and refill this same
     * object when they are given a different list, so a list handed to setPlayItems can later be
     * emptied and refilled by them.
     */
    protected List<NewsItemBean> playList = new ArrayList<>();

    private OperateAudioListener operateListener;

    /**
     * 页面进入到详情页之后停留的播放位置
     */
    protected int playIndex;
    /**
     * 播放内容的页面id
     */
    private int pageIdentityHashCode;

    /**
     * Shows playback as a 0 to 100 percentage, fed by setProgressAndTime. Releasing a drag seeks
     * to that share of the duration, and voice mode hides the bar.
     */
    private SeekBar progressBar;
    /**
     * 封面图片
     */
    private ImageView coverImage;

    /**
     * Previous arrow in the detail layout. refreshControls swaps in the greyed drawable while
     * playIndex is 0.
     */
    private ImageView forwardButton;

    private ImageView playButton;

    /**
     * Next arrow in the detail layout. refreshControls greys it when playIndex is at or past the
     * last entry.
     */
    private ImageView loadNextButton;
    /**
     * 标题
     */
    private TextView titleText;
    /**
     * Summary panel views. bindItem fills them and onClick opens or closes the panel through them.
     */
    private TextView detailTitle, summaryText, summaryTitle;
    private CardView summaryCard;
    /**
     * Hidden when the summary views are bound and again whenever the summary opens.
     */
    private View maskTop;
    private TextView praiseCount;

    /**
     * Holds either the formatted comment count or a label. In voice mode updateCommentMode turns
     * it into the original-text label.
     */
    private TextView commentText;
    /**
     * 点赞
     */
    private ImageView praiseIcon;

    private ImageView commentIcon;
    /**
     * adjustWhiteBackgroundMargin sets its top margin to 26dp while the summary is open and to
     * 96dp otherwise.
     */
    private View whiteBackground;

    private TextView currentTimeText, totalTimeText;

    /**
     * commentLayout is the clickable comment or original-text entry. praiseLayout wraps the praise
     * icon and count and follows the item's praise switch.
     */
    private LinearLayout commentLayout, praiseLayout;

    /**
     * Told about next, previous, title taps and closing. It is set only through
     * setPlayerClickListener, and every use checks it for null.
     */
    private VideoPlayerCallback playerClickListener;

    /**
     * Receives the speech-synthesis lifecycle events from speechListener and the close event from
     * closeAudio.
     */
    private PlaybackListener playbackListener;

    /**
     * Created, and asked for audio focus, only in the single-argument constructor. It reports back
     * through onFocusLost and onFocusGain.
     */
    private AudioFocusManager mediaHelper;

    /**
     * Set only when a focus loss actually paused playing media, so a later focus gain never starts
     * media that the user had paused.
     */
    private boolean pausedByFocusLoss;

    /**
     * Starts in voice mode until updateCommentMode runs for the first time.
     */
    private int praiseMode = PRAISE_MODE_VOICE;

    /**
     * Only stored and returned by its accessors; no method here reads it.
     */
    private String statisticsTag;

    /**
     * Created lazily by updatePraiseState or setUp, whichever runs first.
     */
    private LocalDataManager dataManager;

    /**
     * A new presenter is created for each text fetch in restartPlayback. releaseVideos or
     * closeAudio destroys it and sets it to null.
     */
    private ArticleTxtPresenter articlePresenter;

    /**
     * Created lazily the first time an item is set up or restarted, and set to null on release.
     * The update paths check it for null before showing anything.
     */
    private AudioNotification notificationController;
    /**
     * Looked up on the first praise tap. hideLottieView stops it and hides it again.
     */
    private LottieAnimationView lottieView;

    /**
     * Summary overlay. While it is open, controlGroup is made invisible so the cover controls do
     * not show through.
     */
    private RelativeLayout summaryLayout;
    private NestedScrollView summaryScroll;
    private Group controlGroup;

    /**
     * Passes fullFlag to the base player. Unlike the single-argument constructor, it creates no
     * focus manager.
     */
    public ListAudioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * Bridges the notification's buttons to the same navigation, pause and close logic that the
     * on-screen controls use. Every AudioNotification this class creates receives this listener.
     */
    private AudioActionListener playerControlListener = new AudioActionListener() {
        @Override
        public void previous() {
            playPrevious();
        }

        @Override
        public void playPause() {
            // Audio toggles through clickStartIcon. Voice pauses or resumes the shared synthesizer
            // according to the state kept in SpeechHelper, and does nothing when that state is
            // ready or completed.
            if (mediaType == MediaType2.audio) {
                clickStartIcon();
            } else if (mediaType == MediaType2.voice) {
                //如果当前正在播放
                if (SpeechHelper.getInstance().getState() == PLAYER_STATE_PLAYING) {
                    SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
                    if (synthesizer != null) {
                        synthesizer.pauseSpeaking();
                    }
                } else if (SpeechHelper.getInstance().getState() == PLAYER_STATE_PAUSED) {
                    SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
                    if (synthesizer != null) {
                        synthesizer.resumeSpeaking();
                    }
                }
                // Runs after every voice toggle so the comment entry stays in original-text mode.
                updateCommentMode();
            }

        }

        @Override
        public void openDetail() {
            // Hands over the whole list and the current index, so the detail page continues from
            // the same item.
            NewsRouter.openAudioDetail(playList, playIndex, true);
        }

        @Override
        public void close() {
            closeAudio();
        }

        @Override
        public void next() {
            playNext();
        }
    };

    /**
     * Values stored in SpeechHelper's shared state. The synthesizer callbacks set PLAYING, PAUSED
     * and COMPLETED, setUp resets the state to READY before audio playback, and the toggle code
     * compares against these values.
     */
    private static final int PLAYER_STATE_READY = 0;
    private static final int PLAYER_STATE_PLAYING = 1;
    private static final int PLAYER_STATE_PAUSED = 2;
    private static final int PLAYER_STATE_COMPLETED = 3;

    /**
     * Passed to every startSpeaking call. Besides updating SpeechHelper's state, the start button
     * and the notification, it continues with the next paragraph or item when speaking completes.
     */
    private SynthesizerListener speechListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            // The state is written before the button and notification refresh, so a toggle that
            // follows reads the new state.
            SpeechHelper.getInstance().setState(PLAYER_STATE_PLAYING);
            updatePlayState(true);
            if (playbackListener != null) {
                playbackListener.onBegin();
            }
        }

        @Override
        public void onSpeakPaused() {
            SpeechHelper.getInstance().setState(PLAYER_STATE_PAUSED);
            updatePlayState(false);
            if (playbackListener != null) {
                playbackListener.onPause();
            }
        }

        @Override
        public void onSpeakResumed() {
            SpeechHelper.getInstance().setState(PLAYER_STATE_PLAYING);
            updatePlayState(true);
            if (playbackListener != null) {
                playbackListener.onStart();
            }
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {
            // A null error means the current paragraph finished normally. Example: for an item
            // with 3 paragraphs at index 1, paragraph 2 is spoken next; at index 2, index 3 is not
            // below the size 3, so playNext moves to the next item. An error shows its description
            // and does not advance.
            if (speechError == null) {
                SpeechHelper.getInstance().setState(PLAYER_STATE_COMPLETED);
                updatePlayState(false);
                // Guards playIndex against a list that is empty or shorter than the index before
                // reading the item.
                if (playList != null && !playList.isEmpty() && playList.size() > playIndex){
                    NewsItemBean itemBean = playList.get(playIndex);
                    List<String> paragraphList = itemBean.getParams(PARAGRAPH_PARAMS);
                    if (paragraphList.size() > (itemBean.getParamIdx() + 1)){
                        speakParagraph(itemBean, itemBean.getParamIdx() + 1);
                    } else {
                        playNext();
                    }
                }

            } else {
                ToastUtils.show(speechError.getPlainDescription(true));
            }
            // Runs after both success and error, including after a paragraph that simply leads
            // into the next one.
            if (playbackListener != null) {
                playbackListener.onComplete();
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Recorded when focus is lost: true when playback was not paused at that moment, so
     * onGankAudio resumes only what the loss interrupted.
     */
    private boolean autoResume = true;

    public ListAudioPlayer(Context context) {
        super(context);
        // Focus is requested when the view is built, before anything plays. Focus changes arrive
        // at onFocusLost and onFocusGain.
        mediaHelper = new AudioFocusManager(context);
        mediaHelper.requestFocus(this);
    }

    public ListAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAudioPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    /**
     * Puts back the enabled previous-arrow drawable after refreshControls greyed it out.
     */
    private void refreshForwardIcon() {
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            forwardButton.setImageResource(R.drawable.audio_load_left);
        } else {
            forwardButton.setImageResource(R.drawable.audio_load_left);
        }
    }

    /**
     * Puts back the enabled next-arrow drawable after refreshControls greyed it out.
     */
    private void refreshNextIcon() {
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            loadNextButton.setImageResource(R.drawable.audio_load_right);
        } else {
            loadNextButton.setImageResource(R.drawable.audio_load_right);
        }
    }

    /**
     * Both flags start true, so items whose content type is neither 15 nor 5 keep the comment
     * entry visible. For those two types the entry is hidden only when getIsComment returns 0 and
     * getIsShield returns 1; for example, 1 and 1 stays visible. A shielded item also has its text
     * reset to the plain comment label, which replaces any count.
     */
    private void updateCommentPraiseVisibility(NewsItemBean newsItemBean) {
        boolean isOpenCommentLayout = true;
        boolean isOpenComment = true;
        if (newsItemBean.getContentType() == 15) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1) {
                isOpenCommentLayout = false;
            } else {
                isOpenCommentLayout = true;
            }
            if (mediaBean.getIsShield() == 1) {
                isOpenComment = false;
            } else {
                isOpenComment = true;
            }
        } else if (newsItemBean.getContentType() == 5) {
            NewsArticleBean articleBean = newsItemBean.getArticleBean();
            if (articleBean.getIsComment() == 0 && articleBean.getIsShield() == 1) {
                isOpenCommentLayout = false;
            } else {
                isOpenCommentLayout = true;
            }
            if (articleBean.getIsShield() == 1) {
                isOpenComment = false;
            } else {
                isOpenComment = true;
            }
        }
        if (!isOpenComment) {
            commentText.setText(mContext.getResources().getString(R.string.audio_detail_comment));
        }
        commentLayout.setVisibility(!isOpenCommentLayout ? GONE : VISIBLE);
    }

    /**
     * dp2px converts to pixels for the current screen. The margin is reapplied through
     * setLayoutParams so the layout picks up the change.
     */
    private void adjustWhiteBackgroundMargin(boolean isSummaryShow) {
        ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) whiteBackground.getLayoutParams();
        if (isSummaryShow) {
            ll.setMargins(0, ScreenUtil.dp2px(26.0F), 0, 0);
        } else {
            ll.setMargins(0, ScreenUtil.dp2px(96.0F), 0, 0);
        }
        whiteBackground.setLayoutParams(ll);
    }

    /**
     * Stores the paragraph index on the item before speaking, so onCompleted knows which paragraph
     * comes next. A null or empty list, or an index at or past its size, does nothing. With no
     * synthesizer the index is still stored, but nothing is spoken.
     */
    private void speakParagraph(NewsItemBean itemBean, int paramIdx) {
        List<String> paramList = itemBean.getParams(PARAGRAPH_PARAMS);
        if (paramList != null && !paramList.isEmpty() && paramList.size() > paramIdx) {
            itemBean.setParamIdx(paramIdx);
            SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
            if (synthesizer != null){
                synthesizer.startSpeaking(paramList.get(paramIdx), speechListener);
            }
        }
    }

    /**
     * Called by the speech callbacks. hasPrev and hasNext are derived from playIndex; for example,
     * index 0 of 3 gives no previous and a next. The notification receives them along with the
     * current title and small cover.
     */
    private void updatePlayState(boolean isPlaying) {
        if (mStartButton != null) {
            if (isPlaying) {
                ((XYPlayButton) mStartButton).setPlaying();
            } else {
                ((XYPlayButton) mStartButton).setStopped();
            }
        }
        if (notificationController != null) {
            boolean hasPrev = playIndex > 0;
            boolean hasNext = playIndex < playList.size() - 1;
            String coverImg = null;
            if (playList.get(playIndex).isArticle()) {
                coverImg = playList.get(playIndex).getArticleBean().getCoverImg_s();
            } else if (playList.get(playIndex).isSubscribe()) {
                coverImg = playList.get(playIndex).getMediaBean().getCoverImg_s();
            }
            notificationController.show(isPlaying, hasPrev, hasNext, playList.get(playIndex).getTitle(), coverImg);
        }
        if (playButton != null) {
            playButton.setSelected(isPlaying);
        }
    }

    /**
     * Returns early when the layout has no seek bar. Everything after it dereferences progressBar.
     */
    private void setupSeekBar() {
        if (progressBar == null) {
            return;
        }
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is a 0 to 100 percentage. For example, 50 with a 240000 ms duration
                // seeks to 50*240000/100 = 120000 ms. The multiplication comes first, so integer
                // division does not round small percentages down to zero.
                int seekTo = seekBar.getProgress() * getDuration() / 100;
                seekTo(seekTo);
            }
        });
        // 设置进度条的颜色
        LayerDrawable ld = (LayerDrawable) progressBar.getProgressDrawable();
        // Tints layer index 2 of the progress LayerDrawable with the theme colour. PorterDuff SRC
        // replaces that layer's pixels with the colour.
        Drawable drawable = ld.getDrawable(2);
        drawable.setColorFilter(AppThemeInstance.getInstance().getThemeColorRes(), PorterDuff.Mode.SRC);
        progressBar.invalidate();
    }

    /**
     * Praise state is bound first. The comment count is set only in audio mode, because voice mode
     * reuses that text for the original-text label. Titles and the summary come from the item, and
     * the summary heading is hidden when the summary is empty.
     */
    private void bindItem(NewsItemBean itemBean) {
        updatePraiseState(itemBean);
        if (praiseMode == PRAISE_MODE_AUDIO) {
            if (itemBean.getCommentCount() > 0) {
                commentText.setText(String.valueOf(itemBean.getCommentCount()));
            } else {
                commentText.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            }
        }
        updateCommentPraiseVisibility(itemBean);
        titleText.setText(NumberFormatUtils.formatText(itemBean.getLongTitle()));
        // The detail title copies the already formatted list title, so the two always match.
        detailTitle.setText(titleText.getText());
        summaryTitle.setVisibility(TextUtils.isEmpty(itemBean.getSummary()) ? GONE : VISIBLE);
        summaryText.setText(itemBean.getSummary());
    }

    /**
     * Reads every cached list named in CacheKeys into a map, with missing lists replaced by empty
     * ones. The item's id is then checked against the article or media praise list to set the
     * icon's selected state.
     */
    private void updatePraiseState(NewsItemBean itemBean) {
        if (dataManager == null) {
            dataManager = new LocalDataManager(getContext());
        }
        Map<String, List<String>> cacheKeyMap = new HashMap<>();
        for (String key : CacheKeys.KEYS) {
            List<String> data = dataManager.getStringList(key);
            if (data == null) {
                data = new ArrayList<>();
            }
            cacheKeyMap.put(key, data);
        }
        // Items that are neither articles nor subscriptions leave the praise views as they were.
        if (itemBean.isArticle()) {
            if (itemBean.getArticleBean() != null && itemBean.getArticleBean().getOpenPraise() == 1) {
                praiseLayout.setVisibility(VISIBLE);
                praiseIcon.setSelected(cacheKeyMap.get(CacheKeys.PRAISE_ARTICLE).contains(itemBean.getId()));
                praiseIcon.setVisibility(VISIBLE);
                praiseCount.setVisibility(VISIBLE);

            } else {
                praiseLayout.setVisibility(GONE);
                praiseIcon.setVisibility(GONE);
                praiseCount.setVisibility(GONE);
            }
        } else if (itemBean.isSubscribe()) {
            if (itemBean.getMediaBean() != null && itemBean.getMediaBean().getOpenPraise() == 1) {
                praiseLayout.setVisibility(VISIBLE);
                praiseIcon.setSelected(cacheKeyMap.get(CacheKeys.PRAISE_MEDIA).contains(itemBean.getId()));
                praiseIcon.setVisibility(VISIBLE);
                praiseCount.setVisibility(VISIBLE);
            } else {
                praiseLayout.setVisibility(GONE);
                praiseIcon.setVisibility(GONE);
                praiseCount.setVisibility(GONE);
            }
        }

        // When the server count is 0 but the id is in the local praise cache, 1 is shown instead
        // of the praise label, so a fresh local praise still shows a count. Non-zero counts are
        // shown as they are, whatever the icon state.
        if (itemBean.getPraiseCount() == 0) {
            if (praiseIcon.isSelected()) {
                praiseCount.setText("1");
            } else {
                praiseCount.setText(R.string.string_praise);
            }
        } else {
            praiseCount.setText(String.valueOf(itemBean.getPraiseCount()));
        }
    }

    /**
     * Runs on every item change. An empty title leaves the previous text. It also reloads the
     * cover and praise through updateCoverImage, reports the position to operateListener, and
     * posts AudioPlayChangeEvent with pageIdentityHashCode.
     */
    private void setItemTitle(NewsItemBean itemBean) {
        if (!TextUtils.isEmpty(itemBean.getTitle()) && getTitleTextView() != null) {
            getTitleTextView().setText(TextFormatUtils.formatTitle(itemBean.getTitle()));
        }
        if (!TextUtils.isEmpty(itemBean.getTitle()) && titleText != null) {
            titleText.setText(TextFormatUtils.formatTitle(itemBean.getTitle()));
        }
        updateCoverImage(itemBean);
        if (operateListener != null) {
            operateListener.positionChanged(playIndex);
        }
        EventBus.getDefault().post(new AudioPlayChangeEvent(
                getPageIdentityHashCode()));
    }

    /**
     * Every view inside the summary panel uses this class as its click listener. onClick maps
     * these ids to hideSummary, except group_card, which opens the panel.
     */
    private void bindSummaryViews() {
        controlGroup = findViewById(R.id.g_cover_control);
        summaryLayout = findViewById(R.id.rl_summary);
        summaryLayout.setOnClickListener(this);
        findViewById(R.id.ll_sumary).setOnClickListener(this);
        summaryScroll = findViewById(R.id.sv_audio_summary_container);
        maskTop = findViewById(R.id.v_mask_top);
        maskTop.setVisibility(GONE);
        detailTitle = findViewById(R.id.tv_audio_detail_title);
        summaryText = findViewById(R.id.tv_audio_summary);
        summaryTitle = findViewById(R.id.tv_summary_title);
        summaryCard = findViewById(R.id.group_card);

        summaryText.setOnClickListener(this);
        detailTitle.setOnClickListener(this);
        summaryTitle.setOnClickListener(this);
        summaryCard.setOnClickListener(this);
    }

    private void initViews() {
        // Registers this player as its own VideoAllCallBack, so the base player's callbacks land
        // in the overrides below.
        setVideoAllCallBack(this);
        praiseCount = findViewById(R.id.tv_audio_detail_praise);
        coverImage = findViewById(R.id.audio_pic);
        forwardButton = findViewById(R.id.iv_audio_forwoard);
        forwardButton.setOnClickListener(this);
        refreshForwardIcon();
        playButton = findViewById(R.id.iv_audio_play);
        playButton.setOnClickListener(this);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            playButton.setImageResource(R.drawable.selector_audio_play);
        } else {
            playButton.setImageResource(R.drawable.selector_audio_play);
        }
        loadNextButton = findViewById(R.id.iv_audio_load_next);
        loadNextButton.setOnClickListener(this);
        refreshNextIcon();
        titleText = findViewById(R.id.group_tv_audio_detail_title_name);
        titleText.setOnClickListener(this);
        progressBar = findViewById(R.id.sb_audio_detail_play);
        commentText = findViewById(R.id.tv_audio_detail_comment);
        praiseIcon = findViewById(R.id.iv_audio_praise);
        commentIcon = findViewById(R.id.ivAudioDetailComment);
        whiteBackground = findViewById(R.id.whiteBgView);
        currentTimeText = findViewById(R.id.currentTv);
        totalTimeText = findViewById(R.id.totalTv);
        commentLayout = findViewById(R.id.audioCommentLayout);
        praiseLayout = findViewById(R.id.audioPraiseLayout);
        findViewById(R.id.audioDetailListLayout).setOnClickListener(this);
        findViewById(R.id.iv_audio_praise).setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        findViewById(R.id.audio_back).setOnClickListener(this);
        findViewById(R.id.iv_audio_detail_share).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        // Runs after progressBar is bound, because it installs the seek listener and tint on that
        // bar.
        setupSeekBar();
        bindSummaryViews();
    }

    @Override
    public int getLayoutId() {
        // Every id looked up in init and initViews must exist in this layout.
        return R.layout.layout_list_audio_a;
    }

    @Override
    protected void init(Context context) {
        // super.init must run first so the layout's views exist for the lookups that follow.
        super.init(context);
        getCloseImageBtn().setOnClickListener(this);
        getPlayNextImageBtn().setOnClickListener(this);
        getPlayPrevImageBtn().setOnClickListener(this);
        getTitleTextView().setOnClickListener(this);
        findViewById(R.id.audio_bottom).setOnClickListener(this);
        findViewById(R.id.fl_start).setOnClickListener(this);
        getTitleTextView().setSelected(true);
        initViews();
        // Asks the base player not to release itself when audio focus is lost. Focus loss is then
        // handled by onLossAudio and onLossTransientAudio.
        setReleaseWhenLossAudio(false);
    }

    /**
     * Gives the comment entry one of two roles. Outside voice mode it shows the formatted comment
     * count, or the comment label when the count is 0, and shows the seek bar. Voice mode hides
     * the seek bar and turns the entry into an original-text link. praiseMode records the role for
     * onClick.
     */
    private void updateCommentMode() {
        if (mediaType != MediaType2.voice) {
            praiseMode = PRAISE_MODE_AUDIO;
            commentIcon.setImageResource(R.drawable.audio_comment);
            commentText.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            NewsItemBean itemBean = playList.get(playIndex);
            if (playIndex < playList.size() && itemBean.getCommentCount() > 0) {
                commentText.setText(NumberFormatUtils.formatCount(itemBean.getCommentCount()));
            } else {
                commentText.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            }
            progressBar.setVisibility(VISIBLE);
            updateCommentPraiseVisibility(itemBean);
        } else {
            praiseMode = PRAISE_MODE_VOICE;
            progressBar.setVisibility(GONE);
            commentIcon
                    .setVisibility(VISIBLE);
            commentText.setVisibility(VISIBLE);
            commentIcon.setImageResource(R.drawable.ic_original_text);
            commentText.setText(mContext.getResources().getString(R.string.audio_detail_original));
        }
    }

    /**
     * Same pause and resume logic as the notification toggle, with one addition: in the completed
     * speech state, the current item restarts from its first paragraph through restartPlayback.
     */
    private void onPlayButtonClick() {
        if (MediaType2.audio == mediaType) {
            //这里代表播放状态,如果正在播放则暂停,否则播放
            clickStartIcon();
        } else if (MediaType2.voice == mediaType) {
            // 这里代表语音播放状态,如果正在播放则暂停,否则播放
            if (SpeechHelper.getInstance().getState() == PLAYER_STATE_PLAYING) {
                SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
                if (synthesizer != null) {
                    synthesizer.pauseSpeaking();
                }
            } else if (SpeechHelper.getInstance().getState() == PLAYER_STATE_PAUSED) {
                SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
                if (synthesizer != null) {
                    synthesizer.resumeSpeaking();
                }
            } else if (SpeechHelper.getInstance().getState() == PLAYER_STATE_COMPLETED) {
                /**
                 * 语音播放完成后，播放图标点击后会停止播放并重新开始播放
                 */
                restartPlayback(playList, playIndex);
            }
        }
    }

    /**
     * 播放上一条
     *
     * @return false表示当前已经是第一条
     */
    public boolean playPrevious() {
        // Returns false at index 0 and changes nothing. Audio rebinds through setUp with
        // changeState false, posts count and integral events for the new item, then starts
        // playback. Voice restarts speech for that item and resets the comment entry.
        if (playIndex > 0) {
            --playIndex;
            NewsItemBean itemBean = playList.get(playIndex);
            mSaveChangeViewTIme = 0;
            if (mediaType == MediaType2.audio) {
                setUp(playList, mCache, playIndex, null, mMapHeadData, false);
                EventBus.getDefault().post(new AddCountEvent(itemBean.getId(), itemBean.getContentType(), 0));
                EventBus.getDefault().post(new AddIntegralEvent(itemBean.getId(), itemBean.getContentType(), 0));
                setItemTitle(itemBean);
                startPlayLogic();

            } else if (mediaType == MediaType2.voice) {
                restartPlayback(playList, playIndex);
                updateCommentMode();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Prefers the small cover and falls back to the full cover when the small one is empty. Items
     * of any other kind load a null URL. Afterwards it rebinds praise and asks operateListener to
     * load the item's detail data.
     */
    public void updateCoverImage(NewsItemBean itemBean) {
        if (coverImage == null || itemBean == null) {
            return;
        }
        String coverImgUrl = null;
        if (itemBean.isArticle()) {
            if (!TextUtils.isEmpty(itemBean.getArticleBean().getCoverImg_s())) {
                coverImgUrl = itemBean.getArticleBean().getCoverImg_s();
            } else {
                coverImgUrl = itemBean.getArticleBean().getCoverImg();
            }
        } else if (itemBean.isSubscribe()) {
            if (!TextUtils.isEmpty(itemBean.getMediaBean().getCoverImg_s())) {
                coverImgUrl = itemBean.getMediaBean().getCoverImg_s();
            } else {
                coverImgUrl = itemBean.getMediaBean().getCoverImg();
            }
        }

        // The optional cover view in the bottom bar loads through ImageLoaderManager with a
        // placeholder. The detail cover, coverImage, loads through ImageLoader.
        ImageView coverView = (ImageView) findViewById(R.id.iv_cover_img);
        if (coverView != null) {
            coverView.setOnClickListener(this);
            ImageLoaderManager.newBuilder(mContext)
                    .load(coverImgUrl)
                    .placeholder(R.drawable.ic_audio_float_default)
                    .into(coverView);
        }
        ImageLoader.load(0
                , AppContextUtils.getAppContext(), coverImage, coverImgUrl);
        updatePraiseState(itemBean);

        if (operateListener != null) {
            operateListener.loadDetailData(itemBean);
        }
    }

    public void setPlayItems(List<NewsItemBean> items, int startPosition) {
        // A null or empty list is ignored and leaves the current state untouched.
        if (items == null || items.size() == 0) {
            return;
        }
        // Adopts the caller's list object itself, not a copy.
        if (this.playList != items) {
            this.playList = items;
        }

        playIndex = startPosition;

        NewsItemBean itemBean = items.get(startPosition);
        // Content types 1 and 11 select voice, and 5 and 15 select audio. Any other type keeps the
        // previous mediaType. Nothing starts playing here.
        if (itemBean.getContentType() == 1 || itemBean.getContentType()
                == 11) {
            //语音
            setMediaType(MediaType2.voice, itemBean.getId());
        } else if (itemBean.getContentType() == 5
                || itemBean.getContentType() == 15) {
            //音频
            setMediaType(MediaType2.audio, itemBean.getId());
        }

        refreshControls();
        //设置上一个和下一个按钮的状态
        getPlayPrevImageBtn().setEnabled(startPosition > 0);
        getPlayNextImageBtn().setEnabled(startPosition < playList.size() - 1);
    }

    public void setMediaType(MediaType2 mediaType, String articleId) {
        // The play tag joins the enum name and the item id. For example, voice and id 42 give
        // voice42, so the same item gets different tags in audio and voice mode.
        this.mediaType = mediaType;
        super.setPlayTag(mediaType.name() + articleId);
    }

    /**
     * 重新开始
     */
    public void restartPlayback(List<NewsItemBean> articles, int pos) {
        //重置
        getGSYVideoManager().releaseMediaPlayer();
        // Stops every running source first: the base media player, the other videos and the
        // synthesizer. The manager's listener is told the current media completed, so only the
        // speech started below is heard.
        VideoManager.releaseVideo();
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        cancelProgressTimer();
        SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
        if (synthesizer != null){
            synthesizer.stopSpeaking();
        }
        // A different list is filtered with the same rule as isPlayable, and pos is remapped to
        // the item's place in the filtered list. If that item was dropped, indexOf gives -1 and
        // playback falls back to index 0. Example: [A type 5, B type 1] with pos 1 becomes [B],
        // and pos becomes 0.
        if (this.playList != articles) {
            this.playList.clear();
            for (NewsItemBean itemBean : articles) {
                if ((itemBean.getContentType() == 1 && itemBean.getArticleBean() != null && itemBean.getArticleBean().getLinkType() == 0 && itemBean.getArticleBean().getPayAmount() == 0.0) ||
                        (itemBean.getContentType() == 11 && itemBean.getMediaBean() != null && itemBean.getMediaBean().getLinkType() == 0 && itemBean.getMediaBean().getPrice() == 0)) {
                    this.playList.add(itemBean);
                }
            }
            pos = this.playList.indexOf(articles.get(pos));

        }
        playIndex = Math.max(pos, 0);
        NewsItemBean itemBean = playList.get(playIndex);
        // Without text, the text is requested by id and content type; for example, id 42 with type
        // 1 sends 42_1. handleArticlesTxtInfoResult then speaks the reply. With text present,
        // speech starts at paragraph 0 immediately.
        if (TextUtils.isEmpty(itemBean.getTxt())) {
            // A new presenter is made for each request, replacing any earlier one held in the
            // field.
            articlePresenter = new ArticleTxtPresenter(AppContextUtils.getAppContext(), this);
            GetArticlesTxtInfoParams params = new GetArticlesTxtInfoParams();
            params.setIds(String.format("%s_%d", itemBean.getId(), itemBean.getContentType()));
            articlePresenter.requestArticlesTxtInfo(params);
        } else {
            speakParagraph(itemBean, PARAM_NONE);
        }
        boolean hasPrev = playIndex > 0;
        boolean hasNext = playIndex < playList.size() - 1;

        getPlayPrevImageBtn().setEnabled(hasPrev);
        getPlayNextImageBtn().setEnabled(hasNext);
        refreshControls();
        setItemTitle(itemBean);
        if (notificationController == null) {
            notificationController = new AudioNotification(mContext, playerControlListener);
        }
        String coverImg = null;
        if (playList.get(playIndex).isArticle()) {
            coverImg = playList.get(playIndex).getArticleBean().getCoverImg_s();
        } else if (playList.get(playIndex).isSubscribe()) {
            coverImg = playList.get(playIndex).getMediaBean().getCoverImg_s();
        }
        // The notification is shown as playing right away, before the synthesizer reports that
        // speaking began.
        notificationController.show(true, hasPrev, hasNext, itemBean.getTitle(), coverImg);
    }

    public void setRootVisible(boolean visibleFlag) {
        // false collapses the player to the bottom bar. true shows the full layout and rebinds the
        // comment entry for the current mediaType.
        if (!visibleFlag) {
            findViewById(R.id.item_audio_root).setVisibility(GONE);
            findViewById(R.id.audio_bottom).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.item_audio_root).setVisibility(VISIBLE);
            updateCommentMode();
            findViewById(R.id.audio_bottom).setVisibility(GONE);
        }
    }

    protected boolean setUp(List<NewsItemBean> articles, boolean cacheWithPlay, int position,
                            File cachePath, Map<String, String> mapHeadData, boolean changeState) {

        // Stops speech and resets the shared speech state to READY, so the voice toggles no longer
        // act while audio plays.
        SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
        SpeechHelper.getInstance().setState(PLAYER_STATE_READY);
        // A different list is copied into the existing playList object, keeping references to it
        // intact.
        if (this.playList != articles) {
            this.playList.clear();
            this.playList.addAll(articles);
        }
        playIndex = position;
        mMapHeadData = mapHeadData;
        NewsItemBean itemBean = playList.get(position);
        // The URL stays empty when the item's bean is missing or the item is neither an article
        // nor a subscription. clickStartIcon then only logs when tapped.
        String playUrl = "";
        if (itemBean.isArticle()) {
            if (itemBean.getArticleBean() != null) {
                playUrl = itemBean.getArticleBean().getPlayUrl();
            }
        } else if (itemBean.isSubscribe()) {
            if (itemBean.getMediaBean() != null) {
                playUrl = itemBean.getMediaBean().getPlayUrl();
            }
        }

        // The base URL setUp does the actual media preparation. Its result is returned after the
        // views and the notification are bound.
        boolean setUp = setUp(playUrl, cacheWithPlay, cachePath, itemBean.getTitle(), changeState);
        setItemTitle(itemBean);
        boolean hasPrev = position > 0;
        boolean hasNext = position < playList.size() - 1;

        getPlayPrevImageBtn().setEnabled(hasPrev);
        getPlayNextImageBtn().setEnabled(hasNext);
        // Items without an id get no notification update.
        if (!TextUtils.isEmpty(itemBean.getId())) {
            if (notificationController == null) {
                notificationController = new AudioNotification(mContext, playerControlListener);
            }
            String coverImg = null;
            if (itemBean.isArticle()) {
                coverImg = itemBean.getArticleBean().getMCoverImg_s();
            } else if (itemBean.isSubscribe()) {
                coverImg = itemBean.getMediaBean().getCoverImg_s();
            }
            notificationController.show(true, hasPrev, hasNext, itemBean.getTitle(), coverImg);
        }
        if (dataManager == null) {
            dataManager = new LocalDataManager(mContext);
        }
        bindItem(itemBean);
        return setUp;
    }

    /**
     * Overload chain: no cache path and an empty header map, then changeState true through the
     * five-argument form.
     */
    public boolean setUp(List<NewsItemBean> articles, boolean cacheWithPlay,
                         int position) {
        return setUp(articles, cacheWithPlay, position, null,
                new HashMap<String, String>());
    }

    public boolean setUp(List<NewsItemBean> articles, boolean cacheWithPlay,
                         int position, File cachePath) {
        return setUp(articles, cacheWithPlay, position, cachePath,
                new HashMap<String, String>());
    }

    public boolean setUp(List<NewsItemBean> articles, boolean cacheWithPlay,
                         int position, File cachePath, Map<String, String> mapHeadData) {
        return setUp(articles, cacheWithPlay, position, cachePath, mapHeadData, true);
    }

    @Override
    public void onClick(View v) {
        // Most branches end in super.onClick, so the base player also handles the tap. fl_start
        // and the voice-mode start button return early to keep the base player out.
        int i = v.getId();
        if (i == R.id.iv_audio_close) {
            closeAudio();

        } else if (i == R.id.iv_audio_next || i == R.id.iv_audio_load_next) {
            // A toast marks the last item. playerClickListener is notified and the controls are
            // refreshed either way.
            if (!playNext()) {
                ToastUtils.show("最后一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onStart();
            }
            refreshControls();

        } else if (i == R.id.iv_audio_prev || i == R.id.iv_audio_forwoard) {
            // A toast marks the first item. As with next, the listener and controls update whether
            // or not the index moved.
            if (!playPrevious()) {
                ToastUtils.show("第一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onStop();
            }
            refreshControls();

        } else if (i == R.id.tv_audio_title || i == R.id.iv_cover_img) {
            // Only audio items that have an id notify playerClickListener.onPause. Nothing else
            // happens on these taps.
            if (!TextUtils.isEmpty(playList.get(playIndex).getId())) {
                if (playList.get(playIndex).isAudio()) {
                    if (playerClickListener != null) {
                        playerClickListener.onPause();
                    }
                }
            }
        } else if (i == R.id.audioDetailListLayout) {
            if (operateListener != null) {
                operateListener.showPopupWindow();
            }

        } else if (i == R.id.audioCommentLayout) {
            // Uses praiseMode from updateCommentMode: voice opens the original text and audio
            // opens comments. An empty list does nothing.
            if (operateListener != null && playList.size() > 0) {
                if (praiseMode == PRAISE_MODE_VOICE) {
                    operateListener.skipToOriginal(playList.get(playIndex));
                } else {
                    operateListener.skipToCommentDetailActivity(playList.get(playIndex));
                }
            }
        } else if (i == R.id.iv_audio_detail_share || i == R.id.tv_share) {
            if (operateListener != null) {
                operateListener.openShareWindow(playList.get(playIndex));
            }

        } else if (i == R.id.iv_audio_praise) {
            if (operateListener != null) {
                // The animation plays only when praising, not when cancelling. The listener
                // receives the selected state from before the tap.
                if (!v.isSelected()) {
                    lottieView = findViewById(R.id.audio_lottie_view);
                    lottieView.setVisibility(VISIBLE);
                    lottieView.playAnimation();
                }
                operateListener.addCancelPraise(playList.get(playIndex), v.isSelected());
            }

        } else if (i == R.id.audio_back) {
            if (operateListener != null) {
                operateListener.closeView(R.id.audio_back);
            }

        } else if (i == R.id.iv_audio_play) {
            onPlayButtonClick();

        } else if (i == R.id.start) {
            // Voice mode handles the start button itself and returns, so super.onClick does not
            // also toggle the media player. Audio falls through to the base handling.
            if (MediaType2.audio != mediaType) {
                if (MediaType2.voice == mediaType) {
                    //如果当前正在播放
                    if (SpeechHelper.getInstance().getState() == PLAYER_STATE_PLAYING) {
                        SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
                        if (synthesizer != null) {
                            synthesizer.pauseSpeaking();
                        }
                    } else if (SpeechHelper.getInstance().getState() == PLAYER_STATE_PAUSED) {
                        SpeechSynthesizer synthesizer = SpeechHelper.getInstance().getSynthesizer();
                        if (synthesizer != null) {
                            synthesizer.resumeSpeaking();
                        }
                        /**
                         * 如果当前为播放完成状态，而用户点击了播放按钮，这时播放结束
                         * 并从起点重新开始播放
                         */
                    } else if (SpeechHelper.getInstance().getState() == PLAYER_STATE_COMPLETED) {
                        restartPlayback(playList, playIndex);
                        return;
                    }
                    return;
                }
            }

        } else if (i == R.id.group_card || i == R.id.group_tv_audio_detail_title_name) {
            // The summary opens only outside voice mode. The cover controls are hidden behind it
            // and the background margin shrinks.
            if (mediaType != MediaType2.voice) {
                summaryLayout.setVisibility(VISIBLE);
                maskTop.setVisibility(GONE);
                controlGroup.setVisibility(INVISIBLE);
                adjustWhiteBackgroundMargin(true);
            }

        } else if (i == R.id.ll_sumary || i == R.id.tv_audio_summary ||
                i == R.id.tv_summary_title || i == R.id.rl_summary ||
                i == R.id.tv_audio_detail_title) {
            hideSummary();

        } else if (i == R.id.fl_start) {
            // Returns so super.onClick does not toggle the player a second time.
            clickStartIcon();
            return;
        }
        super.onClick(v);
    }

    /**
     * Empty bodies replace the base behaviour, so these state changes alter no widgets.
     */
    @Override
    protected void changeUiToClear() {

    }

    @Override
    protected void changeUiToPrepareingClear() {

    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        // While buffering, only the play icons and the notification are refreshed.
        updateStartImage();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    protected void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPauseShow();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    protected void changeUiToPreparingShow() {
        // While preparing, only the play icons and the notification are refreshed, leaving the
        // rest of the layout unchanged.
        updateStartImage();
    }

    /**
     * Left empty so the controls stay visible instead of the base player hiding them.
     */
    @Override
    protected void hideAllWidget() {

    }

    /**
     * 播放下一首
     *
     * @return false表示当前是最后一首
     */
    public boolean playNext() {
        // Returns false at the last index and changes nothing. Otherwise it mirrors playPrevious
        // one step forward, including the count and integral events in audio mode.
        if (playIndex < playList.size() - 1) {
            ++playIndex;
        } else {
            return false;
        }
        NewsItemBean itemBean = playList.get(playIndex);
        mSaveChangeViewTIme = 0;
        if (mediaType == MediaType2.audio) {
            setUp(playList, mCache, playIndex, null, mMapHeadData, false);
            EventBus.getDefault().post(new AddCountEvent(itemBean.getId(), itemBean.getContentType(), 0));
            EventBus.getDefault().post(new AddIntegralEvent(itemBean.getId(), itemBean.getContentType(), 0));
            setItemTitle(itemBean);
            startPlayLogic();

        } else if (mediaType == MediaType2.voice) {
            restartPlayback(playList, playIndex);
            updateCommentMode();
        }
        return true;
    }

    /**
     * Left empty; the presenter used for text requests is kept in articlePresenter instead.
     */
    @Override
    public void setPresenter(ArticleTxtWrapper.Presenter presenter) {

    }

    @Override
    public void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse articlesTxtInfoResponse) {
        // Only the first entry is used. A null or empty list, or a null first entry, shows a toast
        // and speaks nothing.
        List<ArticlesTxtInfoBean> infoBeans = articlesTxtInfoResponse.getList();
        if (infoBeans == null || infoBeans.isEmpty()) {
            ToastUtils.show("获取语音内容为空");
            return;
        }
        ArticlesTxtInfoBean infoBean = infoBeans.get(0);
        if (infoBean != null) {
            titleText.setText(infoBean.getTitle());
            for (NewsItemBean itemBean : playList) {
                if (itemBean.getId().equals(infoBean.getId())) {
                    // The title is prepended to the text, so title T and text X are stored as TX.
                    // Every list item with the same id is then spoken from paragraph 0.
                    itemBean.setTxt((TextUtils.isEmpty(infoBean.getTitle()) ? "" : infoBean.getTitle()) + infoBean.getTxt());
                    speakParagraph(itemBean, PARAM_NONE);
                }
            }
        } else {
            ToastUtils.show("获取语音内容为空");
        }
    }

    @Override
    public void handleError(boolean b, String apiCode, int errCode, String msg) {
        // Errors from requests other than the article text request are ignored here.
        if (GetArticlesTxtInfoLogic.class.getName().equals(apiCode)) {
            ToastUtils.show("获取音频内容错误：" + msg + errCode);
        }
    }

    /**
     * 获得当前播放的位置
     */
    @Override
    public int getPlayPosition() {
        return playIndex;
    }

    /**
     * 获得播放内容的页面id
     */
    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    /**
     * 获取音频的播放列表
     */
    public List<NewsItemBean> getPlayList() {
        return playList;
    }

    /**
     * 获得当前播放的item的id
     */
    public String getCurrentPositionId() {
        // Returns an empty string for an index past the end, and null when the entry itself is
        // null.
        if (playIndex >= playList.size()) {
            return "";
        }
        return playList.get(playIndex) != null ? playList.get(playIndex).getId() : null;
    }

    public void setListener(PlaybackListener listener) {
        this.playbackListener = listener;
    }

    @Override
    public void releaseVideos() {
        // Releases speech, the notification and the presenter before the base release. closeAudio
        // calls this and then repeats the notification and presenter steps, which become no-ops
        // because the fields are now null.
        SpeechHelper.getInstance().release();
        if (playerClickListener != null) {
            playerClickListener.onClose();
        }
        if (notificationController != null) {
            notificationController.release();
            notificationController = null;
        }
        if (articlePresenter != null) {
            articlePresenter.destroy();
            articlePresenter = null;
        }
        super.releaseVideos();

    }

    @Override
    public void release() {
        super.release();
    }

    public ImageButton getCloseImageBtn() {
        // These buttons are looked up on each call rather than cached. The enable calls in setUp
        // and restartPlayback use them.
        return (ImageButton) findViewById(R.id.iv_audio_close);
    }

    public ImageButton getPlayNextImageBtn() {
        return (ImageButton) findViewById(R.id.iv_audio_next);
    }

    public ImageButton getPlayPrevImageBtn() {
        return (ImageButton) findViewById(R.id.iv_audio_prev);
    }

    @Override
    public boolean isShowNetConfirm() {
        // Returning false means clickStartIcon goes straight to startButtonLogic and shows no
        // network dialog.
        return false;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // When returning from full screen to the normal view, titles, cover and praise are rebound
        // for the current item.
        if (gsyVideoPlayer != null) {
            NewsItemBean itemBean = playList.get(playIndex);
            setItemTitle(itemBean);
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    public int indexOfItem(List<NewsItemBean> items, String position) {
        for (int i = 0; i < items.size(); i++) {
            // The double negation is the same as TextUtils.equals, so a null id also matches a
            // null entry id. Linear search; returns -1 when nothing matches.
            if (!(!TextUtils.equals(position, items.get(i).getId()))) {
                return i;
            }
        }
        return -1;
    }

    public boolean isPlayable(NewsItemBean itemBean) {
        // Keeps type 1 items with an article bean, link type 0 and pay amount 0.0, and type 11
        // items with a media bean, link type 0 and price 0. Any other item is rejected.
        return ((itemBean.getContentType() == 1 && itemBean.getArticleBean() != null && itemBean.getArticleBean().getLinkType() == 0 && itemBean.getArticleBean().getPayAmount() == 0.0) ||
                (itemBean.getContentType() == 11 && itemBean.getMediaBean() != null && itemBean.getMediaBean().getLinkType() == 0 && itemBean.getMediaBean().getPrice() == 0));
    }

    public void setVoicePlayList(List<NewsItemBean> articles) {
        if (articles == null || articles.size() == 0) {
            return;
        }
        // The current id is read before the list is cleared, so the same item keeps its place in
        // the rebuilt list.
        String currentId = getCurrentPositionId();
        if (this.playList != articles) {
            this.playList.clear();
            for (NewsItemBean itemBean : articles) {
                // Entries with content type 6 and list pattern 9 are expanded into their topic's
                // cover list when cover style is 1, adding only the playable entries. Other
                // entries are kept when playable.
                if (itemBean.getContentType() == 6 && itemBean.getMListpattern() == 9) {
                    NewsTopicBean topicBean = itemBean.getTopicBean();
                    if (topicBean.getCoverStyle() == 1) {
                        List<NewsItemBean> coverList = topicBean.getCoverList();
                        if (coverList != null) {
                            for (NewsItemBean coverItem : coverList) {
                                if (isPlayable(coverItem)) {
                                    playList.add(coverItem);
                                }
                            }
                        }
                    }
                } else if (isPlayable(itemBean)) {
                    playList.add(itemBean);
                }
            }
        }
        // If the current item is missing from the rebuilt list, the index falls back to 0.
        // Example: playing C in [A, C], a new list [B, C, D] gives index 1.
        playIndex = Math.max(indexOfItem(playList, currentId), 0);
        refreshControls();
        //设置上一个和下一个按钮的状态
        getPlayPrevImageBtn().setEnabled(playIndex > 0);
        getPlayNextImageBtn().setEnabled(playIndex < playList.size() - 1);
    }

    public boolean playAt(int index) {
        // An out-of-range index returns false and changes nothing. Unlike playNext and
        // playPrevious, it posts no count or integral events, and in audio mode it also refreshes
        // the comment entry.
        if (index < 0 || index >= playList.size()) {
            return false;
        }
        playIndex = index;
        NewsItemBean itemBean = playList.get(index);
        mSaveChangeViewTIme = 0;
        if (mediaType == MediaType2.audio) {
            setUp(playList, mCache, playIndex, null, mMapHeadData, false);
            setItemTitle(itemBean);
            startPlayLogic();
            updateCommentMode();

        } else if (mediaType == MediaType2.voice) {
            restartPlayback(playList, playIndex);
            updateCommentMode();
        }
        return true;
    }

    @Override
    protected void prepareVideo() {
        super.prepareVideo();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Copies the current item's title into the full-screen copy. Any exception during the
        // switch is swallowed and null is returned.
        try {
            GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
            if (gsyBaseVideoPlayer != null) {
                ListAudioPlayer listAudioPlayer = (ListAudioPlayer) gsyBaseVideoPlayer;
                NewsItemBean itemBean = playList.get(playIndex);
                if (!TextUtils.isEmpty(itemBean.getTitle()) && getTitleTextView() != null) {
                    listAudioPlayer.mTitleTextView.setText(itemBean.getTitle());
                }
            }
            return gsyBaseVideoPlayer;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {

    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // After the base gesture handling, the seek, volume and brightness flags are cleared, so
        // dragging on the surface changes none of them.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    protected void onGankAudio() {
        super.onGankAudio();
        // Resumes after focus returns only when playback was running at the loss and the app is in
        // the foreground.
        if (autoResume && getContext() != null && AppUtils.isAppForeground()) {
            onVideoResume();
        }
    }

    @Override
    protected void onLossTransientAudio() {
        // Records whether playback was running before the base player reacts to the transient
        // loss.
        autoResume = mCurrentState != CURRENT_STATE_PAUSE;
        super.onLossTransientAudio();
    }

    @Override
    protected void onLossAudio() {
        autoResume = mCurrentState != CURRENT_STATE_PAUSE;
        super.onLossAudio();
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // The copy shares the same list object and a copied index, so list changes made through
        // either player are visible to both.
        super.cloneParams(from, to);
        ListAudioPlayer sf = (ListAudioPlayer) from;
        ListAudioPlayer st = (ListAudioPlayer) to;
        st.playIndex = sf.playIndex;
        st.playList = sf.playList;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    /**
     * 刷新多个控制点，按照播放列表索引位置
     * 含越界处理
     */
    public void refreshControls() {
        // Does nothing before the arrows are bound. An empty list greys both arrows and returns
        // before bindItem, which would otherwise call get(0) on an empty list.
        if (loadNextButton != null && forwardButton != null) {
            if (playList.size() <= 0) {
                loadNextButton.setImageResource(R.drawable.audio_right_no);
                forwardButton.setImageResource(R.drawable.audio_left_no);
                return;
            }
            // Each end of the list greys its own arrow. For example, index 2 of 3 greys next and
            // restores previous.
            if (playIndex >= playList.size() - 1) {
                loadNextButton.setImageResource(R.drawable.audio_right_no);
            } else if (playIndex < playList.size() - 1) {
                refreshNextIcon();
            }

            if (playIndex == 0) {
                forwardButton.setImageResource(R.drawable.audio_left_no);
            } else {
                refreshForwardIcon();
            }
            bindItem(playList.get(playIndex));
        }
    }

    ////////////////@@@@@@关闭按钮@@@@@@@@@///////////////////////////////////
    public void closeAudio() {
        // Speech is released only while it is speaking. Listeners hear about the close before the
        // manager's listener is completed and the players are released. AudioPlayChangeEvent is
        // posted last.
        if (SpeechHelper.getInstance().getState() == PLAYER_STATE_PLAYING) {
            SpeechHelper.getInstance().release();
        }
        if (playbackListener != null) {
            playbackListener.onClose();
        }
        if (operateListener != null) {
            operateListener.closeView(0);
        }
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        releaseVideos();

        // Releases every player the shared VideoManager tracks, not only this one.
        VideoManager.releaseAll();
        if (playerClickListener != null) {
            playerClickListener.onClose();
        }
        if (notificationController != null) {
            notificationController.release();
            notificationController = null;
        }
        if (articlePresenter != null) {
            articlePresenter.destroy();
            articlePresenter = null;
        }
        EventBus.getDefault().post(new AudioPlayChangeEvent(
                getPageIdentityHashCode()));
    }

    /**
     * 获取当前播放的音频类型
     */
    public MediaType2 getMediaType() {
        return mediaType;
    }

    public void hideLottieView() {
        if (lottieView != null) {
            lottieView.setVisibility(GONE);
            lottieView.cancelAnimation();
        }
    }

    /**
     * The margin reset always runs. The panel closes only when it is visible and the control group
     * has been bound.
     */
    public void hideSummary() {
        adjustWhiteBackgroundMargin(false);
        if (summaryLayout != null && summaryLayout.getVisibility() == VISIBLE) {
            if (controlGroup != null) {
                summaryLayout.setVisibility(GONE);
                controlGroup.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onAutoCompletion() {
        // Finished audio moves to the next item. Only at the end of the list does the icon switch
        // to stopped and the base completion run.
        if (playNext()) {
            return;
        }
        updateStartImage();
        super.onAutoCompletion();
    }

    @Override
    public void onCompletion() {
        // releaseNetWorkState runs first in every case. While playIndex is inside the list the
        // method returns, so only an index past the end reaches super.onCompletion.
        releaseNetWorkState();
        if (playIndex < playList.size()) {
            return;
        }
        super.onCompletion();
    }

    @Override
    public void startPlayLogic() {
        // Statistics are reported for the current item after the base player has started.
        super.startPlayLogic();

        if (operateListener != null) {
            operateListener.statistics(playList.get(playIndex));
        }
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    @Override
    public void updateStartImage() {
        // Mirrors the base player's state into the custom start button, the notification and the
        // detail play button. The cover is looked up only while playIndex is inside the list.
        if (mStartButton != null) {
            if (mStartButton instanceof XYPlayButton) {
                XYPlayButton playButton = (XYPlayButton) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    playButton.setPlaying();
                } else {
                    playButton.setStopped();
                }
            }
        }
        if (notificationController != null) {
            boolean hasPrev = playIndex > 0;
            boolean hasNext = playIndex < playList.size() - 1;
            String coverImg = null;
            if (playIndex <= playList.size() - 1) {
                if (playList.get(playIndex).isArticle()) {
                    coverImg = playList.get(playIndex).getArticleBean().getCoverImg_s();
                } else if (playList.get(playIndex).isSubscribe()) {
                    coverImg = playList.get(playIndex).getMediaBean().getCoverImg_s();
                }
            }
            notificationController.show((mCurrentState == CURRENT_STATE_PLAYING), hasPrev, hasNext,
                    playList.get(playIndex).getTitle(), coverImg);
        }
        if (playButton != null) {
            playButton.setSelected((mCurrentState == CURRENT_STATE_PLAYING));
        }
    }

    @Override
    protected void clickStartIcon() {
        // An empty URL only logs an error and leaves the state unchanged.
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }

        // Dispatches on the base state: normal or error starts playback, playing pauses and
        // reports a stop, paused reports a resume and resumes, and auto-complete restarts.
        // Callbacks fire only while this player is the manager's current listener.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            } else {
                startButtonLogic();
            }

        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }

        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            // When the media has not played yet and is not set to start after preparing,
            // startAfterPrepared runs before the resume.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                onVideoResume(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        // Besides the base display, the detail seek bar and both time labels are updated, with the
        // times formatted by DateUtils.formatTime.
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        currentTimeText.setText(DateUtils.formatTime(currentTime));
        totalTimeText.setText(DateUtils.formatTime(totalTime));
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // Snaps the bar to 100 at auto-complete, since the last progress tick may have stopped
        // short of the end.
        if (progressBar != null) {
            progressBar.setProgress(100);
        }
    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    public void onCommentUpdated(CommentActionBean commentActionBean) {
        // For the current item the stored count only grows: stored 5 with total 7 becomes 7, while
        // total 3 keeps 5. The label shows the reported total in both cases.
        NewsItemBean itemBean = playList.get(playIndex);
        if (TextUtils.equals(commentActionBean.getId(), itemBean.getId())) {
            if (itemBean.getCommentCount() < commentActionBean.getCommentTotal()) {
                itemBean.setCommentCount(commentActionBean.getCommentTotal());
            }
            commentText.setText(NumberFormatUtils.formatCount(
                    commentActionBean.getCommentTotal()));
            playList.set(playIndex, itemBean);
        } else {
            // Other items with the same id get the same raise-only update without touching the
            // label.
            for (int i = 0; i < playList.size(); i++) {
                NewsItemBean item = playList.get(i);
                if (TextUtils.equals(commentActionBean.getId(), item.getId())) {
                    if (commentActionBean.getCommentTotal() > item.getCommentCount()) {
                        item.setCommentCount(commentActionBean.getCommentTotal());
                    }
                }
            }
        }
    }

    /**
     * 当前播放项为指定项时刷新评论入口的显示
     *
     * @param itemId 条目id
     */
    public void onItemCommentChanged(String itemId) {
        // Refreshes the comment entry only when the changed id is the current item's id.
        if (TextUtils.equals(playList.get(playIndex).getId(), itemId)) {
            updateCommentPraiseVisibility(playList.get(playIndex));
        }
    }

    @Override
    public void onFocusLost() {
        // Playback pauses only if it is playing. Focus gain resumes only what the loss paused.
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            pausedByFocusLoss = true;
            onVideoPause();
        }
    }

    @Override
    public void onFocusGain() {
        // Clearing the flag first means a second gain without a new loss does nothing.
        if (pausedByFocusLoss) {
            pausedByFocusLoss = false;
            onVideoResume();
        }
    }

    /**
     * Host callbacks for actions the player does not perform itself: opening other screens,
     * sharing, praise, statistics, and reporting the position and the item whose details should
     * load.
     */
    public interface OperateAudioListener {
        void statistics(NewsItemBean itemBean);

        void skipToOriginal(NewsItemBean itemBean);

        void skipToCommentDetailActivity(NewsItemBean itemBean);

        /**
         * isPraised is the praise icon's selected state from before the tap.
         */
        void addCancelPraise(NewsItemBean itemBean, boolean isPraised);

        /**
         * Receives R.id.audio_back from the back button and 0 from closeAudio.
         */
        void closeView(int layout);

        void openShareWindow(NewsItemBean itemBean);

        void showPopupWindow();

        void positionChanged(int currentPosition);

        void loadDetailData(NewsItemBean itemBean);
    }

    /**
     * onBegin, onPause, onStart and onComplete come only from speech-synthesis events. onClose
     * comes from closeAudio.
     */
    public interface PlaybackListener {
        void onBegin();

        void onPause();

        void onStart();

        void onComplete();

        void onClose();
    }

    public String getStatisticsTag() {
        return statisticsTag;
    }

    public void setStatisticsTag(String statisticsTag) {
        this.statisticsTag = statisticsTag;
    }

    public void setOperateAudioListener(OperateAudioListener operate) {
        this.operateListener = operate;
    }

    public void setPageIdentityHashCode(int pageIdentityHashCode) {
        this.pageIdentityHashCode = pageIdentityHashCode;
    }

    @Override
    public TextView getTitleTextView() {
        // Looked up on each call. init and setItemTitle use this view as the compact title.
        return (TextView) findViewById(
                R.id.tv_audio_title);
    }

    @Override
    public View getStartButton() {
        // The start view's id is the one that onClick's start branch matches.
        return findViewById(R.id.start);
    }

    public void setPlayerClickListener(VideoPlayerCallback callback) {
        this.playerClickListener = callback;
    }

    public interface MediaTypeHolder {
    }

}
