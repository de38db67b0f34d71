/*
 * Each method walks the same item list once and takes one field per item. So index i in any of the
 * three lists refers to the same carousel item.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The image URLs, video URLs and titles of a carousel's items, in list order (empty when the
 * result holds no list).
 */
public final class CarouselUtils {

    private CarouselUtils() {
    }

    public static List<String> getImageUrls(NewsContentResult result) {
        List<String> out = new ArrayList<>();
        for (NewsItemBean item : items(result)) {
            // Every item adds an entry, even when the getter returns null, which keeps the three
            // lists aligned by index.
            out.add(item.getCarouselImgUrl());
        }
        return out;
    }

    public static List<String> getVideoUrls(NewsContentResult result) {
        List<String> out = new ArrayList<>();
        for (NewsItemBean item : items(result)) {
            out.add(item.getCarouselVideo());
        }
        return out;
    }

    public static List<String> getTitles(NewsContentResult result) {
        List<String> out = new ArrayList<>();
        for (NewsItemBean item : items(result)) {
            out.add(item.getCarouselTitle());
        }
        return out;
    }

    private static List<NewsItemBean> items(NewsContentResult result) {
        // A null result or a null list yields a fresh empty list, so every getter returns an empty
        // list rather than failing.
        return result == null || result.getList() == null ? new ArrayList<>() : result.getList();
    }
}
