/*
 * Same horizontal topic card as its parent, using background drawables without a stroke, rounded
 * or square-cornered by the round-image setting.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsMultiItemAdapter;

public class TopicHorizontalItemNoStrokeHolder extends TopicHorizontalItemHolder {

    public TopicHorizontalItemNoStrokeHolder(NewsMultiItemAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public int getItemBgRes() {
        if (BaseApplication.instance().isRoundImg()) {
            return R.drawable.shape_horizontal_video_bg_no_stroke;
        }
        return R.drawable.shape_horizontal_video_bg_no_stroke_corners_0;
    }
}
