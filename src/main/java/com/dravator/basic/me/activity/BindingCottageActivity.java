/*
 * Lets the user pick one cottage from the list carried by a RankModilarData passed in the
 * arguments, and binds the rank record to it on the server. The cottages are shown as a
 * single-level TreeNode list that the search field filters through the adapter. Tapping an entry
 * asks for confirmation and then sends the bind request. Only a successful reply returns the
 * chosen id and name to the caller as RESULT_OK; otherwise the screen stays open.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.model.params.user.BindRankModilarParam;
import com.dravator.basic.dao.model.response.user.RankModilarData;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBindingStreetBinding;
import com.dravator.basic.me.widget.tree.TreeNode;
import com.dravator.basic.me.widget.tree.TreeNodeAdapter;
import com.dravator.xinhuasdk.utils.DensityUtils;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.UserApi;

@Route(path = "/me/activity/BindingCottageActivity")
public class BindingCottageActivity extends BaseTitleActivity<ActivityBindingStreetBinding> {
    /**
     * Read from the "KEY_DATA" parcelable in parseArguments. If it is missing, initData shows
     * nothing and the list stays empty.
     */
    private RankModilarData rankData;
    private TreeNodeAdapter treeAdapter;
    /**
     * Backing list owned by this activity and shared with the adapter by reference, so it is
     * refilled in place rather than replaced.
     */
    private final List<TreeNode> treeNodes = new ArrayList<>();
    /**
     * Id-to-node index handed to the adapter together with the list. It is filled by
     * refreshNodeMap after the list is built.
     */
    private final HashMap<Long, TreeNode> nodeMap = new HashMap<>();
    /**
     * Remembers the tapped node so bindSuc can report it after the asynchronous request finishes.
     * Each tap replaces it.
     */
    private TreeNode selectedNode;

    @Override
    protected boolean parseArguments(Bundle bundle) {
        if (bundle != null) {
            rankData = bundle.getParcelable("KEY_DATA");
        }
        return super.parseArguments(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setDarkStatusBar(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(getString(R.string.select_cottage));
        titleBar.setLeftBtn(R.string.cancel, 0, this::onCancelClick);
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
        treeAdapter = new TreeNodeAdapter(this, treeNodes, nodeMap);
        // MODE_NONE is set on the adapter; the choice is taken from the item click below.
        treeAdapter.setSelectMode(TreeNodeAdapter.MODE_NONE);
        binding.listView.setAdapter(treeAdapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters the list with the full current text. Positions passed to
                // the click handler therefore refer to the adapter's current items.
                treeAdapter.applyFilter(s.toString());
            }
        });
        binding.listView.setOnItemClickListener(this::onCottageItemClick);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A null rankData leaves the empty-load view untouched. A present rankData with no
        // cottages shows the no-data view.
        if (rankData != null) {
            List<RankModilarData.CottagesBean> cottageVos = rankData.getModilarrankCottageVos();
            if (cottageVos != null && cottageVos.size() > 0) {
                treeNodes.clear();
                for (int i = 0; i < cottageVos.size(); i++) {
                    RankModilarData.CottagesBean bean = cottageVos.get(i);
                    // Each cottage becomes a TreeNode carrying its id, its title and its index i
                    // in the source list.
                    treeNodes.add(new TreeNode(bean.getId(), false, bean.getTitle(), 0L, false, true, i));
                }
                if (treeNodes.size() > 0) {
                    emptyLoad.restore();
                } else {
                    emptyLoad.showNoDataView();
                }
                // The id index is built only after the list is filled, and it refreshes the
                // adapter.
                refreshNodeMap();
            } else {
                emptyLoad.showNoDataView();
            }
        }
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onCottageItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, not from treeNodes, so it stays correct while a search
        // filter is applied.
        selectedNode = (TreeNode) treeAdapter.getItem(position);
        new CommonDialog.Builder(this)
                .setTextSize(14).setPadding(40, 100, 40, 80).setMessage(getString(R.string.bind_cottage_confirm, rankData.getDisplayName(), selectedNode.getName()))
                .setTextColorRes(R.color.tab_text_normal)
                .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // The node id is a long and is narrowed to int for BindRankModilarParam.
                        // Cancelling the dialog does nothing.
                        requestBindCottage(rankData.getId(), (int) selectedNode.getId());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onTextConfirm(String text) {
                    }
                }).create().show();
    }

    private void requestBindCottage(int modilarrankId, int cottageId) {
        // The request runs on the io scheduler and is observed on the main thread, so the toast,
        // setResult and finish happen on the UI thread.
        RetrofitClient.getInstance().createService(UserApi.class)
                .bindUser(new BindRankModilarParam(modilarrankId, cottageId).getMap())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContextLifecycle(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Only a successful response finishes the screen. A failed response
                        // leaves it open without a message.
                        if (response != null && response.isSuccess()) {
                            bindSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show a fixed toast and leave the screen
                        // open, so the user can tap again.
                        ToastUtils.show("绑定失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns the selection to the caller: "KEY_ID" holds the node id as a String, "name" its
     * display name, and "KEY_TEMPLATE" the fixed value "TCOM018".
     */
    public void bindSuc() {
        Intent intent = new Intent();
        intent.putExtra("KEY_ID", String.valueOf(selectedNode.getId()));
        intent.putExtra("name", selectedNode.getName());
        intent.putExtra("KEY_TEMPLATE", "TCOM018");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Puts every current node into nodeMap by id, without clearing it first. If two nodes share an
     * id, the later one wins.
     */
    private void refreshNodeMap() {
        for (TreeNode node : treeNodes) {
            nodeMap.put(node.getId(), node);
        }
        treeAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onPause() {
        // The keyboard is hidden while the activity is still in the foreground, so it does not
        // stay open over the next screen.
        DensityUtils.hideKeyboard(this, binding.etSearch);
        super.onPause();
    }
}
