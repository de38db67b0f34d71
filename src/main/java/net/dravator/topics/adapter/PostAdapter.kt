/*
 * Binds a feed of posts into list rows, choosing one of four layouts by item type: text, single
 * image, image grid or video. Every full bind first fills the author, follow state, content,
 * topics and counters through bindCommonInfo, and then convert hands image and video types to
 * their own binders. Follow and praise states are read at bind time from local database DAOs, not
 * from the post. Partial refreshes pass one of the string payload constants so that only the
 * follow button, praise, share count or content is redrawn. Image taps open a preview route, and
 * each video row is tagged with videoPlayerTag and its layout position.
 */
package net.dravator.topics.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.DateUtils
import com.dravator.basic.common.widget.ExpandableTextView
import com.dravator.basic.common.widget.divider.GridSpacingDivider
import com.dravator.basic.core.widget.media.VideoManager
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostFileData
import com.dravator.gsyplayer.builder.LiveVideoBuilder
import net.dravator.topics.R
import net.dravator.topics.widget.topic.ScTopicListView
import utils.ViewUtils

/**
 * Passing isShowSubscribe as false hides the follow button on every row, in full and in payload
 * binds alike; the adapter starts with no data.
 */
class PostAdapter(private val videoPlayerTag: String, private val isShowSubscribe: Boolean = true) :
    BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt>(null) {

    /**
     * Set once in init and used only for grids of 2 or 4 images; for example, a 1080 px screen
     * with 28 dp equal to 84 px gives (1080 - 84) / 3 * 2 = 332 * 2 = 664, with the integer
     * division done before the multiply.
     */
    var twoSpanWidth: Int = 0

    init {
        // These type numbers must match the values PostData.itemType returns, since convert
        // dispatches on the same numbers; type 0 gets only the common fields.
        addItemType(0, R.layout.sc_item_post_list_text)
        addItemType(1, R.layout.sc_item_post_list_image_one)
        addItemType(2, R.layout.sc_item_post_list_image_multi)
        addItemType(3, R.layout.sc_item_post_list_video)

        // Taps on these ids go to the child click listener set by the owner, while content taps
        // are forwarded as item clicks instead.
        addChildClickViewIds(
            R.id.group_sc_iv_avatar,
            R.id.sc_follow,
            R.id.sc_image,
            R.id.sc_share,
            R.id.sc_praise,
            R.id.sc_comment,
        )

        // width of two columns in a three-column grid
        twoSpanWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f)) / 3 * 2
    }

    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        bindCommonInfo(holder, item)
        when (item.itemType) {
            1 -> bindSingleImage(holder, item)
            2 -> bindImageGrid(holder, item)
            3 -> bindVideo(holder, item)
        }
    }

    /**
     * Only String payloads equal to one of the four constants do anything; any other payload is
     * ignored. The follow and praise branches repeat the rules in bindCommonInfo, so a change to
     * one must be made in both.
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            if (payload is String) {
                if (payload == PAYLOAD_ATTENTION) {
                    val tvFollow: TextView = holder.getView(R.id.sc_follow)
                    if (!TextUtils.equals(UserInfoManager.getInstance().getUserId(), item.userId) && isShowSubscribe) {
                        ViewUtils.show(tvFollow)
                        // A record of type 1 for the author's id in the reward gift record DAO
                        // means the author is followed; no record shows the follow prompt.
                        if (null == AppDataBase.getInstance(tvFollow.context).getRewardGiftRecordDao().findByTypeAndId(1, item.userId)) {
                            tvFollow.setText(R.string.follow)
                            tvFollow.setBackgroundResource(R.drawable.sc_shape_follow)
                            tvFollow.setTextColor(ContextCompat.getColor(tvFollow.context, R.color.black))
                        } else {
                            tvFollow.setText(R.string.followed)
                            tvFollow.setBackgroundResource(R.drawable.sc_shape_followed)
                            tvFollow.setTextColor(ContextCompat.getColor(tvFollow.context, R.color.black_p40))
                        }
                    } else {
                        ViewUtils.hide(tvFollow)
                    }
                } else if (payload == PAYLOAD_PRAISE) {
                    val tv: TextView = holder.getView(R.id.sc_praise)
                    tv.setText("${item.praiseCount}")

                    val drawableRes =
                        if (null == AppDataBase.getInstance(tv.context).getMediaFollowDao().findByTypeAndId(3, item.id)) {
                            R.drawable.sc_ic_praise_list
                        } else {
                            R.drawable.sc_ic_praised_list
                        }
                    val praiseIcon = ContextCompat.getDrawable(tv.context, drawableRes)
                    // setCompoundDrawables draws with the drawable's own bounds, so without
                    // setBounds the icon would have zero size and not appear.
                    if (null != praiseIcon) {
                        praiseIcon.setBounds(
                            0,
                            0,
                            praiseIcon.getMinimumWidth(),
                            praiseIcon.getMinimumHeight()
                        )
                        tv.setCompoundDrawables(praiseIcon, null, null, null)
                    } else 
                        tv.setCompoundDrawables(null, null, null, null)
                } else if (payload == PAYLOAD_SHARE) {
                    val tv: TextView = holder.getView(R.id.sc_share)
                    tv.setText("${item.shareCount}")
                } else if (payload == PAYLOAD_CONTENT) {
                    val tvContent: ExpandableTextView = holder.getView(R.id.sc_content)
                    tvContent.text = item.content
                    tvContent.refreshText()
                    // The listener is set again so a tap on the content reports this holder's
                    // current position as an item click.
                    tvContent.setViewClickListener({ view -> onPostContentClick(tvContent, holder, view) })
                }
            }
        }
    }


    /**
     * Runs for every item type before the type-specific binder, and fills the header, follow
     * button, content, topics, counters and praise icon.
     */
    fun bindCommonInfo(holder: BaseViewHolderKt, item: PostData) {
        Glide.with(context).load(item.userImg).placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.group_sc_iv_avatar))
        holder.getView<TextView>(R.id.group_sc_tv_name).text = item.userName
        holder.getView<TextView>(R.id.group_sc_tv_time).text =
            DateUtils.formatTime(item.createtime)

        var tvFollow: TextView = holder.getView(R.id.sc_follow)
        // The follow button shows only when the author is not the logged-in user and subscribing
        // is enabled.
        if (!TextUtils.equals(UserInfoManager.getInstance().getUserId(), item.userId) && isShowSubscribe) {
            ViewUtils.show(tvFollow)
            if (null == AppDataBase.getInstance(tvFollow.context).getRewardGiftRecordDao().findByTypeAndId(1, item.userId)) {
                tvFollow.setText(R.string.follow)
                tvFollow.setBackgroundResource(R.drawable.sc_shape_follow)
                tvFollow.setTextColor(ContextCompat.getColor(tvFollow.context, R.color.black))
            } else {
                tvFollow.setText(R.string.followed)
                tvFollow.setBackgroundResource(R.drawable.sc_shape_followed)
                tvFollow.setTextColor(ContextCompat.getColor(tvFollow.context, R.color.black_p40))
            }
        } else {
            ViewUtils.hide(tvFollow)
        }
        var tvContent: ExpandableTextView = holder.getView(R.id.sc_content)
        tvContent.text = item.content
        tvContent.refreshText()
        tvContent.setViewClickListener({ view -> onBindContentClick(tvContent, holder, view) })

        var viewTopicList: ScTopicListView = holder.getView(R.id.sc_view_topic_list)
        viewTopicList.setTopicList(item.topicIdAndName)

        var tvShare: TextView = holder.getView(R.id.sc_share)
        tvShare.text = "${item.shareCount}"

        var tvComment: TextView = holder.getView(R.id.sc_comment)
        tvComment.text = "${item.commentCount}"

        var tvPraise: TextView = holder.getView(R.id.sc_praise)
        tvPraise.text = "${item.praiseCount}"

        val drawableRes =
            if (null == AppDataBase.getInstance(tvPraise.context).getMediaFollowDao().findByTypeAndId(3, item.id)) {
                R.drawable.sc_ic_praise_list
            } else {
                R.drawable.sc_ic_praised_list
            }
        val praiseIcon = ContextCompat.getDrawable(tvPraise.context, drawableRes)
        if (null != praiseIcon) {
            praiseIcon.setBounds(0, 0, praiseIcon.minimumWidth, praiseIcon.minimumHeight)
            tvPraise.setCompoundDrawables(praiseIcon, null, null, null)
        } else 
            tvPraise.setCompoundDrawables(null, null, null, null)

    }


    /**
     * Only the first file is shown; when files is null or empty, no image is loaded.
     */
    fun bindSingleImage(
        holder: BaseViewHolderKt,
        item: PostData
    ) {
        var files = item.files
        var file: PostFileData
        if (null != files && !files.isEmpty()) {
            file = files.get(0)
            Glide.with(context).load(file.path).placeholder(R.drawable.vc_default_image_4_3)
                .into(holder.getView<ImageView>(R.id.sc_image))
        }

    }

    private fun bindImageGrid(
        helper: BaseViewHolderKt,
        item: PostData
    ) {
        var rvImages: RecyclerView = helper.getView(R.id.sc_images)
        // Grid rows need a non-null file list; a null list throws here.
        var files = item.files!!
        // With 2 or 4 images the grid is two columns at twoSpanWidth, so 4 images form a 2 by 2
        // block about 664 px wide in the earlier example; any other count uses the full width (-1
        // is MATCH_PARENT) and three columns.
        if (files.size == 2 || files.size == 4) {
            rvImages.layoutParams.width = twoSpanWidth
        } else {
            rvImages.layoutParams.width = -1
        }
        // Reassigning the params makes the width change take effect on a recycled row.
        rvImages.layoutParams = rvImages.layoutParams
        var spanCount = if (files.size == 2 || files.size == 4) 2 else 3
        // Recycled rows keep their grid manager, and only the span count changes.
        if (rvImages.layoutManager == null) {
            rvImages.layoutManager = GridLayoutManager(rvImages.context, spanCount)
        } else {
            (rvImages.layoutManager as GridLayoutManager).spanCount = spanCount
        }
        // The spacing divider is added only once, because a recycled row already has one and a
        // second would double the gaps.
        if (rvImages.itemDecorationCount == 0) {
            rvImages.addItemDecoration(GridSpacingDivider(SizeUtils.dp2px(4f)))
        }



        // A recycled row keeps its image adapter, and setList replaces its data.
        if (rvImages.adapter == null) {
            rvImages.adapter = PostImageListAdapter(files)

        } else {
            (rvImages.adapter as PostImageListAdapter).setList(files)

        }
        (rvImages.adapter as PostImageListAdapter).setOnItemClickListener { adapter, view, position ->
            openMediaPreview(files, adapter, view, position)
        }

    }

    /**
     * Entries with a null path are dropped from the list. The tapped position is shifted back by
     * the number of dropped entries before it.
     */
    private fun openMediaPreview(files: MutableList<PostFileData>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var filePaths = ArrayList<String>()
        // For paths [a, null, b] and a tap at position 2, one null comes before it, so selectIndex
        // is 1, which is b in the list [a, b].
        val selectIndex = position - files.take(position).count { it.path == null }
        files.forEach {
            val filePath = it.path ?: return@forEach
            filePaths.add(filePath)
        }
        // The list and the index are sent as the MEDIA_LIST and SELECT_INDEX extras of this route.
        ARouter.getInstance().build("/topics/MediaPreviewActivity")
            .withStringArrayList("MEDIA_LIST", filePaths)
            .withInt("SELECT_INDEX", selectIndex)
            .navigation()
    }


    private fun bindVideo(helper: BaseViewHolderKt, item: PostData) {
        var files = item.files
        if (null != files && !files.isEmpty()) {
            val file = files[0]
            val xyVideoPlayer: XYVideoPlayer = helper.getView(R.id.sc_video)

            // If the recycled player is still playing, binding stops here so playback is not
            // reset; the cover and callbacks stay from the earlier bind.
            if (xyVideoPlayer.currentPlayer.isInPlayingState) {
                return
            }
            var coverImage = file.path
            // A non-empty cover image wins, and the video path is used as the cover otherwise.
            if (!TextUtils.isEmpty(file.coverImg)) {
                coverImage = file.coverImg
            }
            xyVideoPlayer.loadCoverWithGlide(coverImage, R.drawable.vc_default_image_16_9)
            // The play tag and layout position are passed to the player so it is tied to this row.
            var options = LiveVideoBuilder()
                .setUrl(if (TextUtils.isEmpty(file.path)) "" else file.path)
                .setVideoTitle("")
                .setPlayTag(videoPlayerTag)
                .setPlayPosition(helper.layoutPosition)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    // Both completion and error leave fullscreen and release the video through
                    // releasePlayer.
                    override fun onAutoComplete(url: String, vararg objects: Any) {
                        super.onAutoComplete(url, *objects)
                        releasePlayer(xyVideoPlayer)
                    }

                    override fun onPlayError(url: String, vararg objects: Any) {
                        super.onPlayError(url, *objects)
                        releasePlayer(xyVideoPlayer)
                    }
                })
            options.build(xyVideoPlayer)
            ViewUtils.hide(xyVideoPlayer.backButton)
            xyVideoPlayer.fullscreenButton.setOnClickListener { view -> onFullscreenClick(xyVideoPlayer, view) }
        }

    }

    /**
     * Fullscreen is left first, and VideoManager.releaseVideo runs after that.
     */
    private fun releasePlayer(xyVideoPlayer: GSYBaseVideoPlayer) {
        if (xyVideoPlayer.isIfCurrentIsFullscreen) {
            xyVideoPlayer.onBackFullscreen()
        }
        VideoManager.releaseVideo()
    }

    private fun onFullscreenClick(xyVideoPlayer: XYVideoPlayer, view: View) {
        xyVideoPlayer.startWindowFullscreen(context, false, true)
    }

    private fun onPostContentClick(tv: ExpandableTextView, helper: BaseViewHolderKt, view: View) {
        // Used by payload binds; it forwards the content view and bindingAdapterPosition to the
        // item click listener, and does nothing when no listener is set.
        getOnItemClickListener()?.onItemClick(this, tv, helper.bindingAdapterPosition)
    }

    private fun onBindContentClick(tv: ExpandableTextView, helper: BaseViewHolderKt, view: View) {
        // Same forwarding as onPostContentClick, used by full binds from bindCommonInfo.
        getOnItemClickListener()?.onItemClick(this, tv, helper.bindingAdapterPosition)
    }

    companion object {

        /**
         * Passed as the payload of a change notification to redraw only the follow button; the
         * other constants do the same for praise, share and content.
         */
        const val PAYLOAD_ATTENTION = "PAYLOAD_ATTENTION"

        const val PAYLOAD_PRAISE = "PAYLOAD_PRAISE"

        const val PAYLOAD_SHARE = "PAYLOAD_SHARE"

        const val PAYLOAD_CONTENT = "PAYLOAD_CONTENT"
    }
}
