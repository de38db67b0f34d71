/*
 * Wraps a deferred call to PlatformNavigator.tryNavigate as a Kotlin Function0. The four arguments
 * are captured at construction and passed unchanged on each invoke.
 */
package com.dravator.basic.core.platform;

import android.content.Context;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.module_uar.bean.param.PageInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs {@link PlatformNavigator#tryNavigate} with the captured arguments. */
class NavigateFunction implements Function0<Unit> {
    final Context context;
    final String url;
    final NavCallback navCallback;
    final PageInfoBean pageInfo;

    NavigateFunction(Context context, String str, NavCallback navCallback, PageInfoBean pageInfoBean) {
        this.context = context;
        this.url = str;
        this.navCallback = navCallback;
        this.pageInfo = pageInfoBean;
    }

    @Override
    public Unit invoke() {
        // The boolean result of tryNavigate is discarded, so whoever invokes this cannot tell
        // whether navigation happened.
        PlatformNavigator.tryNavigate(this.context, this.url, this.navCallback, this.pageInfo);
        return null;
    }
}
