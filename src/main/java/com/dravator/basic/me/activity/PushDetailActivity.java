/*
 * Shows one push message: its title, time and body. The message arrives as a parcelable extra.
 * When the extra already carries content, the screen fills from it alone. Otherwise it shows the
 * title it has and fetches the full message by id, filling the views on the main thread once the
 * response arrives. The back button closes the screen.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.PushMessageDetail;
import com.dravator.basic.dao.model.response.user.PushMessageDetailResponse;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.me.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import app.api.UserApi;

@Route(path = "/me/PushDetailActivity")
public class PushDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_detail)
    TextView tv_detail;

    @Override
    protected void initView2() {
        // This is null when the extra is missing or stored under another key, and then every view
        // keeps its layout text.
        PushMsgChildEntity pushMsgChildEntity = getIntent().getParcelableExtra("PUSH_DETAIL");
        if (pushMsgChildEntity != null) {
            if (pushMsgChildEntity.getTitle() != null) {
                tv_title.setText(pushMsgChildEntity.getTitle());
            }
            String content = pushMsgChildEntity.getContent();
            // A null content starts the network load, and this branch leaves the time view for the
            // response to fill.
            if (content == null) {
                loadPushDetail(pushMsgChildEntity.getId());
            } else {
                // The time rule is: isTiming 1 shows timing, and any other value shows createtime.
                // For example, isTiming 0 shows createtime even when timing is also set.
                if (pushMsgChildEntity.getIsTiming() == 1) {
                    if (pushMsgChildEntity.getTiming() != null) {
                        tv_time.setText(pushMsgChildEntity.getTiming());
                    }
                } else {
                    if (pushMsgChildEntity.getCreatetime() != null) {
                        tv_time.setText(pushMsgChildEntity.getCreatetime());
                    }
                }
                tv_detail.setText(pushMsgChildEntity.getContent());
            }
        }
    }

    void loadPushDetail(String id) {
        // The map starts from BaseParam's common parameters and gets the message id added; a null
        // id is stored as a null value.
        HashMap<String, String> map = new BaseParam().getMap();
        map.put("id", id);
        // The request runs on the io scheduler and is tied to the activity lifecycle by
        // RxLifecycleUtils. Results are delivered on the main thread, which the setText calls
        // require.
        RetrofitClient.getInstance().createService(UserApi.class).getPushMessageDetail(map)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PushMessageDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PushMessageDetailResponse response) {
                        // A failed response, or a null data object, changes nothing and shows no
                        // message.
                        if (response.isSuccess()) {
                            PushMessageDetail detail = response.getData();
                            if (detail != null) {
                                // Each view field is checked first because the binding's unbind
                                // sets these fields to null.
                                if (tv_detail != null) {
                                    if (detail.getContent() != null) {
                                        tv_detail.setText(detail.getContent());
                                    }
                                }
                                if (tv_title != null) {
                                    if (detail.getTitle() != null) {
                                        tv_title.setText(detail.getTitle());
                                    }
                                }
                                if (tv_time != null) {
                                    // This uses the same time rule as initView2: timing when
                                    // isTiming is 1, otherwise createtime.
                                    if (detail.getIsTiming() == 1) {
                                        if (detail.getTiming() != null) {
                                            tv_time.setText(detail.getTiming());
                                        }
                                    } else {
                                        if (detail.getCreatetime() != null) {
                                            tv_time.setText(detail.getCreatetime());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the screen keeps whatever initView2 put
                        // there.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_detail;
    }

    @OnClick({R.id.ib_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        }
    }

}
