package com.dravator.basic.dao.model.others;

import java.util.List;

/**
 * Pictures that a web page previews, and the one shown first
 */
public class NewsPhotoDetailBean {

    private int index;
    private List<ImgListBean> imgList;

    public int getIndex() {
        return index;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public static class ImgListBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
