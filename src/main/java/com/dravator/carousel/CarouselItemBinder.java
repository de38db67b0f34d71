package com.dravator.carousel;

import android.view.View;

/**
 * 配置item布局和绑定数据
 */
public interface CarouselItemBinder<E> {

    /**
     * @return item布局文件
     */
    int getLayoutId();


    /**
     * 绑定view
     * @param view item view
     * @param item 业务model
     */
    void bindView(View view, E item);

}
