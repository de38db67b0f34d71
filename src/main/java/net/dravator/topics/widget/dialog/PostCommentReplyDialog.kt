/*
 * Shows one post comment with its replies in a bottom dialog. It lets the user like that comment
 * or a reply, and optionally lets them write a new reply. The comment comes from the fragment
 * arguments and fills the header, then the view model loads the replies into a
 * TopicCommentAdapter. Each like result returned by the view model changes the in-memory praise
 * count and adds or removes a row in the local media-follow table. updatePraiseView later reads
 * that table to pick the like icon. Replies go through the bottom bar, or through a ReplyDialog
 * opened by tapping a reply, and both paths end in submitComment.
 */
package net.dravator.topics.widget.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dravator.basic.common.base.BaseBottomDialog
import com.dravator.basic.common.utils.DateUtils
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.ReplyDialog
import com.dravator.basic.core.widget.comment.ScreenUtil
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.db.entities.PostPraiseEntity
import com.dravator.basic.dao.model.response.strait.PostCommentData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper
import net.dravator.topics.R
import net.dravator.topics.adapter.TopicCommentAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.CommentViewModel
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Acts as its own item, item-child and bottom-bar listener, so every click route ends in methods
 * of this dialog.
 */
class PostCommentReplyDialog :
    BaseBottomDialog(),
    OnItemClickListener,
    OnItemChildClickListener,
    BottomBar.BottomClickListener {

    companion object {
        const val KEY_COMMENT_DATA = "KEY_COMMENT_DATA"

        /**
         * Use this instead of the constructor, because every other property reads its value lazily
         * from the arguments Bundle written here.
         */
        @JvmStatic
        fun create(
            commentData: PostCommentData,
            postId: String,
            openComment: Boolean
        ): PostCommentReplyDialog {
            return PostCommentReplyDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_COMMENT_DATA, commentData)
                    putString("KEY_POST_ID", postId)
                    putBoolean("KEY_OPEN_COMMENT", openComment)
                }
            }
        }
    }

    /**
     * When this is null, the header is left unfilled, replies are never loaded and the like button
     * does nothing.
     */
    private val commentData: PostCommentData? by lazy {
        arguments?.getParcelable(KEY_COMMENT_DATA)
    }

    private val postId: String by lazy {
        // Defaults to an empty string when there are no arguments or no key; submitComment passes
        // it on unchanged.
        arguments?.getString("KEY_POST_ID", "") ?: ""
    }

    private val openComment: Boolean by lazy {
        arguments?.getBoolean("KEY_OPEN_COMMENT", false) ?: false
    }

    private val viewModel: CommentViewModel by viewModels()

    private lateinit var mAdapter: TopicCommentAdapter
    private lateinit var emptyLoad: EmptyViewHelper
    private lateinit var tvPraise: TextView
    /**
     * lateinit, so setCommentPraiseListener must be called before a like on the header comment
     * succeeds, because that path invokes it.
     */
    private lateinit var commentPraiseListener: ((Int) -> Unit)

    override fun getDialogTheme(): Int {
        return R.style.sc_style_post_comment_reply_dialog
    }

    override fun getBackgroundColorRes() = R.color.trans

    override fun getStubLayoutRes() = R.layout.sc_dialog_post_comment_reply

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)

        isCancelable = true

        findViewById<ImageView>(R.id.sc_iv_close).onClick {
            dismiss()
        }

        findViewById<RelativeLayout>(R.id.sc_rl_container).onClick {
            dismiss()
        }

        // Order matters: loadComments uses emptyLoad and mAdapter, and updatePraiseView uses
        // tvPraise, so all three are set up before the data block below runs.
        initEmptyLoad()

        initRecycler()

        initPraise()

        setupBottomBar()

        commentData?.let { data ->
            findViewById<TextView>(R.id.sc_tv_reply_count).text =
                String.format(context.getString(R.string.sc_string_post_comment_reply_count), data.commentCount)

            Glide.with(context)
                .load(data.headImage)
                .placeholder(R.drawable.ic_user_default)
                .into(findViewById<ImageView>(R.id.sc_iv_head))

            findViewById<TextView>(R.id.sc_tv_name).text = data.userName
            findViewById<TextView>(R.id.sc_tv_time).text = DateUtils.formatTime(data.createtime)
            findViewById<TextView>(R.id.sc_tv_content).text = data.content
            // Shows the same commentCount as the formatted reply-count title above.
            findViewById<TextView>(R.id.sc_tv_child_num).text = data.commentCount.toString()

            val commentIp = findViewById<TextView>(R.id.tv_comment_ip)

            // The location label is hidden when province is null or empty and shown otherwise.
            if (TextUtils.isEmpty(data.province)) {
                commentIp.visibility = View.GONE
            } else {
                commentIp.visibility = View.VISIBLE
                commentIp.text = data.province
            }

            // Replies are requested only when comment data exists.
            loadComments()
        }
    }

    fun setCommentPraiseListener(listener: (Int) -> Unit) {
        this.commentPraiseListener = listener
    }

    private fun initEmptyLoad() {
        // Wraps the reply list; a tap on its empty or error layout retries loadComments.
        emptyLoad = EmptyViewHelper.builder()
            .setContext(findViewById<RecyclerView>(R.id.sc_recycler_view))
            .setCallbackBuilder {
                onClickEmptyLayout()
            }
            .build()
    }

    private fun onClickEmptyLayout() = loadComments()

    private fun initRecycler() {
        val recyclerView = findViewById<RecyclerView>(R.id.sc_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            ItemDivider.Builder(recyclerView.context)
                .drawable(R.drawable.topic_shape_divider_black6_0_5)
                .margin(
                    SizeUtils.dp2px(12F)
                )
                .build()
        )
        // The parent's user name is passed to the adapter together with the flag true; the adapter
        // decides how to use them.
        val userName = commentData?.userName ?: ""
        mAdapter = TopicCommentAdapter(true, userName)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        recyclerView.adapter = mAdapter
    }

    private fun initPraise() {
        tvPraise = findViewById<TextView>(R.id.sc_tv_praise)
        tvPraise.onClick {
            // Does nothing without comment data, and sends logged-out users to login before any
            // request is made.
            val data = commentData ?: return@onClick
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.openLogin(activity)
                return@onClick
            }

            // The second argument is true when the local table has no type-4 row for this id. For
            // example, with no row it asks for a like, and with a row it asks to undo the like.
            viewModel.praise(
                data.id,
                AppDataBase.getInstance(context).getMediaFollowDao().findByTypeAndId(4, data.id) == null
            ).observe(viewLifecycleOwner) {
                if (it is ApiResult.Deleted) {
                    // A true result adds 1 and stores the row, while false or null subtracts 1 and
                    // removes the row. A count of 5 thus becomes 6 or 4.
                    if (it.data ?: false) {
                        data.praiseCount = (data.praiseCount + 1)
                        AppDataBase.getInstance(context).getMediaFollowDao()
                            .insert(PostPraiseEntity(4, data.id))
                    } else {
                        data.praiseCount = (data.praiseCount - 1)
                        AppDataBase.getInstance(context).getMediaFollowDao()
                            .delete(PostPraiseEntity(4, data.id))
                    }
                    // Reports the new count to the opener, then redraws from the table, which now
                    // holds the updated state.
                    commentPraiseListener(data.praiseCount)
                    updatePraiseView()
                } else if (it is ApiResult.Error) {
                    ToastUtils.show(it.message)
                }
            }
        }

        // Sets the first count and icon before any click happens.
        updatePraiseView()
    }

    private fun updatePraiseView() {
        val data = commentData ?: return
        tvPraise.text = data.praiseCount.toString()
        // The icon comes from the local table, not from a server flag, so it shows what was last
        // recorded on this device.
        if (AppDataBase.getInstance(tvPraise.context).getMediaFollowDao().findByTypeAndId(4, data.id) != null) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(tvPraise.context, R.drawable.sc_ic_post_comment_praise_selected),
                null,
                null,
                null
            )
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(tvPraise.context, R.drawable.sc_ic_post_comment_praise_normal),
                null,
                null,
                null
            )
        }
    }

    private fun loadComments() {
        // With no comment data, an empty id is requested.
        viewModel.comments(commentData?.id ?: "")
            .observe(viewLifecycleOwner) {
                if (it is ApiResult.Deleted) {
                    // Any Deleted result clears the error or empty state first.
                    emptyLoad.restore()
                    val comments = it.data?.list ?: ArrayList<PostCommentData>()
                    // An empty or null list leaves the adapter's current items as they were.
                    if (comments.isNotEmpty()) {
                        mAdapter.setList(comments)
                    }
                } else if (it is ApiResult.Error) {
                    // On error, the helper shows its error view, and tapping it calls loadComments
                    // again.
                    emptyLoad.showErrorView()
                    ToastUtils.showError(it.message)
                }
            }
    }

    private fun setupBottomBar() {
        findViewById<BottomBar>(R.id.sc_bb_bottom).apply {
            // The bar is shown and wired to this dialog only when openComment is true; otherwise
            // it is hidden and its callbacks never fire.
            if (openComment) {
                visibility = View.VISIBLE
                setCollectVisible(false)
                setShareVisible(false)
                setCommentInfo(0, false, 1, 1)
                setCommentNeedLogin(true)
                setBottomClickListener(this@PostCommentReplyDialog)
                // setReplyName receives the parent's replyName, which may be null.
                setReplyName(commentData?.replyName)
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * 评论
     */
    override fun addCommentListener(edit: String?) {
        // Text from the bottom bar becomes a direct reply to the parent comment, using its id.
        commentData?.let {
            submitComment(edit ?: "", it.id)
        }
    }


    /**
     * 提交评论
     */
    private fun submitComment(edit: String, parentCommentId: String) {
        // Empty text is dropped without a request or a message.
        if (TextUtils.isEmpty(edit)) {
            return
        }
        // The result message is shown as a toast; the reply list is not reloaded here.
        viewModel.submitComment(edit, postId, parentCommentId).observe(viewLifecycleOwner) {
            if (it is ApiResult.Deleted) {
                ToastUtils.show(it.data?.msg)
            } else if (it is ApiResult.Error) {
                ToastUtils.show(it.message)
            }
        }
    }

    private fun showReplyInput(replyName: String, parentCommentId: String) {
        // Tapping a reply opens no input unless the dialog was created with openComment true.
        if (!openComment) {
            return
        }
        val replyDialog = ReplyDialog(context, replyName)
        // The reply is posted under the tapped reply's id, not the header comment's id.
        replyDialog.setReplyListener { dialog, edit ->
            submitComment(edit ?: "", parentCommentId)
        }
        replyDialog.show()
    }

    override fun commentIconListener() {

    }

    override fun praiseClickListener(state: Int) {

    }

    override fun collectClickListener(state: Int) {

    }

    override fun skipToCommentList() {

    }

    override fun share() {

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Cast to PostCommentData, the type of the adapter's items.
        val data = adapter.getItem(position) as PostCommentData
        when (view.id) {
            // Same like flow as the header, but it changes the row's own data and does not call
            // commentPraiseListener.
            R.id.sc_tv_praise -> {
                if (!UserInfoManager.getInstance().isLoggedIn()) {
                    NewsRouter.openLogin(activity)
                    return
                }

                viewModel.praise(
                    data.id,
                    AppDataBase.getInstance(context).getMediaFollowDao().findByTypeAndId(4, data.id) == null
                ).observe(viewLifecycleOwner) {
                    if (it is ApiResult.Deleted) {
                        if (it.data ?: false) {
                            data.praiseCount = (data.praiseCount + 1)
                            AppDataBase.getInstance(context).getMediaFollowDao().insert(PostPraiseEntity(4, data.id))
                        } else {
                            data.praiseCount = (data.praiseCount - 1)
                            AppDataBase.getInstance(context).getMediaFollowDao().delete(PostPraiseEntity(4, data.id))
                        }
                        // Refreshes only this row, passing the value 666 as the change payload.
                        adapter.notifyItemChanged(position, 666)
                    } else if (it is ApiResult.Error) {
                        ToastUtils.show(it.message)
                    }
                }
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // 回复子评论
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(activity)
            return
        }

        val data = adapter.getItem(position) as PostCommentData
        // A null user name becomes an empty string for the reply hint.
        showReplyInput(data.userName ?: "", data.id)
    }

    override fun createBackgroundDrawable(): GradientDrawable {
        val drawable = GradientDrawable()
        // All eight radii are zero, so the background has square corners.
        drawable.cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
        // The color comes from getBackgroundColorRes, which is R.color.trans here.
        drawable.setColor(ContextCompat.getColor(context, backgroundColorRes))
        return drawable
    }

    override fun setupWindow(window: Window) {

        val attrs = window.attributes
        attrs.dimAmount = dimAmount
        // In landscape the window fills the screen and is placed at the end edge.
        if (landscape) {
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.MATCH_PARENT
            attrs.gravity = Gravity.END
        } else {
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            var heightPixel = ScreenUtil.screenHeight
            val widthPixel = ScreenUtil.screenWidth
            // Tall screens use the full height, others leave room for the status bar
            val ratio = heightPixel.toDouble() / widthPixel
            // For example, 1080x1920 gives 1.777, which is not above 1.78, so the status bar
            // height is subtracted. 1080x2340 gives about 2.17 and keeps the full height.
            val isFullScreen = ratio > 1.78
            if (!isFullScreen) {
                heightPixel -= ScreenUtil.getStatusBarHeight(context)
            }
            attrs.height = heightPixel
            attrs.gravity = Gravity.BOTTOM
        }
        // The changed attributes are assigned back to the window, which is when it applies them.
        window.attributes = attrs
    }
}
