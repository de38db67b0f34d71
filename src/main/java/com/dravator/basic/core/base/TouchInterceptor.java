/*
 * Declares two boolean touch callbacks, each given a MotionEvent.
 */
package com.dravator.basic.core.base;

import android.view.MotionEvent;

public interface TouchInterceptor {

    boolean onInterceptTouch(MotionEvent ev);

    boolean onConsumeTouch(MotionEvent ev);


}
