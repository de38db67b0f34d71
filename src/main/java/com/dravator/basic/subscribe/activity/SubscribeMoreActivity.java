/*
 * Shows a two-pane screen: a list of media groups for one channel, and a paged, pull-to-refresh
 * list of media in the selected group that the user can follow or unfollow. initView2 injects
 * channelCode, creates the presenter and requests the channel's groups. handleGroupListByCode
 * fills the title list, highlights the first group and requests page 1 of its media, and
 * handleGroupMediaListByCode then shows that page. Group taps, refresh and load-more all go
 * through requestMediaList using the shared pageNum and selectedIndex. Follow changes return
 * through handleAddSubscribe, handleDelSubscribe or a MediaFollowEvent to update matching rows.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaGroupListLogic;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeMorePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.FollowMoreAdapter;
import com.dravator.basic.subscribe.adapter.MediaGroupTitleAdapter;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/subscribeMoreActivity")
public class SubscribeMoreActivity extends BaseActivity implements SubscribeMoreWrapper.View, BaseClickAdapter.OnItemClickListener2 {
    /**
     * ARouter sets this from the intent when initView2 calls inject. It keys the group request and
     * is the fallback code for media requests.
     */
    @Autowired(name = "channelCode")
    String channelCode;
    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    @BindView(R.id.lv_title)
    ListView lv_title;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.empty_view_child)
    TextView childEmptyChild;
    private FollowMoreAdapter subscribeAdapter;
    private MediaGroupTitleAdapter titleAdapter;
    private SubscribeMoreWrapper.Presenter subscribeMorePresenter;
    @BindView(R.id.v_vertical_divider)
    View dividerView;
    /**
     * Holds the channel's groups in display order. The lv_title positions match these indexes, so
     * selectedIndex points into this list.
     */
    private ArrayList<MediaGroupItemBean> groupList = new ArrayList<>();//分类列表
    /**
     * Index of the highlighted group. It stays 0 until a title is tapped, which matches the first
     * group being highlighted on load.
     */
    private int selectedIndex = 0;

    /**
     * Follows or unfollows mediaId for the current user; isCancel true sends the delete request.
     * The presenter is created lazily because back() sets the field to null.
     */
    private void subscribeMedia(String mediaId, boolean isCancel) {

        if (subscribeMorePresenter == null)
            subscribeMorePresenter = new SubscribeMorePresenter(this, this);
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        if (isCancel)
            subscribeMorePresenter.requestDelSubscribe(params);
        else
            subscribeMorePresenter.requestAddSubscribe(params);
    }

    /**
     * Builds a request for a 20-item page. If position is past the end of groupList, as when no
     * groups have loaded yet, the channel's own code is sent in place of a group code.
     */
    private void requestMediaList(int pageNum, int position) {
        MediaItemListParams params = new MediaItemListParams();
        params.setPageNum(pageNum);
        params.setPageSize(20);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        if (position < groupList.size()) {
            params.setCode(groupList.get(position).getCode());
        } else {
            params.setCode(channelCode);
        }
        subscribeMorePresenter.requestGroupMediaList(params);
    }

    /**
     * Callers pass true after a follow succeeds and false after an unfollow. Every loaded row
     * whose id equals mediaId gets isSubscribe 1 or 0 and is redrawn; the loop does not stop at
     * the first match.
     */
    private void updateSubscribeState(String mediaId, boolean isCancel) {

        ToastUtils.show(isCancel ? getString(R.string.string_focus) : getString(R.string.cancle_focus));
        if (subscribeAdapter.getItems() != null && !subscribeAdapter.getItems().isEmpty()) {
            for (int i = 0; i < subscribeAdapter.getItems().size(); i++) {
                SubscribeBean media = (SubscribeBean) subscribeAdapter.getItems().get(i);
                if (mediaId.equals(media.getId())) {
                    media.setIsSubscribe(isCancel ? 1 : 0);
                    subscribeAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Requests the groups of channelCode. It also serves as the retry action for the empty layout.
     */
    private void requestGroupList() {
        if (subscribeMorePresenter == null)
            subscribeMorePresenter = new SubscribeMorePresenter(this, this);
        GetGroupListByCodeParams params = new GetGroupListByCodeParams();
        params.setCode(channelCode);
        subscribeMorePresenter.requestGroupListByCode(params);
    }

    private void initViews() {
        titleAdapter = new MediaGroupTitleAdapter(this);
        lv_title.setAdapter(titleAdapter);
        lv_title.setOnItemClickListener((parent, view, position, id) -> onTitleSelected(parent, view, position, id));
        subscribeAdapter = new FollowMoreAdapter(this, 1);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(new LRecyclerViewAdapter(subscribeAdapter));
        rv_list.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        rv_list.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        rv_list.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        rv_list.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Both listeners use selectedIndex, so refresh and paging always target the highlighted
        // group.
        rv_list.setOnLoadMoreListener(() -> loadMore());
        rv_list.setOnRefreshListener(() -> refresh());

        subscribeAdapter.setItemClickListener(this);
        subscribeAdapter.setItemViewClickListener((adapter, view, position) -> onSubscribeClick(adapter, view, position));
        emptyLayout.setOnClickListener(v -> onEmptyRetry(v));
    }

    /**
     * Clears the highlight from every group so that only the tapped one stays selected, then
     * restarts at page 1 for that group. search() reads this highlight to choose its code.
     */
    private void onTitleSelected(AdapterView parent, View view, int position, long id) {
        selectedIndex = position;
        for (int i = 0; i < groupList.size(); i++) {
            groupList.get(i).setSelect(false);
        }
        groupList.get(position).setSelect(true);
        titleAdapter.notifyDataSetChanged();
        pageNum = 1;
        requestMediaList(pageNum, selectedIndex);
    }

    /**
     * Requests the page after the last one received. pageNum only moves when a non-empty page
     * arrives, so a failed or empty load does not advance it.
     */
    private void loadMore() {
        requestMediaList(pageNum + 1, selectedIndex);
    }

    private void refresh() {
        pageNum = 1;
        requestMediaList(pageNum, selectedIndex);
    }

    /**
     * Only taps on the follow button do anything here. On a row with isSubscribe 1 the tap
     * unfollows, and on any other value it follows. Logged-out users are sent to the login screen
     * instead.
     */
    private void onSubscribeClick(BaseClickAdapter adapter, View view, int position) {

        SubscribeBean bean = subscribeAdapter.getItemSafe(position);
        if (view.getId() == R.id.btn_subs) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                subscribeMedia(bean.getId(), bean.getIsSubscribe() == 1);
                // The report is sent before the server answers. Its flag is true for a follow:
                // isSubscribe 0 gives true, and 1 gives false.
                StatisticsUtils.reportFollow(bean.getIsSubscribe() != 1, 1, bean.getId());
            } else {
                NewsRouter.openLogin(activity);
            }
        }
    }

    private void onEmptyRetry(View view) {
        requestGroupList();
    }

    @Override
    protected void initView2() {
        // Injection must run first so that channelCode is set before requestGroupList reads it.
        ARouter.getInstance().inject(this);
        // The loading state stays until the group list answers, and tapping the layout retries the
        // request.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGroupList();
            }
        });
        subscribeMorePresenter = new SubscribeMorePresenter(context, this);
        initViews();
        requestGroupList();
    }

    /**
     * Keeps rows in step with follow changes made elsewhere. Only the first row with the event's
     * media id takes the event's state, and then the whole list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (subscribeAdapter.getItemCount() > 0) {
            int count = subscribeAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                if (event.getMediaId().equals(((SubscribeBean) subscribeAdapter.getItems().get(i)).getId())) {
                    ((SubscribeBean) subscribeAdapter.getItems().get(i)).setIsSubscribe(event.getIsSubscribe());
                    subscribeAdapter.notifyDataSetChanged();
                    break;
                }

            }
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        subscribeMorePresenter = null;
        finish();
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams mediaParams) {
        updateSubscribeState(mediaParams.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams mediaParams) {
        updateSubscribeState(mediaParams.getMediaId(), false);
    }

    /**
     * Chooses the reaction by the tag, which is compared case-insensitively with request logic
     * class names. A group-list failure shows the network error layout. A media-list failure shows
     * text only when no rows are loaded, and it also ends the refresh. A follow or unfollow
     * failure toasts the server's desc.
     */
    @Override
    public void handleError(boolean serverError, String tag, int code, String desc) {
        if (RequestMediaGroupListLogic.class.getName().equalsIgnoreCase(tag)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (RequestGroupMediaListByCodeLogic.class.getName().equalsIgnoreCase(tag)) {
            if (subscribeAdapter.getItems().size() <= 0) {
                childEmptyChild.setVisibility(View.VISIBLE);
                childEmptyChild.setText(getResources().getString(R.string.error_network));
            }
            // Ends the refresh or load-more spinner so the list accepts the next gesture.
            rv_list.refreshComplete(20);
        } else if (FollowMediaLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastUtils.show(desc);
        } else if (DelFollowMediaLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastUtils.show(desc);
        }
    }

    /**
     * Hides the loading layout. A non-empty result is appended to groupList, the first group is
     * highlighted and its first page is requested; on first load, selectedIndex is still 0 and
     * matches that group.
     */
    @Override
    public void handleGroupListByCode(MediaGroupListResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result.getList() != null && result.getList().size() > 0) {
            groupList.addAll(result.getList());
            groupList.get(0).setSelect(true);
            titleAdapter.setTitles(groupList);
            titleAdapter.notifyDataSetChanged();
            pageNum = 1;
            requestMediaList(pageNum, selectedIndex);
            lv_title.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleGroupMediaListByCode(SubscribeRecommendListResult result) {
        if (result.getList() != null && !result.getList().isEmpty()) {
            pageNum = result.getPageNum();
            // The adapter is told whether this is page 1, so a first page can start the list over
            // while later pages extend it.
            subscribeAdapter.updateItems((result.getPageNum() == 1), result.getList());
            // Load-more stays on while pages remain: page 2 of 5 keeps it on, and page 5 of 5
            // turns it off.
            rv_list.setLoadMoreEnabled(result.getPageNum() < result.getPages());
            rv_list.refreshComplete(result.getPageSize());
            if (subscribeAdapter.getItemCount() <= 0) {
                childEmptyChild.setVisibility(View.VISIBLE);
                childEmptyChild.setText(getResources().getString(R.string.error_nodata));
            } else {
                childEmptyChild.setVisibility(View.GONE);
            }
        } else {
            childEmptyChild.setVisibility(View.VISIBLE);
            childEmptyChild.setText(getResources().getString(R.string.error_nodata));
            subscribeAdapter.clearItems();
            rv_list.refreshComplete(20);
            rv_list.setLoadMoreEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_more;
    }

    @Override
    public void itemClick(int position, Object model, View currentView) {
        SubscribeBean subscribeBean = (SubscribeBean) model;
        NewsRouter.openSubscribe(subscribeBean);
    }

    @Override
    public void setPresenter(SubscribeMoreWrapper.Presenter presenter) {
        this.subscribeMorePresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops MediaFollowEvent delivery to this activity before the presenter is released.
        EventBus.getDefault().unregister(this);
        if (subscribeMorePresenter != null) {
            subscribeMorePresenter.destroy();
            subscribeMorePresenter = null;
        }
    }

    /**
     * Opens the search screen with the highlighted group's code. The code is empty when no group
     * is highlighted, for example before the groups load.
     */
    @OnClick(R.id.ll_search)
    public void search() {
        String code = "";
        if (groupList != null) {
            for (MediaGroupItemBean bean : groupList) {
                if (bean.isSelect()) {
                    code = bean.getCode();
                    break;
                }
            }
        }

        ARouter.getInstance().build("/subscribe/SubsSearchActivity")
                .withString("code", code).navigation();
    }
}
