package com.dravator.xinhuasdk.mvp;

/**
 * A presenter of a screen; the screen destroys it when it is destroyed.
 */
public interface BasePresenter2 {
    void onDestroy();
}
