package com.dravator.basic.dao.wrapper;

/**
 * A presenter's life: start binds it to its view and the logic service, destroy cancels what is
 * in flight and lets the view go.
 */
public interface IBasePresenter {

    void start();

    void destroy();
}
