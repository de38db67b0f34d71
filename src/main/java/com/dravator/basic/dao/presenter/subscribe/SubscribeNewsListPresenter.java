/*
 * Presenter for subscription news lists. The hot, keyword-search, followed and recommended lists
 * are sent through request with a logic class. handleSuccessReply then returns each reply to the
 * view callback whose class name matches the reply's logic name. Two paged lists skip that path:
 * media news by code and followed-account news. They call the Retrofit service directly and
 * deliver to handleNewsList on the Android main thread.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import api.ApiService;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.logic.subscribe.RequestFollowListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestHotListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestKeywordListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestRecommendListLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaNewsByCodeParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SubscribeNewsListPresenter extends BasePresenter<SubscribeNewsListWrapper.View> implements SubscribeNewsListWrapper.Presenter {


    private FollowMediaParams mFollowMediaParams;

    public SubscribeNewsListPresenter(Context context, SubscribeNewsListWrapper.View view) {
        super(context, view);

    }

    @Override
    public void handleError(boolean _success, String logicName, int errorCode, String errorMsg) {
        mView.handleError(_success, logicName, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestLogic, T result, P extra) {
        // Each branch compares requestLogic with the fully qualified name of one logic class, the
        // same class passed to request below. A name matching none of the four is dropped
        // silently. Each cast assumes the logic class yields the type named, otherwise a
        // ClassCastException is thrown.
        if (RequestHotListLogic.class.getName().equals(requestLogic)) {
            mView.handleHotListResult((NewsContentResult) result);
        } else if (RequestFollowListLogic.class.getName().equals(requestLogic)) {
            mView.handleFollowListResult((NewsContentResult) result);
        } else if(RequestKeywordListLogic.class.getName().equals(requestLogic)){
            mView.handleSearchListResult((NewsContentResult) result);
        } else if(RequestRecommendListLogic.class.getName().equals(requestLogic)){
            // Recommendation replies carry SubscribeRecommendListResult rather than
            // NewsContentResult, matching the parameterless request in requestRecommendList.
            mView.handleRecommendListResult((SubscribeRecommendListResult)result);
        }

    }

    @Override
    public void requestHotList(HotListParams params) {
        request(params, RequestHotListLogic.class);
    }

    @Override
    public void requestSearchList(HotListParams params) {
        // Keyword search reuses HotListParams. Only the logic class differs from requestHotList,
        // and that class alone decides which view callback gets the reply.
        request(params,RequestKeywordListLogic.class);
    }

    /**
     * 关注的
     */
    @Override
    public void requestFollowList(FollowListParams params) {
        request(params, RequestFollowListLogic.class);
    }

    @Override
    public void requestMediaNewsByCode(String code, int pageNum) {
        // The code and page number are set on MediaNewsByCodeParam and sent to the service as the
        // map returned by getMap().
        MediaNewsByCodeParam mediaNewsByCodeParam = new MediaNewsByCodeParam();
        mediaNewsByCodeParam.setCode(code);
        mediaNewsByCodeParam.pageNum = pageNum;
        // Unlike the request path, this chain calls ApiService directly. The call runs on the io
        // scheduler and ResultMapper.map turns the raw reply into NewsContentResult. observeOn
        // moves delivery to the main thread so view callbacks can touch the UI, and the stream is
        // composed with RxLifecycleUtils.bindViewLifecycle(mView) before subscribing.
        RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getMediaNewsByCode(mediaNewsByCodeParam.getMap())
                .subscribeOn(Schedulers.io())
                .map(ResultMapper::map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(mView))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        // A null or unsuccessful result is replaced by an empty NewsContentResult,
                        // so handleNewsList always receives a non-null object and the view must
                        // judge failure from its content.
                        if (result != null && result.isSuccess()) {
                            mView.handleNewsList(result);
                        } else {
                            mView.handleNewsList(new NewsContentResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the view with success false and code 0, and carry no
                        // logic name or message. So they cannot be told apart from failures of
                        // requestAttentionNewsList.
                        mView.handleError(false,"",0,"");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 关注的
     */
    @Override
    public void requestAttentionNewsList(String code, int pageNum) {
        // Same chain as requestMediaNewsByCode, but against getAttentionNewsList. Results also
        // land in handleNewsList, so the view gets both lists through one callback and must track
        // which one it asked for.
        MediaNewsByCodeParam mediaNewsByCodeParam = new MediaNewsByCodeParam();
        mediaNewsByCodeParam.setCode(code);
        mediaNewsByCodeParam.pageNum = pageNum;
        RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getAttentionNewsList(mediaNewsByCodeParam.getMap())
                .subscribeOn(Schedulers.io())
                .map(ResultMapper::map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(mView))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        if (result != null && result.isSuccess()) {
                            mView.handleNewsList(result);
                        } else {
                            mView.handleNewsList(new NewsContentResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.handleError(false,"",0,"");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void requestRecommendList() {
        // No params are needed; request is called with only the logic class.
        request(RequestRecommendListLogic.class);
    }
}
