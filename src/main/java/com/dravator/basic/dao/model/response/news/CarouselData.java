package com.dravator.basic.dao.model.response.news;

/**
 * What a carousel shows of an item: title, image, optional video, and whether the title bar is
 * hidden.
 */
public interface CarouselData {

    String getCarouselTitle();

    String getCarouselImg();

    String getCarouselVideo();

    boolean isNotShowCarouseTitle();
}
