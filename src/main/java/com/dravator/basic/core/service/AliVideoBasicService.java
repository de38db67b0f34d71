package com.dravator.basic.core.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 视频服务基础接口
 */
public interface AliVideoBasicService extends IProvider {


    /**
     * 判断视频服务是否处于可用状态
     */
    boolean isVideoServiceReady();
}
