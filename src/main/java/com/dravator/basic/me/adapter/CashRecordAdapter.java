/*
 * Renders cash records as child rows of the month groups built by MonthGroupAdapter, keeping the
 * base month headers. Each row shows type and description, a relative date label, a signed amount
 * and a refund mark, and a tap opens the consumption detail screen with the record passed as a
 * parcelable.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.user.CashRecordBean;
import com.dravator.basic.me.R;

public class CashRecordAdapter extends MonthGroupAdapter<CashRecordBean> {

    public CashRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {
        CashRecordBean accountDetailItem = groups.get(groupPosition).getList().get(childPosition);
        // The listener is set on every bind so a recycled row opens the record it now shows.
        holder.get(R.id.ll_root).setOnClickListener(v -> openDetail(accountDetailItem, v));
        holder.setText(R.id.tv_description,
                String.format("%s-%s", accountDetailItem.getCashTypeStr(), accountDetailItem.getDes()));
        holder.setText(R.id.tv_date,
                DateUtils.formatDateLabel(DateUtils.parseDate(accountDetailItem.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Cash type 5 keeps its money positive; every other type is negated, so a money value of
        // 3.5 prints as -3.50.
        holder.setText(R.id.tv_coin_count, String.format("%.2f", accountDetailItem.getCashType() != 5 ? -accountDetailItem.getMoney() : accountDetailItem.getMoney()));
        // The colour follows the same split: type 5 in orange, all others in the title colour.
        holder.setTextColor(R.id.tv_coin_count, accountDetailItem.getCashType() != 5 ? mContext.getResources().getColor(R.color.color_tit_33_dd) : mContext.getResources().getColor(R.color.color_FE771C));
        // The refund label shows only when refund status is exactly 1.
        holder.setVisible(R.id.tv_back, accountDetailItem.getRefundStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    private void openDetail(CashRecordBean cashRecordBean, View view) {
        ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", cashRecordBean)
                .navigation(mContext);
    }
}
