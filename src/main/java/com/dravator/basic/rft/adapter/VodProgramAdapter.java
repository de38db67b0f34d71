/*
 * Binds on-demand VodProgramBean items into rows showing the title, the creation time, the
 * formatted period and a cover image.
 */
package com.dravator.basic.rft.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

/**
 * 功能模块：视频点播节目列表
 */
public class VodProgramAdapter extends BaseQuickAdapter<VodProgramBean, BaseViewHolder> {
    public VodProgramAdapter() {
        super(R.layout.item_on_demand);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VodProgramBean vodBean) {
        baseViewHolder.setText(R.id.tv_title, vodBean.getTitle());
        baseViewHolder.setText(R.id.tv_time, DateUtils.formatTime(vodBean.getCreatetime(), false));
        // The period is formatted with the yyyy-MM-dd pattern and then placed into the
        // period_format string resource.
        baseViewHolder.setText(R.id.tv_period,
                getContext().getString(R.string.period_format, DateUtils.formatDate(vodBean.getPeriod(), "yyyy-MM-dd")));
        // The small cover is preferred and the full cover is used when the small URL is null or
        // empty; the 4:3 default drawable goes to the loader with it.
        ImageLoader.loadImage(0, getContext(), (ImageView) baseViewHolder.getView(R.id.iv_img),
                TextUtils.isEmpty(vodBean.getCoverImg_s()) ? vodBean.getCoverImg() : vodBean.getCoverImg_s()
                , R.drawable.vc_default_image_4_3);
    }
}
