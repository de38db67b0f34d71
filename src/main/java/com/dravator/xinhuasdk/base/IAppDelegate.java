package com.dravator.xinhuasdk.base;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * Holds the app-wide component: the application, and the delegate it forwards to.
 */
public interface IAppDelegate {
    AppComponent getAppComponent();
}
