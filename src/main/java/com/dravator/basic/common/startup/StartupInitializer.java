package com.dravator.basic.common.startup;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.common.utils.Logger;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Start-up work every process needs before the first screen: the utility library gets the
 * application, and errors that reach no subscriber (a request finishing after its page closed)
 * are logged instead of ending the process.
 */
public class StartupInitializer {

    public void init(Application application) {
        Utils.init(application);
        RxJavaPlugins.setErrorHandler(e -> Logger.error("Undelivered Rx error: " + e));
    }
}
