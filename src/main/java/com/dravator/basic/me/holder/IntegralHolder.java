/*
 * Fills a points-log row with the rule name, the amount followed by 积分, and the creation time from
 * DateUtils.formatDateTime with true. Each view is looked up from rootView on every bind.
 */
package com.dravator.basic.me.holder;

import android.widget.TextView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralDetailResponse;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.IntegralAdapter;

public class IntegralHolder extends BaseItemBinder<IntegralAdapter, XYBaseViewHolder, IntegralDetailResponse> {

    public IntegralHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, IntegralDetailResponse item, int position) {
        ((TextView) holder.rootView.findViewById(R.id.tv_integral_title)).setText(item.getRuleName());
        ((TextView) holder.rootView.findViewById(R.id.tv_integral)).setText(item.getIntegral() + "积分");
        ((TextView) holder.rootView.findViewById(R.id.tv_date)).setText(DateUtils.formatDateTime(item.getCreateTime(), true));
    }
}
