package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.logic.main.RequestLeaderChannelLogic;
import com.dravator.basic.dao.model.params.main.LeaderChannelParam;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

import java.util.HashMap;
import java.util.List;

import app.api.AppApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends each request of the Leader screen to its logic and hands the replies to the view.
 */
public class LeaderListPresenter extends BasePresenter<LeaderWrapper.View> implements LeaderWrapper.Presenter {

    public LeaderListPresenter(Context context, LeaderWrapper.View view) {
        super(context, view);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, RequestLeaderChannelLogic.class)) {
            // The first channel's id is the type the list asks for; with no channel it is 0, as on the leader home.
            List<LeaderChannelBean> list = ((LeaderChannelListResult) response).getList();
            mView.handleChannelType(list == null || list.isEmpty() ? 0 : Integer.parseInt(list.get(0).getId()));
        }
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    /**
     * The leader list endpoint is an Rx one, so it is read here as NewsFragmentPresenter reads
     * the leader JSON; type is the leader classification (channel) id.
     */
    @Override
    public void requestLeaderList(int pageNum, int type) {
        HashMap<String, String> map = new CommonParams().getMapNotNull();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("classificationId", String.valueOf(type));
        RetrofitClient.getInstance().createService(AppApi.class).getLeaderList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mView.handleLeaderList(result),
                        e -> handleError(true, AppApi.class.getName(), 500, e.getMessage()));
    }

    @Override
    public void requestFirstLeaderChannel() {
        request(new LeaderChannelParam(), RequestLeaderChannelLogic.class);
    }
}
