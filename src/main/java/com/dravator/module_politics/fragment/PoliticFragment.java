/*
 * Shows the politics tab for one politicType: a Q&A list and, for types 1 and 3, a content list.
 * Both sit in one pull-to-refresh layout, and each has its own empty view. onCreateView binds
 * views, injects the "type" argument, registers on EventBus and runs initViews. initViews sets the
 * titles and theme tint, builds both adapters, wires refresh and load-more to loadData, and loads
 * data. loadData sends one or two presenter requests. handleGetQaList and handleGetContentList
 * fill the adapters, toggle the more links and fall back to empty views, while handleError shows
 * the full-screen error. All of these paths read and write the inherited pageNum.
 */
package com.dravator.module_politics.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.config.PoliticFont;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import com.dravator.luck.picture.lib.decoration.RecycleViewDivider;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.MixedContentAdapter;
import com.dravator.module_politics.event.AddPoliticEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/politics/politicFragment")
public class PoliticFragment extends BaseFragment2 implements PoliticListWrapper.View {

    private static final String POLITIC_TYPE_KEY = "type";

    /**
     * Puts politicType into the arguments; onCreateView reads it back through ARouter injection.
     */
    public static PoliticFragment newInstance(int politicType) {
        PoliticFragment fragment = new PoliticFragment();
        Bundle args = new Bundle();
        args.putInt(POLITIC_TYPE_KEY, politicType);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view_qa)
    RecyclerView recyclerQa;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_content)
    RecyclerView recyclerContent;
    @BindView(R.id.tv_title_qa)
    TextView tvQa;
    @BindView(R.id.tv_title_content)
    TextView tvContent;
    @BindView(R.id.ll_add_qa)
    LinearLayout llAddQa;
    @BindView(R.id.tv_more_content)
    TextView tvMoreContent;
    @BindView(R.id.tv_more_qa)
    TextView tvMoreQa;
    @BindView(R.id.tv_add_qa)
    TextView tvAddQa;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.empty_view_qa)
    EmptyLayout emptyLayoutQa;
    @BindView(R.id.empty_view_content)
    EmptyLayout emptyLayoutContent;

    /**
     * ARouter injection sets this in onCreateView. loadData acts only on TYPE_COMBINED,
     * TYPE_QA_ONLY and TYPE_LETTER, and sends nothing for any other value.
     */
    @Autowired(name = "type")
    int politicType;

    private PoliticListWrapper.Presenter presenter;

    /**
     * Page size for both lists on the combined and letter tabs. It is also the item count at which
     * a more link appears.
     */
    private static final int PAGE_SIZE = 5;
    /**
     * Used only for the Q&A-only tab, which is the only tab where load-more gets turned on.
     */
    private static final int QA_PAGE_SIZE = 20;
    private static final int TYPE_LETTER = 3;
    private static final int TYPE_QA_ONLY = 2;
    private static final int TYPE_COMBINED = 1;
    private MixedContentAdapter qaAdapter;
    private MixedContentAdapter contentAdapter;
    Unbinder unbinder;
    private RecycleViewDivider divider;

    /**
     * A logged-in user goes to the add screen with this tab's type and reply set to false; anyone
     * else goes to login.
     */
    @OnClick(R.id.ll_add_qa)
    void addQa(View view) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", politicType);
            bundle.putBoolean("reply", false);
            NewsRouter.navigate("/politics/PoliticAddQaActivity", bundle);
        } else NewsRouter.openLogin(activity);

    }

    /**
     * Opens the more screen for the content list with CONTENT_TYPE 2 and this POLITIC_TYPE.
     * consultMoreClick sends 1 for the Q&A list.
     */
    @OnClick(R.id.tv_more_content)
    void questionMoreClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_TYPE", 2);
        bundle.putInt("POLITIC_TYPE", politicType);
        NewsRouter.navigate("/politics/PoliticMoreActivity", bundle);
    }

    /**
     * Same as questionMoreClick, but sends CONTENT_TYPE 1 for the Q&A list.
     */
    @OnClick(R.id.tv_more_qa)
    void consultMoreClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("CONTENT_TYPE", 1);
        bundle.putInt("POLITIC_TYPE", politicType);
        NewsRouter.navigate("/politics/PoliticMoreActivity", bundle);
    }

    /**
     * pageNum goes only into the requests; the field itself is later set from the Q&A response.
     */
    private void loadData(int pageNum) {
        if (presenter == null) {
            presenter = new PoliticListPresenter(activity, this);
        }
        GetQaListParams getQaListParams = new GetQaListParams();
        getQaListParams.setPageNum(pageNum);
        getQaListParams.setPoliticType(politicType);
        GetContentListParams getContentListParams = new GetContentListParams();
        getContentListParams.setPageNum(pageNum);
        // Type 1 asks for 5 Q&A items and 5 items of content type 1; type 3 does the same with
        // content type 2. Type 2 asks only for Q&A, 20 per page.
        if (politicType == TYPE_COMBINED) {
            getQaListParams.setPageSize(PAGE_SIZE);
            presenter.getQaList(getQaListParams);
            getContentListParams.setContentType(1);
            getContentListParams.setPageSize(PAGE_SIZE);
            presenter.getContentList(getContentListParams);
        } else if (politicType == TYPE_QA_ONLY) {
            getQaListParams.setPageSize(QA_PAGE_SIZE);
            presenter.getQaList(getQaListParams);
        } else if (politicType == TYPE_LETTER) {
            getQaListParams.setPageSize(PAGE_SIZE);
            presenter.getQaList(getQaListParams);
            getContentListParams.setContentType(2);
            getContentListParams.setPageSize(PAGE_SIZE);
            presenter.getContentList(getContentListParams);
        }
    }

    @Override
    public void setPresenter(PoliticListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isLoadMore, String tag, int result, String msg) {
        // Any failed request stops both spinners and covers the whole screen with the network
        // error view. The toast joins the result code and message, so result 500 and message "x"
        // show "500x".
        ToastUtils.show(result + msg);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        showErrorState(false);
    }

    /**
     * Items change only on status 200, but the more link and empty views are checked again either
     * way, using whatever the adapter holds. updateItems gets true when the shared pageNum is 1.
     */
    @Override
    public void handleGetContentList(GetContentListResponse response) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (response.status == 200) {
            contentAdapter.updateItems(pageNum == 1, response.getList());
        }
        // The link shows once a full page is held: 5 items show it, 4 hide it.
        if (contentAdapter.getItemCount() >= PAGE_SIZE) {
            tvMoreContent.setVisibility(View.VISIBLE);
        } else {
            tvMoreContent.setVisibility(View.GONE);
        }

        // All empty views are hidden first, so a later non-empty response clears an earlier empty
        // state. showContentEmpty puts the section view back if the list is still empty.
        emptyLayout.setVisibility(View.GONE);
        emptyLayoutContent.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (contentAdapter.getItemCount() == 0) {
            showContentEmpty();
        }
    }

    /**
     * Hides the whole refreshable area. noContent picks error type 9; otherwise the type is
     * NETWORK_ERROR.
     */
    private void showErrorState(boolean noContent) {
        refreshLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        if (noContent) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Only types 1 and 3 have a content section, so type 2 shows nothing here. The two cases
     * differ only in the drawable.
     */
    private void showContentEmpty() {
        if (politicType == TYPE_COMBINED) {
            emptyLayoutContent.setVisibility(View.VISIBLE);
            emptyLayoutContent.setErrorType(9);
            emptyLayoutContent.setDrawableNoData(R.mipmap.politic_no_content_qestion);
            emptyLayoutContent.setErrorMessage("暂无内容");
        } else if (politicType == TYPE_LETTER) {
            emptyLayoutContent.setVisibility(View.VISIBLE);
            emptyLayoutContent.setErrorType(9);
            emptyLayoutContent.setDrawableNoData(R.mipmap.politic_no_content_letter);
            emptyLayoutContent.setErrorMessage("暂无内容");
        }
    }

    /**
     * Type 2 has no section empty view, so it takes over the whole screen through showErrorState.
     * Types 1 and 3 show the inline Q&A empty view, each with its own message.
     */
    private void showQaEmpty() {
        if (politicType == TYPE_QA_ONLY) {
            showErrorState(true);
            emptyLayout.setErrorType(9);
            emptyLayout.setDrawableNoData(R.mipmap.politic_no_content_qa);
            emptyLayout.setErrorMessage("暂无内容,快来投诉吧～");
        } else if (politicType == TYPE_COMBINED) {
            emptyLayoutQa.setVisibility(View.VISIBLE);
            emptyLayoutQa.setErrorType(9);
            emptyLayoutQa.setDrawableNoData(R.mipmap.politic_no_content_qa);
            emptyLayoutQa.setErrorMessage("暂无内容，快来咨询吧～");
        } else if (politicType == TYPE_LETTER) {
            emptyLayoutQa.setVisibility(View.VISIBLE);
            emptyLayoutQa.setErrorType(9);
            emptyLayoutQa.setDrawableNoData(R.mipmap.politic_no_content_qa);
            emptyLayoutQa.setErrorMessage("暂无内容，快来写信吧～");
        }
    }

    /**
     * Unlike the content handler, this one writes pageNum from the response, and both lists read
     * that value afterwards.
     */
    @Override
    public void handleGetQaList(GetQaListResponse response) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (response.status == 200) {
            pageNum = response.getPageNum();
            qaAdapter.updateItems(pageNum == 1, response.getList());
            // Load-more is toggled only for type 2. It stays on while pageNum is below pages, as
            // on page 2 of 3, and turns off on page 3 of 3.
            if (politicType == TYPE_QA_ONLY) {
                if (pageNum < response.getPages()) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
        // Type 2 never shows this link, because its list pages in place instead.
        if (qaAdapter.getItemCount() >= PAGE_SIZE && politicType != TYPE_QA_ONLY) {
            tvMoreQa.setVisibility(View.VISIBLE);
        } else {
            tvMoreQa.setVisibility(View.GONE);
        }
        emptyLayout.setVisibility(View.GONE);
        emptyLayoutQa.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (qaAdapter.getItemCount() == 0) {
            showQaEmpty();
        }
    }

    /**
     * Must run after view binding and argument injection, as onCreateView arranges, because it
     * reads politicType and the bound views and ends by loading data.
     */
    protected void initViews() {

        String[] qaArray = getResources().getStringArray(R.array.politic_string_array_qa);
        String[] contentArray = getResources().getStringArray(R.array.politic_string_array_content);
        String[] addArray = getResources().getStringArray(R.array.politic_string_array_add);
        // The arrays are indexed by politicType - 1, so type 1 reads element 0, and types out of
        // range keep the layout's text. Only qaArray's length is checked, so the other two arrays
        // need at least as many entries.
        if (politicType <= qaArray.length && politicType >= 1) {
            tvQa.setText(qaArray[politicType - 1]);
            tvContent.setText(contentArray[politicType - 1]);
            tvAddQa.setText(addArray[politicType - 1]);
        }
        if (politicType == TYPE_QA_ONLY) {
            tvQa.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        }

        // If the theme gives a float action bar color, it tints three drawables and the add
        // button. The tints are parsed with ColorUtils2 and the button color with
        // Color.parseColor.
        PoliticFont politic = AppThemeInstance.getInstance().getAppTheme().getStyle().getPolitic();
        if (politic != null && !TextUtils.isEmpty(politic.getFloatActionBar())) {
            DrawableCompat.setTint(ContextCompat.getDrawable(activity, R.drawable.politic_shape_add_qa), ColorUtils2.parseColor(politic.getFloatActionBar()));
            DrawableCompat.setTint(ContextCompat.getDrawable(activity, R.drawable.politic_shape_complain_type_selected_red), ColorUtils2.parseColor(politic.getFloatActionBar()));
            DrawableCompat.setTint(ContextCompat.getDrawable(activity, R.drawable.politic_shape_unit_selected), ColorUtils2.parseColor(politic.getFloatActionBar()));
            // The add button's background must be a GradientDrawable, or this cast throws
            // ClassCastException.
            GradientDrawable gradientDrawable = (GradientDrawable) llAddQa.getBackground();
            gradientDrawable.setColor(Color.parseColor(politic.getFloatActionBar()));
        }
        recyclerQa.setLayoutManager(new LinearLayoutManager(activity));
        qaAdapter = new MixedContentAdapter(getContext());
        qaAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object data, View view) {
                // Q&A rows open the detail screen by id. Content rows, below, open a web page
                // built from their title and share URL.
                QaBean qaBean = (QaBean) data;
                ARouter.getInstance().build("/politics/politicDetailActivity").withString("contentId", qaBean.getId()).navigation();
            }
        });
        // The same divider is added to both lists.
        divider = new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.white));
        recyclerQa.addItemDecoration(divider);
        recyclerQa.setAdapter(qaAdapter);

        recyclerContent.setLayoutManager(new LinearLayoutManager(activity));
        contentAdapter = new MixedContentAdapter(getContext());
        contentAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object data, View view) {
                PoliticContentBean contentBean = (PoliticContentBean) data;
                ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(1,
                        contentBean.getTitle(), contentBean.getShareUrl())).navigation();
            }
        });
        recyclerContent.addItemDecoration(divider);
        recyclerContent.setAdapter(contentAdapter);

        // Load-more starts off, and only handleGetQaList turns it on, for type 2. Load-more asks
        // for pageNum + 1 without changing pageNum; the Q&A response then sets it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(pageNum + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets the shared page to 1 before reloading, so both lists are replaced
                // rather than extended.
                pageNum = 1;
                loadData(pageNum);
            }
        });
        // Tapping the full-screen error or empty view hides it and retries the current page.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                loadData(pageNum);
            }
        });
        // The first load uses pageNum as inherited, without resetting it.
        loadData(pageNum);
    }

    /**
     * Reloads page 1 when an item of this tab's type is added and the event is not marked relay;
     * every other tab ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPolitic(AddPoliticEvent addPoliticEvent) {
        if (politicType == addPoliticEvent.getPoliticType() && !addPoliticEvent.isRelay()) {
            pageNum = 1;
            loadData(pageNum);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Views are bound first so initViews can find them, and injection comes before initViews so
     * politicType is set. The isRegistered check keeps a recreated view from registering twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_politic, container, false);
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        return view;
    }


    /**
     * The presenter lives as long as the fragment, not just its view. Dropping it here means any
     * later loadData would create a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Matches onCreateView: it stops events and clears the bound views, and no handler may touch
     * those views after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Callback types that receive a clicked content item or Q&A item.
     */
    public interface ContentClickListener {
        void onContentClick(PoliticContentBean data);
    }

    public interface QaClickListener {
        void onQaClick(QaBean data);
    }
}
