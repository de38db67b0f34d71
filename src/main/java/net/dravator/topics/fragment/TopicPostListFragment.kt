/*
 * Shows a paged list of posts for one topic and keeps rows in sync with the post detail screen.
 * newInstance stores the topic id and type as arguments, which are read lazily on the first page
 * request. loadData observes a fresh view-model request for the current page: rows are replaced on
 * refresh and appended on load-more. Tapping a row posts a count event, opens PostDetailActivity,
 * and on result code 67 writes the returned post back into that row with partial payload updates.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.base.launchForResultOn
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.response.strait.PostData
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper
import net.dravator.topics.R
import net.dravator.topics.activity.PostDetailActivity
import net.dravator.topics.base.ApiResult
import net.dravator.topics.databinding.TopicFragmentPostlistBinding
import net.dravator.topics.viewmodel.TopicPostListViewModel
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 话题文章列表fragment
 */
class TopicPostListFragment : PostListFragment() {
    /**
     * Fragment-scoped, so it survives configuration changes; its finishEvent is observed in
     * initData.
     */
    val viewModel: TopicPostListViewModel by viewModels()
    /**
     * Read on first use, so the arguments must already be set; a missing key gives an empty id.
     */
    private val topicId: String by lazy {
        arguments?.getString(KEY_TOPIC_ID, "") ?: ""
    }
    /**
     * Falls back to 1 when no arguments or no KEY_TYPE entry exist.
     */
    private val topicType: Int by lazy {
        arguments?.getInt(KEY_TYPE, 1) ?: 1
    }

    /**
     * Dividers are 0.5-dimen lines inset 12dp on both sides, drawn above the first item and below
     * the last as well as between items.
     */
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return ItemDivider.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .marginProvider(object : ItemDivider.MarginProvider {
                override fun dividerLeftMargin(
                    position: Int,
                    recyclerView: RecyclerView?
                ): Int {
                    return DensityUtils.dp2px(context, 12f).toInt()
                }

                override fun dividerRightMargin(
                    position: Int,
                    recyclerView: RecyclerView?
                ): Int {
                    return DensityUtils.dp2px(context, 12f).toInt()
                }
            })
            .drawable(ContextCompat.getDrawable(context, R.color.black_p6))
            .showFirstDivider()
            .showLastDivider()
            .build()
    }

    /**
     * Tapping the no-data or error layout calls onClickEmptyLayout.
     */
    override fun getEmptyLoadX(): EmptyViewHelper? {
        return EmptyViewHelper.builder().setContext(rootView)
            .setNoDataCallback(TopicEmptyCallback())
            .setCallbackBuilder { onClickEmptyLayout() }
            .build()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Ends the refresh or load-more indicator whenever the view model fires finishEvent,
        // separately from the Finished result in loadData.
        viewModel.finishEvent.observe(this) {
            finishRefreshLayout()
        }
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Hides the llSelect bar that the shared post-list layout includes.
        viewBinding.llSelect.visibility = View.GONE
        postListAdapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = postListAdapter.getItem(position)
        // Posted before the detail screen opens, carrying the post id and the fixed values 41 and
        // 0.
        EventBus.getDefault().post(
            AddCountEvent(
                data.id,
                41,
                0
            )
        )
        // Passes the tapped post under "KEY_POST_DATA"; the same key is read back from the result.
        launchForResultOn(
            AnkoInternals.createIntent(
                requireActivity(),
                PostDetailActivity::class.java,
                arrayOf("KEY_POST_DATA" to data)
            )
        ) {
            // Any result code other than 67, or a result with no post, leaves the list unchanged.
            if (it.resultCode == 67) {
                it.data?.let { intent ->
                    val postData: PostData? =
                        intent.getParcelableExtra("KEY_POST_DATA")
                    postData?.also {
                        // Writes to the position captured when the row was tapped.
                        postListAdapter.data[position] = it
                        postListAdapter.notifyItemChanged(position, "PAYLOAD_PRAISE")
                        postListAdapter.notifyItemChanged(position, "PAYLOAD_SHARE")
                        // The attention payload goes to every row, not just the tapped one.
                        postListAdapter.notifyItemRangeChanged(
                            0,
                            postListAdapter.itemCount,
                            "PAYLOAD_ATTENTION"
                        )
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Each call observes a new request; pageNum and isRefresh come from the base fragment.
        viewModel.requestPostList(pageNum, topicId, topicType).observe(this) { result ->
            when (result) {
                is ApiResult.Deleted -> {
                    // Clears any empty or error overlay before the list is updated.
                    emptyLoad.restore()
                    val data = result.data
                    // Stops further paging only when data is present and flags no more data.
                    noMoreData(data?.isNoMoreData == true)
                    val list = result.data?.list ?: arrayListOf()
                    if (list.isEmpty()) {
                        // An empty refresh clears the list and shows the empty view; an empty
                        // load-more page keeps the rows already shown.
                        if (isRefresh) {
                            postListAdapter.setList(arrayListOf())
                            if (postListAdapter.itemCount == 0) {
                                showDataEmpty(emptyHintMessage = "")
                            }
                        }
                    } else {
                        if (isRefresh) {
                            // Example: a refresh replaces all rows, while page 2 is added below
                            // page 1.
                            postListAdapter.setList(list)
                        } else {
                            postListAdapter.addData(list)
                        }
                    }
                }
                is ApiResult.Error -> {
                    showLoadError(errorMsg = result.message)
                }

                ApiResult.Finished -> {
                    // Ends the refresh or load indicator once the request finishes.
                    finishRefreshLayout()
                }
            }
        }
    }

    /**
     * Supplies the topic-specific layout shown when a topic has no posts.
     */
    class TopicEmptyCallback : EmptyCallbacks() {
        override fun getLayoutId(): Int {
            return R.layout.topic_layout_topic_data_empty
        }
    }

    companion object {
        const val KEY_TOPIC_ID = "KEY_TOPIC_ID"
        const val KEY_TYPE = "KEY_TYPE"

        @JvmStatic
        fun newInstance(topicId: String, topicType: Int): TopicPostListFragment {
            return TopicPostListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TOPIC_ID, topicId)
                    putInt(KEY_TYPE, topicType)
                }
            }
        }
    }
}
