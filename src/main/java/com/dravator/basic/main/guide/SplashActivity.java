/*
 * Runs the launch screen: it sends the user to basic mode, the privacy consent popup, the guide or
 * the splash advert, and then to the main screen. checkLaunchFlow picks the branch. The advert
 * path loads site info on an IO thread, then checks for a push or deep-link intent, and only then
 * shows a cached or freshly fetched advert. Adverts inflate from a ViewStub as one video, one
 * picture or a picture carousel. The fields holdTime and adTimer hold the countdown shared by the
 * timer, the pause and restart callbacks and the skip label. Most exits end in gotoMain, which
 * cancels the timer before routing.
 */
package com.dravator.basic.main.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.FileDownloader;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ClickUtils2;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.dao.utils.SiteInfoUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.adapter.IndicatorAdapter;
import com.dravator.basic.main.widget.BasicFunctionDialog;
import com.dravator.basic.main.widget.PrivacyPop;
import com.dravator.carousel.ScrollableViewPager;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

import app.common.AppConstants;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@Route(path = "/main/SplashActivity")
public class SplashActivity extends Activity implements View.OnClickListener {

    /**
     * Kept so that showPrivacyPopup and onRestart can tell whether a consent popup is already on
     * screen.
     */
    private PrivacyPop privacyPopup;
    /**
     * Set only on the branch of checkLaunchFlow that calls setContentView; handleAppAd leaves for
     * the main screen while it is still null.
     */
    private ViewStub adStub;
    private TextView skipText;
    /**
     * The view inflated from adStub; once set, later adverts reuse it instead of inflating again.
     */
    private View adView;
    private VideoView videoView;
    private ImageView voiceControl;
    /**
     * Non-null only after a video has prepared; onRestart uses it to choose between resuming the
     * video and restarting the countdown.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Video position in milliseconds saved in onPause and sought back to in onRestart.
     */
    private int playPosition;
    /**
     * Starts false while the prepared video plays at volume 0, so the first tap on the voice
     * control turns sound on and sets this to true.
     */
    private boolean muted;
    private String pushMessage;
    private String schemeUri;
    /**
     * Remaining display time in milliseconds; picture setup, video prepare and every timer tick
     * overwrite it, and startCountdown adds one second before timing.
     */
    private long holdTime = AD_TIME;
    /**
     * Index of the carousel page that pageSwitchTask shows next; it is advanced before each
     * switch.
     */
    private int pageIndex = 0;
    /**
     * Hold time in seconds for each carousel picture, in page order; a picture without a positive
     * hold time gets 2.
     */
    private final ArrayList<Integer> holdTimes = new ArrayList<>();
    private NotifyMessage notifyMessage;
    /**
     * The pictures the carousel was built from, so a page position maps back to its advert bean on
     * click.
     */
    private List<SplashADBean> pagerPics = new ArrayList<>();
    private ScrollableViewPager viewPager;
    private AdCountDownTimer adTimer;
    /**
     * Decides whether tapping the skip label leaves early and which label format is shown; the
     * advert result overrides it.
     */
    private boolean supportSkip = true;
    public static final long AD_TIME = 5000L;
    private final String skipFormat = " 跳过 %d s ";
    private final String skipFormatNoText = "   %d s   ";

    /**
     * Reports the click even when there is no target; with an empty URL the splash stays and its
     * countdown keeps running.
     */
    private void handleAdClick(SplashADBean data) {
        if (Objects.isNull(data)) return;
        AdvertManager.getInstance().reportClick(data.getAdvertBean());
        String url = data.getUrl();
        if (TextUtils.isEmpty(url)) return;
        // The web page opens before finish, so the splash leaves the back stack and the main
        // screen is never reached by this path.
        UrlActivity.startAction(this, new WebBean(2, null, url));
        finish();
    }

    /**
     * Each bound is optional: an empty start or end counts as open. Both comparisons are strict,
     * so a time equal to a bound is outside the range.
     */
    private boolean isInTimeRange(String starttime, String endtime) {
        boolean isAfterStart = false, isBeforeEnd = false;
        try {
            Date currentTime = new Date();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            isAfterStart = TextUtils.isEmpty(starttime) || currentTime.after(df.parse(starttime));
            isBeforeEnd = TextUtils.isEmpty(endtime) || currentTime.before(df.parse(endtime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfterStart && isBeforeEnd;
    }

    private AlphaAnimation createFadeInAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(300);
        alpha.setFillAfter(true);
        return alpha;
    }

    /**
     * Shown after the user declines the privacy popup. Confirm repeats the agree path and resumes
     * checkLaunchFlow, and cancel opens basic functions.
     */
    private void showPrivacyDialog() {
        new BasicFunctionDialog(this)
                .setListener(new BasicFunctionDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        BaseApplication.instance().agreeSensitiveCheckSDK();
                        // The consent key includes the version name, so each new app version asks
                        // for consent again.
                        SpUtils.putBoolean(SplashActivity.this,
                                "FIRST_INSTALL_PRIVACY" + AppContextUtils.getVersionName(SplashActivity.this), true);
                        initSdks();
                        checkLaunchFlow();
                    }

                    @Override
                    public void onCancel() {
                        gotoBasicFunctions();
                    }
                })
                .show();
    }

    /**
     * Returns the first video whose time window contains now, or null; any later valid videos are
     * ignored, and a valid video wins over pictures in handleAppAd.
     */
    private SplashADBean findValidVideo(SplashADResult splashADResult) {
        if (Objects.isNull(splashADResult)
                || Objects.isNull(splashADResult.getVideoList())
                || splashADResult.getVideoList().isEmpty()) {
            return null;
        }

        for (SplashADBean item : splashADResult.getVideoList()) {
            if (DateUtils.isInTimeRange(item.getStarttime(), item.getEndtime())) {
                return item;
            }
        }
        return null;
    }

    private void gotoBasicFunctions() {
        ARouter.getInstance()
                .build("/main/BasicFunctionsActivity")
                .withTransition(0, R.anim.fade_out)
                .navigation(this, new GuideNavCallback(this));
    }

    /**
     * The 100 ms delay is posted on the window's decor view, so navigation runs on the UI thread
     * after the current call returns.
     */
    private void postGotoBasicFunctions() {
        getWindow().getDecorView().postDelayed(this::gotoBasicFunctions, 100);
    }

    /**
     * Cancelling and clearing the timer first keeps a later onFinish from routing a second time
     * once another exit (skip, video end) has already navigated.
     */
    private void gotoMain() {
        if (Objects.nonNull(adTimer)) {
            adTimer.cancel();
            adTimer = null;
        }

        // The push message, notify message and scheme URI are forwarded as extras; each stays null
        // unless handlePushIntent set it.
        ARouter.getInstance()
                .build("/main/main")
                .withString("PushMessage", pushMessage)
                .withParcelable("NotifyMessage", notifyMessage)
                .withString("schemeUri", schemeUri)
                .withTransition(0, R.anim.fade_out)
                .navigation(this, new GuideNavCallback(SplashActivity.this));
    }

    private void postGotoMain() {
        // A Handler made here binds to the calling thread's looper, which is the main thread for
        // every caller in this class.
        new Handler().postDelayed(this::gotoMain, 100);
    }

    /**
     * Replaces both lists with copies that keep only items in their time window; a null list
     * becomes an empty one, so later code can call size without a null check.
     */
    private SplashADResult filterByTime(@NonNull SplashADResult splashADResult) {
        List<SplashADBean> videoList = new ArrayList<>();
        if (Objects.nonNull(splashADResult.getVideoList())) {
            for (SplashADBean item : splashADResult.getVideoList()) {
                if (isInTimeRange(item.getStarttime(), item.getEndtime())) {
                    videoList.add(item);
                }
            }
        }
        splashADResult.setVideoList(videoList);

        List<SplashADBean> picList = new ArrayList<>();
        if (Objects.nonNull(splashADResult.getPicList())) {
            for (SplashADBean item : splashADResult.getPicList()) {
                if (isInTimeRange(item.getStarttime(), item.getEndtime())) {
                    picList.add(item);
                }
            }
        }
        splashADResult.setPicList(picList);
        return splashADResult;
    }

    /**
     * Called only after privacy consent, from both the popup's agree path and the dialog's confirm
     * path.
     */
    private void initSdks() {
        BaseApplication.instance().initCrashReport();
        BaseApplication.instance().initX5();
        BaseApplication.instance().initOneLogin();
    }

    /**
     * Returns true when it has scheduled the move to the main screen, so requestSiteInfo must not
     * also show an advert.
     */
    private boolean handlePushIntent() {
        String pushData = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(pushData)) {
            PushBean pushInfo = JsonParser.fromJson(pushData, PushBean.class);
            if (Objects.nonNull(pushInfo) && Objects.nonNull(pushInfo.getCustom())) {
                PushCustomBean dataBean = pushInfo.getCustom();
                // Ordinary pushes are copied field by field into a NotifyMessage. The two special
                // kinds instead pass the raw JSON through as pushMessage.
                if (!dataBean.isXWMRTCPush() && !dataBean.isReporterConnection()) {
                    String id = dataBean.getId();
                    int contentType = dataBean.getContentType();
                    String listpattern = dataBean.getmListpattern();
                    // A content type of 30000 takes the url field; every other type takes pubUrl.
                    String pubUrl = contentType == 30000 ? dataBean.getUrl() : dataBean.getPubUrl();
                    String isChild = dataBean.getIsChild();
                    String msgCode = dataBean.getMsgCode();
                    String title = pushInfo.getContent();
                    String msgType = dataBean.getMsgType();
                    String messageId = dataBean.getMessageId();
                    String type = dataBean.getType();
                    String createtime = dataBean.getCreateTime();
                    String pushId = dataBean.getPushId();

                    notifyMessage = new NotifyMessage();
                    notifyMessage.setId(id);
                    notifyMessage.setContentType(contentType);
                    // Numeric fields are parsed only when present, so absent values keep
                    // NotifyMessage's own defaults.
                    if (!TextUtils.isEmpty(listpattern)) {
                        notifyMessage.setListpattern(Integer.parseInt(listpattern));
                    }
                    if (!TextUtils.isEmpty(isChild)) {
                        notifyMessage.setIsChild(Integer.parseInt(isChild));
                    }
                    notifyMessage.setTitle(pushInfo.getTitle());
                    notifyMessage.setPubUrl(pubUrl);
                    notifyMessage.setMsgType(msgType);
                    notifyMessage.setMsgCode(msgCode);
                    notifyMessage.setMessageId(messageId);
                    notifyMessage.setContent(title);
                    notifyMessage.setType(type);
                    notifyMessage.setCreatetime(createtime);
                    notifyMessage.setPushId(pushId);
                } else {
                    pushMessage = pushData;
                }

                postGotoMain();
                return true;
            }

        } else if (!TextUtils.isEmpty(getIntent().getDataString())) {
            schemeUri = getIntent().getDataString();
            postGotoMain();
            return true;
        }
        return false;
    }

    /**
     * Always returns a list, possibly empty, holding the pictures whose window contains now, in
     * their original order.
     */
    private List<SplashADBean> filterValidPics(List<SplashADBean> picList) {
        List<SplashADBean> validPicAds = new ArrayList<>();
        if (Objects.nonNull(picList) && !picList.isEmpty()) {
            for (SplashADBean item : picList) {
                if (DateUtils.isInTimeRange(item.getStarttime(), item.getEndtime())) {
                    validPicAds.add(item);
                }
            }
        }
        return validPicAds;
    }

    private void onVideoInflated(SplashADBean videoAd, ViewStub stub, View inflated) {
        showVideoAd(videoAd, inflated);
    }

    /**
     * The countdown starts right after the pictures are set up, using the holdTime that showPicAds
     * computed.
     */
    private void onPicAdInflated(List<SplashADBean> picAds, ViewStub stub, View inflated) {
        showPicAds(picAds, inflated);
        startCountdown();
    }

    /**
     * Runs on the IO thread inside map. RxJava 2 does not allow map to return null, so a missing
     * result is replaced by an empty one and the chain still reaches onNext instead of onError.
     */
    private RequestSiteInfoResult fetchSiteInfo(LocalDataManager localDataManager) throws Exception {
        RequestSiteInfoResult result = localDataManager.getSiteInfo();
        // The result is saved before the null check, so applySiteInfo can receive null.
        SiteInfoUtils.applySiteInfo(SplashActivity.this, result);
        if (Objects.isNull(result)) {
            result = new RequestSiteInfoResult();
        }
        return result;
    }

    /**
     * Like fetchSiteInfo, null becomes an empty result; the copy is then trimmed to items inside
     * their time windows.
     */
    private SplashADResult fetchSplashAd(LocalDataManager localDataManager) throws Exception {
        SplashADResult result = localDataManager.getSplashAD(new RequestSplashADParam());
        if (Objects.isNull(result)) {
            result = new SplashADResult();
        }
        return filterByTime(result);
    }

    private void onPicClick(SplashADBean splashADBean, View v) {
        handleAdClick(splashADBean);
    }

    /**
     * The video starts muted. Holding duration minus one second cancels out the second that
     * startCountdown adds, so the timer matches the video: an 8000 ms clip gives 7000, then an
     * 8000 ms countdown that first shows 8.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        StatusBarUtils.hideNavigationBar(this);
        mediaPlayer = mp;
        mediaPlayer.setVolume(0, 0);
        int duration = mediaPlayer.getDuration() - 1000;
        holdTime = duration;
        startCountdown();
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener and the splash leaves only once.
     */
    private boolean onVideoError(MediaPlayer mp, int what, int extra) {
        videoView.stopPlayback();
        postGotoMain();
        return true;
    }

    /**
     * Returning false leaves the touch unconsumed, and any touch event (down, move or up) reports
     * a click.
     */
    private boolean onVideoTouch(SplashADBean bean, View v, MotionEvent event) {
        handleAdClick(bean);
        return false;
    }

    /**
     * Both callbacks return false so Glide still sets the image or error on the view; hiding the
     * navigation bar waits until an image is ready.
     */
    private void loadImage(ImageView iv, String path) {
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                StatusBarUtils.hideNavigationBar(SplashActivity.this);
                return false;
            }
        };
        // A copy already downloaded into the advert directory, named by
        // FileDownloader.getFileName, is loaded from disk; otherwise Glide loads the path
        // directly.
        if (FileDownloader.isFileExists(path, AppConstants.adDirPath)) {
            File file = new File(AppConstants.adDirPath, FileDownloader.getFileName(path));
            Glide.with(SplashActivity.this).load(file).addListener(listener).into(iv);
        } else {
            Glide.with(SplashActivity.this).load(path).addListener(listener).into(iv);
        }

    }

    /**
     * Site info is read on the IO thread and handled on the main thread. Any failure, including
     * one thrown in fetchSiteInfo, skips the advert and goes to the main screen.
     */
    private void requestSiteInfo(LocalDataManager localDataManager) {
        Observable.just(localDataManager)
                .subscribeOn(Schedulers.io())
                .map(this::fetchSiteInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestSiteInfoResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RequestSiteInfoResult result) {
                        // Bar styling is applied again only when the site info carries an id.
                        if (!TextUtils.isEmpty(result.getId())) {
                            handleSiteInfo(result);
                        }
                        if (handlePushIntent()) return;

                        // An advert already held by AdvertManager is shown without another fetch.
                        // It is not put through filterByTime, but handleAppAd still drops items
                        // outside their windows.
                        SplashADResult splashADResult = AdvertManager.getInstance().getSplashData();
                        if (Objects.nonNull(splashADResult)) {
                            handleAppAd(splashADResult);
                        } else {
                            requestSplashAd(localDataManager);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        postGotoMain();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same threading as requestSiteInfo; a failed fetch goes straight to the main screen instead
     * of showing an advert.
     */
    private void requestSplashAd(LocalDataManager localDataManager) {
        Observable.just(localDataManager)
                .subscribeOn(Schedulers.io())
                .map(this::fetchSplashAd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SplashADResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull SplashADResult result) {
                        handleAppAd(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        postGotoMain();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the carousel: a horizontal indicator list with one dot per picture, a pager the user
     * cannot swipe, and a skip label pushed down by the status bar height.
     */
    private void setupPicAdPager(List<SplashADBean> picList, View inflated) {
        RecyclerView image_list = inflated.findViewById(R.id.recycler_view);
        image_list.setVisibility(View.VISIBLE);
        image_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        image_list.addItemDecoration(new ItemDividerDecoration.Builder(this)
                .sizeResId(R.dimen.size_8)
                .colorResId(R.color.trans)
                .showFirstDivider()
                .showLastDivider()
                .build());
        // The indicator adapter gets only the count; onPageSelected below moves its highlight as
        // pages change.
        IndicatorAdapter adapter = new IndicatorAdapter(this, picList.size());
        image_list.setAdapter(adapter);

        viewPager = inflated.findViewById(R.id.view_pager);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setScrollable(false);
        viewPager.setOverScrollMode(ScrollableViewPager.OVER_SCROLL_NEVER);
        skipText = inflated.findViewById(R.id.tv_skip);
        skipText.setVisibility(View.VISIBLE);
        skipText.setOnClickListener(SplashActivity.this);
        FrameLayout.LayoutParams skipParams = (FrameLayout.LayoutParams) skipText.getLayoutParams();
        int top = skipParams.topMargin;
        skipParams.topMargin = top + StatusBarUtils.getStatusBarHeight(this);
        skipText.setLayoutParams(skipParams);
        List<String> picPaths = new ArrayList<>();
        for (SplashADBean item : picList) {
            picPaths.add(item.getPath());
        }
        pagerPics = picList;
        SplashPagerAdapter splashPagerAdapter = new SplashPagerAdapter(picPaths);
        viewPager.setAdapter(splashPagerAdapter);
        // With the offscreen limit equal to the page count, every picture's page is kept alive
        // instead of being rebuilt as pages change.
        viewPager.setOffscreenPageLimit(picPaths.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts the page switching; the first page stays for its own hold time, for example 3000
        // ms when holdTimes begins with 3.
        new Handler().postDelayed(pageSwitchTask, holdTimes.get(0) * 1000);
    }

    /**
     * One picture shows in a plain image view. Two or more need every file downloaded and use the
     * carousel, where the total time is the sum of the per-picture times.
     */
    private void showPicAds(List<SplashADBean> picList, View inflated) {
        if (picList.size() == 1) {
            SplashADBean bean = picList.get(0);
            String path = bean.getPath();
            ImageView iv_img = inflated.findViewById(R.id.iv_img);
            skipText = inflated.findViewById(R.id.tv_skip);
            skipText.setVisibility(View.VISIBLE);
            skipText.setOnClickListener(SplashActivity.this);
            FrameLayout.LayoutParams skipParams = (FrameLayout.LayoutParams) skipText.getLayoutParams();
            int top = skipParams.topMargin;
            skipParams.topMargin = top + StatusBarUtils.getStatusBarHeight(this);
            skipText.setLayoutParams(skipParams);

            loadImage(iv_img, path);
            AlphaAnimation animation = createFadeInAnimation();
            iv_img.setAnimation(animation);
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setOnClickListener(v -> onPicClick(bean, v));
            // Hold time is in seconds on the bean. For example, 3 gives 3000 ms, and
            // startCountdown later makes a 4000 ms countdown that shows 4. Zero or less falls back
            // to AD_TIME.
            holdTime = bean.getHoldTime() * 1000L;
            if (holdTime <= 0) {
                holdTime = AD_TIME;
            }
            AdvertManager.getInstance().reportShow(bean.getAdvertBean());
        } else {
            // This local total, in seconds, shadows the field until it is converted and stored
            // below.
            int holdTime = 0;
            for (int i = 0; i < picList.size(); i++) {
                SplashADBean splashADBean = picList.get(i);
                // Example: holds of 3, 0 and 4 give holdTimes 3, 2, 4 and a total of 9 seconds, so
                // holdTime is 9000 and the countdown runs 10000 ms.
                if (splashADBean.getHoldTime() <= 0) {
                    holdTime += 2;
                    holdTimes.add(2);
                } else {
                    holdTime += splashADBean.getHoldTime();
                    holdTimes.add(splashADBean.getHoldTime());
                }
                // Only show the carousel when every picture is already downloaded
                if (!FileDownloader.isFileExists(picList.get(i).getPath(), AppConstants.adDirPath)) {
                    postGotoMain();
                    return;
                }
            }
            this.holdTime = holdTime * 1000L;
            for (SplashADBean splashADBean : picList) {
                // Impressions are reported for all carousel pictures at once, before any page
                // beyond the first is seen.
                AdvertManager.getInstance().reportShow(splashADBean.getAdvertBean());
            }
            setupPicAdPager(picList, inflated);
        }
    }

    /**
     * The guard stops a second popup while one is showing. The popup is three quarters of the
     * screen each way: on a 1080 by 2340 screen it is 810 by 1755.
     */
    private void showPrivacyPopup() {
        if (Objects.nonNull(privacyPopup) && privacyPopup.isShowing())
            return;

        privacyPopup = new PrivacyPop(this,
                ScreenUtils.getScreenWidth(this) * 3 / 4,
                ScreenUtils.getScreenHeight(this) * 3 / 4);
        privacyPopup.setPopupGravity(Gravity.CENTER);
        // Touches outside do not dismiss it, so the user must choose agree or disagree.
        privacyPopup.setOutSideDismiss(false);
        privacyPopup.dimWindow(this);
        privacyPopup.setListener(new PrivacyPop.PrivacyListener() {
            // Disagreeing goes through BasicFunctionDialog. Its confirm stores the flag and
            // continues, and its cancel opens basic functions.
            @Override
            public void onDisagree() {
                privacyPopup.restoreWindow(SplashActivity.this);
                showPrivacyDialog();
            }

            @Override
            public void onAgree() {
                // Agreeing stores the consent flag and starts the SDKs, then continues the launch
                // flow.
                BaseApplication.instance().agreeSensitiveCheckSDK();
                SpUtils.putBoolean(SplashActivity.this,
                        "FIRST_INSTALL_PRIVACY" + AppContextUtils.getVersionName(SplashActivity.this), true);
                initSdks();
                privacyPopup.restoreWindow(SplashActivity.this);
                checkLaunchFlow();
            }
        });
    }

    /**
     * Plays only a video whose file is already downloaded; otherwise it goes straight to the main
     * screen.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showVideoAd(SplashADBean bean, View inflated) {
        if (Objects.nonNull(bean)
                && FileDownloader.isFileExists(bean.getPath(), AppConstants.adDirPath)) {
            // Any running countdown stops here, because onVideoPrepared starts a fresh one sized
            // to the video's length.
            cancelCountdown();

            videoView = inflated.findViewById(R.id.player);
            skipText = inflated.findViewById(R.id.tv_skip);
            RelativeLayout rl_video_bg = inflated.findViewById(R.id.rl_video_bg);
            voiceControl = inflated.findViewById(R.id.voice_control);
            skipText.setOnClickListener(SplashActivity.this);
            voiceControl.setOnClickListener(SplashActivity.this);
            FrameLayout.LayoutParams voiceParams = (FrameLayout.LayoutParams) voiceControl.getLayoutParams();
            int top = voiceParams.topMargin;
            // Both overlay controls move down by the status bar height, since handleAppAd made the
            // status bar translucent over the advert.
            voiceParams.topMargin = top + StatusBarUtils.getStatusBarHeight(this);
            voiceControl.setLayoutParams(voiceParams);
            FrameLayout.LayoutParams skipParams = (FrameLayout.LayoutParams) skipText.getLayoutParams();
            int skipTop = skipParams.topMargin;
            skipParams.topMargin = skipTop + StatusBarUtils.getStatusBarHeight(this);
            skipText.setLayoutParams(skipParams);
            videoView.setOnCompletionListener(new VideoCompletionListener());
            videoView.setOnPreparedListener(this::onVideoPrepared);
            videoView.setOnErrorListener(this::onVideoError);
            File file = new File(AppConstants.adDirPath, FileDownloader.getFileName(bean.getPath()));
            if (supportSkip) {
                skipText.setText("\t跳过\t");
            } else {
                skipText.setText("");
            }

            AlphaAnimation animation = createFadeInAnimation();
            rl_video_bg.setAnimation(animation);
            videoView.setVideoPath(file.getAbsolutePath());
            videoView.setOnTouchListener((v, event) -> onVideoTouch(bean, v, event));
            videoView.start();
            AdvertManager.getInstance().reportShow(bean.getAdvertBean());
        } else {
            postGotoMain();
        }
    }

    // Advances the picture carousel, waiting each picture's hold time before the next one
    Runnable pageSwitchTask = new Runnable() {
        @Override
        public void run() {
            pageIndex++;
            runOnUiThread(this::switchPage);
            if (pageIndex < holdTimes.size()) {
                new Handler().postDelayed(pageSwitchTask, holdTimes.get(pageIndex) * 1000);
            }
        }

        private void switchPage() {
            if (viewPager == null) {
                return;
            }
            viewPager.setCurrentItem(pageIndex);
        }
    };

    /**
     * Replaces any running timer and adds one second so the first label shows the full time
     * rounded up. For example, 5000 becomes 6000 and the label first shows 6.
     */
    private void startCountdown() {
        if (Objects.nonNull(adTimer)) {
            adTimer.cancel();
            adTimer = null;
        }

        // This second is added on every call, including the restart from onRestart. A pause with
        // 3200 ms left resumes as a 4200 ms countdown.
        holdTime += 1000L;
        if (Objects.nonNull(skipText)) {
            if (supportSkip) {
                skipText.setText(String.format(skipFormat, holdTime / 1000));
            } else {
                skipText.setText(String.format(skipFormatNoText, holdTime / 1000));
            }
        }
        adTimer = new AdCountDownTimer(holdTime, 1000L);
        adTimer.start();
    }

    private void cancelCountdown() {
        if (Objects.nonNull(adTimer)) {
            adTimer.cancel();
            adTimer = null;
        }
    }

    /**
     * The order matters: basic mode first, then consent, then the guide, then the advert path.
     * Each earlier branch returns before any later one runs.
     */
    protected void checkLaunchFlow() {
        if (FeatureSwitch.isBasicMode(this)) {
            postGotoBasicFunctions();
            return;
        }
        if (!SpUtils.getBoolean(SplashActivity.this, "FIRST_INSTALL_PRIVACY" + AppContextUtils.getVersionName(SplashActivity.this))) {
            // Marks a first entry for MainActivity and waits for the popup; the rest of the flow
            // runs only when agree or confirm calls this method again.
            MainActivity.isFirstEnterApp = true;
            showPrivacyPopup();
            return;
        } else {
            // Reset to true on every run, so a skip setting from an earlier advert does not carry
            // over until handleAppAd reads the new result.
            supportSkip = true;
            AdvertManager.getInstance().startPeriodicRefresh();
        }

        // The guide shows only while the version-specific first-install flag is unset and the
        // theme has the guide turned on.
        if (!SpUtils.getBoolean(SplashActivity.this, "FIRST_INSTALL" + AppContextUtils.getVersionName(SplashActivity.this))
                && AppThemeInstance.getInstance().isGuideOpen()) {
            ARouter.getInstance()
                    .build("/main/GuideActivity")
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(SplashActivity.this, new GuideNavCallback(SplashActivity.this));
        } else {
            ImmersiveHelper.getInstance().setLightStatusBar(isLightStatusBar());
            ImmersiveHelper.getInstance().setNavigationBarStyle(AppThemeInstance.getInstance().getNavigationBarStyle());
            ImmersiveHelper.getInstance().applyStatusBar(getWindow());
            ImmersiveHelper.getInstance().applyNavigationBar(getWindow());
            // Only this branch sets the layout and finds adStub, which the advert display depends
            // on.
            setContentView(R.layout.activity_splash);
            adStub = findViewById(R.id.view_stub);
            requestSiteInfo(new LocalDataManager(SplashActivity.this));
        }
    }

    protected boolean isLightStatusBar() {
        return AppThemeInstance.getInstance().isLightStatusBar();
    }

    /**
     * Prefers the first in-range video, then in-range pictures. It leaves for the main screen when
     * there is nothing to show, no result, or no stub.
     */
    public void handleAppAd(SplashADResult splashADResult) {
        if (Objects.isNull(splashADResult) || Objects.isNull(adStub)) {
            postGotoMain();
            return;
        }
        supportSkip = splashADResult.isSupportSkip();
        SplashADBean videoAd = findValidVideo(splashADResult);
        List<SplashADBean> picList = filterValidPics(splashADResult.getPicList());
        if (Objects.nonNull(videoAd) && Objects.nonNull(adStub)) {
            StatusBarUtils.setTranslucentStatusBarStable(SplashActivity.this);
            if (Objects.isNull(adView)) {
                adStub.setLayoutResource(R.layout.layout_splash_video_advert);
                adStub.setOnInflateListener((stub, inflated) -> onVideoInflated(videoAd, stub, inflated));
                // Inflating runs the inflate listener set just above, which shows the advert once
                // the views exist.
                adView = adStub.inflate();
            } else {
                showVideoAd(videoAd, adView);
            }

        } else if (picList.size() != 0 && Objects.nonNull(adStub)) {
            StatusBarUtils.setTranslucentStatusBarStable(SplashActivity.this);
            if (Objects.isNull(adView)) {
                adStub.setLayoutResource(R.layout.layout_splash_photo_advert);
                adStub.setOnInflateListener((stub, inflated) -> onPicAdInflated(picList, stub, inflated));
                adView = adStub.inflate();
            } else {
                showPicAds(picList, adView);
            }
        } else {
            postGotoMain();
        }
    }

    /**
     * Applies the status and navigation bar styling again, using the theme settings that are
     * current when site info arrives.
     */
    public void handleSiteInfo(RequestSiteInfoResult result) {
        ImmersiveHelper.getInstance().setLightStatusBar(isLightStatusBar());
        ImmersiveHelper.getInstance().setNavigationBarStyle(AppThemeInstance.getInstance().getNavigationBarStyle());
        ImmersiveHelper.getInstance().applyStatusBar(getWindow());
        ImmersiveHelper.getInstance().applyNavigationBar(getWindow());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_skip) {
            // With skipping off the label only shows the seconds, and a tap does nothing.
            if (supportSkip) {
                gotoMain();
            }
        } else if (id == R.id.voice_control) {
            if (Objects.nonNull(mediaPlayer)) {
                // Because the video starts silent with muted false, this branch turns sound on and
                // shows the normal icon; the next tap mutes again.
                if (!muted) {
                    mediaPlayer.setVolume(1, 1);
                    voiceControl.setBackgroundResource(R.drawable.ic_splash_voice_normal);
                } else {
                    mediaPlayer.setVolume(0, 0);
                    voiceControl.setBackgroundResource(R.drawable.ic_splash_voice_mute);
                }
                muted = !muted;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher start when the activity is not the root of its task means the app's task
        // already exists, so this copy closes instead of running the flow again.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            if (Objects.nonNull(intent) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                String action = intent.getAction();
                if (Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        checkLaunchFlow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A repeated intent that ClickUtils2 reports as a fast click is dropped before it replaces
        // the current intent.
        if (ClickUtils2.isFastClick()) return;
        setIntent(intent);
        // The new intent is stored first so that handlePushIntent reads its extras when the flow
        // runs again.
        checkLaunchFlow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            playPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        cancelCountdown();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A restart that ClickUtils2 reports as a fast click does not resume playback or the
        // countdown.
        if (ClickUtils2.isFastClick()) {
            return;
        }

        // While the consent popup is showing no advert is running, so there is nothing to resume.
        if (Objects.nonNull(privacyPopup) && privacyPopup.isShowing()) {
            return;
        }

        if (mediaPlayer != null) {
            // Resumes the video from the position saved in onPause. When no video has prepared,
            // the countdown restarts from the holdTime left by the last tick.
            videoView.start();
            videoView.seekTo(playPosition);
        } else {
            startCountdown();
        }
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Pages the carousel pictures. Each page is a full-size, center-cropped ImageView loaded
     * through loadImage.
     */
    public class SplashPagerAdapter extends PagerAdapter {
        private List<String> urls;

        public SplashPagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        private void onImageClick(int position, View v) {
            // The position indexes the pictures the pager was built from, in the same order as
            // urls.
            handleAdClick(pagerPics.get(position));
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object returned from instantiateItem, so identity is
            // the match.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(SplashActivity.this);
            // The view is added to the container first, which gives it layout params that can then
            // be widened to match the parent.
            container.addView(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
            String path = urls.get(position);
            loadImage(view, path);
            view.setOnClickListener(v -> onImageClick(position, v));
            return view;
        }

    }

    /**
     * Each tick updates holdTime with the time left, which onRestart later resumes from; finishing
     * shows 0 and goes to the main screen.
     */
    class AdCountDownTimer extends CountDownTimer {

        public AdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (Objects.nonNull(skipText)) {
                if (supportSkip) {
                    skipText.setText(String.format(skipFormat, 0));
                } else {
                    skipText.setText(String.format(skipFormatNoText, 0));
                }
            }
            gotoMain();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            holdTime = millisUntilFinished;
            if (Objects.nonNull(skipText)) {
                if (supportSkip) {
                    // Integer division floors the seconds before rounding, so 5999 ms left shows
                    // 5.
                    skipText.setText(String.format(skipFormat, Math.round(millisUntilFinished / 1000L)));
                } else {
                    skipText.setText(String.format(skipFormatNoText, Math.round(millisUntilFinished / 1000L)));
                }
            }
        }
    }

    /**
     * When the video ends the splash moves to the main screen, and gotoMain stops the countdown so
     * it does not navigate again.
     */
    class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            gotoMain();
        }
    }
}
