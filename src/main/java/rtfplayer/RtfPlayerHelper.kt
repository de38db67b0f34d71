package rtfplayer

import android.view.View
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.model.response.rtf.EPGBean
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.rft.R

/**
 * Puts a programme of a channel's guide in the channel's player: while the programme is on air
 * the channel's live stream, else the programme's recording. A radio channel (type 2) without
 * pictures plays as audio.
 */
object RtfPlayerHelper {

    @JvmOverloads
    fun playProgram(rtfType: Int, live: Boolean, player: XYVideoPlayer, liveBean: RTFLiveBean,
                    epgBean: EPGBean?, autoPlay: Boolean = true) {
        val url = if (live || epgBean == null) liveBean.url else epgBean.playBackUrl
        val title = if (epgBean == null || epgBean.title.isNullOrEmpty()) liveBean.channelName else epgBean.title
        player.setAudio(rtfType == 2 && liveBean.isBroadcastImg == 0)
        player.loadCoverWithGlide(liveBean.coverImg, R.drawable.vc_default_image_16_9)
        player.setLive(live)
        player.setUpLazy(url, false, null, null, title)
        player.titleTextView.visibility = View.VISIBLE
        player.setTitle(title)
        player.marqueeTitle()
        if (autoPlay) {
            player.startPlayLogic()
        }
    }
}
