/*
 * Fetches service data in two ways: requestServiceListResult and requestServiceNoChildResult go
 * through the inherited request and come back through handleSuccessReply, while
 * requestServiceListResultJson calls UserApi.getAppServicePage directly over RxJava. Both paths
 * end at View callbacks, and errors from either reach mView.handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.logic.user.RequestAppServiceLogic;
import com.dravator.basic.dao.logic.user.RequestServiceNoChildLogic;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.api.UserApi;

public class ServiceListPresenter extends BasePresenter<ServiceListWrapper.View> implements ServiceListWrapper.Presenter {

    public ServiceListPresenter(Context context, ServiceListWrapper.View mView) {
        super(context, mView);
    }


    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P param) {
        // Each logic name maps to its own callback; replies from any other logic are ignored.
        if (RequestAppServiceLogic.class.getName().equals(requestLogic)) {
            mView.handleServiceListResult((AppServiceResult) result);
        } else if (RequestServiceNoChildLogic.class.getName().equals(requestLogic)){
            mView.handleServiceNoChildResult((ServiceNoChildResult) result);
        }
    }


    @Override
    public void requestServiceNoChildResult(ServiceNoChildParams params) {
        request(params,RequestServiceNoChildLogic.class);
    }

    @Override
    public void requestServiceListResult(ServiceParams params) {
        request(params,RequestAppServiceLogic.class);
    }

    @Override
    public void requestServiceListResultJson(String path) {
        // Bypasses request and handleSuccessReply: the network call runs on the io scheduler and
        // its result is observed on the Android main thread, so both View callbacks below run
        // there.
        RetrofitClient.getInstance().createService(UserApi.class)
                .getAppServicePage(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppServiceResult serviceGroupBeans) {
                        // Each emitted AppServiceResult is forwarded unchanged.
                        mView.handleServiceListResultJson(serviceGroupBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are reported with success false, an empty logic name and code
                        // 500 whatever the actual cause, so the view cannot match them to a logic
                        // class by name; the message comes from the Throwable and may be null.
                        mView.handleError(false,"",500,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
