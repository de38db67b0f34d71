/*
 * Shared base for fragments that show a refreshable list of posts with video playback, leaving
 * only loadData to subclasses. Refresh, load-more, lazy resume and login events all call loadData,
 * and subclasses report results through the adapter or through showDataEmpty and showLoadError.
 * Item clicks open the post detail screen and replace the tapped row with the PostData it returns.
 * Child clicks handle media preview, sharing, comments and praise, updating counts through
 * PostViewModel and a local praise record. getRecyclerAdapter must run before initWidget, since
 * initWidget reads the lateinit adapter it creates.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.core.base.BaseVideoFragment
import com.dravator.basic.core.base.launchForResultOn
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.core.utils.ShareHelper
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.db.dao.AttentionDao
import com.dravator.basic.dao.db.dao.PostPraiseDao
import com.dravator.basic.dao.db.entities.PostPraiseEntity
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.RefreshPraiseAttentionEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import net.dravator.topics.R
import net.dravator.topics.activity.PostDetailActivity
import net.dravator.topics.adapter.PostListAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.databinding.TopicFragmentPostlistBinding
import net.dravator.topics.viewmodel.PostViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor
import com.scwang.smart.refresh.layout.api.RefreshLayout

abstract class PostListFragment : BaseVideoFragment<TopicFragmentPostlistBinding>(),
    OnItemChildClickListener {
    /**
     * Set only in getRecyclerAdapter; reading it before that call throws because it is lateinit.
     */
    protected lateinit var postListAdapter: PostListAdapter
    /**
     * Filled in initWidget; a stored entry with type 3 and a post id means the user has praised
     * that post.
     */
    protected lateinit var postPraiseDao: PostPraiseDao
    protected lateinit var attentionUserDao: AttentionDao
    val postViewModel: PostViewModel by viewModels()

    /**
     * No page argument is passed, so implementations must tell a refresh from a load-more using
     * their own state.
     */
    protected abstract fun loadData()

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        // Draws a 6dp black_p4 gap between rows, also after the last row.
        return ItemDivider.Builder(context)
            .sizeResId(R.dimen.dp_6)
            .colorResId(R.color.black_p4)
            .showLastDivider().build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        // Each call builds a new adapter and stores it, so the field always holds the adapter last
        // given to the base class.
        val videoTag = getVideoPlayerTag()
        postListAdapter = PostListAdapter(videoTag)

        return postListAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        recyclerView.setBackgroundResource(R.color.white)
        postListAdapter.setOnItemChildClickListener(this)
        postPraiseDao = AppDataBase.getInstance(context).mediaFollowDao
        attentionUserDao = AppDataBase.getInstance(context).rewardGiftRecordDao
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        loadData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        loadData()
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadData()
    }

    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = postListAdapter.getItem(position)
        // The count event is posted before the detail screen opens, whether or not the user
        // returns with changes.
        EventBus.getDefault().post(AddCountEvent(item.id, 41, 0))
        launchForResultOn(
            requireActivity().intentFor<PostDetailActivity>("KEY_POST_DATA" to item)
        ) { it ->
            if (it.resultCode == 67) {
                val dataIntent = it.data
                if (dataIntent == null) return@launchForResultOn
                val newPostData =
                    dataIntent.getParcelableExtra<PostData>("KEY_POST_DATA")
                        ?: return@launchForResultOn
                // The stored item is swapped in place, then only the praise and share parts of
                // that row are rebound.
                postListAdapter.data.set(position, newPostData)
                postListAdapter.notifyItemChanged(position, "PAYLOAD_PRAISE")
                postListAdapter.notifyItemChanged(position, "PAYLOAD_SHARE")
                // The attention payload goes to every row, not just the tapped one, so all rows
                // re-read their attention state.
                postListAdapter.notifyItemRangeChanged(
                    0,
                    postListAdapter.itemCount,
                    "PAYLOAD_ATTENTION"
                )
            }
        }
    }

    override fun onItemChildClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = postListAdapter.getItem(position)
        // Taps inside ClickUtils' fast-click window are ignored for every child view.
        if (ClickUtils.isFastClick()) return
        when (view.id) {
            R.id.lj_image -> {
                val list = ArrayList<String>()
                // Files without a path are skipped; if files is null, an empty list is still sent
                // to the preview screen.
                item.files?.forEach {
                    it.path?.let { list.add(it) }
                }
                ARouter.getInstance().build("/topics/MediaPreviewActivity")
                    .withStringArrayList("MEDIA_LIST", list)
                    .navigation()
            }

            R.id.lj_address -> {
                ShareHelper.getInstance().setShareListener(object : UMShareListener {
                    override fun onStart(media: SHARE_MEDIA?) {
                        // The share count is requested when sharing starts, so cancelled or failed
                        // shares are counted too; the local shareCount rises by one only when the
                        // call yields ApiResult.Deleted.
                        postViewModel.addShareCount(item.id).observe(viewLifecycleOwner) {
                            if (it is ApiResult.Deleted) {
                                item.shareCount += 1
                                postListAdapter.notifyItemChanged(position, "PAYLOAD_SHARE")
                            }
                        }
                    }

                    override fun onResult(media: SHARE_MEDIA?) {
                    }

                    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                    }

                    override fun onCancel(media: SHARE_MEDIA?) {
                    }

                })
                ShareHelper.getInstance()
                    .showShareWithOptions(activity, ShareInfo.getShareInfo(item), false, false)
            }
            R.id.lj_comment -> {
                val map = Bundle().apply {
                    putString("KEY_POST_ID", item.id)
                    // isOpenComment returns an int, and only the value 1 turns comments on.
                    putBoolean("KEY_OPEN_COMMENT", item.isOpenComment() == 1)
                }
                NewsRouter.navigate("/topics/PostCommentActivity", map)
            }
            R.id.lj_praise -> {
                // Logged-out users are sent to login and no praise state changes.
                if (!UserInfoManager.getInstance().isLoggedIn) {
                    NewsRouter.openLogin(activity)
                } else {
                    // No stored entry means the post is not yet praised, so the request adds
                    // praise; if an entry exists it removes praise, and on success a count of 5
                    // becomes 4 and the entry is deleted.
                    val isPraise = postPraiseDao.findByTypeAndId(3, item.id) == null
                    postViewModel.praise(item.id, isPraise).observe(viewLifecycleOwner) {
                        if (it is ApiResult.Deleted) {
                            if (isPraise) {
                                item.praiseCount += 1
                                postPraiseDao.insert(PostPraiseEntity(3, item.id))
                            } else {
                                // Keeps the count from going below zero.
                                if (item.praiseCount > 0) {
                                    item.praiseCount -= 1
                                }
                                postPraiseDao.delete(PostPraiseEntity(3, item.id))
                            }
                            // The notify position adds headerLayoutCount because adapter positions
                            // include header rows; with one header, position 2 rebinds row 3.
                            postListAdapter.notifyItemChanged(
                                position + postListAdapter.headerLayoutCount,
                                "PAYLOAD_PRAISE"
                            )
                        }
                    }
                }
            }
        }
    }

    open fun showDataEmpty(
        @DrawableRes errorImageRes: Int = R.drawable.ic_no_data,
        emptyHintMessage: String = "当前暂无内容呢~"
    ) {
        // Uses ic_no_data and a default hint unless a subclass or caller passes others.
        emptyLoad.showNoDataWithImage(errorImageRes, emptyHintMessage)
    }

    fun showLoadError(
        @DrawableRes errorImageRes: Int = R.drawable.ic_no_data,
        errorMsg: String?
    ) {
        // The full-page error shows only when the list is empty; when rows exist the message goes
        // to a toast, and a null or empty message shows nothing.
        if (postListAdapter.itemCount == 0) {
            emptyLoad.showErrorWithImage(errorImageRes, errorMsg)
        } else if (!errorMsg.isNullOrEmpty()) {
            ToastUtils.show(errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        // A null event is ignored and triggers no reload.
        if (null == event) {
            return
        }
        // 刷新
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun refreshBtnStatus(event: RefreshPraiseAttentionEvent) {
        // Rebinds the attention and praise payloads on every row of the base class's adapter; a
        // null adapter is skipped.
        adapter?.let {
            it.notifyItemRangeChanged(0, it.itemCount, "PAYLOAD_ATTENTION")
        }
        adapter?.let {
            it.notifyItemRangeChanged(0, it.itemCount, "PAYLOAD_PRAISE")
        }
    }

    override fun isEventBus(): Boolean {
        return true
    }
}
