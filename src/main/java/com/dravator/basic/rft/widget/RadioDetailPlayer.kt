/*
 * A program-list audio player view built on StandardGSYVideoPlayer, with previous/next buttons,
 * 15-second seek buttons and a system notification that mirrors playback. setProgramBeanList fills
 * the list, and previous/next clicks move playIdx and call playItem, which tells playListener,
 * sets the new URL and starts playback. Errors and auto completion click next, so the list
 * advances on its own. Progress callbacks turn the seek buttons on and off. updateStartImage reads
 * the program at playIdx, so the list must hold that index whenever the start icon is refreshed.
 */
package com.dravator.basic.rft.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.core.widget.media.VideoManager
import com.dravator.basic.core.widget.notification.AudioActionListener
import com.dravator.basic.core.widget.notification.AudioNotification
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.R
import com.dravator.gsyplayer.LiveGSYVideoPlayer

class RadioDetailPlayer : StandardGSYVideoPlayer {

    /**
     * Replaced as a whole by setProgramBeanList; playIdx indexes into it.
     */
    private val programBeans = mutableListOf<VodProgramBean>()

    var playListener: PlayListener? = null
    private var ivPre: ImageView? = null
    private var ivNext: ImageView? = null

    private var ivFastForward: ImageView? = null
    private var ivFastRewind: ImageView? = null

    /**
     * Previous/next clicks only move it within 0 until size - 1; callers may set the starting
     * index directly.
     */
    var playIdx: Int = 0
    /**
     * Starts true, so a focus gain before any loss may resume playback.
     */
    private var isLossFocusPause = true
    private var notification: AudioNotification? = null

    /** Id of the program at [playIdx], or null if the index is out of range. */
    val playId: String?
        get() = if (playIdx >= 0 && playIdx < programBeans.size) programBeans[playIdx].id else null

    constructor(context: Context?): super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        // Releases any audio player still held by VideoManager before this one takes over, then
        // keeps the player alive on focus loss so onGankAudio can resume it.
        if (VideoManager.getInstance().audioPlayer != null) {
            VideoManager.getInstance().audioPlayer.releaseVideos()
            VideoManager.getInstance().audioPlayer = null
        }
        setReleaseWhenLossAudio(false)

        ivPre = findViewById(R.id.start_pre)
        ivNext = findViewById(R.id.start_next)
        ivFastForward = findViewById(R.id.iv_fast_forward_15)
        ivFastRewind = findViewById(R.id.iv_fast_rewind_15)

        setupNavigationIcons()
    }

    /**
     * All four buttons start dimmed, and the seek buttons stay unclickable until
     * updateSeekButtonsStatus enables them from a progress update.
     */
    private fun setupNavigationIcons() {
        ivPre?.apply {
            imageAlpha = 80
            setOnClickListener(this@RadioDetailPlayer)
        }
        ivNext?.apply {
            imageAlpha = 80
            setOnClickListener(this@RadioDetailPlayer)
        }

        ivFastForward?.apply {
            imageAlpha = 80
            setOnClickListener(this@RadioDetailPlayer)
            isClickable = false
        }

        ivFastRewind?.apply {
            imageAlpha = 80
            setOnClickListener(this@RadioDetailPlayer)
            isClickable = false
        }
    }

    override fun getLayoutId() = R.layout.layout_rtf_radio_contral

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // The application context is passed to the manager on every call before the shared
        // instance is returned.
        GSYVideoManager.instance().initContext(context.applicationContext)
        return GSYVideoManager.instance()
    }

    /**
     * Empty, so the base class's secondary progress and standard widget show/hide have no effect
     * here.
     */
    override fun setSecondaryProgress(secProgress: Int) {}

    override fun setViewShowState(view: View?, visibility: Int) {}

    override fun hideAllWidget() {}

    // Resume only if playback was not paused when audio focus was lost
    override fun onGankAudio() {
        if (isLossFocusPause && context != null) {
            if (LiveGSYVideoPlayer.canResumePlay(context)) {
                GSYVideoManager.onResume()
            }
        }
    }

    override fun onLossAudio() {
        // Read before super pauses, so the state reflects what the user had before focus was lost.
        isLossFocusPause = currentState != CURRENT_STATE_PAUSE
        super.onLossAudio()
    }

    override fun onLossTransientAudio() {
        isLossFocusPause = currentState != CURRENT_STATE_PAUSE
        super.onLossTransientAudio()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        // The base class has already handled the click, so this guard only skips the list and seek
        // actions below.
        if (ClickUtils.isFastDoubleClick(id)) {
            return
        }
        when (id) {
            R.id.start_pre -> {
                // At index 0 nothing happens; otherwise the index is lowered before playItem reads
                // it.
                if (playIdx> 0) {
                    playItem(--playIdx)
                }
            }

            R.id.start_next -> {
                // With 3 programs and playIdx 2, the check fails and nothing plays.
                if (playIdx < programBeans.size - 1) {
                    playItem(++playIdx)
                }
            }

            R.id.iv_fast_rewind_15 -> {
                if (isInPlayingState || currentState == CURRENT_STATE_AUTO_COMPLETE) {
                    // From 10000 ms the target is -5000, which is clamped to 1. Unlike fast
                    // forward, this also works after playback has completed.
                    var targetPosition = getGSYVideoManager().currentPosition - 15*1000
                    if (targetPosition < 0) {
                        targetPosition = 1
                    }
                    seekTo(targetPosition)
                }
            }

            R.id.iv_fast_forward_15 -> {
                if (isInPlayingState) {
                    var targetPosition = getGSYVideoManager().currentPosition + 15*1000
                    // With duration 60000 and position 50000, the target 65000 is cut to 60000.
                    if (targetPosition > duration) {
                        targetPosition = duration.toLong()
                    }
                    seekTo(targetPosition)
                }
            }
        }
    }

    /** Restarts the progress updates when the page comes back. */
    fun restartTimerTask() {
        startProgressTimer()
    }

    fun resetProgress() {
        setTextAndProgress(0)
    }

    fun getProgressBar(): SeekBar {
        return mProgressBar
    }

    /**
     * The JVM name avoids a clash with the setter generated for the public playListener property.
     */
    @JvmName("setPlayListener1")
    fun setPlayListener(playListener: PlayListener) {
        this.playListener = playListener;
    }

    fun setProgramBeanList(programBeans: List<VodProgramBean>) {
        this@RadioDetailPlayer.programBeans.clear()
        this@RadioDetailPlayer.programBeans.addAll(programBeans)
        updateNavigationState(playIdx)
    }

    override fun startPrepare() {
        super.startPrepare()
        // The tag is set after the base prepare step has run.
        getGSYVideoManager().setPlayTag(RadioDetailPlayer::class.java.simpleName)
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // Uses the same path as a user tap on next, including the double-click guard, so on the
        // last program nothing further plays.
        ivNext?.performClick()
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        ivNext?.performClick()
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // State value 2 gets the stop drawable; every other value, 7 included, gets the pause
            // drawable.
            when (mCurrentState) {
                2 -> {
                    imageView.setImageResource(R.drawable.video_vertical_stop)
                }
                7 -> {
                    imageView.setImageResource(R.drawable.ic_pause)
                }
                else -> {
                    imageView.setImageResource(R.drawable.ic_pause)
                }
            }
        }

        val program = programBeans[playIdx]
        // On the first call the notification is created and shown, and updateView below still runs
        // right after, since both checks pass.
        if (notification == null) {
            notification = AudioNotification(mContext, notificationListener)
            notification!!.show(mCurrentState == CURRENT_STATE_PLAYING, false, false, program.title, program.coverImg_s)

        }
        if (notification != null) {
            notification?.updateView(mCurrentState == CURRENT_STATE_PLAYING, false, false, program.title, program.coverImg_s)
        }
    }

    override fun release() {
        super.release()
        // Also dismisses the notification; the notification's close action comes back through
        // here.
        if (notification != null) {
            notification!!.release()
            notification = null
        }
    }

    /**
     * Only play/pause and close act. Previous, next and open detail do nothing from the
     * notification.
     */
    private val notificationListener: AudioActionListener = object : AudioActionListener {
        override fun previous() {}
        override fun playPause() {
            clickStartIcon()
        }
        override fun next() {}
        override fun close() {
            this@RadioDetailPlayer.release()
        }
        override fun openDetail() {}
    }

    private fun playItem(idx: Int) {
        // Dims all buttons and disables seeking until the new item reports progress, then
        // brightens previous/next as the new index allows.
        setupNavigationIcons()
        updateNavigationState(idx)
        val nextProgram = programBeans.get(idx)
        playListener?.onProgramSelected(nextProgram)
        // The listener learns of the program before its URL is set up and playback starts.
        setUp(nextProgram.playUrl, true, "")
        startPlayLogic()
    }

    private fun updateNavigationState(idx: Int) {
        // Full brightness (255) marks a direction that exists; 80 marks an end of the list.
        val hasPrevious = idx != 0
        val hasNext = idx < programBeans.size - 1

        ivPre?.apply {
            imageAlpha = if (hasPrevious) 255 else 80
        }
        ivNext?.apply {
            imageAlpha = if (hasNext) 255 else 80
        }
    }

    override fun setProgressAndTime(
        progress: Int,
        secProgress: Int,
        currentTime: Int,
        totalTime: Int,
        forceChange: Boolean
    ) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        updateSeekButtonsStatus(currentTime, totalTime)
    }

    private fun updateSeekButtonsStatus(currentTime: Int, totalTime: Int) {
        // At 0 only forward seeking is enabled, and this branch also wins when both times are 0.
        // At the end both are disabled, and anywhere in between both are enabled.
        if (currentTime == 0) {
            ivFastRewind?.apply {
                imageAlpha = 80
                isClickable = false
            }
            ivFastForward?.apply {
                imageAlpha = 255
                isClickable = true
            }
        } else if (currentTime == totalTime) {
            ivFastRewind?.apply {
                imageAlpha = 80
                isClickable = false
            }
            ivFastForward?.apply {
                imageAlpha = 80
                isClickable = false
            }
        } else {
            ivFastRewind?.apply {
                imageAlpha = 255
                isClickable = true
            }
            ivFastForward?.apply {
                imageAlpha = 255
                isClickable = true
            }
        }
    }

    /**
     * Called from playItem each time previous/next selects a new program.
     */
    interface PlayListener {

        fun onProgramSelected(programBean: VodProgramBean)

    }

}
