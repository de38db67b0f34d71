/*
 * Adapts PlatformNavigator.tryNavigate to a one-argument Kotlin function that takes an Intent, so
 * it fits where an intent-receiving callback is expected. The context, URL, NavCallback and page
 * info are fixed at construction.
 */
package com.dravator.basic.core.platform;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.module_uar.bean.param.PageInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs {@link PlatformNavigator#tryNavigate} with the captured arguments; the intent is ignored. */
class NavigateIntentFunction implements Function1<Intent, Unit> {
    final Context context;
    final String url;
    final NavCallback navCallback;
    final PageInfoBean pageInfo;

    NavigateIntentFunction(Context context, String str, NavCallback navCallback, PageInfoBean pageInfoBean) {
        this.context = context;
        this.url = str;
        this.navCallback = navCallback;
        this.pageInfo = pageInfoBean;
    }

    @Override
    public Unit invoke(Intent intent) {
        // Each invoke repeats the same navigation with the captured values and drops the boolean
        // result.
        PlatformNavigator.tryNavigate(this.context, this.url, this.navCallback, this.pageInfo);
        return null;
    }
}
