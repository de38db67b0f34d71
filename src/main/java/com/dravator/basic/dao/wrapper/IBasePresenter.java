package com.dravator.basic.dao.wrapper;

/**
 * A presenter's life: start binds it to its view and the logic service, destroy cancels what is
 * in flight and lets the view go. handleError receives each failed request (see IBaseView).
 */
public interface IBasePresenter {

    void start();

    void destroy();

    void handleError(boolean isNetworkError, String logicName, int errorCode, String errorMsg);
}
