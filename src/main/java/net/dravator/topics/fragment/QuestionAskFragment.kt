/*
 * Loads pages of topic entries through the view model and sends every outcome (page data, error or
 * finish) into one handler that updates the adapter and the loading, empty and error views. Both
 * the per-page request and the view model's finishEvent feed this handler. A refresh replaces the
 * list and a later page appends to it.
 */
package net.dravator.topics.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.response.strait.TopicConvListResponse
import com.dravator.basic.dao.model.response.strait.TopicData
import net.dravator.topics.R
import net.dravator.topics.base.ApiResult
import net.dravator.topics.viewmodel.QuestionAskViewModel

/**
 * @Description 话题提问列表
 */
@Route(path = "/topics/QuestionAskFragment")
class QuestionAskFragment : BaseLazyListFragment() {

    val viewModel: QuestionAskViewModel by viewModels()

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        // Observed once here, so results pushed through finishEvent use the same handling as page
        // requests.
        viewModel.finishEvent.observe(this, Observer { result -> handleResult(result) })
    }

    override fun loadData() {
        // Each call observes the LiveData returned for the current pageNum, with the fragment as
        // owner.
        viewModel.requestTopicList(pageNum).observe(this, Observer { result ->
            handleResult(result)
        })
    }

    /**
     * The loading view stays until a data or error result hides it.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        emptyLoad.showLoading()
    }

    private fun handleResult(result: ApiResult<TopicConvListResponse>?) {
        when (result) {
            is ApiResult.Deleted -> {
                emptyLoad.restore()

                // A null response counts as "more data available", because only an explicit true
                // stops further loading.
                noMoreData(result.data?.isNoMoreData == true)

                val list = result.data?.list ?: ArrayList<TopicData>()
                // 数据为空，分空数据与末页数据
                if (list.isEmpty()) {
                    // 首页空数据状态
                    if (isRefresh) {
                        // On refresh the list is cleared before the placeholder is shown. An empty
                        // later page leaves the existing items alone.
                        adapter.setList(ArrayList<TopicData>())
                        if (adapter.itemCount == 0) {
                            emptyLoad.showNoDataWithImage(R.drawable.sc_ic_empty, "暂无内容")
                        }
                    }
                } else {
                    if (isRefresh) {
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }

                }
            }
            is ApiResult.Error -> {
                // The error placeholder appears only when nothing is listed; otherwise the items
                // stay and the error goes to handleError.
                if (adapter.itemCount == 0) {
                    emptyLoad.showErrorWithImage(R.drawable.sc_ic_empty, result.message)
                } else {
                    emptyLoad.restore()
                    result.handleError()
                }
            }
            ApiResult.Finished -> {
                // Ends the refresh or load-more state whatever the outcome was.
                finishRefreshLayout()
            }
        }
    }

}
