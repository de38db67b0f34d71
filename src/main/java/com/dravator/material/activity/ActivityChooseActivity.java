/*
 * Shows communities with their activities as a two-level list and returns the tapped activity to
 * the caller. initView2 reads the current choice and builds the adapter. The adapter's callback
 * puts key and name into the result intent and finishes. Only then is the list requested from the
 * presenter. handleActivityList turns the response into FirstNode groups of SecondNode children
 * and pre-ticks the child whose id matches the incoming choice.
 */
package com.dravator.material.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.material.ActivityListParams;
import com.dravator.basic.dao.model.response.material.ActivityBean;
import com.dravator.basic.dao.model.response.material.ActivityListBean;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.presenter.material.ActivityChoosePresenter;
import com.dravator.basic.dao.wrapper.material.ActivityChooseWrapper;
import com.dravator.material.R;
import com.dravator.material.adapter.FirstNode;
import com.dravator.material.adapter.NodeAdapter;
import com.dravator.material.adapter.SecondNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the activities grouped by community; a ticked activity goes back to the caller as
 * ACTIVITY_ID / ACTIVITY_NAME (both "" when the tick is removed). The current choice comes in
 * under the same keys.
 */
@Route(path = "/material/ActivityChooseActivity")
public class ActivityChooseActivity extends BaseActivity<ActivityChoosePresenter> implements ActivityChooseWrapper.View {

    /**
     * Created in initView2 before the list request is sent, so handleActivityList can use it.
     */
    private NodeAdapter adapter;
    /**
     * The id passed in by the caller. When it is null or empty, nothing is preselected.
     */
    private String activityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_activity;
    }

    @Override
    protected void initView2() {
        activityId = getIntent().getStringExtra("ACTIVITY_ID");
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Whatever key and name the adapter passes, empty strings included, go back with
        // RESULT_OK, and the screen closes at once.
        adapter = new NodeAdapter((key, name) -> {
            Intent data = new Intent();
            data.putExtra("ACTIVITY_ID", key);
            data.putExtra("ACTIVITY_NAME", name);
            setResult(RESULT_OK, data);
            finish();
        });
        recyclerView.setAdapter(adapter);
        // Sent last so that the adapter already exists when the response is handled.
        presenter.getActivityList(new ActivityListParams());
    }

    @Override
    public void handleActivityList(ActivityListResponse response) {
        // A null data list gives an empty adapter. A community with a null activity list still
        // appears, as a group with no children.
        List<BaseNode> groups = new ArrayList<>();
        if (response.getData() != null) {
            for (ActivityListBean community : response.getData()) {
                List<BaseNode> children = new ArrayList<>();
                if (community.getActivitys() != null) {
                    for (ActivityBean activity : community.getActivitys()) {
                        SecondNode node = new SecondNode(activity.getTitle(), activity.getId());
                        // Matching is by exact id. Each matching node is ticked and passed to
                        // selectSecondNode.
                        if (!TextUtils.isEmpty(activityId) && activityId.equals(activity.getId())) {
                            node.setChecked(true);
                            adapter.selectSecondNode(node);
                        }
                        children.add(node);
                    }
                }
                // The third FirstNode argument is the empty string for every group.
                groups.add(new FirstNode(children, community.getCommunityName(), ""));
            }
        }
        adapter.setList(groups);
    }

    @Override
    public void handleError(boolean isNoNetConnect, String type, int errorCode, String message) {
        // An error only shows its message as a toast; the list is left as it was.
        ToastUtils.show(message);
    }

    @Override
    public void setPresenter(ActivityChooseWrapper.Presenter presenter) {
        // Passing any other Presenter type fails here with a ClassCastException.
        this.presenter = (ActivityChoosePresenter) presenter;
    }
}
