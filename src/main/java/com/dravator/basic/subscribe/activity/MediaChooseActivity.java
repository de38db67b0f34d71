/*
 * Shows the media accounts the user can pick, taken from the cached user info, and returns the
 * chosen one to the caller. initView2 fills the list and marks the entry matching the incoming
 * mediaId, then builds the adapter and starts the presenter. loadMediaList keeps accounts that
 * offer the PAIPAI service and adds a personal placeholder when none of the user's accounts is
 * owned. Tapping an entry that has an id finishes at once. Tapping one with an empty id opens a
 * consent popup; confirming requests a new id, then reloads user info, and only then returns the
 * last list entry.
 */
package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.DividerItemDecoration2;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaChooseAdapter;
import com.dravator.basic.subscribe.widget.PaiPaiPrivacyPop;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 自媒体选择页
 */
@Route(path = "/subscribe/MediaChooseActivity")
public class MediaChooseActivity extends BaseActivity implements MediaChooseAdapter.OnMediaSelectListener, PaiListWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rl_media)
    RecyclerView mediaRecycler;

    /**
     * Created in initView2, since setPresenter ignores its argument; it must exist before a popup
     * confirmation can call requestMediaId.
     */
    private PaiListWrapper.Presenter presenter;
    /**
     * The same list instance is handed to the adapter, so selection flags changed here show up
     * after notifyDataSetChanged.
     */
    private List<MediaIdListBean> mediaList = new ArrayList<>();
    /**
     * Set from every cached account, not only those with the PAIPAI service, so an owned account
     * without that service still suppresses the placeholder.
     */
    private boolean hasOwnMedia;
    private MediaChooseAdapter adapter;
    /**
     * Built on the first tap of an entry with an empty id and reused for later taps.
     */
    private PaiPaiPrivacyPop privacyPop;
    /**
     * Starts as the non-empty mediaId extra or null, and is overwritten by finishWithResult just
     * before the activity closes.
     */
    private String selectedMediaId;

    /**
     * Starts the screen for a result under reqCode; the caller gets result code 10011 and the
     * media_id, media_name and media_isPublishable extras.
     */
    public static void startAction(Activity activity, int reqCode, String mediaId) {
        ARouter.getInstance().build("/subscribe/MediaChooseActivity").
                withString("mediaId", mediaId)
                .navigation(activity, reqCode);
    }

    @Override
    public void handleError(boolean refresh, String url, int error, String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse response) {

    }

    @Override
    public void handlePaiList(NewsContentResult result) {

    }

    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {

    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse response) {
        // The new id is written onto the last entry, the position where loadMediaList appends the
        // placeholder, so handleUserInfo can read it back from there.
        mediaList.get(mediaList.size() - 1).setMediaId(response.getMediaId());
        //重新获取用户信息
        UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
        UserInfoParams params = new UserInfoParams();
        params.userId = userInfoBean.getId();
        params.us = userInfoBean.getUs();
        presenter.getUserInfoDetail(params);
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {
        // The cache is replaced before finishing, and the new entry is always returned with
        // isPublishable set to 1.
        UserInfoManager.getInstance().saveUserInfo(userInfoBean);
        final MediaIdListBean mediaIdListBean = mediaList.get(mediaList.size() - 1);
        //定制成功，进入下个流程
        finishWithResult(mediaIdListBean.getName(), mediaIdListBean.getMediaId(), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_choose;
    }

    @Override
    protected void initView2() {
        title_tv.setText(getString(R.string.choose_main_body));

        // An empty or missing extra leaves selectedMediaId null, so refreshSelection marks no
        // entry.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mediaId"))) {
            selectedMediaId = getIntent().getStringExtra("mediaId");
        }
        // The list must be filled and marked before the adapter is built at the next steps, so the
        // first layout already shows the current selection.
        loadMediaList();
        refreshSelection();
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> onBackClick(v));

        mediaRecycler.setLayoutManager(new LinearLayoutManager(this));
        mediaRecycler.addItemDecoration(new DividerItemDecoration2(this, R.drawable.shape_divider));
        adapter = new MediaChooseAdapter(this, mediaList);
        mediaRecycler.setAdapter(adapter);
        adapter.setListener(this);

        presenter = new PaiListPresenter(this, this);
        presenter.start();
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Example: account A (isOwner 0, services NEWS and PAIPAI) and account B (isOwner 0, NEWS
     * only) give [A, placeholder]. If A had isOwner 1, the result would be [A] alone.
     */
    private void loadMediaList() {
        final UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
        final List<MediaIdListBean> mediaIdListBeans = userInfoBean.getMediaList();
        for (int i = 0; i < mediaIdListBeans.size(); i++) {
            final MediaIdListBean mediaIdListBean = mediaIdListBeans.get(i);
            // Once an owned account is found the flag stays true, because later accounts are no
            // longer checked.
            if (!hasOwnMedia) {
                hasOwnMedia = mediaIdListBean.getIsOwner() == 1;
            }
            final List<MediaServiceBean> mediaServiceBeans = mediaIdListBean.getServiceList();
            for (int j = 0; j < mediaServiceBeans.size(); j++) {
                if (TextUtils.equals(mediaServiceBeans.get(j).getCode(), "PAIPAI")) {
                    //将这些自媒体加入列表，这些都是可以在派派中显示的媒体
                    mediaIdListBean.setSelect(0);
                    mediaList.add(mediaIdListBean);
                    // The break stops an account being added twice when its service list names
                    // PAIPAI more than once.
                    break;
                }
            }
        }

        if (!hasOwnMedia) {
            //如果没有自己的自媒体，用个人的名字来显示，没有个人名字则用默认名称
            MediaIdListBean mediaIdListBean = new MediaIdListBean();
            // The placeholder gets no mediaId, so tapping it goes down the registration path in
            // onItemClick.
            mediaIdListBean.setName(TextUtils.isEmpty(userInfoBean.getUsername()) ? getString(R.string.paipai_media_personal) : userInfoBean.getUsername());
            mediaIdListBean.setLogo(userInfoBean.getHeadimg());
            mediaList.add(mediaIdListBean);
        }
    }

    @Override
    public void onItemClick(String mediaName, String mediaId, int isPublishable) {
        if (TextUtils.isEmpty(mediaId)) {
            //mediaid为空表示需要注册主体
            if (privacyPop == null) {
                // The popup takes three quarters of each screen dimension; for example, a 1080 by
                // 1920 screen gives 810 by 1440.
                privacyPop = new PaiPaiPrivacyPop(this, ScreenUtils.getScreenWidth(this) * 3 / 4, ScreenUtils.getScreenHeight(this) * 3 / 4);
                privacyPop.setPopupGravity(Gravity.CENTER);
                // Neither the back key nor an outside touch closes it, so only the confirm
                // listener dismisses it.
                privacyPop.setBackPressEnable(false).setOutSideDismiss(false);
                privacyPop.setOnConfirmListener(v -> onPrivacyPopClick(v));
            }
            // This guard stops a quick second tap from showing the popup again while it is already
            // open.
            if (!privacyPop.isShowing()) {
                privacyPop.showPopupWindow();
            }
        } else {
            finishWithResult(mediaName, mediaId, isPublishable);
        }
    }

    private void onPrivacyPopClick(View v) {
        // The clicked view's tag carries the user's choice. Only true requests a new media id, and
        // the popup closes in either case.
        boolean result = (boolean) v.getTag();
        if (result) {
            presenter.requestMediaId(new CommonParams());
        }
        privacyPop.dismiss();
    }

    /**
     * The local selection is updated before the result is set, so the list shows the choice while
     * the activity closes.
     */
    private void finishWithResult(String mediaName, String mediaId, int isPublishable) {
        selectedMediaId = mediaId;
        refreshSelection();
        adapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.putExtra("media_id", mediaId);
        intent.putExtra("media_name", mediaName);
        intent.putExtra("media_isPublishable", isPublishable);
        setResult(10011, intent);
        finish();
    }

    /**
     * 重新设置媒体的选择状态
     */
    private void refreshSelection() {
        // An entry is selected only when its id is non-empty and equals selectedMediaId. The
        // placeholder is therefore never marked, and a null selectedMediaId clears every entry.
        for (int i = 0; i < mediaList.size(); i++) {
            if (!TextUtils.isEmpty(mediaList.get(i).getMediaId()) && TextUtils.equals(selectedMediaId, mediaList.get(i).getMediaId())) {
                mediaList.get(i).setSelect(1);
            } else {
                mediaList.get(i).setSelect(0);
            }
        }
    }

}
