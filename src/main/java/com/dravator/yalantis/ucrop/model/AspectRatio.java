/*
 * Holds a crop ratio as two floats and the title shown for it. The ratio is width to height, X to
 * Y, for example 16 and 9 for "16:9".
 */
package com.dravator.yalantis.ucrop.model;

/**
 * A crop aspect ratio with its title, such as "16:9".
 */
public class AspectRatio {
    private final String aspectRatioTitle;
    /**
     * Stored as given; nothing here checks that the values are positive.
     */
    private final float aspectRatioX;
    private final float aspectRatioY;

    public AspectRatio(String aspectRatioTitle, float aspectRatioX, float aspectRatioY) {
        this.aspectRatioTitle = aspectRatioTitle;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public String getAspectRatioTitle() {
        return aspectRatioTitle;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }
}
