/*
 * Shows a paged list of either Q&A items or content items for one politic category, chosen by two
 * integers that initTitleBar reads from the fragment arguments. requestPage builds the matching
 * params and passes them to a presenter it creates on first use. The presenter answers through
 * handleGetQaList, handleGetContentList or handleError, which update the adapter, the recycler's
 * refresh and no-more state, and the empty layout. pageIndex is shared paging state: onRefresh
 * resets it to 1, onLoadMore asks for the page after it, and each response overwrites it with the
 * page number returned.
 */
package com.dravator.module_politics.fragment;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import com.dravator.module_politics.R;
import com.dravator.module_politics.activity.PoliticMoreActivity;
import com.dravator.module_politics.adapter.MixedContentAdapter;

@Route(path = "/politics/PoliticMoreFragment")
public class PoliticMoreFragment extends BaseLRecyclerViewFragment implements PoliticListWrapper.View {




    /**
     * contentType is compared against these; any other value, including 0 when no arguments were
     * read, matches no branch in requestPage or itemClick, so nothing is requested or opened.
     */
    private static final int TYPE_QA = 1;
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_OTHER = 3;


    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Both stay 0 until initTitleBar copies them from the arguments.
     */
    private int politicType;
    private int contentType;

    private PoliticListWrapper.Presenter presenter;


    /**
     * Q&A requests send politicType as is; content requests only use it to pick a content type:
     * politicType 1 sends 1, and any other value, 0 included, sends 2. The result comes back
     * through the handle callbacks, not as a return value.
     */
    private void requestPage(int pageNum) {
        if (presenter == null) {
            presenter = new PoliticListPresenter(getContext(), this);
        }
        if (contentType == TYPE_QA) {
            GetQaListParams params = new GetQaListParams();
            params.setPageNum(pageNum);
            params.setPoliticType(politicType);
            params.setPageSize(listPageSize);
            presenter.getQaList(params);

        } else if (contentType == TYPE_CONTENT) {
            GetContentListParams params = new GetContentListParams();
            params.setPageNum(pageNum);
            if (politicType == 1) {
                params.setContentType(1);
            } else {
                params.setContentType(2);
            }
            params.setPageSize(listPageSize);
            presenter.getContentList(params);
        }
    }


    /**
     * Only the search branch is guarded against fast repeat clicks. Its type code is decoded by
     * the search fragment: Q&A passes politicType unchanged, content passes 4 for politicType 1
     * and 5 otherwise. Example: content with politicType 2 sends 5, which the search side maps to
     * content type 2, the same one requestPage sends here.
     */
    @OnClick({R.id.left_btn, R.id.ll_search})
    public void click(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            activity.finish();
        } else if (i == R.id.ll_search) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            int type;
            if (contentType == TYPE_QA) {
                type = politicType;
            } else {
                if (politicType == 1) {
                    type = 4;
                } else {
                    type = 5;
                }
            }
            ARouter.getInstance().build("/main/searchActivity")
                    .withString("toolType", AppTheme.ToolType.politic.name())
                    .withInt("type", type)
                    .navigation();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_politic_more;
    }

    /**
     * Stops the refresh or load-more indicator; the network error layout appears only when nothing
     * is loaded, otherwise existing items stay and msg is toasted.
     */
    @Override
    public void handleError(boolean fromLocal, String result, int errorCode, String msg) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItemCount() == 0)
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        else ToastUtils.show(msg);
    }

    /**
     * Taking pageIndex from the response keeps onLoadMore asking for the page after the last one
     * received. updateItems gets true only for page 1. No-more is set once the page reaches the
     * page count, e.g. page 3 of 3.
     */
    @Override
    public void handleGetContentList(GetContentListResponse getContentListResponse) {
        pageIndex = getContentListResponse.getPageNum();
        adapter.updateItems(pageIndex == 1, getContentListResponse.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize, getContentListResponse.getTotal());
        recyclerView.setNoMore(pageIndex >= getContentListResponse.getPages());
        if (adapter.getItemCount() == 0)
            emptyLayout.setErrorType(9);
    }

    /**
     * Same steps as handleGetContentList, for the Q&A response.
     */
    @Override
    public void handleGetQaList(GetQaListResponse getQaListResponse) {
        pageIndex = getQaListResponse.getPageNum();
        adapter.updateItems(pageIndex == 1, getQaListResponse.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize, getQaListResponse.getTotal());
        recyclerView.setNoMore(pageIndex >= getQaListResponse.getPages());
        if (adapter.getItemCount() == 0)
            emptyLayout.setErrorType(9);

    }


    /**
     * The cast follows contentType, so the adapter must hold QaBean items for TYPE_QA and
     * PoliticContentBean items for TYPE_CONTENT, or it throws.
     */
    @Override
    public void itemClick(int position, Object item, View view) {
        if (contentType == TYPE_QA) {
            QaBean qaBean = (QaBean) item;
            ARouter.getInstance().build("/politics/politicDetailActivity")
                    .withString("contentId", qaBean.getId())
                    .navigation();
        } else if (contentType == TYPE_CONTENT) {
            PoliticContentBean politicContentBean = (PoliticContentBean) item;
            ARouter.getInstance().build("/main/url")
                    .withParcelable("web_bean", new WebBean(1, politicContentBean.getTitle(), politicContentBean.getShareUrl()))
                    .navigation();
        }
    }

    /**
     * listPageSize is set before requestPage, which reads it.
     */
    @Override
    protected void loadData() {
        listPageSize = 20;
        requestPage(pageIndex);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }


    @Override
    protected BaseClickAdapter createAdapter() {
        if (contentType == TYPE_QA) {
            return new MixedContentAdapter<>(getContext());
        } else {
            return new MixedContentAdapter<>(getContext());
        }
    }


    /**
     * Calls initTitleBar, where the two type fields are read. Removing the first existing
     * decoration before adding the divider keeps a repeated call from stacking two dividers.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        initTitleBar();
        itemDecoration = ItemDecorationUtils.createListDivider(hostContext);
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(itemDecoration);

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Clearing the reference means a later requestPage builds a fresh presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestPage(pageIndex);
    }

    /**
     * pageIndex itself only advances when the response arrives.
     */
    @Override
    protected void onLoadMore() {
        requestPage(pageIndex + 1);
    }

    /**
     * 标题栏
     */
    protected void initTitleBar() {
        // Without arguments both type fields keep their values. The title is element politicType
        // minus 1 of the Q&A or content array, set only for politicType from 1 to the array
        // length; e.g. 2 picks element 1, 0 leaves the title unchanged.
        ARouter.getInstance().inject(this);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            politicType = arguments.getInt(PoliticMoreActivity.POLITIC_TYPE);
            contentType = arguments.getInt(PoliticMoreActivity.CONTENT_TYPE);
        }
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        if (contentType == TYPE_QA) {
            String[] stringArray = getResources().getStringArray(R.array.politic_string_array_qa);
            int temp = politicType;
            if (temp <= stringArray.length && temp >= 1) {
                titleTv.setText(stringArray[temp - 1]);
            }
        } else if (contentType == TYPE_CONTENT) {
            String[] stringArray = getResources().getStringArray(R.array.politic_string_array_content);
            int temp = politicType;
            if (temp <= stringArray.length && temp >= 1) {
                titleTv.setText(stringArray[temp - 1]);
            }
        }


    }

    @Override
    public void setPresenter(PoliticListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


}
