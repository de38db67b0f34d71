/*
 * Binds a mixed post feed in a RecyclerView, where every row gets the shared post content and then
 * a body chosen by item type: nothing extra, one large image, a nested image grid, or an inline
 * video player. convert dispatches on item.itemType, which must use the values registered in init.
 * The praise icon comes from the local database, looked up by type 3 and the post id, in two
 * places: the full bind and the PAYLOAD_PRAISE partial refresh. Video rows are built with
 * videoPlayerTag and the row's layout position. When playback completes or fails, the player
 * leaves fullscreen and the shared video is released.
 */
package net.dravator.topics.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.ExpandableTextView
import com.dravator.basic.common.widget.divider.GridSpacingDivider
import com.dravator.basic.core.widget.media.VideoManager
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.gsyplayer.builder.LiveVideoBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import net.dravator.topics.R
import net.dravator.topics.widget.topic.PostTopicListView
import utils.ViewUtils

/**
 * @aim:发帖广场列表
 */
class PostListAdapter(private val videoPlayerTag: String) :
    BaseMultiItemQuickAdapter<PostData, BaseViewHolderKt>() {

    /**
     * Payload strings for partial refreshes; the payload version of convert below acts only on
     * PAYLOAD_PRAISE and ignores every other payload.
     */
    companion object {
        const val PAYLOAD_ATTENTION = "PAYLOAD_ATTENTION"
        const val PAYLOAD_PRAISE = "PAYLOAD_PRAISE"
        const val PAYLOAD_SHARE = "PAYLOAD_SHARE"
    }

    //双拼图的宽度
    var twoSpanWidth: Int = 0

    /**
     * Each type id pairs with one layout and with the item's itemType: 0 is text only, 1 is a
     * single image, 2 is an image grid, and 3 is a video.
     */
    init {
        addItemType(0, R.layout.topic_item_post_list_text)
        addItemType(1, R.layout.topic_item_post_list_image_one)
        addItemType(2, R.layout.topic_item_post_list_image_multi)
        addItemType(3, R.layout.topic_item_post_list_video)
        // Taps on the praise, comment and single-image views go to the adapter's child click
        // listener. The grid width is two thirds of the screen minus 28dp, and the division
        // truncates before the multiply; for example (1080 - 84) / 3 * 2 = 664 px at a density of
        // 3.
        addChildClickViewIds(R.id.lj_praise, R.id.lj_comment, R.id.lj_image)
        //图片宽度
        twoSpanWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28F)) / 3 * 2
    }

    /**
     * Shared fields are bound first so every type shows them; for type 0 nothing more is bound.
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData) {
        //帖子共有内容绑定
        bindContent(holder, item)

        when (item.itemType) {
            1 -> bindSingleImage(holder, item)
            2 -> bindImages(holder, item)
            3 -> bindVideo(holder, item)
            else -> {}
        }
    }

    /**
     * 局部刷新
     */
    override fun convert(holder: BaseViewHolderKt, item: PostData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the praise count and icon are redrawn here, so a praise change does not reload the
        // avatar, images or video of the row.
        for (payload in payloads) {
            if (payload is String) {
                if (payload == PAYLOAD_PRAISE) {
                    //点赞按钮
                    val tvPraise = holder.getView<TextView>(R.id.lj_praise)
                    tvPraise.text = item.praiseCount.toString()
                    // A record of type 3 with this post id in the local follow table means the
                    // post is praised. This lookup must stay in step with the same one in
                    // bindContent.
                    val drawable = ContextCompat.getDrawable(
                        tvPraise.context,
                        if (AppDataBase.getInstance(tvPraise.context)
                                .getMediaFollowDao()
                                .findByTypeAndId(
                                    3,
                                    item.id
                                ) != null
                        ) {
                            R.drawable.topic__ic_praise
                        } else {
                            R.drawable.topic_ic_topic_no_praise
                        }
                    )
                    // setCompoundDrawables draws using the drawable's own bounds, so without this
                    // call the icon would have zero size and not appear.
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    tvPraise.setCompoundDrawables(drawable, null, null, null)
                }
            }
        }
    }

    /**
     * 共有数据绑定
     */
    fun bindContent(holder: BaseViewHolderKt, item: PostData) {
        //标题
        holder.getView<TextView>(R.id.group_lj_tv_title).text = item.title
        //发帖人头像
        Glide.with(context)
            .load(item.userImg)
            .placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.group_lj_iv_avatar))
        //发帖人名称
        holder.getView<TextView>(R.id.group_lj_tv_name).text = item.userName
        //帖子内容
        val tvContent = holder.getView<ExpandableTextView>(R.id.lj_content)
        // A tap on the expandable text is sent to the item click listener with
        // bindingAdapterPosition minus headerLayoutCount, the index into the data list; with one
        // header, adapter position 3 reports index 2.
        tvContent.text = item.content
        // 重置状态
        tvContent.reset()
        //文本监听
        tvContent.setViewClickListener { view ->
            getOnItemClickListener()?.onItemClick(
                this@PostListAdapter, tvContent, holder.bindingAdapterPosition - headerLayoutCount
            )
        }
        //帖子话题
        holder.getView<PostTopicListView>(R.id.lj_tag).setTopicList(item.topicIdAndName)

        //帖子发布地址
        if (StringUtils.isEmpty(item.address)) {
            // INVISIBLE rather than GONE keeps the address's space, so rows with and without an
            // address keep the same layout.
            holder.getView<TextView>(R.id.lj_address).visibility = View.INVISIBLE
        } else {
            holder.getView<TextView>(R.id.lj_address).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.lj_address).text = item.address
        }

        //评论按钮
        val tvComment = holder.getView<TextView>(R.id.lj_comment)
        tvComment.text = item.commentCount.toString()
        //点赞按钮
        val tvPraise = holder.getView<TextView>(R.id.lj_praise)
        // A count of zero or below is shown as "0"; for example -1 displays "0".
        tvPraise.text = item.praiseCount.takeIf { it > 0 }?.toString() ?: "0"
        val drawable = ContextCompat.getDrawable(
            tvPraise.context,
            if (AppDataBase.getInstance(tvPraise.context)
                    .getMediaFollowDao()
                    .findByTypeAndId(
                        3,
                        item.id
                    ) != null
            ) {
                R.drawable.topic__ic_praise
            } else {
                R.drawable.topic_ic_topic_no_praise
            }
        )
        drawable?.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        tvPraise.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 绑定单图列表
     */
    fun bindSingleImage(holder: BaseViewHolderKt, item: PostData) {
        // Only the first file is shown. With a null or empty list the image view is left as it
        // was.
        val files = item.files
        // 布置大图
        if (!files.isNullOrEmpty()) {
            val file = files[0]
            //大图
            Glide.with(context)
                .load(file.path)
                .placeholder(R.drawable.vc_default_image_4_3)
                .into(holder.getView<ImageView>(R.id.lj_image))
        }
    }

    /**
     * 绑定图片列表
     */
    private fun bindImages(holder: BaseViewHolderKt, item: PostData) {
        // The nested grid lives in a recycled view, so its layout manager, divider and adapter are
        // created once and then updated on later binds.
        val recyclerView = holder.getView<RecyclerView>(R.id.lj_images)
        // Type 2 rows must carry a non-null file list; a null list throws here.
        val files = item.files!!
        // Two or four images use two columns in the narrower twoSpanWidth box, giving a 2×1 or 2×2
        // block. Any other count uses three columns at full width; for example 5 images fill 3 + 2
        // cells.
        val spanCount = if (files.size == 2 || files.size == 4) 2 else 3
        if (files.size == 2 || files.size == 4) {
            recyclerView.layoutParams.width = twoSpanWidth
        } else {
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Assigning the params back makes the view request a new layout; changing the width field
        // alone would not resize it.
        recyclerView.layoutParams = recyclerView.layoutParams
        // The cast assumes any layout manager already set is the GridLayoutManager created here.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                GridLayoutManager(recyclerView.context, spanCount)
        } else {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            layoutManager.spanCount = spanCount
        }
        // Dividers stack if added again, so the spacing is added only on the first bind.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridSpacingDivider(SizeUtils.dp2px(4f)))
        }
        if (recyclerView.adapter == null) {
            recyclerView.adapter = PostImageListAdapter(files)
        } else {
            (recyclerView.adapter as PostImageListAdapter).setList(files)
        }
        // 图片点击进入预览
        (recyclerView.adapter as PostImageListAdapter).setOnItemClickListener { _, _, position ->
            val imageUrls = ArrayList<String>()
            // 构建
            files.forEach {
                // Files with a null path are left out of the preview list and of the tapped index.
                it.path?.let { path -> imageUrls.add(path) }
            }
            // SELECT_INDEX subtracts the null-path files before the tapped cell. For files [a,
            // null, b], a tap at position 2 sends index 1, which is b in the list [a, b].
            ARouter.getInstance().build("/topics/MediaPreviewActivity")
                .withStringArrayList("MEDIA_LIST", imageUrls)
                .withInt("SELECT_INDEX", position - files.take(position).count { it.path == null })
                .navigation()
        }
    }

    /**
     * 绑定视频列表
     */
    private fun bindVideo(holder: BaseViewHolderKt, item: PostData) {
        // 布置大图
        if (!item.files.isNullOrEmpty()) {
            // Only the first file is played; other files of a video post are ignored.
            val file = item.files[0]
            val videoPlayer = holder.getView<XYVideoPlayer>(R.id.lj_video)
            // A player that is already playing is left untouched, so rebinding its row does not
            // reset the cover, URL or callbacks mid-playback.
            if (!videoPlayer.currentPlayer.isInPlayingState) {
                //背景
                videoPlayer.loadCoverWithGlide(
                    if (TextUtils.isEmpty(file.coverImg)) file.path else file.coverImg,
                    R.drawable.vc_default_image_16_9
                )
                // A null or empty path becomes an empty URL. The play tag and layout position tie
                // this player to its row.
                val videoBuilder = LiveVideoBuilder()
                videoBuilder
                    .setUrl(if (TextUtils.isEmpty(file.path)) "" else file.path)
                    .setVideoTitle("")
                    .setPlayTag(videoPlayerTag)
                    .setPlayPosition(holder.layoutPosition)
                    .setCacheWithPlay(true)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        // Completion and error both leave fullscreen first and then release the
                        // shared video.
                        override fun onAutoComplete(url: String, vararg objects: Any) {
                            super.onAutoComplete(url, *objects)
                            videoPlayer.releaseVideoPlayer()
                        }

                        override fun onPlayError(url: String, vararg objects: Any) {
                            super.onPlayError(url, *objects)
                            videoPlayer.releaseVideoPlayer()
                        }
                    })
                    .build(videoPlayer)
                // 返回按钮
                videoPlayer.backButton.let { ViewUtils.hide(it) }

                // 全屏
                videoPlayer.fullscreenButton.setOnClickListener {
                    videoPlayer.startWindowFullscreen(context, false, true)
                }
            }
        }
    }

    /**
     * 退回小屏，
     * 释放
     */
    private fun GSYBaseVideoPlayer.releaseVideoPlayer() {
        // An extension on the player, so the callbacks above can call it on videoPlayer; the
        // fullscreen exit runs before the release.
        if (isIfCurrentIsFullscreen) {
            onBackFullscreen()
        }
        VideoManager.releaseVideo()
    }
}
