/*
 * Shows the current user's uploaded materials as a paged, pull-to-refresh list, and starts the
 * upload and detail screens. initView2 wires up the list and then calls requestList, which sends
 * page pageNum to the presenter; the presenter answers through handleList or handleError. The page
 * counter is held by the base class. refresh resets it, and only a non-empty page advances it. The
 * add button and the empty layout open the same bottom dialog. Results read with PictureSelector
 * come back in onActivityResult and go on to the upload route, and a successful upload reloads the
 * list.
 */
package com.dravator.material.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.basic.dao.model.response.material.MaterialListBean;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.presenter.material.MaterialPresenter;
import com.dravator.basic.dao.wrapper.material.MaterialWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.material.R;
import com.dravator.material.adapter.DividerDecoration;
import com.dravator.material.adapter.MaterialAdapter;
import com.dravator.material.fragment.BottomDialogFragment;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/material/MaterialActivity")
public class MaterialActivity extends BaseActivity<MaterialPresenter> implements MaterialWrapper.View {

    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.fl_add)
    FrameLayout flAdd;

    /**
     * This inner adapter is wrapped by wrapperAdapter; item updates and item counts are read from
     * it, not from the wrapper.
     */
    private MaterialAdapter adapter;
    private DividerDecoration wrapperAdapter;
    /**
     * Created lazily on the first tap and reused after that, so there is at most one dialog
     * instance; cleared in onDestroy.
     */
    private BottomDialogFragment chooseDialog;
    /**
     * A compile-time constant, which lets it serve as a case label in onActivityResult; the upload
     * screen is started with it so its return can be told apart.
     */
    private final int uploadRequestCode = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material;
    }

    @Override
    protected void initView2() {
        title.setText(getString(R.string.activity_material));
        leftBtn.setVisibility(View.VISIBLE);
        // The cast assumes the fl_add background is a GradientDrawable; any other drawable type
        // throws ClassCastException here.
        GradientDrawable bgDrawable = (GradientDrawable) flAdd.getBackground();
        // 动态生效主题色
        bgDrawable.setColor(AppThemeInstance.getInstance().getThemeColorInt());
        flAdd.setBackground(bgDrawable);
        adapter = new MaterialAdapter(this);
        // A static method reference is enough because the handler uses only the clicked item and
        // no activity state.
        adapter.setItemClickListener(MaterialActivity::onItemClick);
        // The same wrapper is set as the list adapter and as the divider's size provider, so
        // both see the same rows.
        wrapperAdapter = new DividerDecoration(adapter);
        recyclerView.addItemDecoration(new ItemDivider.Builder(this)
                .sizeResId(R.dimen.dimen0_5)
                .sizeProvider(wrapperAdapter)
                .colorResId(R.color.theme_small_bg_color)
                .marginResId(R.dimen.dimen12)
                .build());
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(com.dravator.basic.core.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.core.R.string.list_footer_loading),
                getString(com.dravator.basic.core.R.string.list_footer_end),
                getString(com.dravator.basic.core.R.string.list_footer_network_error));
        // Load more keeps the current page counter, while pull-to-refresh resets it to 1 first;
        // both end in requestList.
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setOnRefreshListener(this::refresh);
        // Stays in the loading state until the first response; a tap on the layout opens the same
        // choose dialog as the add button.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mEmptyLayout.setOnLayoutClickListener((v) -> showChooseDialog(v));
        // Loads the first page as soon as the views are set up.
        requestList();
    }

    @Override
    public void handleError(boolean fromCache, String apiName, int statusCode, String error) {
        // Stops the refresh and load-more indicators first, then switches the empty layout to its
        // network error state and toasts the message.
        recyclerView.refreshComplete(pageSize);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastUtils.show(error);
    }

    @Override
    public void handleList(MaterialListResponse loadMoreRequest) {
        recyclerView.refreshComplete(pageSize);
        MaterialListBean response = loadMoreRequest.getData();
        if (response == null) {
            showEmptyState(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE, 22, getResources().getString(R.string.not_upload));
            return;
        }
        List<MaterialBean> records = response.getRecords();
        // The first argument is true only while pageNum is 1, that is, for the first page after
        // start or a refresh.
        adapter.updateItems(pageNum == 1, records);
        // An empty or null page leaves pageNum unchanged, so the next load more asks for the same
        // page again; for example, 10 records on page 1 move pageNum to 2.
        if (records != null && records.size() > 0) {
            pageNum++;
        }
        showEmptyState(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE, 22, getResources().getString(R.string.not_upload));
        // Load more stays on while fewer items are held than the server total: 20 of 35 keeps it
        // on, 35 of 35 turns it off.
        recyclerView.setLoadMoreEnabled(adapter.getItems().size() < response.getTotal());
    }

    @OnClick({R.id.left_btn, R.id.fl_add})
    public void myClick(View view) {
        if (view.getId() == R.id.left_btn) {
            this.finish();
        } else if (view.getId() == R.id.fl_add) {
            if (chooseDialog == null) {
                chooseDialog = new BottomDialogFragment();
            }
            if (!chooseDialog.isShowingDialog()) {
                chooseDialog.showDialog(getSupportFragmentManager());
            }
        }
    }

    /**
     * The item object is cast to MaterialBean and sent under the material_bean key, which
     * MaterialDetailActivity reads back from its intent.
     */
    private static void onItemClick(int i, Object o, View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("material_bean", (MaterialBean) o);
        ARouter.getInstance().build("/material/MaterialDetailActivity").with(bundle).navigation();
    }

    private void loadMore() {
        requestList();
    }

    /**
     * Resetting to 1 before the request makes handleList treat the response as the first page.
     */
    private void refresh() {
        pageNum = 1;
        requestList();
    }

    @Override
    public void setPresenter(MaterialWrapper.Presenter presenter) {
        this.presenter = (MaterialPresenter) presenter;
    }

    /**
     * Each request carries the current page and page size, the app name as source, and the
     * logged-in user's id and username as uploader.
     */
    private void requestList() {
        MaterialListParams listParams = new MaterialListParams();
        listParams.setPageNum(pageNum);
        listParams.setPageSize(pageSize);
        listParams.setSource(getString(R.string.app_name));
        listParams.setUploaderId(UserInfoManager.getInstance().getUserId());
        listParams.setUploaderName(UserInfoManager.getInstance().getUserInfo().getUsername());
        presenter.requestMaterialList(listParams);
    }

    /**
     * Same lazy create-and-show as the fl_add branch of myClick; the isShowingDialog check keeps a
     * second tap from showing the dialog twice.
     */
    private void showChooseDialog(View view) {
        if (chooseDialog == null) {
            chooseDialog = new BottomDialogFragment();
        }
        if (!chooseDialog.isShowingDialog()) {
            chooseDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled or failed result is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                // Only a non-empty selection goes on; it is passed as a parcelable list under
                // material_data, and the upload screen is started for a result with
                // uploadRequestCode.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                if (result != null && !result.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("material_data", (ArrayList<? extends Parcelable>) result);
                    ARouter.getInstance().build("/material/MaterialUploadActivity")
                            .with(bundle).navigation(this, uploadRequestCode);
                }
                break;

            case uploadRequestCode:
                // A successful upload reloads the list so the new material can appear.
                recyclerView.refresh();
                break;

            default:
                break;
        }
    }

    /**
     * emptyState is a View visibility constant; callers pass GONE when the adapter holds items and
     * VISIBLE otherwise.
     */
    private void showEmptyState(int emptyState, int emptyType, String emptyMsg) {
        mEmptyLayout.setEmptyContent(emptyType, emptyMsg);
        mEmptyLayout.setVisibility(emptyState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing and drops the reference, so the fragment is not
        // held after the activity ends.
        if (chooseDialog != null) {
            if (chooseDialog.isShowingDialog()) {
                chooseDialog.dismiss();
            }
            chooseDialog = null;
        }
    }
}
