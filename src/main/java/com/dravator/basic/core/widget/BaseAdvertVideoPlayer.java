/*
 * Plays an optional advert ahead of a main video inside a GSY standard player. setUpAdvert builds
 * a playlist: a video advert becomes a first item, and an image advert is shown by startPrepare as
 * a full-size picture with a seconds countdown before real preparation starts. The remaining time
 * or countdown appears in a corner label, and skipping or running out moves playback on through
 * startPlayLogic or playNext. A separate pause advert image is shown while the main video is
 * paused and removed when it plays again. The isVideoAd and adPrepared flags decide which overlays
 * and controls each UI-state hook shows.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.common.utils.ClickUtils3;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.dao.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import moe.codeest.enviews.ENDownloadView;

public class BaseAdvertVideoPlayer extends StandardGSYVideoPlayer {

    private final String skipTextFormat = " 跳过 %d s ";
    private final String countdownTextFormat = "   %d s   ";
    /**
     * Corner label that shows the remaining advert seconds and handles skip taps; it is created
     * lazily by addAdViews and starts invisible until the first countdown tick or progress update.
     */
    private TextView skipTextView;
    private TextView coverDurationTextView;
    /**
     * Full-size image advert; it is non-null only between startPrepare showing it and
     * changeAdUIState removing it once a non-advert item is prepared.
     */
    private ImageView startAdImageView;
    private ImageView pauseImageView;
    private AdvertBean advertBean;
    /**
     * Image advert URL, cleared by startPrepare once the image is shown, so the next startPrepare
     * call goes to the normal preparation path.
     */
    private String adImageUrl;
    private String pauseImageUrl;
    private AdvertBean pauseAdvertBean;
    private String coverDurationTxt;
    private Disposable countdownDisposable;
    private Disposable lifecycleDisposable;
    /**
     * Seconds left for the image advert, decremented once per tick; it may go below zero while the
     * activity is paused.
     */
    private int countdown;
    /**
     * Starts true, so the countdown can finish even when the context is not an RxAppCompatActivity
     * and no lifecycle events arrive.
     */
    private boolean resumed = true;
    /**
     * Playlist entry that marks whether its URL is a video advert or normal content; setUp reads
     * the type to set isVideoAd.
     */
    public static class AdvertItem extends GSYVideoModel {

        public static int TYPE_NORMAL = 0;

        public static int TYPE_AD_VIDEO = 1;

        private int type;

        public AdvertItem(String url, String title, int type) {
            super(url, title);
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Position in playList of the item now playing; playNext advances it and the completion hooks
     * compare it with the last index.
     */
    protected int currentIndex;

    protected List<AdvertItem> playList = new ArrayList<>();

    /**
     * True while the current playlist item is a video advert; it drives touch interception and
     * which controls the UI-state hooks hide.
     */
    private boolean isVideoAd = false;

    /**
     * Set after the first onPrepared and never reset here, so later setUp calls immediately add or
     * remove the advert overlays.
     */
    protected boolean adPrepared = false;

    /**
     * Syncs the overlays with the current item once anything has been prepared: a video advert
     * needs the labels, while normal content has all three advert views removed and their fields
     * nulled so they can be rebuilt later.
     */
    private void changeAdUIState() {
        if (adPrepared) {
            if (isVideoAd) {
                addAdViews();
            } else {
                removeAdView(skipTextView);
                skipTextView = null;
                removeAdView(coverDurationTextView);
                coverDurationTextView = null;
                removeAdView(startAdImageView);
                startAdImageView = null;
            }
        }
    }

    /**
     * Each view is built only when its field is null, so repeated calls do not stack duplicates.
     * The duration label is added only when setCoverDurationTxt supplied non-empty text.
     */
    private void addAdViews() {
        if (skipTextView == null) {
            skipTextView = new TextView(getContext());
            int verticalPadding = (int) DensityUtils.dp2px(2);
            int horizontalPadding = (int) DensityUtils.dp2px(3);
            skipTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            skipTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_p80));
            skipTextView.setTextSize(12);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(verticalPadding);
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.percent40translucentBlack));
            skipTextView.setBackground(gradientDrawable);
            FrameLayout.LayoutParams countLayoutParams = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.END);
            countLayoutParams.setMargins(
                    0, (int) DensityUtils.dp2px(40), (int) DensityUtils.dp2px(16), 0);
            skipTextView.setLayoutParams(countLayoutParams);
            skipTextView.setOnClickListener(this::onSkipClick);
            skipTextView.setVisibility(INVISIBLE);
            addView(skipTextView);
        }
        if (!TextUtils.isEmpty(coverDurationTxt) && coverDurationTextView == null) {
            coverDurationTextView = new TextView(getContext());
            int verticalPadding = (int) DensityUtils.dp2px(3);
            int horizontalPadding = (int) DensityUtils.dp2px(8);
            coverDurationTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            coverDurationTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            coverDurationTextView.setTextSize(12);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius((int) DensityUtils.dp2px(10));
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.percent40translucentBlack));
            coverDurationTextView.setBackground(gradientDrawable);
            FrameLayout.LayoutParams countLayoutParams = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
            countLayoutParams.setMargins(
                    0, 0, (int) DensityUtils.dp2px(12), (int) DensityUtils.dp2px(12));
            coverDurationTextView.setLayoutParams(countLayoutParams);
            coverDurationTextView.setText(coverDurationTxt);
            addView(coverDurationTextView);
        }
    }

    /**
     * Sets isVideoAd before changeAdUIState so the overlays match the item being loaded. The
     * header map is stored before the GSY setUp call. items.get(index) throws when index is
     * outside the list.
     */
    private boolean setUp(List<AdvertItem> items, boolean cacheWithPlay, int index, File cachePath, Map<String, String> mapHeadData, boolean changeState) {
        AdvertItem item = items.get(index);
        this.isVideoAd = item.getType() == AdvertItem.TYPE_AD_VIDEO;
        changeAdUIState();
        this.playList = items;
        this.currentIndex = index;
        this.mMapHeadData = mapHeadData;
        boolean b = setUp(item.getUrl(), cacheWithPlay, cachePath, item.getTitle(), changeState);
        if (!TextUtils.isEmpty(item.getTitle()) && mTitleTextView != null) {
            mTitleTextView.setText(item.getTitle());
        }
        return b;
    }

    /**
     * Returns early on a null bean or a fast repeat click. The click is reported before the URL
     * check, so a bean with no link is still counted.
     */
    private void openAdvert(AdvertBean advertBean) {
        if (advertBean == null) {
            return;
        }
        if (ClickUtils3.isFastClick()) {
            return;
        }
        AdvertManager.getInstance().reportClick(advertBean);
        String advertUrl = advertBean.getAdvertUrl();
        if (TextUtils.isEmpty(advertUrl)) {
            return;
        }
        NewsRouter.openUrl(getContext(), advertUrl);
    }

    private void onPauseCoverClick(View view) {
        openAdvert(pauseAdvertBean);
    }

    /**
     * Tapping is ignored when the advert forbids skipping. With an image advert showing, the
     * timers stop and startPlayLogic goes straight to normal preparation because adImageUrl is
     * already cleared; otherwise the video advert is skipped to the next item.
     */
    private void onSkipClick(View view) {
        if (advertBean != null && !advertBean.isSupportSkip()) {
            return;
        }
        if (startAdImageView != null) {
            disposeTimers();
            startPlayLogic();
        } else {
            playNext();
        }
    }

    private void onAdImageClick(View view) {
        openAdvert(advertBean);
    }

    /**
     * Removes only views still attached to this player, so calling it with null or an already
     * removed view is harmless.
     */
    private void removeAdView(View view) {
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
    }

    private void startCountdown() {
        // Old subscriptions are disposed first, so at most one countdown and one lifecycle
        // observer exist. The timer only restarts while the image ad is up and the count is not
        // negative, or a countdown that ran out while paused is still waiting to start playback.
        boolean pending = countdownDisposable != null && !countdownDisposable.isDisposed();
        disposeTimers();
        // Lifecycle tracking is only possible for an RxAppCompatActivity context; for other
        // contexts resumed keeps its last value.
        if (skipTextView != null && startAdImageView != null && (countdown >= 0 || pending)) {
            if (mContext != null && mContext instanceof RxAppCompatActivity) {
                lifecycleDisposable = ((RxAppCompatActivity) mContext).lifecycle().observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindContextLifecycle(mContext))
                        .subscribe(this::onLifecycleEvent);
            }
            // Each restart begins a fresh one-second interval, so a partly elapsed second is lost
            // when the countdown resumes.
            countdownDisposable = Observable.interval(1L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContextLifecycle(mContext))
                    .subscribe(this::onCountdownTick);
        }
    }

    private void onLifecycleEvent(ActivityEvent event) throws Exception {
        if (event == ActivityEvent.PAUSE) {
            resumed = false;
        } else if (event == ActivityEvent.RESUME) {
            resumed = true;
        }
    }

    /**
     * Decrement comes first, so a duration of 5 shows 5 at start, then 4, 3, 2, 1, 0, and the
     * sixth tick reaches -1 and starts the video. While paused the timer keeps ticking below zero
     * without starting playback; onVideoResume then restarts it as pending, and the next tick
     * starts playback.
     */
    private void onCountdownTick(Long tick) throws Exception {
        countdown--;
        if (countdown < 0) {
            // Detaches this player from the video manager listener that startPrepare registered
            // for the image phase.
            getGSYVideoManager().setListener(null);
            if (resumed) {
                disposeTimers();
                startPlayLogic();
            }
        } else if (skipTextView != null) {
            skipTextView.setText(String.format(advertBean.isSupportSkip() ? skipTextFormat : countdownTextFormat, countdown));
            skipTextView.setVisibility(VISIBLE);
        }
    }

    public BaseAdvertVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BaseAdvertVideoPlayer(Context context) {
        super(context);
    }

    public BaseAdvertVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes only the first picture of each advert. A video advert becomes item 0 ahead of the
     * content; an image advert instead sets adImageUrl for startPrepare. The content item is
     * always last, and playback setup starts at index 0.
     */
    public boolean setUpAdvert(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title, AdvertBean advertBean, AdvertBean pauseAdvertBean) {
        this.advertBean = advertBean;
        this.pauseAdvertBean = pauseAdvertBean;
        // Reset on every call so a previous pause advert is not reused when the new one is absent
        // or has no pictures.
        pauseImageUrl = null;
        if (pauseAdvertBean != null) {
            List<AdvertFileBean> picList = pauseAdvertBean.getPicList();
            if (picList != null && !picList.isEmpty()) {
                pauseImageUrl = picList.get(0).getUrl();
            }
        }
        List<AdvertItem> items = new ArrayList<>();
        if (advertBean != null) {
            if (advertBean.isVideo()) {
                items.add(new AdvertItem(advertBean.getVideoUrl(), "", AdvertItem.TYPE_AD_VIDEO));
            } else {
                List<AdvertFileBean> picList = advertBean.getPicList();
                if (picList != null && !picList.isEmpty()) {
                    adImageUrl = picList.get(0).getUrl();
                }
            }
        }
        items.add(new AdvertItem(url, title, AdvertItem.TYPE_NORMAL));
        return setUp(items, cacheWithPlay, 0, cachePath, mapHeadData, true);
    }

    /**
     * Must be called before addAdViews runs for the duration label to appear; the label text is
     * not updated once the view exists.
     */
    public void setCoverDurationTxt(String coverDurationTxt) {
        this.coverDurationTxt = coverDurationTxt;
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        // For a video advert the label shows whole seconds left, e.g. total 15300 ms and current
        // 4200 ms give 15 - 4 = 11. A negative value moves on to the next item.
        if (isVideoAd && skipTextView != null && currentTime > 0 && advertBean != null) {
            long display = totalTime / 1000 - currentTime / 1000;
            if (display >= 0) {
                skipTextView.setText(String.format(advertBean.isSupportSkip() ? skipTextFormat : countdownTextFormat, display));
                skipTextView.setVisibility(VISIBLE);
            } else {
                playNext();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every motion event on the surface during a video advert opens the advert and is
        // consumed, so the base player gets no gestures for seeking or toggling controls.
        if (v.getId() == R.id.surface_container && isVideoAd) {
            // 当前播放为广告视频：打开广告并拦截事件
            openAdvert(advertBean);
            return true;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void onPrepared() {
        // Base preparation runs first, then the flag is set so changeAdUIState can add or remove
        // the overlays for the prepared item.
        super.onPrepared();
        adPrepared = true;
        changeAdUIState();
    }

    @Override
    public void onAutoCompletion() {
        // While a later item remains, completion moves on to it instead of running the base
        // end-of-playback handling.
        if (playNext()) {
            return;
        }
        super.onAutoCompletion();
    }

    @Override
    public void onCompletion() {
        releaseNetWorkState();
        // Network state is released for every item, but the base completion reset is skipped
        // unless the last item finished.
        if (currentIndex < playList.size() - 1) {
            return;
        }
        super.onCompletion();
    }

    /**
     * Returns false on the last item. Otherwise it advances the index, clears the saved
     * view-change time, reuses the stored cache flag and headers with no cache path, and starts
     * playback at once.
     */
    public boolean playNext() {
        if (currentIndex < playList.size() - 1) {
            GSYVideoModel item = playList.get(++currentIndex);
            mSaveChangeViewTIme = 0;
            setUp(playList, mCache, currentIndex, null, mMapHeadData, false);
            if (!TextUtils.isEmpty(item.getTitle()) && mTitleTextView != null) {
                mTitleTextView.setText(item.getTitle());
            }
            startPlayLogic();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        super.setViewShowState(view, visibility);
        // Runs after the base call so the small-window icon stays gone during a video advert
        // whatever visibility was asked for.
        if (view != null && view.getId() == R.id.icon_show_small && isVideoAd) {
            view.setVisibility(GONE);
        }
    }


    @Override
    protected void prepareVideo() {
        super.prepareVideo();

        // Shows the loading animation once playback has begun and the index is inside the
        // playlist.
        if (mHadPlay && currentIndex < playList.size()) {
            //开始缓冲
            setViewShowState(mLoadingProgressBar, VISIBLE);
            if (mLoadingProgressBar instanceof ENDownloadView) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }
        }
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Restores the current item title on this player before the base code rebuilds the normal
        // view.
        if (gsyVideoPlayer != null && currentIndex < playList.size()) {
            GSYVideoModel item = playList.get(currentIndex);
            if (!TextUtils.isEmpty(item.getTitle()) && mTitleTextView != null) {
                mTitleTextView.setText(item.getTitle());
            }
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            // Assumes the fullscreen player is also a BaseAdvertVideoPlayer; the cast throws
            // otherwise. The title is copied so fullscreen shows the same item name.
            BaseAdvertVideoPlayer baseAdvertVideoPlayer = (BaseAdvertVideoPlayer) gsyBaseVideoPlayer;
            if (currentIndex < playList.size()) {
                GSYVideoModel item = playList.get(currentIndex);
                if (!TextUtils.isEmpty(item.getTitle()) && mTitleTextView != null) {
                    baseAdvertVideoPlayer.mTitleTextView.setText(item.getTitle());
                }
            }
            return gsyBaseVideoPlayer;
        }
        return null;
    }

    @Override
    protected void startPrepare() {
        // The image path replaces the normal preparation: it shows the picture, seeds the
        // countdown from the advert display duration, shows the first label text and starts the
        // timer. advertBean is dereferenced here and is non-null whenever setUpAdvert set
        // adImageUrl.
        if (!TextUtils.isEmpty(adImageUrl) && startAdImageView == null) {
            // 开播前显示广告图片。
            startAdImageView = new ImageView(getContext());
            FrameLayout.LayoutParams imgLayoutParams = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            startAdImageView.setLayoutParams(imgLayoutParams);
            ImageLoader.load(0, getContext(), startAdImageView, adImageUrl);
            startAdImageView.setOnClickListener(this::onAdImageClick);
            adImageUrl = null;
            addView(startAdImageView);
            countdown = advertBean.getDisplayDuration();

            addAdViews();
            if (skipTextView != null) {
                skipTextView.setText(String.format(advertBean.isSupportSkip() ? skipTextFormat : countdownTextFormat, countdown));
                skipTextView.setVisibility(VISIBLE);
            }
            getGSYVideoManager().setListener(this);
            startCountdown();
        } else {
            super.startPrepare();
        }
    }

    @Override
    public void onVideoResume() {
        // Resume is refused while the pause advert image is attached; it is removed only in
        // changeUiToPlayingShow.
        if (pauseImageView != null && pauseImageView.getParent() == this) {
            // 正显示暂停广告时不恢复播放。
            return;
        }
        super.onVideoResume();
        // Restarts the image-advert countdown after resuming; startCountdown does nothing once the
        // image advert is gone.
        startCountdown();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();

        // While a later item is still queued, the normal state looks like buffering: controls
        // hidden and loading shown, so moving from the advert to the content does not flash the
        // idle UI.
        if (mHadPlay && currentIndex < playList.size() - 1) {
            setViewShowState(mThumbImageViewLayout, GONE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, GONE);
            setViewShowState(mLoadingProgressBar, VISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
            setViewShowState(mLockScreen, GONE);
            //开始缓冲
            if (mLoadingProgressBar instanceof ENDownloadView) {
                ((ENDownloadView) mLoadingProgressBar).start();
            }

        }
    }

    @Override
    protected void changeUiToPauseShow() {

        Debuger.printfLog("changeUiToPauseShow");

        // A video advert keeps the title bar, bottom bar and start button hidden; content shows
        // them and may add the pause advert image.
        if (isVideoAd) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        } else {
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
            if (!TextUtils.isEmpty(pauseImageUrl) && pauseImageView == null) {
                pauseImageView = new ImageView(getContext());
                // The pause image is 64 percent of the screen width at 16:9, e.g. a 1080 px screen
                // gives 691 by 388 px. It is created only once until changeUiToPlayingShow removes
                // it.
                int width = CommonUtil.getScreenWidth(getContext()) * 64 / 100;
                int height = width * 9 / 16;
                FrameLayout.LayoutParams imgLayoutParams = new FrameLayout.LayoutParams(
                        width, height, Gravity.CENTER);
                pauseImageView.setLayoutParams(imgLayoutParams);
                ImageLoader.load(0, getContext(), pauseImageView, pauseImageUrl);
                pauseImageView.setOnClickListener(this::onPauseCoverClick);
                addView(pauseImageView);
            }
        }
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);

        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }

        updateStartImage();
        updatePauseCover();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {

        Debuger.printfLog("changeUiToPlayingBufferingShow");

        if (isVideoAd) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
        } else {
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);

        // Starts the loading animation only from its idle state, so repeated buffering updates do
        // not restart it.
        if (mLoadingProgressBar instanceof ENDownloadView && ((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((ENDownloadView) mLoadingProgressBar).start();
        }


    }

    @Override
    protected void changeUiToPlayingShow() {
        // Leaving the paused state always drops the pause advert image, so onVideoResume will not
        // block again.
        removeAdView(pauseImageView);
        pauseImageView = null;

        Debuger.printfLog("changeUiToPlayingShow");

        if (isVideoAd) {
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        } else {
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
        }

        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);

        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }

        updateStartImage();
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Copies the playlist position and advert state to the other player before the base copy.
        // Both players share the same playList instance; overlays, timers, countdown, adImageUrl
        // and coverDurationTxt are not copied.
        BaseAdvertVideoPlayer sf = (BaseAdvertVideoPlayer) from;
        BaseAdvertVideoPlayer st = (BaseAdvertVideoPlayer) to;
        st.currentIndex = sf.currentIndex;
        st.playList = sf.playList;
        st.adPrepared = sf.adPrepared;
        st.isVideoAd = sf.isVideoAd;
        st.advertBean = sf.advertBean;
        st.pauseImageUrl = sf.pauseImageUrl;
        st.pauseAdvertBean = sf.pauseAdvertBean;
        super.cloneParams(from, to);
    }

    @Override
    protected void hideAllWidget() {
        // Controls stay as set during a prepared video advert instead of being auto-hidden.
        if (adPrepared && isVideoAd) {
            // 广告播放中，不随系统自动隐藏控件
            return;
        }
        super.hideAllWidget();
    }

    /**
     * Stops the countdown and lifecycle subscriptions; each field is nulled only when its
     * subscription was still active.
     */
    public void disposeTimers() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (lifecycleDisposable != null && !lifecycleDisposable.isDisposed()) {
            lifecycleDisposable.dispose();
            lifecycleDisposable = null;
        }
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        return super.onSurfaceDestroyed(surface);
    }

}
