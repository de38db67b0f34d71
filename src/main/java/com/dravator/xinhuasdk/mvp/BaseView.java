package com.dravator.xinhuasdk.mvp;

import android.app.Activity;
import android.content.Intent;

import com.dravator.xinhuasdk.utils.HToast;

/**
 * A list screen a presenter drives: loading state, messages, opening another screen, closing
 * itself and the end of the pages. An activity gets opening and closing from the defaults.
 */
public interface BaseView extends IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
        HToast.show(message);
    }

    default void launchActivity(Intent intent) {
        if (this instanceof Activity) {
            ((Activity) this).startActivity(intent);
        }
    }

    default void closeView() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        }
    }

    void noMoreData(boolean noMoreData);
}
