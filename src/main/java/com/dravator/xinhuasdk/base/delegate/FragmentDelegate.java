/*
 * Lets a fragment report event bus use, receive arbitrary data, and bind to the component.
 */
package com.dravator.xinhuasdk.base.delegate;

import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * 用于在Fragment生命周期内加入或进行相关操作的代理
 */
public interface FragmentDelegate {

    boolean  useEventBus();

    void  setData(Object o);

    void  setupFragmentComponent(AppComponent appComponent);

}
