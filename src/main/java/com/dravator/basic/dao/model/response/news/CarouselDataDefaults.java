package com.dravator.basic.dao.model.response.news;

/**
 * The answers of a CarouselData that has no video and no title rule of its own.
 */
public final class CarouselDataDefaults {

    private CarouselDataDefaults() {
    }

    /**
     * No video: the carousel shows the image.
     */
    public static String resolveCarouselVideo(CarouselData data) {
        return null;
    }

    /**
     * The title bar is shown.
     */
    public static boolean isNotShowCarouselTitle(CarouselData data) {
        return false;
    }
}
