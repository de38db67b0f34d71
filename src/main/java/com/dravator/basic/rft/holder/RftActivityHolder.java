/*
 * Binds an RftActivityListResult row without reading any field of the bean; the only work done is
 * attaching a click listener to the row's item view.
 */
package com.dravator.basic.rft.holder;

import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.rft.adapter.RftActivityAdapter;

/**
 * @描述 互动活动
 */
public class RftActivityHolder extends BaseItemBinder<RftActivityAdapter, XYBaseViewHolder, RftActivityListResult> {
    public RftActivityHolder(RftActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RftActivityListResult bean, int position) {
        holder.itemView.setOnClickListener(view -> getAdapter().setOnItemClickListener((i, data, view1) -> {

        }));
    }

}
