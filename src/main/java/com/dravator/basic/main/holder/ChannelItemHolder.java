/*
 * Binds one channel row for the channel adapter by writing the channel's name into the row's
 * tv_name text view. No other field of the channel is shown, and the row gets no click handling
 * here.
 */
package com.dravator.basic.main.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ChannelAdapter;

public class ChannelItemHolder extends BaseItemBinder<ChannelAdapter, XYBaseViewHolder, ChannelBean> {


    public ChannelItemHolder(ChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelBean data, int position) {
        holder.setText(R.id.tv_name, data.getName());
    }

}
