/*
 * Searches media by a keyword taken from the arguments and lists the results with subscribe
 * buttons. onCreateView binds the views, registers with EventBus, reads searchKey, creates the
 * presenter once and calls loadData, which sends the search and sets up the adapter. Subscribe and
 * unsubscribe requests come from a row's button or from SubscribeEvent posts with target 2. Both
 * kinds go to the presenter, whose success callbacks update the isSubscribe flag of matching rows.
 * A failed search sets the empty layout to error type 9, and an empty result sets it to type 7.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic;
import com.dravator.basic.dao.model.events.SubscribeEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.FollowMoreAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/fragment/SubcribeMeidaFragment")
public class SubcribeMeidaFragment extends BaseFragment2 implements SubscribeSearchKeywordWrapper.View, BaseClickAdapter.OnItemClickListener2 {


    @BindView(R.id.news_recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    private FollowMoreAdapter mediaAdapter;
    private LRecyclerViewAdapter recyclerAdapter;
    private SubscribeSearchKeywordPresenter searchPresenter;
    private String searchKey;
    private int clickedPosition;
    /**
     * Holds the last result list; when it is null the adapter keeps its previous items.
     */
    private List<SubscribeBean> mediaList;


    /**
     * Stores the keyword under "searchKey", the key onCreateView reads back.
     */
    public static SubcribeMeidaFragment getNewInstance(String searchKey) {
        return (SubcribeMeidaFragment) ARouter.getInstance().build("/subscribe/fragment/SubcribeMeidaFragment").withString("searchKey", searchKey).navigation();
    }

    /**
     * Both requests carry the media id and the current user id; the row itself is changed only
     * later, in handleAddSubscribe or handleDelSubscribe, once the presenter answers.
     */
    private void followSubscribe(String mediaId, boolean isSubscribed) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        // already subscribed: cancel, otherwise subscribe
        if (isSubscribed) {
            searchPresenter.requestDelSubscribe(params);
        } else {
            searchPresenter.requestAddSubscribe(params);
        }
    }

    private void loadData() {
        // The request goes out before the adapter below exists, so handleMediaList relies on the
        // answer arriving after loadData has finished.
        searchMedia();

        // Tapping the empty layout repeats the same keyword search.
        mEmptyLayout.setOnClickListener(this::onEmptyRetry);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mediaAdapter = new FollowMoreAdapter(getContext(), 2);
        recyclerAdapter = new LRecyclerViewAdapter(mediaAdapter);
        mediaAdapter.setItemClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);
        // With pull-to-refresh off, a new search is sent only by the empty-layout retry.
        recyclerView.setPullRefreshEnabled(false);

        mediaAdapter.setItemViewClickListener(this::onSubscribeClick);
    }

    private void onEmptyRetry(View view) {
        searchMedia();
    }

    /**
     * Only clicks on btn_subs are handled. For a logged-in user, isSubscribe == 1 sends a delete
     * and the statistics call records the opposite flag, meaning the action taken. A user who is
     * not logged in is sent to login and no request is made.
     */
    private void onSubscribeClick(BaseClickAdapter baseClickAdapter, View view, int position) {
        SubscribeBean bean = mediaAdapter.getItemSafe(position);
        if (view.getId() == R.id.btn_subs) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                followSubscribe(bean.getId(), bean.getIsSubscribe() == 1);
                StatisticsUtils.recordSubscribeEvent(bean.getIsSubscribe() != 1,
                        1, bean.getId());
            } else {
                NewsRouter.openLogin(activity);
            }

        }
    }

    /**
     * Sends searchKey exactly as it is; it stays null when the fragment had no arguments.
     */
    private void searchMedia() {
        SearchMediaItemParams params = new SearchMediaItemParams();
        params.setKeyword(searchKey);
        searchPresenter.requestMediaList(params);
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Acts only on events whose target is 2. Here isSubs states the wanted state, so true sends an
     * add, the reverse of followSubscribe's flag, which states the current state. The numeric item
     * id is turned into a String for the params.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(final SubscribeEvent event) {
        if (event.getTarget() == 2) {
            clickedPosition = event.getPosition();
            FollowMediaParams params = new FollowMediaParams();
            params.setMediaId(String.valueOf(event.getItemId()));
            params.setUserId(UserInfoManager.getInstance().getUserId());

            if (event.isSubs()) {
                searchPresenter.requestAddSubscribe(params);
            } else {
                searchPresenter.requestDelSubscribe(params);
            }
        }
    }

    @Override
    public void handleError(boolean refreshOrLoad, String logicName, int error, String error_msg) {
        // Only failures of the search logic change the empty layout; failed add or delete requests
        // change nothing on screen.
        if (TextUtils.equals(logicName, SearchMediaItemLogic.class.getName())) {
            mEmptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse baseResult, FollowMediaParams searchMediaItemParams) {
        updateSubscribeState(searchMediaItemParams.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse baseResult, FollowMediaParams searchMediaItemParams) {
        updateSubscribeState(searchMediaItemParams.getMediaId(), false);
    }

    /**
     * Toasts the outcome, then scans every item and sets isSubscribe to 1 or 0 on each one whose
     * id equals mediaId, redrawing each matched row. Example: if rows 0 and 3 share the id, both
     * are updated.
     */
    private void updateSubscribeState(String mediaId, boolean isSubscribe) {
        ToastUtils.show(getString(isSubscribe ? R.string.string_focus : R.string.cancle_focus));
        if (mediaAdapter.getItems() != null && !mediaAdapter.getItems().isEmpty()) {
            for (int i = 0; i < mediaAdapter.getItems().size(); i++) {
                SubscribeBean bean = mediaAdapter.getItems().get(i);
                if (mediaId.equals(bean.getId())) {
                    bean.setIsSubscribe(isSubscribe ? 1 : 0);
                    mediaAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult result) {
        // The empty layout is hidden first and comes back in state 7 only when the adapter ends up
        // with no items, including when a null list left an already empty adapter unchanged.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mediaList = result.getList();
        if (mediaList != null) {
            mediaAdapter.updateItems(true, result.getList());
        }

        if (mediaAdapter.getItems().isEmpty()) {
            mEmptyLayout.setErrorType(7);
        }
    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult styleCardMediaResult) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.bind(this, view);
        // The isRegistered guard prevents a second registration if the view is created again for
        // the same fragment; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            searchKey = getArguments().getString("searchKey");
        }
        // Created once per fragment instance, the presenter survives view re-creation until
        // onDestroy destroys it.
        if (searchPresenter == null) {
            searchPresenter = new SubscribeSearchKeywordPresenter(getContext(), this);
        }
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (searchPresenter != null) {
            searchPresenter.destroy();
            searchPresenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses video whenever the fragment stops being visible to the user.
        if (!isVisibleToUser) {
            VideoManager.pauseVideo();
        }
    }

    @Override
    public void itemClick(int position, Object item, View itemView) {
        // The bean is looked up by position in the adapter's list instead of using the item
        // argument.
        SubscribeBean bean = mediaAdapter.getItems().get(position);
        NewsRouter.openSubscribe(bean);
    }
}
