/*
 * Loads news properties and recommended news for a party view, reaching the view only through a
 * dynamic proxy. The constructor replaces mView with a proxy whose every call goes to
 * invokeOnView. invokeOnView forwards the call to the view held in a WeakReference, or does
 * nothing once that view has been collected. Replies are dispatched by action name, and the
 * recommendation reply also reads the request's params.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.PartyRecommNewsLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.PartyWrapper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PartyPresenter extends BasePresenter<PartyWrapper.View> implements PartyWrapper.Presenter  {


    private WeakReference<PartyWrapper.View> mWeakReferenceView;

    public PartyPresenter(Context context, PartyWrapper.View view) {
        super(context, view);
        // The proxy implements only the interfaces that the view's own class declares directly.
        // The cast below therefore succeeds only if that class itself lists PartyWrapper.View.
        mWeakReferenceView = new WeakReference<>(view);
        // Calls on mView go through a proxy so the view itself is only held weakly
        mView = (PartyWrapper.View) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                view.getClass().getInterfaces(), (proxy, method, args) -> invokeOnView(method, args));
    }

    private Object invokeOnView(Method method, Object[] args) throws Throwable {
        Reference<PartyWrapper.View> reference = mWeakReferenceView;
        // Once the view has been collected, the call is skipped and null returned, so a later
        // reply is dropped instead of reaching a view that is gone.
        if (reference != null && reference.get() != null) {
            return method.invoke(mWeakReferenceView.get(), args);
        }
        return null;
    }


    @Override
    public void handleError(boolean isNetworkError, String action, int code, String desc) {
        mView.handleError(isNetworkError, action, code, desc);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T result, P params) {
        if (RequestNewsPropertiesLogic.class.getName().equals(action)) {
            mView.handleNewsPropertiesResult((NewsPropertiesResult) result);
        } else if (PartyRecommNewsLogic.class.getName().equals(action)) {
            NewsRecommParams recommParams = (NewsRecommParams) params;
            // The first argument is true only when max_behot_time was exactly "0"; null or any
            // other value gives false.
            mView.handleNewsRecommResult("0".equals(recommParams.getMax_behot_time()), ((NewsContentResult) result).getList());
        }
    }


    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams newsPropertiesParams) {
        request(newsPropertiesParams, RequestNewsPropertiesLogic.class);
    }

    @Override
    public void requestNewsRecommResult(NewsRecommParams newsPropertiesParams) {
        request(newsPropertiesParams, PartyRecommNewsLogic.class);
    }
}
