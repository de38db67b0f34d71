/*
 * Binds a ProgramBean to a grid cell. It loads the small cover, or the full cover when the small
 * one is empty, sets the program name, and shows the living tag for any non-zero isLiving value.
 */
package com.dravator.basic.rft.holder;

import android.text.TextUtils;
import android.widget.ImageView;

import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChoiceChannelAdapter;

public class RftChoiceChannelHolder extends BaseItemBinder<RftChoiceChannelAdapter, XYBaseViewHolder, ProgramBean> {
    ImageView iv;

    public RftChoiceChannelHolder(RftChoiceChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean bean, int position) {
        iv = holder.getImageView(R.id.iv_img);
        // The full cover is passed even when it is empty too; the choice depends only on the small
        // cover.
        holder.loadImageDefault32(R.id.iv_img, TextUtils.isEmpty(bean.getCover_s()) ? bean.getCover() : bean.getCover_s());
        holder.setHtmlOrText(R.id.tv_name, bean.getProgramName());
        holder.setViewVisible(R.id.iv_living_tag, bean.getIsLiving() != 0);
    }

}
