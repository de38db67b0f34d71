package com.dravator.basic.dao.model.others;

/**
 * Video that a web page plays over its frame (x, y, w, h in dp)
 */
public class VideoSingleBean {

    private String url;
    private double x;
    private double y;
    private double w;
    private double h;

    public String getUrl() {
        return url;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getW() {
        return w;
    }

    public double getH() {
        return h;
    }
}
