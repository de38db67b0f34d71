/*
 * Lets an activity report whether it uses an event bus or fragments, and bind itself to the
 * app-wide component.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * 用于在Activity生命周期内加入或进行相关操作的代理
 */
public interface ActivityDelegate {

    boolean  useEventBus();

    /**
     * 是否使用Fragment
     * @return
     */
    boolean  useFragment();


    /**
     * 为Activity绑定对应的component
     * @param appComponent
     */
    void setupActivityComponent(AppComponent appComponent);

}
