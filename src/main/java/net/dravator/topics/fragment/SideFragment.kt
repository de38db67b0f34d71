/*
 * Shows a paged list of posts from SideViewModel inside the BasePostListFragment framework.
 * Results arrive two ways: through finishEvent, observed once in initData, and through the
 * LiveData that each requestList call returns in refreshData. Both feed onPostListResult, where
 * isRefresh decides whether a page replaces the adapter rows or is appended to them. Finished ends
 * the refresh layout's animation. onLazyLoadResume shows a loading indicator until a result clears
 * it.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.strait.PostListResponse
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.SideViewModel

@Route(path = "/topics/SideFragment")
class SideFragment: BasePostListFragment() {
    val viewModel: SideViewModel by viewModels()
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Registered once with the fragment as lifecycle owner, so events stop when the fragment
        // is destroyed.
        viewModel.finishEvent.observe(this, ::onPostListResult)
    }

    private fun onPostListResult(it: ApiResult<PostListResponse>){
        when (it) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()
                // A null body counts as "more data": only an explicit true stops load-more.
                noMoreData(it.data?.isNoMoreData == true)
                val list = it.data?.list ?: ArrayList()
                // list can't be null after the elvis, so this branch is just the empty-page case.
                if (list.isNullOrEmpty()) {
                    when {
                        // An empty load-more page leaves the rows as they are; only a refresh
                        // clears them and shows the empty hint.
                        isRefresh -> {
                            postListAdapter.setList(ArrayList())
                            if (postListAdapter.itemCount == 0) {
                                showDataEmpty(emptyHintMessage = "身边暂无动态，点击右下角发布吧~")
                            }
                        }
                    }
                } else {
                    when {
                        isRefresh -> {
                            // A refresh replaces all rows; a later page is appended, e.g. 10 rows
                            // plus a page of 10 gives 20.
                            postListAdapter.setList(list)
                        }
                        else -> {
                            postListAdapter.addData(list)
                        }
                    }

                }
            }
            is ApiResult.Error -> {
                showLoadError(errorMsg = it.message)
            }
            ApiResult.Finished -> {
                finishRefreshLayout()
            }
        }
    }

    override fun refreshData() {
        // Each call adds a new observer on the returned LiveData, tied to this fragment's
        // lifecycle.
        viewModel.requestList(pageNum).observe(this, ::onPostListResult)
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // emptyLoad.restore() clears this indicator when a Deleted result or an error over loaded
        // rows arrives.
        emptyLoad.showLoading()
    }
}
