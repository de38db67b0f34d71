package com.dravator.basic.dao.wrapper;

/**
 * A screen driven by a presenter. The presenter hands itself over in setPresenter when it starts,
 * and reports failed requests through handleError: isNetworkError is false for a transport failure
 * and true for a server-side error status; logicName names the request logic class.
 */
public interface IBaseView<P> {

    void setPresenter(P presenter);

    void handleError(boolean isNetworkError, String logicName, int errorCode, String errorMsg);
}
