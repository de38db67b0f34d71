/*
 * Plain mutable holder behind GiftInfo; every field can be replaced after construction and no
 * value is checked, so null strings and any count pass through.
 */
package com.dravator.basic.core.widget.gift.anim;

public class GiftInfoImpl implements GiftInfo {

    private String title;
    private String imageUrl;
    private String id;
    private int count;
    private long stayTime;

    /**
     * The showTime argument becomes the stay time that getStayTime returns.
     */
    public GiftInfoImpl(String id, String title, String imageUrl, int count, long showTime) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.count = count;
        this.stayTime = showTime;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public long getStayTime() {
        return stayTime;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setCount(int num) {
        // Overwrites rather than adds, so a caller that accumulates counts must pass the new
        // total.
        this.count = num;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setStayTime(long stayTime) {
        this.stayTime = stayTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
