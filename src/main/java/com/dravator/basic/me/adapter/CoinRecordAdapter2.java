/*
 * Fills the month-grouped coin record list. Each child row shows one CoinRecordBean, taken from
 * groups by group and child position, with its description, time, signed coin count and a colour.
 * Tapping a row opens a detail screen through ARouter with that bean attached. The two
 * constructors differ only in where groups comes from.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class CoinRecordAdapter2 extends MonthGroupAdapter<CoinRecordBean> {

    public CoinRecordAdapter2(Context context) {
        super(context);
        groups = new ArrayList<>();
    }

    public CoinRecordAdapter2(Context context, ArrayList<GoldListMonthBean<CoinRecordBean>> groups) {
        super(context);
        // Keeps the caller's list object itself, so later changes to that list show up in the
        // adapter.
        this.groups = groups;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final CoinRecordBean coinRecordBean = groups.get(groupPosition).getList().get(childPosition);
        holder.get(R.id.ll_root).setOnClickListener(v -> openDetail(coinRecordBean, v));
        // objValue 1 is a tip paid out, anything else a top-up
        holder.setText(R.id.tv_description, coinRecordBean.getObjValue() == 1 ? String.format("打赏-%s", coinRecordBean.getDes()) : String.format("虚拟币充值（¥%.2f）", coinRecordBean.getMoney()));
        holder.setText(R.id.tv_date, DateUtils.formatRecentTime(DateUtils.parseDate(coinRecordBean.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Tips show the negated count as a number and top-ups a plus-prefixed string, so 5 coins
        // display as -5 or +5.
        holder.setText(R.id.tv_coin_count, String.valueOf(coinRecordBean.getObjValue() == 1 ? -coinRecordBean.getCoinNumber() : String.format("+%d", coinRecordBean.getCoinNumber())));
        // The colour follows the same objValue test as the sign above, so tips and top-ups are
        // told apart by both.
        holder.setTextColor(R.id.tv_coin_count, coinRecordBean.getObjValue() == 1 ? context.getResources().getColor(R.color.color_tit_33_dd) : context.getResources().getColor(R.color.color_FE771C));
    }

    private void openDetail(CoinRecordBean bean, View view) {
        ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", bean).navigation(this.context);
    }
}
