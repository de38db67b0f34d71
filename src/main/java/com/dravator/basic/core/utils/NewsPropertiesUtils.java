/*
 * Fetches batch statistics for a list of news items and hands the result to a Kotlin callback.
 * loadNewsProperties picks one of two pipelines by SiteFeatureUtils.isSiteOrQ(). Each pipeline
 * joins the items' keys into one comma-separated string on an io thread, calls a ContentApi
 * endpoint through RetrofitClient, and delivers the result on the main thread. Items of content
 * type 6 with cover style 1 also add every child in their topic cover list, so one request covers
 * the nested items too.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;

import app.api.ContentApi;

import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class NewsPropertiesUtils {


    /**
     * Callers get the result, or an empty NewsPropertiesResult on failure, without knowing which
     * key format or endpoint was used.
     */
    public static void loadNewsProperties(List<NewsItemBean> list, kotlin.jvm.functions.Function1<NewsPropertiesResult, Unit> callback) {
        if (SiteFeatureUtils.isSiteOrQ()) {
            loadPropertiesById(list, callback);
        } else {
            loadPropertiesByContentId(list, callback);
        }
    }

    public static void loadPropertiesByContentId(List<NewsItemBean> list, kotlin.jvm.functions.Function1<NewsPropertiesResult, Unit> callback) {
        // A null list is replaced so the pipeline still runs and ends in the empty-result branch
        // below.
        if (list == null) {
            list = new ArrayList<>();
        }
        Observable.just(list)
                .map(new io.reactivex.functions.Function<List<NewsItemBean>, NewsPropertiesParams>() {
                    @Override
                    public NewsPropertiesParams apply(List<NewsItemBean> items) throws Exception {
                        // Keys come from getContentId(). Example: a plain row a1 and a type 6,
                        // cover style 1 row b1 with children c1 and c2 give a1,b1,c1,c2.
                        StringBuilder sb = new StringBuilder();
                        for (NewsItemBean item : items) {
                            sb.append(item.getContentId());
                            sb.append(",");
                            // Children are added only when the row is type 6, has a non-empty
                            // cover list and has cover style 1; other cover styles send only the
                            // parent key.
                            if (item.getContentType() == 6 && item.getTopicBean() != null && item.getTopicBean().getCoverList() != null &&
                                    !item.getTopicBean().getCoverList().isEmpty() && item.getTopicBean().getCoverStyle() == 1) {
                                for (NewsItemBean bean : item.getTopicBean().getCoverList()) {
                                    sb.append(bean.getContentId());
                                    sb.append(",");
                                }
                            }
                        }
                        String ids = sb.toString();
                        // Every key is followed by a comma, so the last character is dropped; an
                        // empty list leaves the string empty and skips the trim.
                        if (sb.length() > 0) {
                            ids = sb.substring(0, sb.length() - 1);
                        }
                        NewsPropertiesParams params = new NewsPropertiesParams();
                        params.setContentIds(ids);
                        return params;
                    }
                })
                .flatMap(new io.reactivex.functions.Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                    @Override
                    public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams params) throws Exception {
                        // No keys means no request: an empty result is emitted instead, so the
                        // callback still fires.
                        if (TextUtils.isEmpty(params.getContentIds())) {
                            return Observable.just(new NewsPropertiesResult());
                        }
                        // The request runs on the io scheduler set by subscribeOn below, and the
                        // callback is invoked on the main thread.
                        return RetrofitClient.getInstance()
                                .createService(ContentApi.class)
                                .getContentStatistics(params.getMapNotNull());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesResult result) {
                        // Invoked for each emitted result, on the main thread.
                        callback.invoke(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or mapping errors are logged and turned into an empty result, so
                        // the callback runs on both success and failure.
                        e.printStackTrace();
                        callback.invoke(new NewsPropertiesResult());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /** 根据id和内容类型批量获取新闻属性 */
    public static void loadPropertiesById(List<NewsItemBean> list, kotlin.jvm.functions.Function1<NewsPropertiesResult, Unit> callback) {
        // Same pipeline as loadPropertiesByContentId, but each item is keyed as id_contentType and
        // the request goes to getReadCountBatch.
        if (list == null) {
            list = new ArrayList<>();
        }
        Observable.just(list)
                .map(new io.reactivex.functions.Function<List<NewsItemBean>, NewsPropertiesParams>() {
                    @Override
                    public NewsPropertiesParams apply(List<NewsItemBean> items) throws Exception {
                        // Example: a row with id 12 and type 6, cover style 1, and one child with
                        // id 30 and type 4, gives 12_6,30_4.
                        StringBuilder sb = new StringBuilder();
                        for (NewsItemBean item : items) {
                            sb.append(item.getId());
                            sb.append("_");
                            sb.append(item.getContentType());
                            sb.append(",");
                            if (item.getContentType() == 6 && item.getTopicBean() != null && item.getTopicBean().getCoverList() != null &&
                                    !item.getTopicBean().getCoverList().isEmpty() && item.getTopicBean().getCoverStyle() == 1) {
                                for (NewsItemBean bean : item.getTopicBean().getCoverList()) {
                                    sb.append(bean.getId());
                                    sb.append("_");
                                    sb.append(bean.getContentType());
                                    sb.append(",");
                                }
                            }
                        }
                        String ids = sb.toString();
                        // Drops the trailing comma left after the last key.
                        if (sb.length() > 0) {
                            ids = sb.substring(0, sb.length() - 1);
                        }
                        NewsPropertiesParams params = new NewsPropertiesParams();
                        params.setContentIds(ids);
                        return params;
                    }
                })
                .flatMap(new io.reactivex.functions.Function<NewsPropertiesParams, ObservableSource<NewsPropertiesResult>>() {
                    @Override
                    public ObservableSource<NewsPropertiesResult> apply(NewsPropertiesParams params) throws Exception {
                        // An empty key string skips the request and emits an empty result.
                        if (TextUtils.isEmpty(params.getContentIds())) {
                            return Observable.just(new NewsPropertiesResult());
                        }
                        return RetrofitClient.getInstance()
                                .createService(ContentApi.class)
                                .getReadCountBatch(params.getMapNotNull());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesResult result) {
                        callback.invoke(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures still reach the callback, with an empty result.
                        e.printStackTrace();
                        callback.invoke(new NewsPropertiesResult());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public static void onNewsClick(NewsItemBean item) {
    }
}
