package com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp;

import androidx.annotation.DrawableRes;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.EmptyCallbacks;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.core.Convertor;

/**
 * Switches a view between content, loading, no-data, error and no-network states. Where a resId is
 * taken, -1 keeps the layout's image.
 */
public interface EmptyViewActions {

    /**
     * These are the keys of the callback maps in EmptyViewHelper. STATE_CONTENT never has a map
     * entry; as a default state it selects SuccessCallback.
     */
    int STATE_NO_DATA = 0;

    int STATE_ERROR = 1;

    int STATE_NO_NETWORK = 2;

    int STATE_LOADING = 3;

    int STATE_CONTENT = 4;

    /**
     * 显示错误提示
     */
    void showError(String message);
    /**
     * Shows the error state without setting an image or a message.
     */
    void showErrorView();

    /**
     * 显示加载状态
     */
    void showLoadingMessage(String message);

    /**
     * 显示错误状态
     *
     * @param resId 显示图片
     */
    void showErrorWithImage(@DrawableRes int resId, String message);

    /**
     * 显示成功状态
     */
    void restore();

    /**
     * 显示没有数据
     *
     * @param message
     */
    void showNoData(String message);

    /**
     * 显示没有数据
     *
     * @param resId   显示图片
     * @param message
     */
    void showNoDataWithImage(@DrawableRes int resId, String message);


    /**
     * 显示网络异常状态
     *
     * @param message 提示的信息
     */
    void showNoNetwork(String message);

    /**
     * 显示没有数据
     *
     * @param resId 显示图片
     */
    void showNoDataImage(@DrawableRes int resId);

    /**
     * 显示没有数据
     */
    void showNoDataView();

    /**
     * 显示网络异常状态
     *
     * @param resId 显示图片
     * @param message
     */
    void showNoNetworkWithImage(@DrawableRes int resId, String message);

    /**
     * 显示网络异常状态
     */
    void showNoNetworkView();

    /**
     * 设置回调
     *
     * @param callback
     * @param convertor
     */
    void setCallback(Class<? extends EmptyCallbacks> callback, Convertor convertor);

    /**
     * 显示网络异常状态
     *
     * @param resId 显示图片
     */
    void showNoNetworkImage(@DrawableRes int resId);

    /**
     * 显示错误页面
     *
     * @param resId 显示图片
     */
    void showErrorImage(@DrawableRes int resId);

    /**
     * Shows the loading state without setting a message.
     */
    void showLoading();
}
