/*
 * Asks before streaming off Wi-Fi, using an overlay that covers the player. A NetInfoModule
 * listener compares each new connection type with netType. A switch to mobile data while playing
 * pauses the player and shows the overlay. A switch to Wi-Fi removes it and broadcasts a code-0
 * TouchEventListener, which makes every registered player drop its own overlay. The overlay lives
 * in netStatusView, attached to the full-window player in fullscreen and to this view otherwise.
 * Its button resumes playback and removes it. Players post their play tag as a String event so
 * that only one list item keeps the prompt. Constructors register with the default EventBus, and
 * detach or release unregisters.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.BaseAdvertVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseVideoPlayer extends BaseAdvertVideoPlayer {

    /**
     * Created once by initNetInfo and set back to null by pauseNetInfo; after a pause it is not
     * recreated unless init runs again.
     */
    private NetInfoModule netInfoModule;
    /**
     * The last connection type seen; the change listener compares against it and then overwrites
     * it.
     */
    public String netType;
    /**
     * Null whenever no overlay is shown; every removal path resets it so the next prompt inflates
     * a fresh view.
     */
    public View netStatusView;
    private TextView networkButton;

    public View getNetStatusView() {
        return netStatusView;
    }

    /**
     * When true, a switch to mobile data while playing pauses and prompts. When false, showing the
     * overlay broadcasts the play tag instead.
     */
    public boolean detailed = true;

    public boolean isDetailed() {
        return detailed;
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    public BaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        // Checked first because the default EventBus throws on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    public BaseVideoPlayer(Context context) {
        super(context);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void init(Context context) {
        // This is a static setting, so it applies to every player in the process, not just this
        // one.
        GSYVideoType.setShowType(0);
        // mContext must be set before initNetInfo, which builds the module from mContext's
        // application context.
        if (getActivityContext() != null) {
            mContext = getActivityContext();
        } else {
            mContext = context;
        }

        super.init(context);
        initNetInfo();
        // Does nothing if the module was not created.
        resumeNetInfo();
    }

    private void initNetInfo(){
        if(netInfoModule == null){
            // The application context keeps the long-lived module from holding on to an activity.
            netInfoModule = new NetInfoModule(mContext.getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String newNetType) {
                    // If the type has not changed, nothing happens and only netType is rewritten
                    // below.
                    if (netType.equals(newNetType)) {
                        // 无动作
                    } else if (TextUtils.equals(newNetType, "WIFI")) {
                        // The code-0 event reaches getMediaNet on every registered player,
                        // including this one, so each of them removes its overlay.
                        if(!TextUtils.isEmpty(getPlayTag())){
                            EventBus.getDefault().post(new TouchEventListener(0, getPlayTag()));
                        }
                        if (netStatusView != null) {
                            if (isIfCurrentIsFullscreen()) {
                                GSYVideoPlayer gsyVideoPlayer = getFullWindowPlayer();
                                if ((gsyVideoPlayer) != null) {
                                    gsyVideoPlayer.removeView(netStatusView);
                                }
                            } else {
                                removeView(netStatusView);
                            }
                            netStatusView = null;
                        }
                    } else if (TextUtils.equals(newNetType, "MOBILE")) {
                        try {
                            // Pauses only if the shared manager is playing, is not active, and
                            // this player is detailed. Clicking the start button while playing
                            // goes through the pause branch of clickStartIcon. In fullscreen the
                            // visible full-window player's button is clicked instead.
                            if (VideoManager.getInstance().isPlaying() && !VideoManager.getInstance()
                                    .isActive() && detailed) {
                                if(isIfCurrentIsFullscreen()){
                                    GSYVideoControlView gsyVideoControlView = getFullWindowPlayer();
                                    if (gsyVideoControlView != null) {
                                        gsyVideoControlView.getStartButton().performClick();
                                    }
                                }else{
                                    getStartButton().performClick();
                                }
                                showWifiDialog();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Recorded on every branch so the next change compares against the latest
                    // type.
                    netType = newNetType;
                }
            });
            netType = netInfoModule.getCurrentConnectionType();
        }
    }

    /**
     * Any overlay already shown is removed first, so a fresh one is always inflated and attached.
     * eventBus decides whether the play tag may be broadcast afterwards.
     */
    private void setNetStatusView(boolean eventBus) {
        if (netStatusView != null) {
            if (isIfCurrentIsFullscreen()) {
                GSYVideoPlayer gsyVideoPlayer = getFullWindowPlayer();
                if ((gsyVideoPlayer) != null) {
                    gsyVideoPlayer.removeView(netStatusView);
                }
            } else {
                removeView(netStatusView);
            }
            netStatusView = null;
        }
        if (netStatusView == null) {
            netStatusView = LayoutInflater.from(mContext).inflate(R.layout.video_net_wifi, null);
            networkButton = (TextView) netStatusView.findViewById(R.id.tv_network_btn);
            // The top bar with back and share is shown only for vertical videos.
            netStatusView.findViewById(R.id.net_top).setVisibility(isVerticalVideo() ? VISIBLE : GONE);
            netStatusView.findViewById(R.id.net_back).setOnClickListener(this::onNetBackClick);
            netStatusView.findViewById(R.id.net_share).setOnClickListener(this::onNetShareClick);
            FrameLayout rl_network_bg = (FrameLayout) netStatusView.findViewById(R.id.rl_network_bg);
            // Resume handler. In fullscreen it clicks start on the full-window player if that
            // player is paused. Otherwise it repeats the paused branch of clickStartIcon, without
            // the confirm check, or calls startPlayLogic from any other state. Either way the
            // overlay is removed afterwards.
            networkButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoManager.getInstance().resumeVideoWithFlag(true);
                    if(isIfCurrentIsFullscreen()){
                        GSYVideoPlayer gsyVideoPlayer = getFullWindowPlayer();
                        if (gsyVideoPlayer != null && gsyVideoPlayer.getCurrentState() == CURRENT_STATE_PAUSE) {
                            try {
                                gsyVideoPlayer.getStartButton().performClick();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }else {
                        if (mCurrentState == CURRENT_STATE_PAUSE) {
                            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                                if (mIfCurrentIsFullscreen) {
                                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, BaseVideoPlayer.this);
                                } else {
                                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, BaseVideoPlayer.this);
                                }
                            }
                            if (!mHadPlay && !mStartAfterPrepared) {
                                startAfterPrepared();
                            }
                            try {
                                getGSYVideoManager().start();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            setStateAndUi(CURRENT_STATE_PLAYING);
                        } else {
                            startPlayLogic();
                        }
                    }
                    if (isIfCurrentIsFullscreen()) {
                        GSYVideoPlayer gsyVideoPlayer = getFullWindowPlayer();
                        if ((gsyVideoPlayer) != null) {
                            gsyVideoPlayer.removeView(netStatusView);
                        }
                    } else {
                        removeView(netStatusView);
                    }
                    netStatusView = null;
                }
            });
            // An empty click listener and a touch listener that returns true swallow every tap on
            // the background, so none reaches the player beneath it.
            rl_network_bg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            rl_network_bg.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            if (isIfCurrentIsFullscreen()) {
                GSYVideoPlayer gsyVideoPlayer = getFullWindowPlayer();
                if ((gsyVideoPlayer) != null) {
                    gsyVideoPlayer.addView(netStatusView);
                }
            } else {
                addView(netStatusView);
            }
            // Every other player whose tag differs then drops its overlay in getPlayTag. Players
            // with the same tag, including this one, keep theirs.
            if(!detailed && eventBus && !TextUtils.isEmpty(getPlayTag()) && !isIfCurrentIsFullscreen()) {
                EventBus.getDefault().post(getPlayTag());
            }
        } else {
            netStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes the overlay. Any other value goes through showWifiDialog, which may show a
     * toast or start playback instead of the overlay.
     */
    public void setNetworkBgStatus(int visibility){
        if (visibility == View.GONE) {
            if (netStatusView != null) {
                if (isIfCurrentIsFullscreen()) {
                    GSYVideoPlayer gsyVideoPlayer = getFullWindowPlayer();
                    if ((gsyVideoPlayer) != null) {
                        gsyVideoPlayer.removeView(netStatusView);
                    }
                } else {
                    removeView(netStatusView);
                }
                netStatusView = null;
            }
        } else {
            showWifiDialog();
        }
    }


    /**
     * Receives every String posted on the default EventBus, on the main thread. The overlay is
     * removed only when the tag differs from this player's own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlayTag(String playTag) {
        if(!TextUtils.equals(mPlayTag, playTag) && netStatusView != null){
            if (isIfCurrentIsFullscreen()) {
                GSYVideoPlayer gsyVideoPlayer = getFullWindowPlayer();
                if ((gsyVideoPlayer) != null) {
                    gsyVideoPlayer.removeView(netStatusView);
                }
            } else {
                removeView(netStatusView);
            }
            netStatusView = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMediaNet(TouchEventListener touchEventListener) {
        // A code-0 event clears the overlay whatever tag it carries.
        if (touchEventListener != null && touchEventListener.code == 0) {
            if (netStatusView != null) {
                if (isIfCurrentIsFullscreen()) {
                    GSYVideoPlayer gsyVideoPlayer = getFullWindowPlayer();
                    if ((gsyVideoPlayer) != null) {
                        gsyVideoPlayer.removeView(netStatusView);
                    }
                } else {
                    removeView(netStatusView);
                }
                netStatusView = null;
            }
        }
    }

    private void onNetBackClick(View v) {
        onNetBack();
    }

    private void onNetShareClick(View v) {
        onNetShare();
    }

    /**
     * Hooks for the overlay's back and share buttons; by default they do nothing.
     */
    protected void onNetBack(){

    }

    protected void onNetShare(){

    }

    @Override
    public void startPlayLogic() {
        // For example, on mobile data with an http URL and an inactive manager, the overlay
        // appears and playback does not start.
        if (isShowNetConfirm() && !VideoManager.getInstance().isActive()) {
            showWifiDialog();
            return;
        }
        super.startPlayLogic();
    }

    @Override
    protected boolean isLockLandByAutoFullSize() {
        boolean lock = mLockLand;
        // With auto full-size on, landscape is locked exactly when the video is not vertical;
        // otherwise mLockLand decides.
        if (isAutoFullWithSize()) {
            lock = !isVerticalVideo();
        }
        return lock;
    }

    @Override
    protected void showWifiDialog() {
        // With no network only a toast appears and no overlay is added.
        if (!NetworkUtils.isAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        // startPlayLogic checks for an inactive manager, so this call does not loop back here.
        if (VideoManager.getInstance().isActive()) {
            startPlayLogic();
            return;
        }
        setNetStatusView(true);
    }

    /**
     * Once the module is nulled, resumeNetInfo becomes a no-op.
     */
    protected void pauseNetInfo() {
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
            netInfoModule = null;
        }
    }

    protected void resumeNetInfo() {
        if (netInfoModule != null) {
            netInfoModule.onHostResume();
        }
    }

    @Override
    public boolean isShowNetConfirm() {
        // True for a non-empty URL that is not a packaged android.resource URI while Wi-Fi is off.
        // For example, an http URL on mobile data gives true, and an android.resource URI never
        // does.
        return !TextUtils.isEmpty(mOriginUrl) && !mOriginUrl.startsWith("android.resource")
                && !CommonUtil.isWifiConnected(getContext());
    }

    /**
     * Acts according to the current state. NORMAL or ERROR starts playback, after the confirm
     * check. PLAYING pauses and fires the stop callback. PAUSE resumes, and asks for confirmation
     * only if the manager is inactive. AUTO_COMPLETE restarts. An empty mUrl is only logged.
     */
    @Override
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                // An exception is swallowed so the state still moves to PAUSE.
                onVideoPause();
            }catch (Exception e){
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
            if (!VideoManager.getInstance().isActive()&&isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            // If the video has never played and no start after preparing is pending, one is
            // requested before start is called.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                getGSYVideoManager().start();
            }catch (Exception e){
                e.printStackTrace();
            }
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    @Override
    protected void releaseVideos() {
        VideoManager.releaseVideo();
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // Every call returns the same singleton, re-pointed at the application context, so all
        // instances of this class share one manager.
        VideoManager.getInstance().initContext(getContext().getApplicationContext());
        return VideoManager.getInstance();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Network watching stops at the end of playback, so a later switch to mobile data does not
        // pause or prompt.
        pauseNetInfo();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseNetInfo();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void release() {
        // Unregistered before the parent's release so no EventBus event reaches a released player.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.release();
    }
}
