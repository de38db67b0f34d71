/*
 * Sets up a titled screen with a vertical list. It requests the task list once on an IO thread and
 * hands the reply to showTasks on the main thread, which fills the adapter or toasts the server
 * message. A failed request toasts the exception's message.
 */
package com.dravator.basic.me.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.user.PunchTheClockTaskParam;
import com.dravator.basic.dao.model.response.user.PunchTheClockListResponse;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.PunchTheClockAdapter;

import app.api.UserApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人中心-打卡: the staff's data tasks (UserApi.getPunchTheClockList), each with its read, share,
 * comment and praise counts.
 */
@Route(path = "/me/activity/PunchTheClockActivity")
public class PunchTheClockActivity extends BaseActivity {

    /**
     * One adapter serves the whole life of the activity; showTasks replaces its list.
     */
    private final PunchTheClockAdapter adapter = new PunchTheClockAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_the_clock;
    }

    @Override
    protected void initView2() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.me_punch_the_clock);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // An empty PunchTheClockTaskParam is sent. The stream passes through RxLifecycleUtils'
        // activity binding before observeOn moves results to the main thread, where the views may
        // be touched.
        RetrofitClient.getInstance().createService(UserApi.class)
                .getPunchTheClockList(new PunchTheClockTaskParam())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTasks, e -> ToastUtils.show(e.getMessage()));
    }

    private void showTasks(PunchTheClockListResponse response) {
        // On failure the list stays as it was, which is empty on the first load.
        if (response.isSuccess()) {
            adapter.setList(response.getData());
        } else {
            ToastUtils.show(response.msg);
        }
    }
}
