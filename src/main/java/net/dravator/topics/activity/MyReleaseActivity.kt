/*
 * Shows a paged list of posts from MyReleaseViewModel.getMyContentList and lets the user start a
 * new post. Every post result, whether from loadPosts or from the view model's finishEvent, goes
 * through renderPosts, which replaces the list on refresh and appends to it otherwise. The publish
 * button first loads the channels under "root". With one channel it opens the editor directly, and
 * with several it opens a channel picker first. A RESULT_OK from the editor reloads the posts, and
 * tapping a post opens a detail screen whose result code can remove or replace that row.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.community.activity.CommunityChangeBbsActivity
import com.dravator.basic.core.base.launchForResult
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.utils.NewsRouter
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.response.community.CommunityChannelBean
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.basic.dao.model.response.strait.PostListResponse
import com.dravator.basic.dao.utils.SiteFeatureUtils
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper

import net.dravator.topics.R
import net.dravator.topics.adapter.PostReleaseAdapter
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.MyReleaseViewModel

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick

import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/topics/MyReleaseActivity")
class MyReleaseActivity : BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding>() {

    companion object

    /**
     * Scoped to this activity, so the post loader, the channel loader and finishEvent all share
     * one view model instance.
     */
    private val viewModel: MyReleaseViewModel by viewModels()

    /**
     * An empty page on refresh clears the adapter and shows the empty view, while an empty page on
     * load-more leaves the current rows untouched. For example, a refresh that returns 0 posts
     * ends with no rows and the "暂无内容" image, and a load-more that returns 0 keeps the existing
     * rows.
     */
    private fun renderPosts(result: ApiResult<PostListResponse>) {
        when (result) {
            is ApiResult.Deleted -> {
                // Clears any loading or error overlay first, so an earlier error view does not
                // stay over newly delivered rows.
                emptyLoad.restore()
                // A null response or a null list is handled the same way as an empty page.
                val list: List<PostData> = result.data?.list ?: arrayListOf()
                if (list.isEmpty()) {
                    if (refreshing) {
                        (adapter as PostReleaseAdapter).setList(arrayListOf())
                        // The empty image is shown only if the adapter still reports zero items
                        // after it is cleared.
                        if (adapter.itemCount == 0) {
                            emptyLoad.showNoDataWithImage(R.drawable.sc_ic_empty, "暂无内容")
                        }
                    }
                } else if (refreshing) {
                    // On refresh the whole list is replaced; the branch below appends the page
                    // instead.
                    adapter.setList(list)
                } else {
                    (adapter as PostReleaseAdapter).addData(list)
                }
            }
            is ApiResult.Error -> emptyLoad.showError(result.message)
            // Finished here ends the refresh or load-more indicator; it does not show a spinner.
            ApiResult.Finished -> finishLoading()
        }
    }

    private fun loadPosts() {
        // Reads pageIndex when called and observes a new LiveData on each call, so the caller has
        // to set the page before calling.
        viewModel.getMyContentList(pageIndex).observe(this) {
            renderPosts(it)
        }
    }

    private fun openReleaseEditor(plateCode: String) {
        // The chosen channel code is passed as PLATE_CODE. After RESULT_OK the posts are reloaded
        // with whatever pageIndex is current at that point.
        launchForResult(
            intentFor<ReleaseActivity>("PLATE_CODE" to plateCode)
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadPosts()
            }
        }
    }

    private fun openChannelPicker(
        firstChannel: CommunityChannelBean,
        channels: ArrayList<CommunityChannelBean>
    ) {
        // The first channel's code, name and pageStyle prefill the picker, and the full list goes
        // as BBS_PLATE_LIST.
        launchForResult(
            intentFor<CommunityChangeBbsActivity>(
                "BBS_CODE" to firstChannel.code,
                "BBS_NAME" to firstChannel.name,
                "PAGE_STYLE" to firstChannel.pageStyle,
                "BBS_PLATE_LIST" to channels
            )
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picked channel comes back under "search_key". If it is missing, nothing is
                // opened.
                val channel =
                    result.data?.getParcelableExtra<CommunityChannelBean>("search_key")
                channel?.run {
                    openReleaseEditor(code)
                }
            }
        }
    }

    private fun loadChannels() {
        // If the list is null or empty, a toast is shown and nothing else happens. One channel
        // goes straight to the editor; two or more, for example three, go to the picker with the
        // first channel preselected.
        viewModel.requestCommunityChannelList("root").observe(this) { result ->
            when (result) {
                is ApiResult.Deleted -> {
                    val channelList = result.data?.list
                    if (channelList.isNullOrEmpty()) {
                        ToastUtils.show("暂无分类")
                        return@observe
                    }
                    if (channelList.size == 1) {
                        openReleaseEditor(channelList[0].code)
                    } else {
                        openChannelPicker(
                            channelList[0],
                            ArrayList(channelList)
                        )
                    }
                }
                is ApiResult.Error -> result.showError()
                // While loading, nothing is shown.
                ApiResult.Loading -> Unit
            }
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        titleBar.visibility = View.VISIBLE
        titleBar.setTitle("我的发布")
        titleBar.setLeftBtn(0, R.mipmap.ic_back_black) { finish() }
        val viewContent = titleBinding.viewContent
        val publishButton = ImageView(this).apply {
            setImageResource(R.drawable.topic_ic_publish_blue)
            // A user who is not logged in is sent through NewsRouter.requireLogin, with
            // loadChannels passed as the follow-up callback.
            onClick {
                if (UserInfoManager.getInstance().isLoggedIn) {
                    loadChannels()
                } else {
                    NewsRouter.requireLogin(this@MyReleaseActivity) { loadChannels() }
                }
            }
        }
        // The button sits inside the title binding's content frame, anchored bottom-end, 24dp
        // above the bottom edge and 16dp from the right edge.
        viewContent.addView(
            publishButton,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.END
                bottomMargin = SizeUtils.dp2px(24f)
                rightMargin = SizeUtils.dp2px(16f)
            }
        )
    }

    /**
     * The divider is inset by 12dp, and showLastDivider also draws it below the final row.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration =
        ItemDivider.Builder(context)
            .drawable(R.drawable.topic_shape_divider_black6_0_5)
            .margin(SizeUtils.dp2px(12f))
            .showLastDivider()
            .build()

    override fun createAdapter(): BaseQuickAdapter<*, *> = PostReleaseAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The loading overlay stays visible until the first Deleted result reaches renderPosts and
        // calls restore.
        emptyLoad.showLoading()
        loadPosts()
        // Results pushed on finishEvent are rendered the same way as page loads.
        viewModel.finishEvent.observe(this) {
            renderPosts(it)
        }
    }

    /**
     * The retry callback calls loadData.
     */
    override fun createEmptyLoad(): EmptyViewHelper =
        EmptyViewHelper.builder()
            .setContext(titleBinding.layContent)
            .setCallbackBuilder { loadData() }
            .build()

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val postData = (adapter as PostReleaseAdapter).getItem(position)
        // A post with state 2 posts an AddCountEvent on the default EventBus before the detail
        // screen opens.
        if (postData.state == 2) {
            EventBus.getDefault().post(AddCountEvent(postData.id, 41, 0))
        }
        // The detail screen is chosen by SiteFeatureUtils.isExtendedSite, and both variants
        // receive the post as KEY_POST_DATA.
        val baseIntent = if (SiteFeatureUtils.isExtendedSite()) {
            intentFor<ScPostDetailActivity>("KEY_POST_DATA" to postData)
        } else {
            intentFor<PostDetailActivity>("KEY_POST_DATA" to postData)
        }
        launchForResult(baseIntent) { result ->
            // 66 removes the item, 67 replaces it with the post sent back
            when (result.resultCode) {
                // The position is the one captured at click time, and it is used when the result
                // comes back.
                66 -> adapter.removeAt(position)
                67 -> {
                    // For 67, if there is no data or no KEY_POST_DATA extra, the row is left as it
                    // was.
                    result.data?.run {
                        if (hasExtra("KEY_POST_DATA")) {
                            val postDetailItem = getParcelableExtra<PostData>("KEY_POST_DATA")
                            postDetailItem?.run {
                                (adapter as PostReleaseAdapter).setData(position, this)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // super runs first, so any page change it makes is already in place when loadPosts reads
        // pageIndex.
        super.onLoadMore(refreshlayout)
        loadPosts()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // As with load-more, super runs before loadPosts reads the page.
        super.onRefresh(refreshlayout)
        loadPosts()
    }
}
