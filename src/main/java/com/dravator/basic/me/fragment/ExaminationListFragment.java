/*
 * Shows one of several exam lists, chosen by examType, which is taken from the route's "type"
 * argument. Types 1 to 3 request a paged exam list, type 4 an unpaged special list and type 5 a
 * paged score list, all through one ExamListPresenter. Each reply goes through showExamList, which
 * fills the adapter and advances pageIndex. Type 5 also shifts the list down, uses 20 rows per
 * page and shows tvScoreDesc while rows exist. Tapping a row opens its link through
 * PlatformNavigator for types up to 4.
 */
package com.dravator.basic.me.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.dao.logic.user.CancelNewsCollectionLogic;
import com.dravator.basic.dao.model.params.user.ExamListParams;
import com.dravator.basic.dao.model.params.user.ExamParams;
import com.dravator.basic.dao.model.response.user.ExamBean;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.presenter.user.ExamListPresenter;
import com.dravator.basic.dao.wrapper.user.ExamListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ExaminationListAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/activity/ExaminationListFragment")
public class ExaminationListFragment extends BaseLRecyclerViewFragment implements ExamListWrapper.View {

    /**
     * Filled by ARouter.inject in initRecyclerView, then read by loadData, itemClick,
     * createAdapter and the type 5 layout step.
     */
    @Autowired(name = "type")
    int examType;
    /**
     * Bound to tv_score_desc by ExaminationListFragment_ViewBinding; only handleQuestionAndAnswer
     * changes its visibility.
     */
    @BindView(R.id.tv_score_desc)
    TextView tvScoreDesc;

    private ExamListPresenter examPresenter;

    List items = new ArrayList();

    @Override
    protected int getContentView() {
        return R.layout.fragment_exam_list;
    }

    @Override
    public void setPresenter(ExamListWrapper.Presenter presenter) {
        examPresenter = (ExamListPresenter) presenter;
    }

    /**
     * Shows a toast only for failures tagged with CancelNewsCollectionLogic's class name; other
     * errors get only the base handling.
     */
    @Override
    public void handleError(boolean loadDataType, String tag, int errorCode, String message) {
        super.handleError(errorCode, message);
        if (tag.equals(CancelNewsCollectionLogic.class.getName())) {
            ToastUtils.showToast(message);
        }
    }


    @Override
    public void handleExamList(ExamListBean bean) {
        showExamList(bean.getList());
    }

    @Override
    public void handleExamSpecialList(ExamSpecialListBean bean) {
        showExamList(bean.getList());
    }

    @Override
    public void handleQuestionAndAnswer(ExamScoreListBean bean) {
        showExamList(bean.getList());
        if (adapter.getItemCount() > 0) {
            tvScoreDesc.setVisibility(examType == 5 ? View.VISIBLE : View.GONE);
        } else {
            tvScoreDesc.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces the rows when pageIndex is 1 and appends them otherwise, then moves pageIndex on to
     * the next page to request. For example, a refresh sets pageIndex to 1; its reply replaces the
     * rows and sets pageIndex to 2, and the next load-more asks for page 2 and appends.
     */
    private void showExamList(List list) {
        adapter.updateItems(pageIndex == 1, list);
        pageIndex++;
        recyclerView.refreshComplete(list.size());
        // A page shorter than listPageSize is treated as the last one. The type 4 list is unpaged,
        // so its single response is always the last one.
        if (list.size() < listPageSize || examType == 4) {
            recyclerView.setNoMore(true);
        }
        // The empty state depends on all rows in the adapter, not just on this page.
        if (adapter.getItems().size() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void itemClick(int position, Object object, View v) {
        String rechtssuite = null;
        if (examType <= 3) {
            rechtssuite = ((ExamBean) object).getRyredirect();
        } else if (examType == 4) {
            rechtssuite = ((ExamSpecialBean) object).getUrl();
        }
        if (rechtssuite == null) {
            return;
        }

        PlatformNavigator.navigate(hostContext, rechtssuite);
    }

    @Override
    protected void loadData() {
        // An examType outside 1 to 5 sends no request. Type 4's ExamParams carries no page number
        // or size.
        switch (examType) {
            case 1:
            case 2:
            case 3:
                ExamListParams params = new ExamListParams();
                params.setType(examType);
                params.setPageNum(pageIndex);
                params.setPageSize(listPageSize);
                examPresenter.getExamList(params);
                break;
            case 4:
                ExamParams examParams = new ExamParams();
                examPresenter.getExamSpecialList(examParams);
                break;
            case 5:
                ExamListParams scoreParams = new ExamListParams();
                scoreParams.setPageNum(pageIndex);
                scoreParams.setPageSize(listPageSize);
                examPresenter.getQuestionAndAnswer(scoreParams);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting pageIndex makes showExamList replace the rows with the reply.
        pageIndex = 1;
        loadData();
    }

    @Override
    protected void onLoadMore() {
        // Uses pageIndex as the last showExamList call left it.
        loadData();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    protected BaseClickAdapter createAdapter() {
        // The adapter's view type follows examType, so examType must already be injected when this
        // runs.
        ExaminationListAdapter listAdapter = new ExaminationListAdapter(getActivity());
        listAdapter.setViewType(examType);
        return listAdapter;
    }

    @Override
    protected void initRecyclerView() {
        // Injection runs before the base setup and before the type 5 check below, so examType
        // already holds the route argument.
        ARouter.getInstance().inject(this);
        super.initRecyclerView();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        recyclerView.removeItemDecoration(itemDecoration);
        // The presenter is created here, after the adapter and empty layout exist. A click on the
        // empty layout reloads page one through onRefresh.
        examPresenter = new ExamListPresenter(getActivity(), this);
        emptyLayout.setOnLayoutClickListener(v -> onEmptyLayoutClick(v));
        adapter.setItemClickListener(this);

        emptyLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_f6_1d1d1e));

        // Type 5 moves the list down 35dp and asks for 20 rows per page. This is set here, before
        // any load reads listPageSize. The cast requires the list's parent in fragment_exam_list to
        // be a ConstraintLayout.
        if (examType == 5) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            params.topMargin = DensityUtils2.dp2px(35f);
            recyclerView.setLayoutParams(params);
            listPageSize = 20;
        }

        emptyLayout.getRoot().setBackgroundColor(Color.parseColor("#00000000"));
    }

    private void onEmptyLayoutClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (examPresenter != null) {
            examPresenter.destroy();
            examPresenter = null;
        }
    }
}
