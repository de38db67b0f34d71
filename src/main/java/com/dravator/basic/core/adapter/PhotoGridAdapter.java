/*
 * Drives a nine-image grid. A tap on an image opens the photo detail route with all image paths
 * joined into one string and the tapped index.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.NineGridAdapter;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

public class PhotoGridAdapter extends NineGridAdapter {

    private int screenWidth;

    public PhotoGridAdapter(Context context, List<ImageInfo> list,
                            boolean addable) {
        super(context, list, addable);
        screenWidth = DensityUtils2.getScreenWidth(context);
    }

    @Override
    protected void onImageClick(Context context, NineGridView nineGridView, int position, List<ImageInfo> paths) {
        ARouter.getInstance().build("/news/photoDetail")
                .withString("picString", joinImagePaths(paths))
                .withInt("photo_index", position)
                .withBoolean("isBottomNumShow", true)
                .navigation();
    }

    /**
     * Builds "a,b," and then trims the final character, so paths a.jpg and b.jpg give
     * "a.jpg,b.jpg". The list must hold at least one image, because the trim assumes a trailing
     * comma exists.
     */
    public static String joinImagePaths(List<ImageInfo> imgList) {
        String picString = "";
        for (ImageInfo imgStr : imgList) {
            picString += imgStr.getPath() + ",";
        }
        picString = picString.substring(0, picString.length() - 1);
        return picString;
    }
}
