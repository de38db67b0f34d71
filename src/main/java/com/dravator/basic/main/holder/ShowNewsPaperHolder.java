/*
 * Binds one newspaper issue as a tile. The cover image view is sized for a three-column layout,
 * the issue's image is loaded into it through ImageLoader, and the issue name is set as text.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.PaperPeriodAdapter;

public class ShowNewsPaperHolder extends BaseItemBinder<PaperPeriodAdapter, XYBaseViewHolder, LastPeriodBean> {

    public ShowNewsPaperHolder(PaperPeriodAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LastPeriodBean data, int position) {
        // Sizing is done before the load, so the view already has its three-column size when the
        // image is placed into it.
        ImageSizeHelper.getInstance().setThreeColumnImageSize(holder.getContext(), holder.getImageView(R.id.iv_read_pic));
        ImageLoader.loadImage(5, holder.getContext(), holder.getImageView(R.id.iv_read_pic), data.getPeriodImg());
        holder.setHtmlOrText(R.id.tv_name, data.getName());
    }
}
