/*
 * Binds VOD programs into a grid whose row layout is chosen by the caller, filling in a title, a
 * cover and a selection marker. A notify with the Integer payload TYPE_GRID lets a caller update
 * only the marker from item.isSelect().
 */
package com.dravator.basic.rft.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import java.util.List;

public class RftVodGridAdapter extends BaseQuickAdapter<VodProgramBean, XYBaseViewHolder> {

    public static final int TYPE_GRID = 1;

    public RftVodGridAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, VodProgramBean item) {
        helper.setHtmlOrText(R.id.tv_name, item.getTitle());
        helper.loadImageDefault32(R.id.iv_img, item.getCoverImg());
        ImageView imageView = helper.getView(R.id.iv_img);
        // Sizes the cover view for a 16:9 ratio through ImageSizeHelper once the image load has
        // been started.
        ImageSizeHelper.getInstance().applyRatioSize(helper.getContext(), imageView, 2, "16:9", 40);
        helper.setViewVisible(R.id.select_iv, item.isSelect());
    }


    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, VodProgramBean item, @NonNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    // Other Integer values and non-Integer payloads are ignored, so only TYPE_GRID
                    // (1) updates the marker.
                    if (((Integer) payload) == TYPE_GRID) {
                        helper.setViewVisible(R.id.select_iv, item.isSelect());
                    }
                }
            }
        }
    }


}
