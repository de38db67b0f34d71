package com.dravator.basic.main.guide;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Closes the screen that navigated (splash, guide, basic mode) once the next one has opened, so
 * Back does not return to it.
 */
public class GuideNavCallback extends NavCallback {

    private final Context context;

    public GuideNavCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
