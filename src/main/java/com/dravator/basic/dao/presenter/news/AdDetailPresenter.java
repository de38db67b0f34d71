package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Presenter of the live-room advert pages (picture and video). They show the advert they are given
 * and request nothing; the presenter only passes failures on to the page.
 */
public class AdDetailPresenter extends BasePresenter<IBaseView> {

    public AdDetailPresenter(Context context, IBaseView view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }
}
