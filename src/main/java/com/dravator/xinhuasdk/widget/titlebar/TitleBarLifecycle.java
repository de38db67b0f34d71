package com.dravator.xinhuasdk.widget.titlebar;

/**
 * The host screen's lifecycle as a title bar hears it.
 */
public interface TitleBarLifecycle {
    void onStart();

    void onStop();

    void onDestroy();
}
