/*
 * Supplies a gift's id, name and image as strings to callers.
 */
package com.dravator.basic.core.widget.gift.anim;

public interface GiftLabels {

    /**
     * 获取礼物ID
     */
    String getGiftId();

    /**
     * 获取礼物名称
     */
    String getGiftName();

    /**
     * 获取礼物图片
     */
    String getGiftImage();
}
