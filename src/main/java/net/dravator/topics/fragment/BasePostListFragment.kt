/*
 * Shows a list of posts in a video-capable base fragment and turns taps on a post or its child
 * views into navigation, sharing, comments, follow and praise actions. Follow and praise first
 * check the local database to decide which way to toggle. They then call PostViewModel, and only
 * on an ApiResult.Deleted result do they update the post, the local record and the affected
 * adapter payloads. getRecyclerAdapter must run before initWidget, because initWidget reads the
 * lateinit adapter. Subclasses supply refreshData, which runs on lazy resume, refresh, load more
 * and login events.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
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
import com.dravator.basic.dao.db.entities.AttentionEntity
import com.dravator.basic.dao.db.entities.PostPraiseEntity
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.RefreshPraiseAttentionEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import net.dravator.topics.R
import net.dravator.topics.activity.ScPostDetailActivity
import net.dravator.topics.activity.UserPageActivity
import net.dravator.topics.adapter.PostAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.PostViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor
import com.scwang.smart.refresh.layout.api.RefreshLayout

abstract class BasePostListFragment : BaseVideoFragment<FragmentBaseRecyclerViewBinding>(), OnItemChildClickListener {

    /**
     * Assigned only in getRecyclerAdapter; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var postListAdapter: PostAdapter
    /**
     * Both DAOs are set in initWidget and used by onPraiseChanged and onAttentionChanged when
     * view-model results arrive.
     */
    protected lateinit var postPraiseDao: PostPraiseDao
    protected lateinit var attentionUserDao: AttentionDao

    val postViewModel by viewModels<PostViewModel>()

    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * Puts a 6dp black_p4 gap between posts, including one after the last item.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        val builder = ItemDivider.Builder(context)
        builder.sizeResId(R.dimen.dp_6)
        builder.colorResId(R.color.black_p4)
        builder.showLastDivider()
        return builder.build()
    }

    /**
     * Builds a new PostAdapter with the fragment's video player tag and keeps it in
     * postListAdapter, so the base class and this class share the same instance.
     */
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        val tag = videoPlayerTag
        postListAdapter = PostAdapter(tag)
        return postListAdapter
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        rootView.setBackgroundResource(R.color.white)
        postListAdapter.setOnItemChildClickListener(this)
        // The praise and follow DAOs are fetched after super so the adapter already exists when
        // the listener is attached.
        postPraiseDao = AppDataBase.getInstance(context).mediaFollowDao
        attentionUserDao = AppDataBase.getInstance(context).rewardGiftRecordDao
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val postData: PostData = postListAdapter.getItem(position)
        // Posts an AddCountEvent with this post's id and the values 41 and 0 before opening the
        // detail screen.
        EventBus.getDefault().post(AddCountEvent(postData.id, 41, 0))
        launchForResultOn(
            requireActivity().intentFor<ScPostDetailActivity>("KEY_POST_DATA" to postData)
        ) {
            // Only result code 67 carrying a PostData extra updates the row; any other result
            // leaves the list untouched.
            if (it.resultCode == 67) {

                it.data?.getParcelableExtra<PostData>("KEY_POST_DATA")?.let { data ->
                    val _position = position
                    // The returned post replaces the item at the index captured when it was
                    // tapped.
                    postListAdapter.data[_position] = data
                    postListAdapter.notifyItemChanged(_position, "PAYLOAD_PRAISE")
                    postListAdapter.notifyItemChanged(_position, "PAYLOAD_SHARE")
                    // it.data is non-null here, because this let block only runs after the
                    // parcelable was read from it.
                    val changeContent = it.data!!.getBooleanExtra("KEY_POST_CONTENT", false)
                    if (changeContent){
                        postListAdapter.notifyItemChanged(_position, "PAYLOAD_CONTENT")
                    }
                    // Attention is redrawn on every row, not just this one, so every row showing a
                    // follow state picks up a change made on the detail screen.
                    postListAdapter.notifyItemRangeChanged(
                        0,
                        postListAdapter.itemCount,
                        "PAYLOAD_ATTENTION"
                    )
                }
            }
        }

    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = postListAdapter.getItem(position)
        // The item is read first, but a fast repeated tap returns before any action runs.
        if (ClickUtils.isFastClick()) return
        when (view.id) {
            R.id.group_sc_iv_avatar -> {
                launchForResultOn(
                    requireActivity().intentFor<UserPageActivity>(
                        "KEY_USER_ID" to (data.userId)
                    )
                ) {
                    // Codes 100 and 101 both redraw the follow state on all rows; other codes do
                    // nothing.
                    when (it.resultCode) {
                        100 -> {
                            postListAdapter.notifyItemRangeChanged(
                                0,
                                postListAdapter.itemCount,
                                "PAYLOAD_ATTENTION"
                            )
                        }
                        101 -> {
                            postListAdapter.notifyItemRangeChanged(
                                0,
                                postListAdapter.itemCount,
                                "PAYLOAD_ATTENTION"
                            )
                        }
                    }
                }
            }
            R.id.sc_image -> {
                val array = arrayListOf<String>()
                // Files without a path are skipped; a null files list still opens the preview with
                // an empty list.
                data.files?.forEach {
                    it.path?.let { path ->
                        array.add(path)
                    }
                }
                ARouter.getInstance().build("/topics/MediaPreviewActivity")
                    .withStringArrayList("MEDIA_LIST", array)
                    .navigation()
            }
            R.id.sc_share -> {
                // Only onStart acts: it asks the view model to add a share, and on
                // ApiResult.Deleted it bumps shareCount by one and redraws that row's share
                // payload.
                ShareHelper.getInstance().setShareListener(object : UMShareListener {
                    override fun onStart(p0: SHARE_MEDIA?) {
                        postViewModel.addShareCount(data.id).observe(viewLifecycleOwner, Observer {
                            when (it) {
                                is ApiResult.Deleted -> {
                                    data.shareCount += 1
                                    postListAdapter.notifyItemChanged(position, "PAYLOAD_SHARE")
                                }
                            }
                        })
                    }

                    override fun onResult(p0: SHARE_MEDIA?) {

                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {

                    }
                })
                ShareHelper.getInstance().showShareWithOptions(activity, ShareInfo.getShareInfo(data), false, false)
            }
            R.id.sc_comment -> {
                val bun = Bundle()
                // KEY_OPEN_COMMENT is true only when isOpenComment() returns exactly 1.
                bun.putString("KEY_POST_ID", data?.id)
                bun.putBoolean("KEY_OPEN_COMMENT", data.isOpenComment() == 1)
                NewsRouter.navigate("/topics/PostCommentActivity", bun)
            }
            R.id.sc_follow -> {
                // Logged-out users are sent to login and nothing else runs.
                if (!UserInfoManager.getInstance().isLoggedIn()) {
                    NewsRouter.openLogin(activity)
                    return
                }
                // No stored record of type 1 for this user means isAttend is true, so the request
                // follows; an existing record means it unfollows.
                val attentionUser =
                    AppDataBase.getInstance(context).rewardGiftRecordDao.findByTypeAndId(1, data.userId)
                val isAttend = attentionUser == null
                postViewModel.attentionUser(data.userId, isAttend)
                    .observe(viewLifecycleOwner, Observer {
                        onAttentionChanged(isAttend, data, it)
                    })

            }
            R.id.sc_praise -> {
                if (!UserInfoManager.getInstance().isLoggedIn()) {
                    NewsRouter.openLogin(activity)
                    return
                }
                // Same toggle for praise: no type 3 record for this post id means praise, and a
                // found record means unpraise.
                val postPraise =
                    AppDataBase.getInstance(context).mediaFollowDao.findByTypeAndId(3, data.id)
                val isPraise = postPraise == null

                postViewModel.praise(data.id, isPraise)
                    .observe(viewLifecycleOwner, Observer {
                        onPraiseChanged(isPraise, data, position, it)
                    })
            }
        }
    }

    /**
     * On ApiResult.Deleted it adjusts praiseCount and the local record, then redraws only this
     * row. For example, a count of 5 becomes 6 on praise, and on unpraise 0 stays 0 while the
     * record is still deleted. Any other result changes nothing.
     */
    private fun onPraiseChanged(
        isPraise: Boolean,
        data: PostData,
        position: Int,
        it: ApiResult<*>?
    ) {
        when (it) {
            is ApiResult.Deleted -> {
                if (isPraise) {
                    data.praiseCount += 1
                    postPraiseDao.insert(PostPraiseEntity(3, data.id))
                } else {
                    if (data.praiseCount > 0) { // 界面上不显示负数
                        data.praiseCount -= 1
                    }
                    postPraiseDao.delete(PostPraiseEntity(3, data.id))
                }
                postListAdapter.notifyItemChanged(position, "PAYLOAD_PRAISE")
            }
        }
    }

    /**
     * Keeps the local follow table matching the server on ApiResult.Deleted and stores no count.
     * All rows are redrawn because several posts can share one author.
     */
    private fun onAttentionChanged(
        isAttend: Boolean,
        data: PostData,
        it: ApiResult<*>?
    ) {
        when (it) {
            is ApiResult.Deleted -> {
                if (isAttend) {
                    attentionUserDao.insert(AttentionEntity(1, data.userId))
                } else {
                    attentionUserDao.delete(AttentionEntity(1, data.userId))
                }
                postListAdapter.notifyItemRangeChanged(
                    0,
                    postListAdapter.itemCount,
                    "PAYLOAD_ATTENTION"
                )
            }
        }
    }

    /**
     * Runs on the main thread and redraws both follow and praise state on every row, using the
     * base class adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun refreshBtnStatus(event: RefreshPraiseAttentionEvent) {
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "PAYLOAD_ATTENTION")
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "PAYLOAD_PRAISE")
    }

    /**
     * Every entry point below calls super first, then refreshData.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        refreshData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        refreshData()
    }

    /**
     * Load more also goes through refreshData, so a subclass must tell a next-page load from a
     * reload using its own state.
     */
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        refreshData()
    }

    // Loads the list; called on lazy resume, refresh, load more and login.
    protected abstract fun refreshData()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        // A null event is ignored.
        if (event != null) {
            refreshData()
        }
    }


    /**
     * errorImageRes has a default but comes before a required parameter, so callers must pass
     * errorMsg by name to use the default image.
     */
    fun showLoadError(
        @DrawableRes errorImageRes: Int = R.drawable.sc_ic_empty,
        errorMsg: String?
    ) {
        // With no items the full error view is shown; otherwise the list stays visible and a
        // non-empty message appears as a toast.
        if (postListAdapter.itemCount == 0) {
            emptyLoad.showErrorWithImage(errorImageRes, errorMsg)
        } else {
            emptyLoad.restore()
            if (!TextUtils.isEmpty(errorMsg))
                ToastUtils.show(errorMsg)
        }
    }

    fun showDataEmpty(
        @DrawableRes errorImageRes: Int = R.drawable.sc_ic_empty,
        emptyHintMessage: String = "暂无内容"
    ) {
        // Shows the no-data view whatever the adapter currently holds.
        emptyLoad.showNoDataWithImage(errorImageRes, emptyHintMessage)
    }
}
