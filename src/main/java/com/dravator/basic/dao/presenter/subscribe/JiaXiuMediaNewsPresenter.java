/*
 * Loads news lists for a media code or for the followed media, and follows or unfollows a media
 * account, reporting each outcome to the view. The two list requests call ApiService directly
 * through the shared RetrofitClient and run through showNews. Their replies and errors therefore
 * never reach handleSuccessReply or handleError. Follow and unfollow go through the inherited
 * request with a logic class, and their replies come back to handleSuccessReply, which picks the
 * view method by that class.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaNewsByCodeParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.wrapper.subscribe.JiaXiuMediaNewsWrapper;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Media news of the JiaXiu subscription tab: the news of a media group by its code, or of the
 * media the user follows, and following or unfollowing a media account.
 */
public class JiaXiuMediaNewsPresenter extends BasePresenter<JiaXiuMediaNewsWrapper.View> implements JiaXiuMediaNewsWrapper.Presenter {

    public JiaXiuMediaNewsPresenter(Context context, JiaXiuMediaNewsWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // The logic string is matched against the class that was given to request. Only the reply
        // message reaches the view, and a logic name matching neither class is ignored.
        if (equalClass(logic, FollowMediaLogic.class)) {
            mView.handleAddSubscribe(response.msg);
        } else if (equalClass(logic, DelFollowMediaLogic.class)) {
            mView.handleDelSubscribe(response.msg);
        }
    }

    @Override
    public void requestMediaNewsByCode(String code, int page) {
        // Both list requests use the params built by params(code, page) and differ only in the
        // ApiService endpoint.
        showNews(RetrofitClient.getInstance().createService(ApiService.class).getMediaNewsByCode(params(code, page)));
    }

    @Override
    public void requestAttentionNewsList(String code, int page) {
        showNews(RetrofitClient.getInstance().createService(ApiService.class).getAttentionNewsList(params(code, page)));
    }

    /**
     * Packs the code and page number into a MediaNewsByCodeParam and returns its map form, which
     * is the shape both list endpoints take.
     */
    private static java.util.HashMap<String, String> params(String code, int page) {
        MediaNewsByCodeParam param = new MediaNewsByCodeParam();
        param.setCode(code);
        param.pageNum = page;
        return param.getMap();
    }

    /** A failed or empty page shows as an empty list. */
    private void showNews(Observable<ResponseBody> request) {
        // The call runs on the IO scheduler and its result is delivered on the main thread, so the
        // view is touched only there. The lifecycle binding ties the subscription to mView.
        request.subscribeOn(Schedulers.io())
                .map(ResultMapper::map)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(mView))
                .subscribe(result -> mView.handleNewsList(newsOf(result)),
                        error -> mView.handleNewsList(new ArrayList<>()));
    }

    /**
     * A null result, an unsuccessful result or a missing list each becomes a new empty list, so
     * the view never receives null.
     */
    private static List<NewsItemBean> newsOf(NewsContentResult result) {
        return result != null && result.isSuccess() && result.getList() != null ? result.getList() : new ArrayList<>();
    }

    @Override
    public void requestDelSubscribe(String mediaId) {
        request(followParams(mediaId), DelFollowMediaLogic.class);
    }

    @Override
    public void requestAddSubscribe(String mediaId) {
        request(followParams(mediaId), FollowMediaLogic.class);
    }

    /**
     * The user id is read from UserInfoManager at each call, so each follow request carries the id
     * held at that moment.
     */
    private static FollowMediaParams followParams(String mediaId) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        return params;
    }
}
