/*
 * Pages the comments of one post in a refreshable list, using a TopicCommentAdapter with this
 * fragment as its child and long-click listener. initData, onRefresh and onLoadMore all go through
 * loadComments. handleComments replaces or appends rows, passes the total to a PostCommentActivity
 * host and shows the empty or error view. A row tap replies when openComment is set, a long press
 * deletes after confirmation, the praise view toggles praise on the server and in the local praise
 * table, and reply previews open PostCommentReplyDialog. Replies and deletions set
 * commentsChanged, which handleBack turns into RESULT_OK.
 */
package net.dravator.topics.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.common.widget.ConfirmDialog
import com.dravator.basic.core.base.BaseRecyclerFragment
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.core.widget.ReplyDialog
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.db.entities.PostPraiseEntity
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import com.dravator.basic.dao.model.response.strait.PostCommentData
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.dravator.topics.R
import net.dravator.topics.activity.PostCommentActivity
import net.dravator.topics.adapter.TopicCommentAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.CommentViewModel
import net.dravator.topics.widget.dialog.PostCommentReplyDialog

/**
 * 帖子评论列表: pages the post's comments; a tap replies to a comment, a long press removes it,
 * the praise toggles, and the reply previews open the replies in PostCommentReplyDialog.
 */
class PostCommentFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>(),
    OnItemChildClickListener, OnItemLongClickListener {

    companion object {
        @JvmStatic
        fun newInstance(postId: String, openComment: Boolean = false): PostCommentFragment {
            return PostCommentFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_POST_ID", postId)
                    putBoolean("KEY_OPEN_COMMENT", openComment)
                }
            }
        }
    }

    /**
     * Read once on first use; a missing argument yields an empty post id, which is then sent with
     * each request.
     */
    private val postId by lazy { arguments?.getString("KEY_POST_ID").orEmpty() }
    /**
     * Comparing with true maps a null arguments bundle to false.
     */
    private val openComment by lazy { arguments?.getBoolean("KEY_OPEN_COMMENT", false) == true }
    private val viewModel: CommentViewModel by viewModels()

    /** Set once a comment was added or removed here, so the post's screen reloads on return. */
    private var commentsChanged = false

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        // Each call builds a new adapter and registers this fragment for child clicks and long
        // presses on it.
        return TopicCommentAdapter().apply {
            setOnItemChildClickListener(this@PostCommentFragment)
            setOnItemLongClickListener(this@PostCommentFragment)
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        // Dividers use the given drawable inset by 12dp.
        return ItemDivider.Builder(context)
            .drawable(R.drawable.topic_shape_divider_black6_0_5)
            .margin(SizeUtils.dp2px(12F))
            .build()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The loading view covers the list until the first page's result arrives.
        emptyLoad.showLoading()
        loadComments()
    }

    private fun loadComments() {
        // Observed with the fragment as owner; pageNum and the refresh state are read at call
        // time.
        viewModel.getCommentList(pageNum, postId).observe(this) { handleComments(it) }
    }

    private fun handleComments(result: ApiResult<CommentListResponse>) {
        when (result) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()
                // A null response is treated as having more pages.
                noMoreData(result.data?.isNoMoreData == true)
                (activity as? PostCommentActivity)?.refreshCommentCount(result.data?.total ?: 0)
                val list = result.data?.list ?: ArrayList<PostCommentData>()
                // Refresh replaces all rows. Load-more appends, so an empty later page leaves the
                // list unchanged.
                if (isRefresh) {
                    adapter.setList(list)
                } else {
                    adapter.addData(list)
                }
                // Checked after merging, so only a list that is empty overall shows the empty
                // image.
                if (adapter.itemCount == 0) {
                    emptyLoad.showNoDataWithImage(R.drawable.sc_ic_empty, "暂无评论")
                }
            }
            is ApiResult.Error -> {
                // With no rows, the error replaces the list. With rows already shown, they stay
                // and the error goes to handleError.
                if (adapter.itemCount == 0) {
                    emptyLoad.showErrorWithImage(R.drawable.sc_ic_empty, result.message)
                } else {
                    result.handleError()
                }
            }
            // Finished stops the refresh or load-more indicator for both outcomes.
            ApiResult.Finished -> finishRefreshLayout()
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // super runs first, so loadComments sees whatever page state it sets.
        super.onRefresh(refreshlayout)
        loadComments()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadComments()
    }

    /**
     * Has a side effect: a false answer has already opened the login screen.
     */
    private fun isLoggedIn(): Boolean {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(activity)
            return false
        }
        return true
    }

    /**
     * 回复评论: only when the post is open for comments.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When openComment is false, the check stops here, so no login screen opens.
        if (!openComment || !isLoggedIn()) {
            return
        }
        val data = adapter.getItem(position) as PostCommentData
        // A comment without a user name is addressed with an empty name.
        val replyDialog = ReplyDialog(context, data.userName ?: "")
        replyDialog.setReplyListener { _, edit ->
            if (!edit.isNullOrEmpty()) {
                // The tapped comment's id goes with the post id. On success, only the flag is set
                // and the server message shown; the list is not reloaded here.
                viewModel.submitComment(edit, postId, data.id).observe(this) {
                    if (it is ApiResult.Deleted) {
                        commentsChanged = true
                        ToastUtils.show(it.data?.msg)
                    } else if (it is ApiResult.Error) {
                        ToastUtils.show(it.message)
                    }
                }
            }
        }
        replyDialog.show()
    }

    /**
     * 删除评论, after a confirmation.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // A logged-out long press neither opens login nor shows the dialog, and returning false
        // leaves the press unconsumed.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            return false
        }
        val data = adapter.getItem(position) as PostCommentData
        ConfirmDialog(context).builder()
            .setMessage("确定删除这条评论吗？")
            .setPositiveButton("确定") { _, _ -> removeComment(data) }
            .setNegativeButton("取消") { _, _ -> }
            .show()
        // The press is consumed as soon as the dialog opens, before the user confirms or cancels.
        return true
    }

    private fun removeComment(data: PostCommentData) {
        // Runs only from the dialog's positive button.
        viewModel.removeComment(data.id).observe(this) {
            if (it is ApiResult.Deleted) {
                commentsChanged = true
                (adapter as TopicCommentAdapter).remove(data)
                ToastUtils.show(it.data?.msg)
            } else if (it is ApiResult.Error) {
                ToastUtils.show(it.message)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped comment is read first and shared by both branches below.
        val data = adapter.getItem(position) as PostCommentData
        when (view.id) {
            R.id.sc_tv_praise -> {
                if (!isLoggedIn()) {
                    return
                }
                // Type 4 marks a praised comment in the local praise table, as in the reply dialog.
                val praiseDao = AppDataBase.getInstance(context).getMediaFollowDao()
                // A missing local row requests a praise (true), otherwise an unpraise. The
                // server's boolean then decides the update.
                viewModel.praise(data.id, praiseDao.findByTypeAndId(4, data.id) == null).observe(this) {
                    if (it is ApiResult.Deleted) {
                        // Example: with count 5 and no local row, a true result makes it 6 and
                        // inserts the row. The next tap finds the row, gets false, and goes back
                        // to 5, deleting the row.
                        if (it.data) {
                            data.praiseCount = data.praiseCount + 1
                            praiseDao.insert(PostPraiseEntity(4, data.id))
                        } else {
                            data.praiseCount = data.praiseCount - 1
                            praiseDao.delete(PostPraiseEntity(4, data.id))
                        }
                        // The praise payload lets the adapter redraw just the praise part of the
                        // row.
                        adapter.notifyItemChanged(position, TopicCommentAdapter.PAY_LOAD_PRAISE)
                    } else if (it is ApiResult.Error) {
                        ToastUtils.show(it.message)
                    }
                }
            }
            // All three reply preview views open the same dialog for this comment.
            R.id.sc_tv_reply_first, R.id.sc_tv_reply_second, R.id.sc_tv_reply_more -> {
                // openComment is passed on so the dialog follows the same reply rule.
                val dialog = PostCommentReplyDialog.create(data, postId, openComment)
                // The dialog praises its own copy of the comment; the row follows its count.
                dialog.setCommentPraiseListener { count ->
                    data.praiseCount = count
                    // The same praise payload is used here, so the row only redraws its count.
                    adapter.notifyItemChanged(position, TopicCommentAdapter.PAY_LOAD_PRAISE)
                }
                // Shown on childFragmentManager, tied to this fragment, with the dialog's class
                // name as its tag.
                dialog.show(childFragmentManager, PostCommentReplyDialog::class.java.name)
            }
        }
    }

    /**
     * Called as the activity finishes: a changed list tells the opener to reload the post.
     */
    fun handleBack() {
        // Without changes no result is set, so the activity keeps its default result.
        if (commentsChanged) {
            activity?.setResult(Activity.RESULT_OK)
        }
    }
}
