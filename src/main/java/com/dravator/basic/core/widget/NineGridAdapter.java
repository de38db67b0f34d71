/*
 * Base for nine-grid image adapters that holds a context and the list of ImageInfo. It builds each
 * cell as a center-cropped NineGridViewWrapper, rounding its corners when asked. Image clicks are
 * left to subclasses through onImageClick, which does nothing by default.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.widget.ImageView;

import com.dravator.basic.common.widget.OvalImageView;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * des:九宫格的Adapter
 */
public abstract class NineGridAdapter implements Serializable {
    protected Context context;
    private List<ImageInfo> imageInfos;

    public NineGridAdapter(Context context, List<ImageInfo> imageInfos, boolean isRound) {
        this.context = context;
        this.imageInfos = imageInfos;
    }

    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    /**
     * The isRound argument given here decides the rounding for each created view.
     */
    protected OvalImageView createImageView(Context context, boolean isRound) {
        NineGridViewWrapper imageView = new NineGridViewWrapper(context);
        if (isRound) {
            imageView.enableRoundCorner();
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    protected void onImageClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfos) {
    }

}
