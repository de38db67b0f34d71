/*
 * Binds a recharge option row by writing its price and integer values into two text views, with no
 * other state or logic.
 */
package com.dravator.basic.core.gift.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.LiveGiftAdapter;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.allive.RechargeBean;

public class LiveRechargeHolder extends BaseItemBinder<LiveGiftAdapter, XYBaseViewHolder, RechargeBean> {

    public LiveRechargeHolder(LiveGiftAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, RechargeBean item, int position) {
        // Both values go through String.valueOf, so no currency sign or unit is added here.
        helper.setHtmlOrText(R.id.tv_recharge_price, String.valueOf(item.getmPrice()));
        helper.setHtmlOrText(R.id.tv_recharge_integer, String.valueOf(item.getmInteger()));
    }
}
