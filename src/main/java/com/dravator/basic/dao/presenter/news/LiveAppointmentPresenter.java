/*
 * Loads live broadcast lists and books or cancels advance appointments for a list screen, calling
 * ContentApi directly through RxJava rather than BasePresenter.request. Each chain does the
 * network work on the io scheduler, delivers on the main thread and is bound to the lifecycle of
 * the view or of the fragment given to the constructor. requestLiveListByState fires one list
 * request for each of the states 1, 2 and 3 and zips the three into a NewsLiveMergeData.
 * requestLiveList fetches a single list, either by state or through getMyAdvanceList. The booking
 * calls report back to the view with the row position the caller passed in.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveListParam;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import app.api.ContentApi;

public class LiveAppointmentPresenter extends BasePresenter<LiveAppointWrapper.View> implements LiveAppointWrapper.Presenter {
    /**
     * Set once in the constructor, and passed to every bindViewOrFragmentLifecycle call so that
     * subscriptions can also end with this fragment.
     */
    private Fragment fragment;

    public LiveAppointmentPresenter(Context context, LiveAppointWrapper.View mView, Fragment fragment) {
        super(context, mView);
        this.fragment = fragment;
    }

    /**
     * Left empty because nothing here goes through request(); the Rx chains below handle their own
     * errors, by printing them or, in requestLiveList, by passing null to the view.
     */
    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {

    }

    @Override
    public void cancelAdvance(String liveId, final int position) {
        // position is never sent to the server; the observer captures it and hands it back to
        // handleCancelAdvance.
        DoAdvanceParams params = new DoAdvanceParams();
        params.setLiveId(liveId);
        // The user id is read from UserInfoManager at call time, not supplied by the caller.
        params.setUserId(UserInfoManager.getInstance().getUserId());
        // Like doAdvance, this chain is bound to the view or fragment lifecycle.
        RetrofitClient.getInstance().createService(ContentApi.class).cancelAdvanceRx(params.getMapNotNull()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment))
                .subscribe(new Observer<DoAdvanceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoAdvanceResult result) {
                        // Only status 200 updates the row.
                        if (result.status == 200) {
                            mView.handleCancelAdvance(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void doAdvance(String liveId, final int position) {
        // Same shape as cancelAdvance but through doAdvanceRx; a non-200 status or an error calls
        // nothing, so the view's row stays as it was.
        DoAdvanceParams params = new DoAdvanceParams();
        params.setLiveId(liveId);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        RetrofitClient.getInstance().createService(ContentApi.class).doAdvanceRx(params.getMapNotNull()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment))
                .subscribe(new Observer<DoAdvanceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoAdvanceResult result) {
                        if (result.status == 200) {
                            mView.handleDoAdvance(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the request for one page of one state. It sets no scheduler of its own and takes the
     * one applied after the zip in requestLiveListByState.
     */
    private Observable<NewsContentResult> getLiveRequestObservable(int state, int pageNum, int pageSize) {
        LiveListParam param = new LiveListParam();
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setState(state);
        // a failed request yields an empty result so the zipped request still completes
        return RetrofitClient.getInstance().createService(ContentApi.class)
                .getLiveListByState(param.getMapNotNull())
                .map(body -> {
                    NewsContentResult result = ResultMapper.parseNewsContentResult(body);
                    // Only a successful parse is stamped with the current time through
                    // setSaveTime; an unsuccessful result is returned without a save time.
                    if (result.isSuccess()) {
                        result.setSaveTime(System.currentTimeMillis());
                    }
                    return result;
                }).onErrorResumeNext(throwable -> {
                    return Observable.just(new NewsContentResult());
                });
    }

    @Override
    public void requestLiveList(int pageNum, int pageSize, int state, int type) {
        LiveListParam param = new LiveListParam();
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setState(state);
        Observable<ResponseBody> result;
        // A type of 2 lists by the given state through getLiveListByState; any other type value
        // calls getMyAdvanceList with the same paging and state fields.
        if (type == 2) {
            result = RetrofitClient.getInstance().createService(ContentApi.class).getLiveListByState(param.getMapNotNull());
        } else {
            result = RetrofitClient.getInstance().createService(ContentApi.class).getMyAdvanceList(param.getMapNotNull());
        }
        // The observeOn(io) before map makes parseNewsContentResult run off the UI thread; only
        // the parsed result is switched to the main thread.
        result.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(ResultMapper::parseNewsContentResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        mView.handleLiveResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any failure, from the network or from parsing, reaches the view as a
                        // null result, so handleLiveResult must accept null.
                        mView.handleLiveResult(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void requestLiveListByState(int pageNum) {
        // All three requests use the same pageNum. State 1 asks for 60 items, while states 2 and 3
        // use the inherited pageSize. Zip waits for one result from each source, and each source
        // turns its error into an empty result. So if the state 2 request fails, n2 is an empty
        // NewsContentResult and the view still gets n1 and n3.
        Observable.zip(getLiveRequestObservable(1, pageNum, 60),
                getLiveRequestObservable(2, pageNum, pageSize),
                getLiveRequestObservable(3, pageNum, pageSize), (n1, n2, n3) -> {
                    // The argument order is kept: the state 1 result goes to the preview setter,
                    // state 2 to the on setter and state 3 to the playback setter.
                    NewsLiveMergeData data = new NewsLiveMergeData();
                    data.setLivePreviewListResult(n1);
                    data.setLiveOnListResult(n2);
                    data.setLivePlaybackResult(n3);
                    return data;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewOrFragmentLifecycle(mView, fragment))
                .subscribe(new Observer<NewsLiveMergeData>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsLiveMergeData newsLiveMergeData) {
                        mView.handleLiveMergeResult(newsLiveMergeData);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only printed; unlike requestLiveList, this path sends nothing to the
                        // view.
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

}
