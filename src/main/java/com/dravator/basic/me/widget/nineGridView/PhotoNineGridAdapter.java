/*
 * Bridges a nine-grid image view to a photo detail screen. The constructor keeps the path of each
 * non-null image. A tap records each image's on-screen cell size, then routes to the detail page
 * with all paths and the tapped index.
 */
package com.dravator.basic.me.widget.nineGridView;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.NineGridAdapter;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class PhotoNineGridAdapter extends NineGridAdapter {
    private int screenWidth;
    private List<String> imagePaths = new ArrayList<>();

        public PhotoNineGridAdapter(Context context, List<ImageInfo> list) {
            super(context, list, false);
            screenWidth = DensityUtils2.getScreenWidth(context);
            // A null list leaves imagePaths empty, and null entries are skipped, so the paths keep
            // list order with those gaps closed.
            if (list != null) {
                for (ImageInfo imageInfo : list) {
                    if (imageInfo != null) {
                        imagePaths.add(imageInfo.getPath());
                    }
                }
            }
        }

        @Override
        protected void onImageClick(Context context, final NineGridView nineGridView, int index, List<ImageInfo> list) {

            for (int i = 0; i < list.size(); i++) {
                ImageInfo imageInfo = list.get(i);
                View mcontainer = null;
                // The grid shows at most getMaxSize() cells, so images beyond that borrow the last
                // cell's size; with a max of 9 and 12 images, images 9 to 11 all take child 8's
                // width and height.
                if (i < nineGridView.getMaxSize()) {
                    mcontainer = nineGridView.getChildAt(i);
                } else {
                    mcontainer = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
                }

                imageInfo.setImgW(mcontainer.getWidth());
                imageInfo.setImgH(mcontainer.getHeight());
                final int[] ints = new int[2];
                mcontainer.getLocationInWindow(ints);
            }
            // All paths travel as one joined string under picString, together with the tapped
            // index.
            ARouter.getInstance().build("/news/photoDetail")
                    .withString("picString", NewsRouter.joinStrings(imagePaths))
                    .withInt("photo_index", index)
                    .withBoolean("isBottomNumShow",true)
                    .navigation();
        }
}
