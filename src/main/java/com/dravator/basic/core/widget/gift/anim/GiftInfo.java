/*
 * Describes a gift by id, title, image and stay time, with a settable count.
 */
package com.dravator.basic.core.widget.gift.anim;

public interface GiftInfo {

    String getTitle();

    long getStayTime();

    String getImageUrl();

    void setCount(int num);

    String getId();

    int getCount();
}
