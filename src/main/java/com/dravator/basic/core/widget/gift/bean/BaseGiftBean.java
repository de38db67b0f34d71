package com.dravator.basic.core.widget.gift.bean;

/**
 * A gift shown in a RewardLayout banner: who sent which gift, how many, and how long its banner
 * stays. Copies are made with clone.
 */
public abstract class BaseGiftBean implements Cloneable {

    public abstract String getUserId();

    public abstract void setUserId(String userId);

    public abstract String getGiftId();

    public abstract void setGiftId(String giftId);

    public abstract long getGiftStayTime();

    public abstract void setGiftStayTime(long giftStayTime);

    public abstract long getShowTime();

    public abstract void setShowTime(long showTime);

    public abstract int getGiftSendSize();

    public abstract void setGiftSendSize(int giftSendSize);

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
