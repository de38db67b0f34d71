package com.dravator.basic.dao.model.events;

/**
 * Carousel colour of the home page; Integer.MAX_VALUE as colour means only noWhiteState changed
 */
public class CarouselColorStateEvent {

    private int carouselColor;
    private boolean noWhiteState;

    public CarouselColorStateEvent(boolean noWhiteState) {
        this.noWhiteState = noWhiteState;
        this.carouselColor = Integer.MAX_VALUE;
    }

    public CarouselColorStateEvent(int carouselColor) {
        this.carouselColor = carouselColor;
    }

    public int getCarouselColor() {
        return carouselColor;
    }

    public boolean isNoWhiteState() {
        return noWhiteState;
    }
}
