/*
 * Implements a full-screen-height feed video player on top of BaseVideoPlayer, adding like,
 * comment, share and follow controls, an expandable caption, a paid-preview gate and double-tap
 * praise. Content arrives through bindNewsItem, setMediaData or bindArticle, which fill the
 * caption and header, and counts arrive through setArticleDetail or setMediaDetail. User actions
 * are passed to a ViewClickActionListener. Progress ticks from setProgressAndTime update both the
 * standard and the separate full-layout seek bars, and while playing they also reach the progress
 * listener that runs checkPayLimit. Entering fullscreen copies the cover and pay state into the
 * new player instance, and resolveNormalVideoShow copies the pay state back on return.
 */
package com.dravator.basic.core.widget.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.CircleFollowButton;
import com.dravator.basic.common.widget.zoom_praise.LikeButton;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NetworkMonitor;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.manager.CacheKeys;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import java.util.Random;

import moe.codeest.enviews.ENPlayView;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

public class XYVerticalPlayer extends BaseVideoPlayer implements GSYStateUiListener, AudioFocusManager.AudioFocusCallback {
    private ImageView shareButton;
    private CircleFollowButton followButton;
    private TextView commentCountView;
    private TextView shareCountView;
    private TextView nameView;
    private TextView titleView;
    private TextView contentView;
    private TextView expandCollapseView;
    private TextView timeView;
    /**
     * Requested visibility for the channel-home and already-praise buttons. bindViews applies
     * these values, and the public setters both store and apply them.
     */
    private boolean showChannelHome = true;
    private boolean showAlreadyPraise = true;
    private LinearLayout topLayout;
    private FrameLayout mediaHeadLayout;
    public int pendingIndex;
    private LikeButton likeButton;
    private ImageView startVerticalButton;
    private LinearLayout rightContentLayout;
    private ConstraintLayout bottomContentLayout;
    private ImageView thumbImage;
    private TextView currentFullTime, totalFullTime;
    private SeekBar fullProgressBar;
    private ScrollView scrollView;
    /**
     * Makes sure the fullscreen-button container is inflated only once. removeFullContainer clears
     * it, and startWindowFullscreen copies it to the fullscreen instance.
     */
    private boolean fullContainerAdded = false;
    /**
     * Stays -1 until getDuration reads a duration, and stops changing once it holds a positive
     * value. Scrubbing on the floating strip works only while this is above zero.
     */
    private long durationMs = -1L;
    private String itemId;
    /**
     * Last shield flag passed to updateCommentState. While it is 0, updateCommentCount writes the
     * count; otherwise that call does nothing.
     */
    private int isShield;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public XYVerticalPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYVerticalPlayer(Context context) {
        super(context);
    }

    public XYVerticalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every findViewById lookup below needs the layout from getLayoutId to be inflated first, so
     * super.init must run before them.
     */
    @Override
    @RequiresApi(api = 23)
    protected void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);
        payLayout = findViewById(R.id.pay_layout);
        videoPayButton = findViewById(R.id.video_pay_btn);
        networkErrorLayout = findViewById(R.id.rl_net_error);
        rightContentLayout = findViewById(R.id.ll_right_content);
        bottomContentLayout = findViewById(R.id.cl_bottom_content);
        seekProgressGroup = findViewById(R.id.group_seek_progress);
        currentFullTime = findViewById(R.id.current_full);
        totalFullTime = findViewById(R.id.total_full);
        scrollView = findViewById(R.id.scroll_view);
        fullProgressBar = findViewById(R.id.progress_full);
        fullProgressBar.setOnSeekBarChangeListener(this);
        startVerticalButton = findViewById(R.id.start_vertical);
        // Forwards the vertical play button to the base start button, so play and pause logic
        // stays in one place.
        startVerticalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartButton.performClick();
            }
        });
        // Touches on the floating strip go to onTouch, which turns the finger's horizontal
        // position into a seek.
        findViewById(R.id.group_view_float).setOnTouchListener(this);
        bindViews();
        setViewShowState(mTopContainer, INVISIBLE);
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            imageView.setImageResource(R.drawable.video_play_normal);
        }
        // Shows the cover while no frame has been drawn yet: the state is unset (-1), normal, or
        // error.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        bindProgressListener();
        // Registers this player with the NetworkMonitor singleton. onDetachedFromWindow resets the
        // singleton.
        NetworkMonitor.getInstance(mContext).getCallback().setListener(this);
        networkErrorLayout.setOnClickListener(v -> onNetworkErrorClick(v));
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keep the parent from intercepting while the text is scrolled
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returns false so the ScrollView still handles its own scrolling after the parent
                // is told not to intercept.
                return false;
            }
        });

    }

    private static void onNetworkErrorClick(View v) {
    }

    /**
     * Pay-gate state. checkPayLimit acts only while payEnabled is true and payPreviewEnded is
     * false. dismissPayLayer ends the preview, and these six values are copied between the normal
     * and fullscreen instances.
     */
    private boolean payEnabled;
    private boolean payPreviewEnded;
    private boolean payTriggered;
    private String payPriceText;
    private int payAmount;
    private String payHint;
    private FrameLayout payLayout;
    private TextView videoPayButton;
    private RelativeLayout networkErrorLayout;

    private void bindViews() {
        topLayout = findViewById(R.id.layout_top);
        // The bottom progress bar is forced visible here. Later, startAfterPrepared and tapHandler
        // may hide it for certain media.
        mBottomProgressBar.setVisibility(VISIBLE);
        followButton = findViewById(R.id.iv_follow_add);
        mediaHeadLayout = findViewById(R.id.fl_media);
        commentCountView = findViewById(R.id.tv_comment_num);
        shareCountView = findViewById(R.id.tv_share_num);
        nameView = findViewById(R.id.tv_name);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.content_tv);
        expandCollapseView = findViewById(R.id.tv_expand_collapse);
        timeView = findViewById(R.id.tv_time);
        shareButton = findViewById(R.id.share);
        mediaHeadImage = findViewById(R.id.iv_media_head);
        likeButton = findViewById(R.id.likeBtn);
        // The button's own text decides the direction. If it shows the expand string, the caption
        // expands; otherwise it collapses. The fullscreen button is then re-toggled so it appears
        // only while the caption is collapsed.
        expandCollapseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = expandCollapseView.getText().toString();
                if (TextUtils.equals(string, getContext().getString(R.string.string_expand))) {
                    expandCollapseView.setText(getContext().getString(R.string.string_pack_up));
                    // Expanded: the title has unlimited lines and is bold white. Content and time
                    // are shown only if they hold text, so empty fields leave no blank gaps.
                    titleView.setMaxLines(Integer.MAX_VALUE);
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    if (!TextUtils.isEmpty(contentView.getText().toString())) {
                        contentView.setVisibility(VISIBLE);
                    }
                    if (!TextUtils.isEmpty(timeView.getText().toString())) {
                        timeView.setVisibility(VISIBLE);
                    }


                } else {
                    expandCollapseView.setText(getContext().getString(R.string.string_expand));
                    // Collapsed: the title is limited to two lines, with a normal typeface and the
                    // white_p80 color. Content is removed from layout, while time stays INVISIBLE
                    // so it keeps its space.
                    titleView.setMaxLines(2);
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_p80));
                    contentView.setVisibility(GONE);
                    timeView.setVisibility(INVISIBLE);

                }
                toggleFullContainer();

            }
        });

        // Applies the stored flags, so a setter called before this point has its value honoured
        // once the view is bound.
        channelHomeLayout = findViewById(R.id.videoChannelHomeLayout);
        channelHomeLayout.setVisibility(showChannelHome ? VISIBLE : GONE);
        channelHomeLayout.setOnClickListener(v -> onChannelHomeClick(v));
        alreadyPraiseButton = findViewById(R.id.iv_already_praise);
        alreadyPraiseButton.setVisibility(showAlreadyPraise ? VISIBLE : GONE);
        alreadyPraiseButton.setOnClickListener(v -> onAlreadyPraiseClick(v));
        bindClickListeners();
    }

    /**
     * Ignores rapid repeat taps. A guest is sent to the login screen instead of having a follow
     * forwarded.
     */
    private void onFollowClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (viewClickActionListener != null) {
                viewClickActionListener.followClick(followButton);
            }
        } else {
            NewsRouter.openLogin(getContext());

        }
    }

    private void onShareClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (viewClickActionListener != null) {
            viewClickActionListener.shareClick(shareButton);
        }
    }

    private void onCommentClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (viewClickActionListener != null) {
            viewClickActionListener.commentClick(commentCountView);
        }
    }

    /**
     * The share count and the share icon both call shareClick; the only difference is which view
     * is passed.
     */
    private void onShareCountClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (viewClickActionListener != null) {
            viewClickActionListener.shareClick(shareCountView);
        }
    }

    private void onBackClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (viewClickActionListener != null) {
            viewClickActionListener.backClick(getBackButton());
        }
    }

    /**
     * Media-head, channel-home and already-praise taps are not debounced, unlike the other click
     * handlers above.
     */
    private void onMediaHeadClick(View v) {
        if (viewClickActionListener != null) {
            viewClickActionListener.mediaClick(mediaHeadImage);
        }
    }

    private void onChannelHomeClick(View v) {
        if (viewClickActionListener != null) {
            viewClickActionListener.channelHomeClick(v);
        }
    }

    private void onAlreadyPraiseClick(View v) {
        if (viewClickActionListener != null) {
            viewClickActionListener.alreadyPraiseClick(v);
        }
    }

    /**
     * Runs on every progress tick the listener receives, and setProgressAndTime delivers ticks
     * only while playing. Once the pause takes effect, the gate stops re-firing until playback
     * resumes.
     */
    private void checkPayLimit(int progress, int secProgress, int currentPosition, int duration) {
        if (payEnabled && !payPreviewEnded) {
            // Pause and show the pay layer once 10% of the video has played
            if (currentPosition >= duration * 0.1) {
                payLayout.setVisibility(View.VISIBLE);
                if (touchCallback != null) {
                    touchCallback.onPayShown();
                }
                payTriggered = true;
                // Any exception from pausing or hiding widgets is only printed, so the pay layer
                // stays shown even if the pause fails.
                try {
                    onVideoPause();
                    hideAllWidget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Rotation angles in degrees for the praise icon. showPraiseAnimation uses nextInt(4), so it
     * picks among indices 0 to 3: -30, -20, 0 or 20.
     */
    float[] randoms = new float[]{-30, -20, 0, 20, 30};

    /**
     * Each player instance needs its own listener. That is why fullscreen entry and
     * resolveNormalVideoShow call this again on the instance that will play.
     */
    private void bindProgressListener() {
        setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            checkPayLimit(progress, secProgress, currentPosition, duration);
        });
    }

    /**
     * Called from checkFullscreenButton once a wide video's size is known. It inflates the
     * fullscreen-button container and adds it centered in base_video_layout.
     */
    private void addFullscreenButton(int videoWidth, int videoHeight) {
        if (fullContainerAdded) return;
        fullContainerAdded = true;
        ViewGroup viewGroup = findViewById(R.id.base_video_layout);
        ViewGroup fullContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_vertical_video_full_button, null);
        TextView fullScreen = fullContainer.findViewById(R.id.tv_vertical_video_full_screen);
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startWindowFullscreen(mContext, false, true);
            }
        });
        // Positioning is posted so the button has been measured and getMeasuredHeight returns a
        // real value.
        fullScreen.post(new Runnable() {
            @Override
            public void run() {
                // This is the rendered video height when the video fills the screen width. For
                // example, a 1080 px screen with 1920x1080 video gives 1080*1080/1920 = 607 px.
                // The top margin is that plus the button's height plus 24dp.
                int marginTop = DensityUtils2.getScreenWidth(mContext) * videoHeight / videoWidth;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fullScreen.getLayoutParams();
                layoutParams.topMargin = marginTop + fullScreen.getMeasuredHeight() + DensityUtils2.dp2px(24);
                fullScreen.setLayoutParams(layoutParams);
                fullScreen.setVisibility(View.VISIBLE);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        viewGroup.addView(fullContainer, params);
        // Hides the new button right away if the caption is currently expanded.
        toggleFullContainer();
    }

    /**
     * Clearing the flag lets checkFullscreenButton add the container again on a later surface
     * update.
     */
    private void removeFullContainer() {
        if (fullContainerAdded) {
            ViewGroup viewGroup = findViewById(R.id.base_video_layout);
            View fullContainer = findViewById(R.id.fl_vertical_video_full_container);
            viewGroup.removeView(fullContainer);
            fullContainerAdded = false;
        }
    }

    /**
     * The container is visible only while the content text is GONE, which is the collapsed-caption
     * state.
     */
    private void toggleFullContainer() {
        if (fullContainerAdded) {
            ViewGroup viewGroup = findViewById(R.id.base_video_layout);
            FrameLayout fullContainer = viewGroup.findViewById(R.id.fl_vertical_video_full_container);
            if (fullContainer != null) {
                if (contentView.getVisibility() == GONE) {
                    fullContainer.setVisibility(VISIBLE);
                } else {
                    fullContainer.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Builds a 300x300 px icon near the tap point, 150 px left and 230 px up, so it sits roughly
     * above the finger. All animators start together, and their start delays create the sequence.
     */
    private void showPraiseAnimation(MotionEvent event) {
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300, 300);
        params.leftMargin = (int) event.getX() - 150;
        params.topMargin = (int) event.getY() - 230;
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_praise_red_30));
        imageView.setLayoutParams(params);
        addView(imageView);

        AnimatorSet animatorSet = new AnimatorSet();
        // Timeline: 0 to 100 ms, shrink from 2.0 to 0.9 and fade in. 150 to 200 ms, settle to 1.0.
        // 400 to 1200 ms, rise 600 px. 400 to 700 ms, fade out. 400 to 1100 ms, grow to 3x. The
        // rotation has zero duration, so it just snaps to a random angle.
        animatorSet.play(scaleAnimator(imageView, "scaleX", 2.0f, 0.9f, 100, 0))
                .with(scaleAnimator(imageView, "scaleY", 2.0f, 0.9f, 100, 0))
                .with(rotationAnimator(imageView, 0, 0, randoms[new Random().nextInt(4)]))
                .with(alphaAnimator(imageView, 0f, 1f, 100, 0))
                .with(scaleAnimator(imageView, "scaleX", 0.9f, 1.0f, 50, 150))
                .with(scaleAnimator(imageView, "scaleY", 0.9f, 1.0f, 50, 150))
                .with(translationYAnimator(imageView, 0, -600, 800, 400))
                .with(alphaAnimator(imageView, 1.0f, 0, 300, 400))
                .with(scaleAnimator(imageView, "scaleX", 1f, 3.0f, 700, 400))
                .with(scaleAnimator(imageView, "scaleY", 1f, 3.0f, 700, 400));
        animatorSet.start();
        // The listener is added after start() but still fires at the end. It removes the temporary
        // icon so icons do not pile up in the layout.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeViewInLayout(imageView);
            }
        });
    }

    private TouchCallback touchCallback;


    /**
     * Handles two touch zones, and each one consumes its events. Anything else goes to the base
     * player.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        // Active only once getDuration has latched a positive durationMs.
        if (R.id.group_view_float == id && durationMs > 0L) {
            int duration = (int) getGSYVideoManager().getDuration();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onStartTrackingTouch(mProgressBar);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The finger's screen-x is taken as a percent of the screen width. For
                    // example, rawX 540 on a 1080 px screen gives 50. With a 120000 ms duration,
                    // the label shows 60000 ms (01:00).
                    int percent = (int) (event.getRawX() * 100 / DensityUtils.getScreenWidth(mContext));
                    mCurrentTimeTextView.setText(CommonUtil.stringForTime(percent * duration / 100));
                    mProgressBar.setProgress(percent);
                    onProgressChanged(mProgressBar, percent, true);
                    mBottomProgressBar.setProgress(percent);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // UP or CANCEL sets the final percent. onStopTrackingTouch then seeks to it.
                    percent = (int) (event.getRawX() * 100 / DensityUtils.getScreenWidth(mContext));
                    mProgressBar.setProgress(percent);
                    onStopTrackingTouch(mProgressBar);
                    break;
            }
            return true;
        }

        // Outside fullscreen, taps on the surface run the single-tap versus double-tap logic here
        // instead of the base handling.
        if (id == R.id.surface_container && !mIfCurrentIsFullscreen) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // A new DOWN cancels any pending single-tap message, so a double tap never
                    // fires oneClick.
                    tapHandler.removeCallbacksAndMessages(null);
                    long tapTime = System.currentTimeMillis();
                    // A second tap within the interval counts as a double tap and praises
                    if (tapTime - lastTapTime < doubleTapInterval && openPraise == 1) {
                        tapCount++;
                        showPraiseAnimation(event);
                        // The like button is clicked only if not yet liked, so repeated double
                        // taps animate but never unlike.
                        if (likedState == 0) {
                            likeButton.performClick();
                        }

                    }
                    lastTapTime = tapTime;
                    break;
                }
                case MotionEvent.ACTION_UP:
                    // With no double tap counted, message 0 (single tap) is posted after 300 ms.
                    // Otherwise message 1 just resets the count. If praise is closed, a second tap
                    // leaves tapCount at 0, so it still ends in one oneClick.
                    if (tapCount == 0) {
                        tapHandler.sendEmptyMessageDelayed(0, doubleTapInterval);
                    } else {
                        tapHandler.sendEmptyMessageDelayed(1, doubleTapInterval);
                    }
                    break;
            }
            return true;

        }
        return super.onTouch(v, event);
    }

    /**
     * A null result is ignored. Praise state comes from the CacheKeys local cache keyed by the
     * article id, not from the result. openPraise is set first because updatePraise reads it.
     */
    public void setArticleDetail(ArticleDetailResult result) {
        if (result == null) {
            return;
        }
        openPraise = result.getOpenPraise();
        updatePraise(result.getPraiseCount(), CacheKeys.getInstance().getState(CacheKeys.ARTICLE_PRAISE, result.getId()));
        updateCommentState(result.getCommentCount(), result.getIsComment(), result.getIsShield());
        updateShareCount(result.getShareCount());
    }

    public void setMediaDetail(MediaBean mediaBean) {
        openPraise = mediaBean.getOpenPraise();
        updatePraise(mediaBean.getPraiseCount(), CacheKeys.getInstance().getState(CacheKeys.MEDIA_PRAISE, mediaBean.getId()));
        updateCommentState(mediaBean.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
        updateShareCount(mediaBean.getShareCount());
    }

    /**
     * mediaBean is stored first because updateHeader, updatePraise and updateTexts all read it.
     */
    public void setMediaData(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
        setTitle(mediaBean.getTitle());
        mediaHeadLayout.setVisibility(VISIBLE);

        // Paid media (price above 0) hides both share controls.
        if (mediaBean.getPrice() > 0) {
            shareCountView.setVisibility(GONE);
            shareButton.setVisibility(GONE);
        } else {
            shareCountView.setVisibility(VISIBLE);
            shareButton.setVisibility(VISIBLE);
        }

        // The pair of content type 18 with cast state 0 or 3 hides seeking here. The same pair
        // hides the progress bars in startAfterPrepared and tapHandler.
        if ((mediaBean.getCastState() == 0 || mediaBean.getCastState() == 3 ) && mediaBean.getContentType() == 18) {
            seekProgressGroup.setVisibility(View.GONE);
        } else {
            seekProgressGroup.setVisibility(View.VISIBLE);
        }

        updateHeader(mediaBean.getMediaHeadImg(), mediaBean.getIsSubScribe() == 1);
        userNameText = "";
        // The name is shown as "@" plus the media name, except on variant F or when the name is
        // empty; in those cases it stays blank.
        if (!SiteFeatureUtils.isVariantF() && !TextUtils.isEmpty(mediaBean.getMediaName())) {
            String at = "@";
            userNameText = String.format("%s%s", at, mediaBean.getMediaName());
        }

        summaryText = mediaBean.getLongTitle() + "\n" + mediaBean.getDescription();
        // Falls back to the creation time when the publish time is empty.
        publishTimeText = TextUtils.isEmpty(mediaBean.getPublishTime()) ? mediaBean.getCreatetime() : mediaBean.getPublishTime();
        updateTexts(mediaBean.getLongTitle(), mediaBean.getDescription());
        // These two checks only hide views. Nothing in setMediaData shows them again.
        if (mediaBean.getContentType() == 18) {
            commentCountView.setVisibility(GONE);
        }

        if(mediaBean.getState() == 5 && mediaBean.getContentType() == 13){
            rightContentLayout.setVisibility(GONE);
        }

    }

    /**
     * An empty URL shows the placeholder image. The follow button is hidden if the media id is in
     * UserInfoManager's id set or the flag says subscribed. Otherwise it is reset and shown.
     */
    public void updateHeader(String mediaHeadImg, boolean isSubsribe) {
        if (TextUtils.isEmpty(mediaHeadImg)) {
            mediaHeadImage.setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader.loadImage(6, mContext, mediaHeadImage, mediaHeadImg);
        }
        if (mediaBean != null) {
            if (UserInfoManager.getInstance().containsMediaId(mediaBean.getMediaId()) || isSubsribe) {
                followButton.setVisibility(GONE);
            } else {
                followButton.reset();
                followButton.setVisibility(VISIBLE);
            }
        } else if(isSubsribe){
            followButton.setVisibility(GONE);
        } else {
            followButton.reset();
            followButton.setVisibility(VISIBLE);
        }

    }

    /**
     * Content type 18 hides the like button and skips all state updates. Callers must set
     * openPraise before calling, since it decides visibility here.
     */
    public void updatePraise(int praiseCount, int state) {
        if(mediaBean != null && mediaBean.getContentType() == 18){
            likeButton.setVisibility(GONE);
            return;
        }

        likeButton.setLiked(state == 1);
        if (state == 1) {
            likeButton.setLikeDrawableRes(R.drawable.ic_praise_red_30);
        } else {
            likeButton.setUnlikeDrawableRes(R.drawable.ic_unpraise_white_30);
        }
        if (openPraise == 0) {
            likeButton.setVisibility(GONE);
        } else {
            // likedState is stored only when praise is open. Double-tap praise reads it to decide
            // whether to click the like button.
            this.likedState = state;
            likeButton.setText(NumberFormatUtils.formatCount(praiseCount, mContext.getResources().getString(R.string.praise)));
            likeButton.setVisibility(VISIBLE);
        }
    }


    public void updateShareCount(int shareCount) {
        shareCountView.setText(NumberFormatUtils.formatCount(shareCount, mContext.getString(R.string.audio_detail_share)));
    }

    public void updateCommentCount(int commentCount) {
        // Before any updateCommentState call, isShield is 0, so counts are shown.
        if (isShield == 0) {
            commentCountView.setText(NumberFormatUtils.formatCount(commentCount, mContext.getString(R.string.string_comment)));
        }
    }

    /**
     * The comment control is hidden only when comments are closed (isComment 0) and shielded
     * (isShield 1). A shielded item shows the plain comment label without a number.
     */
    public void updateCommentState(int commentCount, int isComment, int isShield) {
        this.isShield = isShield;
        if (isComment == 0 && isShield == 1) {
            commentCountView.setVisibility(GONE);
        } else {
            commentCountView.setVisibility(VISIBLE);
        }
        if (isShield == 0) {
            updateCommentCount(commentCount);
        } else {
            commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
        }
    }

    /**
     * Not followed only makes the button visible. Unlike updateHeader, it does not call reset.
     */
    public void setFollowState(boolean followed) {
        if (followed) {
            followButton.markFollowed();
        } else {
            followButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Subscribe content types go through setMediaData. Others bind article text first and then
     * attach the media bean for the header.
     */
    public void bindNewsItem(NewsItemBean newsItemBean) {
        if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
            setMediaData(newsItemBean.getMediaBean());
        } else {
            // bindArticle runs before mediaBean is replaced, so its updateTexts call reads
            // whatever mediaBean held before.
            bindArticle(newsItemBean.getArticleBean());
            mediaBean = newsItemBean.getMediaBean();
            if (mediaBean != null) {
                mediaHeadLayout.setVisibility(VISIBLE);
                updateHeader(mediaBean.getMediaHeadImg(), mediaBean.getIsSubScribe() == 1);
            }
        }
    }

    public void bindArticle(NewsArticleBean newsArticleBean) {
        if (newsArticleBean == null) {
            return;
        }
        setTitle(newsArticleBean.getTitle());
        // Paid articles (payAmount above 0) hide both share controls. The media header is hidden
        // here, and bindNewsItem shows it again if a media bean exists.
        if (newsArticleBean.getPayAmount() > 0) {
            shareCountView.setVisibility(GONE);
            shareButton.setVisibility(GONE);
        } else {
            shareCountView.setVisibility(VISIBLE);
            shareButton.setVisibility(VISIBLE);
        }
        mediaHeadLayout.setVisibility(GONE);

        userNameText = "";
        if (!SiteFeatureUtils.isVariantF() && !TextUtils.isEmpty(newsArticleBean.getUserName())) {
            String at = "@";
            userNameText = String.format("%s%s", at, newsArticleBean.getUserName());
        }

        summaryText = newsArticleBean.getLongTitle() + "\n" + newsArticleBean.getDescription();
        publishTimeText = TextUtils.isEmpty(newsArticleBean.getPublishTime()) ? newsArticleBean.getCreatetime() : newsArticleBean.getPublishTime();
        updateTexts(newsArticleBean.getLongTitle(), newsArticleBean.getDescription());
    }

    /**
     * Reads publishTimeText and userNameText from fields, so callers set those before calling.
     */
    public void updateTexts(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
        timeView.setText(publishTimeText);
        nameView.setText(userNameText);
        if (mediaBean != null && mediaBean.getIsVipAuthentication() == 1) {
            // setCompoundDrawables draws nothing without bounds, so the badge bounds are set from
            // its minimum size first.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_v);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameView.setCompoundDrawablePadding(5);
            nameView.setCompoundDrawables(null, null, drawable, null);
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // In locked fullscreen, a tap only shows the lock button instead of toggling the controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        super.onClickUiToggle(e);
    }

    /**
     * Filters the base class's visibility changes. Through this path, the cover can never be
     * hidden, the loading spinner never shown, and the bottom container shown only in fullscreen.
     * onSurfaceUpdated hides the cover directly.
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }

        if (view == mLoadingProgressBar && visibility == VISIBLE) {
            return;
        }

        if (view == mBottomContainer && visibility == VISIBLE && !mIfCurrentIsFullscreen) {
            return;
        }
        // Outside fullscreen the top layout and bottom progress bar keep their own visibility
        if (R.id.layout_top != view.getId() && R.id.bottom_progressbar != view.getId() || mIfCurrentIsFullscreen) {
            super.setViewShowState(view, visibility);
        }
    }

    @Override
    protected void loopSetProgressAndTime() {
        super.loopSetProgressAndTime();
        // Mirrors the base reset onto the full-layout bar and current-time label when playback
        // loops.
        if (fullProgressBar != null) {
            fullProgressBar.setProgress(0);
            fullProgressBar.setSecondaryProgress(0);
        }
        if (currentFullTime != null) {
            currentFullTime.setText(CommonUtil.stringForTime(0));
        }
    }

    @Override
    protected void resetProgressAndTime() {
        super.resetProgressAndTime();
        if (fullProgressBar != null) {
            fullProgressBar.setProgress(0);
            fullProgressBar.setSecondaryProgress(0);
        }
        if (currentFullTime != null) {
            currentFullTime.setText(CommonUtil.stringForTime(0));
        }
        if (totalFullTime != null) {
            totalFullTime.setText(CommonUtil.stringForTime(0));
        }
    }


    /**
     * Turns the gate off for good on this instance, so checkPayLimit never fires again. It then
     * clicks the start button to continue playback.
     */
    public void dismissPayLayer() {
        payEnabled = false;
        payPreviewEnded = true;
        payLayout.setVisibility(View.GONE);
        payTriggered = false;
        changeUiToNormal();
        getStartButton().performClick();
    }

    /**
     * Share action from the network-error layer, debounced like the share button.
     */
    @Override
    protected void onNetShare() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (viewClickActionListener != null) {
            viewClickActionListener.shareClick(shareButton);
        }
    }

    @Override
    protected void onNetBack() {
        getBackButton().performClick();
    }

    @Override
    public void onStateChanged(int currentState) {

    }

    /**
     * The play tag is the enum constant's name followed by tag.
     */
    public void setPlayTagByType(MediaType2 type, String tag) {
        super.setPlayTag(type.name() + tag);
    }

    /**
     * Receives the fullscreen player on return and copies its pay state back. Casting null gives
     * null, so the guard below still protects the field reads.
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        XYVerticalPlayer newPlayer = (XYVerticalPlayer) gsyVideoPlayer;
        if (gsyVideoPlayer != null) {
            payEnabled = newPlayer.payEnabled;
            payPreviewEnded = newPlayer.payPreviewEnded;
            payPriceText = newPlayer.payPriceText;
            payTriggered = newPlayer.payTriggered;
            payAmount = newPlayer.payAmount;
            payHint = newPlayer.payHint;
            payLayout.setVisibility(newPlayer.payLayout.getVisibility());
            setPayState(payEnabled, payPreviewEnded, payPriceText, payAmount, payHint);
            bindProgressListener();
        }
    }

    /**
     * Remembered so startWindowFullscreen can load the same cover into the fullscreen instance.
     */
    private String coverUrl;
    private int errorImageRes;

    public void loadCoverGlide(String imageUrl, int placeImg) {
        this.coverUrl = imageUrl;
        this.errorImageRes = placeImg;
        Glide.with(mContext).load(imageUrl).error(placeImg).into(thumbImage);
    }

    /**
     * Same as loadCoverGlide but uses the rounded ImageLoader path. The fullscreen copy still
     * always uses loadCoverGlide.
     */
    public void loadCoverUtils(String imageUrl, int placeImg) {
        this.coverUrl = imageUrl;
        this.errorImageRes = placeImg;
        ImageLoader.loadImageWithError(ImageLoader.TYPE_ROUND, getContext(), thumbImage, imageUrl, 0, placeImg);
    }

    public void hideInteractionViews() {
        likeButton.setVisibility(View.GONE);
        commentCountView.setVisibility(View.GONE);
        // Resets the share text to the bare label, with no count.
        shareCountView.setText(mContext.getString(R.string.audio_detail_share));
    }

    @Override
    protected void onDetachedFromWindow() {
        NetworkMonitor.getInstance(mContext).reset();
        super.onDetachedFromWindow();
    }

    /**
     * The button shows the price after a currency sign and a space, and only when paying is
     * enabled.
     */
    public void setPayState(boolean payEnabled, boolean payPreviewEnded, String payPriceText, int payAmount, String hint) {
        this.payEnabled = payEnabled;
        this.payPreviewEnded = payPreviewEnded;
        this.payPriceText = payPriceText;
        this.payAmount = payAmount;
        this.payHint = hint;
        if (payEnabled && videoPayButton != null) {
            videoPayButton.setText("\u00a5 " + payPriceText);
        }
    }


    // Delivers a single tap only after the double-tap interval has passed without a second tap
    private Handler tapHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (viewClickActionListener != null) {
                        viewClickActionListener.oneClick();
                        // After the single-tap toggle, the pair of content type 18 with cast state
                        // 0 or 3 keeps both progress bars hidden.
                        if (mediaBean != null && mediaBean.getContentType() == 18 && (mediaBean.getCastState() == 0 ||  mediaBean.getCastState() == 3 )) {
                            mBottomProgressBar.setVisibility(GONE);
                            mProgressBar.setVisibility(GONE);
                        }
                    }
                    tapCount = 0;
                    break;
                case 1:
                    tapCount = 0;
                    tapHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };

    public void setTitle(String title) {
        // A non-empty title is parsed as HTML. An empty or null title is passed straight through.
        if (!TextUtils.isEmpty(title)) {
            mTitleTextView.setText(Html.fromHtml(title));
        } else {
            mTitleTextView.setText(title);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * These accessors let startWindowFullscreen hide the small time labels and bar on the
     * fullscreen instance.
     */
    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public View getProgress() {
        return mProgressBar;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (mCurrentTimeTextView != null) {
            // Label = progress percent times durationMs. For example, 25 * 200000 / 100 = 50000 ms
            // (00:50).
            mCurrentTimeTextView.setText(CommonUtil.stringForTime((int) (progress * durationMs / 100L)));
        }
    }


    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);

        // Only this call drives checkPayLimit, and only while playing.
        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }

        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return;
        }
        // While a seek gesture is active, the bars are left to the user's finger.
        if (mHadSeekTouch) {
            return;
        }
        if (!mTouchingProgressBar) {
            if (progress != 0 || forceChange) {
                mProgressBar.setProgress(progress);
            }
            if (fullProgressBar != null) {
                fullProgressBar.setProgress(progress);
            }
        }
        // The manager's buffered percentage wins when positive. Anything above 94 counts as fully
        // buffered, so 95 shows as 100.
        if (getGSYVideoManager().getBufferedPercentage() > 0) {
            secProgress = getGSYVideoManager().getBufferedPercentage();
        }
        if (secProgress > 94) {
            secProgress = 100;
        }
        setSecondaryProgress(secProgress);
        totalFullTime.setText(CommonUtil.stringForTime(totalTime));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        // A zero current time does not overwrite the labels.
        if (currentTime > 0) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
            if (currentFullTime != null) {
                currentFullTime.setText(CommonUtil.stringForTime(currentTime));
            }
        }
        if (mBottomProgressBar != null) {
            if (progress != 0 || forceChange) {
                // The bottom bar advances only while playing.
                if (getCurrentState() == CURRENT_STATE_PLAYING) {
                    mBottomProgressBar.setProgress(progress);
                }
            }
            setSecondaryProgress(secProgress);
        }
    }

    @Override
    protected void setSecondaryProgress(int secProgress) {
        super.setSecondaryProgress(secProgress);
        if (fullProgressBar != null) {
            // The full-layout bar ignores 0 and skips buffering entirely when playing from a cache
            // file.
            if (secProgress != 0 && !getGSYVideoManager().isCacheFile()) {
                fullProgressBar.setSecondaryProgress(secProgress);
            }
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // On completion, the full-layout bar is pinned at 100 and the current label copies the
        // total.
        if (state == CURRENT_STATE_AUTO_COMPLETE) {
            if (fullProgressBar != null) {
                fullProgressBar.setProgress(100);
            }
            if (currentFullTime != null && totalFullTime != null) {
                currentFullTime.setText(totalFullTime.getText());
            }
        }

    }

    @Override
    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        // Uses the same percent-to-ms formula as scrubbing. Calling getDuration here also latches
        // durationMs.
        if (fromUser && mShowDragProgressTextOnSeekBar) {
            long duration = getDuration();
            if (mCurrentTimeTextView != null)
                mCurrentTimeTextView.setText(CommonUtil.stringForTime((int) (progress * duration / 100L)));
            if (currentFullTime != null) {
                currentFullTime.setText(CommonUtil.stringForTime((int) (progress * duration / 100L)));
            }
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // The large vertical play button is visible only in the pause state, and hidden in the
        // normal and playing states.
        if (startVerticalButton != null) {
            startVerticalButton.setVisibility(GONE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (startVerticalButton != null) {
            startVerticalButton.setVisibility(GONE);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (startVerticalButton != null) {
            startVerticalButton.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
    }

    public void setTouchCallBack(TouchCallback touchCallBack) {
        this.touchCallback = touchCallBack;
    }

    /**
     * Removing the button lets the next surface update decide again whether to add it.
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
        removeFullContainer();
    }

    /**
     * Returns 0 if the manager throws. The first value read is latched into durationMs, and the
     * latch stops changing once it is positive.
     */
    @Override
    public int getDuration() {
        int duration = 0;
        try {
            duration = (int) getGSYVideoManager().getDuration();
            if (durationMs <= 0L) {
                durationMs = duration;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Hides the side and bottom content and shows the progress bar while seeking. This does
        // nothing in fullscreen.
        setBottomVisibility(View.GONE, View.VISIBLE);
        super.onStartTrackingTouch(seekBar);
        if (viewClickActionListener != null) {
            viewClickActionListener.startTracking();
        }
    }

    /**
     * Restores the content views and performs the seek itself. Clearing mHadSeekTouch lets
     * setProgressAndTime update the bars again.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        setBottomVisibility(View.VISIBLE, View.GONE);
        mProgressBar.setVisibility(View.GONE);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Debuger.printfLog("onClickSeekbarFullscreen");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Debuger.printfLog("onClickSeekbar");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (getGSYVideoManager() != null && mHadPlay) {
            try {
                // The seek target is progress percent times duration. For example, 40 * 90000 /
                // 100 = 36000 ms. The product is int, so it exceeds int range once the duration
                // passes 21474836 ms.
                int time = seekBar.getProgress() * getDuration() / 100;
                getGSYVideoManager().seekTo(time);
            } catch (Exception e) {
                Debuger.printfWarning(e.toString());
            }
        }
        mHadSeekTouch = false;
        // If the player is still paused after seeking, the listener gets the released position in
        // ms, computed with long math from durationMs.
        if (!getGSYVideoManager().isPlaying()) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            if (viewClickActionListener != null) {
                viewClickActionListener.afterReleaseStopTracking((long) seekBar.getProgress() * durationMs / 100L);
            }
        }

        if (viewClickActionListener != null) {
            viewClickActionListener.stopTracking();
        }
    }


    /**
     * Ignored unless still preparing. Without mStartAfterPrepared, the player pauses at once. The
     * progress timer and auto-size check run only if the state is still preparing after
     * startAfterPrepared.
     */
    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        mHadPrepared = true;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onPrepared");
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        if (!mStartAfterPrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            onVideoPause();
            return;
        }
        startAfterPrepared();
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        startProgressTimer();
        checkAutoFullSizeWhenFull();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        if (mediaBean != null && mediaBean.getContentType() == 18 && (mediaBean.getCastState() == 0 || mediaBean.getCastState() == 3)) {
            setViewShowState(mBottomProgressBar, GONE);
        } else {
            setViewShowState(mBottomProgressBar, VISIBLE);
        }
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        // The first drawn frame hides the cover directly, because setViewShowState refuses to hide
        // it.
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
        if (!mIfCurrentIsFullscreen) {
            checkFullscreenButton();
        }
    }

    /**
     * Needs both video dimensions to be nonzero, which also avoids division by zero. The video
     * must be wider than tall, with height/width of at most 0.8. For example, 1920x1080 gives
     * 0.5625 and gets the button; 1000x900 gives 0.9 and does not.
     */
    private void checkFullscreenButton() {
        if (fullContainerAdded) return;
        int currentVideoWidth = getCurrentVideoWidth();
        int currentVideoHeight = getCurrentVideoHeight();
        if (currentVideoWidth != 0 && currentVideoHeight != 0 && currentVideoWidth > currentVideoHeight) {
            // Only wide landscape videos get the fullscreen button
            float videoSize = (float) currentVideoHeight / currentVideoWidth;
            if (videoSize <= 0.8) {
                addFullscreenButton(currentVideoWidth, currentVideoHeight);
            }
        }
    }


    /**
     * Audio focus: loss pauses only while playing, but gain resumes unconditionally.
     */
    @Override
    public void onFocusLost() {
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
        }
    }

    @Override
    public void onFocusGain() {
        onVideoResume();
    }

    private void bindClickListeners() {
        followButton.setOnClickListener(v -> onFollowClick(v));
        likeButton.setOnLikeListener(new LikeButton.LikeListener() {

            @Override
            public void unLiked(LikeButton likeButton) {
                if (viewClickActionListener != null && openPraise == 1) {
                    viewClickActionListener.praiseClick(likeButton);
                }
            }

            // For content type 13, liking is refused with a toast when the state is not 3 and the
            // media id is in UserInfoManager's id set. Otherwise the tap is forwarded only when
            // praise is open.
            @Override
            public void liked(LikeButton likeButton) {
                if (mediaBean != null && mediaBean.getContentType() == 13) {
                    if (mediaBean.getState() != 3 && UserInfoManager.getInstance().containsMediaId(mediaBean.getMediaId())) {
                        ToastUtils.show(mContext.getResources().getString(R.string.not_support_praise));
                    } else {
                        if (viewClickActionListener != null && openPraise == 1) {
                            viewClickActionListener.praiseClick(likeButton);
                        }
                    }
                } else {
                    if (viewClickActionListener != null && openPraise == 1) {
                        viewClickActionListener.praiseClick(likeButton);
                    }
                }
            }
        });
        shareButton.setOnClickListener(v -> onShareClick(v));
        commentCountView.setOnClickListener(v -> onCommentClick(v));
        shareCountView.setOnClickListener(v -> onShareCountClick(v));
        getBackButton().setOnClickListener(v -> onBackClick(v));
        mediaHeadImage.setOnClickListener(v -> onMediaHeadClick(v));
    }

    /**
     * Looks the view up if bindViews has not stored it yet.
     */
    public void setShowChannelHomeBtn(boolean show) {
        showChannelHome = show;
        if (channelHomeLayout == null) {
            channelHomeLayout = findViewById(R.id.videoChannelHomeLayout);
        }
        channelHomeLayout.setVisibility(show ? VISIBLE : GONE);
    }


    public void setShowAlreadyPraiseBtn(boolean show) {
        showAlreadyPraise = show;
        if (alreadyPraiseButton == null) {
            alreadyPraiseButton = findViewById(R.id.iv_already_praise);
        }
        alreadyPraiseButton.setVisibility(show ? VISIBLE : GONE);
    }

    public LinearLayout getTopLayout() {
        return topLayout;
    }

    public void setContainersVisible(int visibility) {
        rightContentLayout.setVisibility(visibility);
        bottomContentLayout.setVisibility(visibility);
    }

    private XYVerticalPlayer.ViewClickActionListener viewClickActionListener;
    private ImageView alreadyPraiseButton;
    private LinearLayout channelHomeLayout;
    private ImageView mediaHeadImage;
    private MediaBean mediaBean;
    private String publishTimeText, summaryText, userNameText;
    /**
     * Time of the previous surface DOWN, in ms. It is compared against doubleTapInterval.
     */
    private long lastTapTime;
    /**
     * 1 enables praise: the like button, double-tap praise and forwarding of like clicks.
     */
    private int openPraise;
    private int likedState;

    /**
     * Double-tap window of 300 ms, shared by all instances. It also serves as the delay before
     * single-tap and reset messages.
     */
    private static int doubleTapInterval = 300;
    private Group seekProgressGroup;


    /**
     * Non-zero after a double tap. tapHandler sets it back to 0.
     */
    private int tapCount = 0;

    public ViewClickActionListener getViewClickActionInterface() {
        return viewClickActionListener;
    }

    public void setViewClickActionInterface(XYVerticalPlayer.ViewClickActionListener viewClickActionListener) {
        this.viewClickActionListener = viewClickActionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_vertical_video;
    }

    /**
     * Does nothing in fullscreen. The first argument is for the content columns and fullscreen
     * button, and the second is for the progress bar and its layout.
     */
    private void setBottomVisibility(int visibility, int progressVisibility) {
        if (isIfCurrentIsFullscreen()) {
            return;
        }
        mProgressBar.setVisibility(progressVisibility);
        findViewById(R.id.layout_bottom_progress).setVisibility(progressVisibility);
        setContainersVisible(visibility);
        if (fullContainerAdded) {
            ViewGroup viewGroup = findViewById(R.id.base_video_layout);
            View fullContainer = viewGroup.findViewById(R.id.fl_vertical_video_full_container);
            fullContainer.setVisibility(visibility);
        }
    }

    public static ObjectAnimator alphaAnimator(View target, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator translationYAnimator(View target, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * The values are varargs. With a single value, the view animates from its current rotation to
     * that value. The identity interpolator behaves like a linear one.
     */
    public static ObjectAnimator rotationAnimator(View target, long duration, long startDelay, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", values);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return animator;
    }

    public static ObjectAnimator scaleAnimator(View target, String propertyName, float start, float end, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Copies the cover and pay state into the fullscreen instance and rebinds its progress
     * listener. It also hides small progress views, side content, the float strip and share, and
     * shows the title and top bar. Any exception here, including a failed cast, returns null.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            XYVerticalPlayer fullVerticalPlayer = (XYVerticalPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            fullVerticalPlayer.loadCoverGlide(coverUrl, errorImageRes);
            fullVerticalPlayer.payEnabled = payEnabled;
            fullVerticalPlayer.payPreviewEnded = payPreviewEnded;
            fullVerticalPlayer.payTriggered = payTriggered;
            fullVerticalPlayer.payAmount = payAmount;
            fullVerticalPlayer.payHint = payHint;
            fullVerticalPlayer.payPriceText = payPriceText;
            fullVerticalPlayer.payLayout.setVisibility(payLayout.getVisibility());
            fullVerticalPlayer.setPayState(payEnabled, payPreviewEnded, payPriceText, payAmount, payHint);
            fullVerticalPlayer.bindProgressListener();
            fullVerticalPlayer.getProgress().setVisibility(View.GONE);
            fullVerticalPlayer.getCurrent().setVisibility(View.GONE);
            fullVerticalPlayer.getTotal().setVisibility(View.GONE);
            // Copying the flag and then calling removeFullContainer leaves the fullscreen instance
            // with the flag cleared. onSurfaceUpdated skips the button check in fullscreen anyway.
            fullVerticalPlayer.fullContainerAdded = fullContainerAdded;
            fullVerticalPlayer.removeFullContainer();
            fullVerticalPlayer.rightContentLayout.setVisibility(View.GONE);
            fullVerticalPlayer.findViewById(R.id.group_view_float).setVisibility(View.GONE);
            fullVerticalPlayer.shareButton.setVisibility(View.GONE);
            fullVerticalPlayer.getTitleTextView().setText(getTitleTextView().getText());
            fullVerticalPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            fullVerticalPlayer.topLayout.setVisibility(View.VISIBLE);
            fullVerticalPlayer.findViewById(R.id.v_vertical_video_bottom_bg).setVisibility(View.GONE);
            fullVerticalPlayer.mBottomContainer.setVisibility(View.VISIBLE);
            return fullVerticalPlayer;
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public void updateStartImage() {
        // An ENPlayView animates between play and pause over 500 ms. An ImageView shows the stop
        // icon while playing and the start icon in every other state.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_play_start);
            } else {
                imageView.setImageResource(R.drawable.video_play_start);
            }
        }
    }

    public interface ViewClickActionListener {
        void backClick(View view);

        void followClick(View view);

        void commentClick(View view);

        void shareClick(View view);

        void praiseClick(View view);

        void mediaClick(View view);

        /**
         * Default no-ops, so implementers may leave out the channel-home and already-praise
         * actions.
         */
        default void channelHomeClick(View view) {
        }

        default void alreadyPraiseClick(View view) {
        }

        void oneClick();

        void startTracking();

        /**
         * Receives the released seek position in ms, computed from the seek bar percent and
         * durationMs.
         */
        void afterReleaseStopTracking(long duration);

        void stopTracking();
    }

    public interface TouchCallback {
        /**
         * Called by checkPayLimit each time the pay layer is shown.
         */
        void onPayShown();
    }
}
