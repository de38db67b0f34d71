/*
 * Fetches push messages from UserApi through Retrofit and RxJava instead of the logic-based
 * BasePresenter. The network call runs on the io scheduler and the result is delivered on the
 * Android main thread. Every subscription is held in one CompositeDisposable. onDestroy clears
 * that container and drops the view, and each callback checks for a null view, so replies arriving
 * after destroy are ignored.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.user.PushMessageResponse;
import com.dravator.basic.dao.wrapper.user.PushMessageWrapper;

import app.api.UserApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the push messages page by page (UserApi.getPushMessageList) for the message list screen.
 * Page 1 replaces the list, later pages are appended.
 */
public class PushMessagePresenter implements PushMessageWrapper.Presenter {

    /**
     * Collects every page request so onDestroy can dispose of any still in flight at once.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    private PushMessageWrapper.View view;

    public PushMessagePresenter(Context context, PushMessageWrapper.View view) {
        this.view = view;
    }

    @Override
    public void getPushList(int pageIndex) {
        // Each call creates the service and adds a new subscription. The page index is captured in
        // the lambda, so each reply is handled with the index it was requested for.
        requests.add(RetrofitClient.getInstance().createService(UserApi.class)
                .getPushMessageList(new BaseListParam(pageIndex).getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPage(response, pageIndex), error -> {
                    // On failure the loading indicator is only hidden: no error is shown and the
                    // current list stays as it was.
                    if (view != null) {
                        view.hideLoading();
                    }
                }));
    }

    private void onPage(PushMessageResponse response, int pageIndex) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // When the response is not successful, the loading indicator has already been hidden and
        // the list is left untouched. The flag is computed from the page index: page 1 gives true,
        // while page 3 gives false.
        if (response.isSuccess()) {
            view.showPushMessageList(response.getList(), pageIndex == 1);
        }
    }

    @Override
    public void onDestroy() {
        // clear disposes of pending requests but keeps the container usable. Nulling the view
        // makes any callback that still runs return early.
        requests.clear();
        view = null;
    }
}
