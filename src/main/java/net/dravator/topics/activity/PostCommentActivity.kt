/*
 * Shows a post's comment list fragment under a title bar, plus a bottom comment bar only when the
 * intent asks for it. The post id and the open-comment flag come from intent extras and go to the
 * fragment. Text typed in the bottom bar goes to CommentViewModel, and the result appears as a
 * toast. Finishing the activity calls the fragment's handleBack first.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.text.TextUtils

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.utils.ShareUtils

import net.dravator.topics.R
import net.dravator.topics.base.ApiResult
import net.dravator.topics.databinding.ScActivityPostCommentBinding
import net.dravator.topics.fragment.PostCommentFragment
import net.dravator.topics.viewmodel.CommentViewModel

/**
 * 帖子评论页
 */
@Route(path = "/topics/PostCommentActivity")
class PostCommentActivity : BaseTitleActivity<ScActivityPostCommentBinding>(), BottomBar.BottomClickListener {

    /**
     * A missing extra gives an empty id, which is passed unchanged to the fragment and to
     * submissions.
     */
    private val postId by lazy { intent?.getStringExtra("KEY_POST_ID").orEmpty() }
    /**
     * Only an explicit true extra enables the bottom bar; a null intent or a missing extra reads
     * as false.
     */
    private val openComment by lazy { intent?.getBooleanExtra("KEY_OPEN_COMMENT", false) == true }
    private val commentViewModel by viewModels<CommentViewModel>()

    override fun initView2() {
        super.initView2()
        // 尚未添加时才添加评论列表 Fragment
        if (currentFragment == null) {
            val fragment = PostCommentFragment.newInstance(postId, openComment = openComment)
            addFragment(R.id.sc_fragment_container, fragment, PostCommentFragment::class.java.name)
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) {
            finish()
        }
        // Passing 0 shows the bare title until refreshCommentCount is called with a positive
        // total.
        refreshCommentCount(0)
        // Replaces the divider's params with full width and a height of 2 raw pixels, not dp.
        viewDivider.layoutParams = android.widget.FrameLayout.LayoutParams(
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
            2
        )
        initBottomBar()
    }

    private fun initBottomBar() {
        val bottomBar = binding.scBbBottom
        // With the flag off the bar is hidden and no listener is set, so none of the callbacks
        // below fire.
        if (openComment) {
            bottomBar.setVisibility(android.view.View.VISIBLE)
            bottomBar.setCollectVisible(false)
            bottomBar.setShareVisible(false)
            bottomBar.setCommentInfo(0, false, 1, 1)
            bottomBar.setCommentNeedLogin(true)
            bottomBar.setBottomClickListener(this)
        } else {
            bottomBar.setVisibility(android.view.View.GONE)
        }
    }

    override fun skipToCommentList() {
    }

    override fun collectClickListener(isCollect: Int) {
    }

    override fun praiseClickListener(praiseState: Int) {
    }

    override fun commentIconListener() {
    }

    override fun addCommentListener(content: String?) {
        // Null or empty text is ignored; orEmpty only satisfies the non-null parameter after this
        // check.
        if (!TextUtils.isEmpty(content)) {
            // Observes the returned result with this activity as lifecycle owner and hands each
            // value to showCommentResult.
            commentViewModel.submitComment(content.orEmpty(), postId, "").observe(this, ::showCommentResult)
        }
    }

    override fun share() {
        ShareUtils.share(this)
    }

    private fun showCommentResult(result: ApiResult<Any>) {
        // Only Deleted and Error produce a toast; any other result is ignored.
        when (result) {
            is ApiResult.Deleted -> {
                val response = result.data as BaseResponse?
                ToastUtils.show(response?.msg)
            }
            is ApiResult.Error -> ToastUtils.show(result.message)
        }
    }

    override fun finish() {
        // Runs for the title back button and for any other finish call.
        val fragment = currentFragment
        if (fragment is PostCommentFragment) {
            fragment.handleBack()
        }
        super.finish()
    }

    /**
     * 更新标题栏评论数
     */
    fun refreshCommentCount(total: Int) {
        // A total of 5 gives "全部评论 (5)"; 0 or a negative total gives the bare title.
        titleBar.setTitle(if (total > 0) "全部评论 ($total)" else "全部评论")
    }
}
