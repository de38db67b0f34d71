package com.dravator.module_uar.util;

import android.content.Context;

/**
 * The context the HTTP layer checks the network with.
 */
public class ContextUtils {

    public static Context getContext() {
        return UarUtil.getContext();
    }
}
