/*
 * Plays one video whose address comes from the fragment arguments, in a LiveGSYVideoPlayer with
 * the title bar and back button hidden. initWidget builds a cover view. Its image is loaded from
 * the network for http(s) URLs, or taken as a local thumbnail otherwise, and its start button
 * begins playback. LiveVideoBuilder then configures the player with a fixed play tag, fullscreen
 * lock on and no caching while playing. onPause and onDestroy act on the shared GSYVideoManager
 * singleton only when the manager's current play tag equals this fragment's. newInstance is how
 * the URL is supplied.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.dravator.basic.common.utils.MediaUtils
import com.dravator.basic.core.base.BaseTitleFragment
import com.dravator.gsyplayer.LiveGSYVideoPlayer
import com.dravator.gsyplayer.builder.LiveVideoBuilder
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager
import net.dravator.topics.R
import net.dravator.topics.databinding.ScFragmentPreviewVideoBinding

class VideoPreviewFragment : BaseTitleFragment<ScFragmentPreviewVideoBinding>() {

    /**
     * Null when there are no arguments or the key is absent. Read once on first use.
     */
    private val videoUrl by lazy { arguments?.getString(videoUrlKey) }

    /**
     * Every instance gets the same tag, the class's simple name, and onPause and onDestroy compare
     * this tag with the manager's current one.
     */
    private val playTag: String?
        get() = VideoPreviewFragment::class.java.simpleName

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)

        titleBar.visibility = View.GONE

        val videoPlayer = viewBinding.videoPlayer

        // Inflated without a parent because the builder attaches it as the player's thumb view.
        val thumbView = LayoutInflater.from(videoPlayer.context)
            .inflate(R.layout.sc_video_player_cover_layout, null)
        val coverImage = thumbView.findViewById<ImageView>(R.id.video_player_cover_image)
        val coverStart = thumbView.findViewById<ImageView>(R.id.video_player_cover_start)

        coverStart.setOnClickListener {
            startPlayback(videoPlayer, it)
        }
        // Only http and https addresses count as network URLs. Any other value, null included,
        // goes to MediaUtils for a local thumbnail.
        if (URLUtil.isNetworkUrl(videoUrl))
            ImageLoaderManager.newBuilder(videoPlayer.context)
                .load(videoUrl)
                .into(coverImage)
        else {
            coverImage.setImageBitmap(
                MediaUtils.getVideoThumbnail(videoPlayer.context, videoUrl)
            )
        }
        LiveVideoBuilder()
            .setThumbImageView(thumbView)
            .setUrl(videoUrl)
            .setPlayTag(playTag)
            .setNeedLockFull(true)
            .setCacheWithPlay(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                // Completion and error are handled alike: leave fullscreen first, then GSYVideoManager.releaseAllVideos().
                override fun onAutoComplete(url: String, vararg objects: Any?) {
                    super.onAutoComplete(url, *objects)
                    if (videoPlayer.isIfCurrentIsFullscreen) {
                        videoPlayer.onBackFullscreen()
                    }
                    GSYVideoManager.releaseAllVideos()
                }

                override fun onPlayError(url: String, vararg objects: Any?) {
                    super.onPlayError(url, *objects)
                    if (videoPlayer.isIfCurrentIsFullscreen) {
                        videoPlayer.onBackFullscreen()
                    }
                    GSYVideoManager.releaseAllVideos()
                }
            })
            .build(videoPlayer)
        // Hidden after build, once the builder has set up the player's views.
        videoPlayer.backButton.visibility = View.GONE
    }

    private fun startPlayback(player: LiveGSYVideoPlayer, view: View) {
        player.startPlay()
    }

    override fun onDestroy() {
        GSYVideoManager.instance().let {
            // Releases the player only if this fragment's video is the one the manager holds,
            // leaving another tag's session untouched.
            if (playTag == it.playTag) {
                it.releaseMediaPlayer()
            }
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.instance().let {
            // Pauses only when something is playing and the playing item carries this fragment's
            // tag.
            if (it.isPlaying && playTag == it.playTag) {
                GSYVideoManager.onPause()
            }
        }
    }

    companion object {

        private const val videoUrlKey = "KEY_VIDEO_URL"

        /**
         * Stores the given string under videoUrlKey, where videoUrl later reads it.
         */
        fun newInstance(photoUrl: String): VideoPreviewFragment {
            val args = Bundle()
            args.putString(videoUrlKey, photoUrl)
            val photoFragment = VideoPreviewFragment()
            photoFragment.arguments = args
            return photoFragment
        }

    }

}
