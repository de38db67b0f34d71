/*
 * Loads the server's town list for the template passed in the launch bundle and shows the entries
 * whose template matches in a searchable list. The user can bind to one entry. Tapping an entry
 * that has cottages opens the cottage screen for a result, and an OK result from that screen is
 * passed straight back to this screen's caller. Tapping an entry without cottages asks for
 * confirmation, sends a bind request, and on success returns the id, name and template to the
 * caller. The lists and map below are shared with the adapter and are only filled in place.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.model.params.user.BindRankModilarParam;
import com.dravator.basic.dao.model.params.user.TownParam;
import com.dravator.basic.dao.model.response.user.RankModilarData;
import com.dravator.basic.dao.model.response.user.TownListResponse;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBindingStreetBinding;
import com.dravator.basic.me.widget.tree.TreeNode;
import com.dravator.basic.me.widget.tree.TreeNodeAdapter;
import com.dravator.xinhuasdk.utils.DensityUtils;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

import app.api.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/me/activity/BindingStreetActivity")
public class BindingStreetActivity extends BaseTitleActivity<ActivityBindingStreetBinding> {
    /**
     * Template key from the launch bundle; it is sent with the town-list request, filters which
     * entries are shown, and is echoed back in the result intent.
     */
    private String template;
    /**
     * The adapter holds this list and nodeMap by reference, so they are never reassigned and
     * changes show after notifyDataSetChanged.
     */
    private final List<TreeNode> treeNodes = new ArrayList<>();
    private TreeNodeAdapter treeAdapter;
    private final HashMap<Long, TreeNode> nodeMap = new HashMap<>();
    /**
     * Server entries whose template matched; searched by id on each tap to find the data behind
     * the tapped node.
     */
    private List<RankModilarData> rankDataList = new ArrayList<>();
    private String title;
    /**
     * Node last tapped; the confirm dialog and bindSuc both read it, so it must be set before
     * submitBinding runs.
     */
    private TreeNode selectedNode;

    @Override
    protected boolean parseArguments(Bundle bundle) {
        // A null bundle leaves title and template null; TextUtils.equals treats two nulls as
        // equal, so only entries with a null template would then be shown.
        if (bundle != null) {
            title = bundle.getString("KEY_TITLE");
            template = bundle.getString("KEY_TEMPLATE");
        }
        return super.parseArguments(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Fetches the list on an IO thread and delivers it on the main thread, tied to this
        // activity's lifecycle. A network error shows the no-data view, while a null response
        // changes nothing.
        RetrofitClient.getInstance().createService(UserApi.class).getTownList(new TownParam(template).getMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindContextLifecycle(activity)).subscribe(new Observer<TownListResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TownListResponse data) {
                        if (data != null) {
                            handleModialrList(data.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        emptyLoad.showNoDataView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setDarkStatusBar(this);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(title);
        // Cancel only finishes; no result is set here.
        titleBar.setLeftBtn(R.string.cancel, 0, this::onCancelClicked);
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));

        treeAdapter = new TreeNodeAdapter(this, treeNodes, nodeMap);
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
                // Each edit re-filters the adapter with the whole current text, including an empty
                // string when the field is cleared.
                treeAdapter.applyFilter(s.toString());
            }
        });

        binding.listView.setOnItemClickListener(this::onStreetItemClick);

    }

    private void onCancelClicked(View v) {
        finish();
    }

    private void onStreetItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedNode = (TreeNode) treeAdapter.getItem(position);

        RankModilarData rankModilar = null;
        // Linear search by id with no early exit, so if several entries share an id the last one
        // wins; no match means the tap does nothing.
        for (RankModilarData item : rankDataList) {
            if (item.getId() == selectedNode.getId()) {
                rankModilar = item;
            }
        }
        if (rankModilar != null) {

            List<RankModilarData.CottagesBean> cottages = rankModilar.getModilarrankCottageVos();
            // Entries with cottages go to the cottage screen with request code 0, whose OK result
            // onActivityResult forwards; a null or empty cottage list binds the street itself
            // after confirmation.
            if (cottages != null && cottages.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_DATA", rankModilar);
                NewsRouter.startActivityForResult(this, "/me/activity/BindingCottageActivity", bundle, 0);
            } else {
                // 没有小区时直接确认绑定街道
                new CommonDialog.Builder(this)
                        .setTextSize(14).setPadding(40, 100, 40, 80)
                        .setMessage(getString(R.string.bind_town_street_confirm, selectedNode.getName()))
                        .setTextColorRes(R.color.tab_text_normal)
                        .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // The node's id is narrowed to int for the request parameter.
                                submitBinding((int) selectedNode.getId());
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onTextConfirm(String inputStr) {

                            }
                        }).create().show();
            }
        }
    }


    private void submitBinding(int id) {
        // Only a non-null response with isSuccess true finishes the flow; an unsuccessful response
        // leaves the screen open with no message, while a network error shows a toast.
        RetrofitClient.getInstance().createService(UserApi.class).bindUser(new BindRankModilarParam(id).getMap()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindContextLifecycle(activity)).subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse data) {
                        if (data != null && data.isSuccess()) {
                            bindSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("绑定失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void bindSuc() {
        Intent intent = new Intent();
        // The id goes back as a string, together with the node's display name and the launch
        // template.
        intent.putExtra("KEY_ID", String.valueOf(selectedNode.getId()));
        intent.putExtra("name", selectedNode.getName());
        intent.putExtra("KEY_TEMPLATE", template);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void handleModialrList(List<RankModilarData> data) {
        // A null or empty list shows the no-data view and leaves the current nodes as they are.
        if (data != null&&data.size()>0) {
            treeNodes.clear();
            for (int i = 0; i < data.size(); i++) {
                RankModilarData rankModilarData = data.get(i);
                // Keeps only entries whose template equals the launch template. For example, with
                // template "A" and entries A, B, A, two nodes are added carrying source indices 0
                // and 2. rankDataList is appended to and not cleared here.
                if (TextUtils.equals(template, rankModilarData.getTemplate())) {
                    rankDataList.add(rankModilarData);
                    treeNodes.add(new TreeNode(rankModilarData.getId(), false, rankModilarData.getDisplayName(), 0L, false, true, i));
                }
            }

            // A non-empty response in which nothing matched also ends up on the no-data view.
            if (treeNodes.size() > 0) {
                emptyLoad.restore();
            } else {
                emptyLoad.showNoDataView();
            }

            refreshNodes();
        } else {
            emptyLoad.showNoDataView();
        }
    }


    private void refreshNodes() {
        // Indexes the nodes by id for the adapter; entries are added or replaced, never removed.
        for (TreeNode treeNode : treeNodes) {
            nodeMap.put(treeNode.getId(), treeNode);
        }

        treeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result from a child screen, whatever its request code, is passed on unchanged and
        // closes this screen too.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Hides the search field's soft keyboard whenever the screen leaves the foreground.
        DensityUtils.hideSoftInput(this, binding.etSearch);
        super.onPause();
    }
}
