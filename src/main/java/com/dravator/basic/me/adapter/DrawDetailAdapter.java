/*
 * Binds withdrawal records grouped by month, using the item_cash_child layout for each child row.
 * A row shows a channel title, a display time, a negative amount and a status label. The label's
 * text and its color come from two parallel decision tables on examineStatus and status, so both
 * must be changed together. Tapping a row opens the consumption detail screen with the record as a
 * parcelable.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.user.DrawDetailBean;
import com.dravator.basic.me.R;

/**
 * 提现列表
 */

public class DrawDetailAdapter extends MonthGroupAdapter<DrawDetailBean> {
    @Override
    public int getChildLayout(int viewType) {
        // Replaces the parent's child layout with the cash layout, which contains the tv_back
        // status label.
        return R.layout.item_cash_child;
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {
        DrawDetailBean bean = groups.get(groupPosition).getList().get(childPosition);
        holder.get(R.id.ll_root).setOnClickListener(v -> openDetail(bean,v));
        holder.setText(R.id.tv_description, payChannelTitle(bean.getPayChannel()));
        holder.setText(R.id.tv_date, DateUtils.toDisplayTime(DateUtils.parseTime(bean.getCreateTime(),"yyyy-MM-dd HH:mm")));
        // Shown as an outflow, e.g. money 12.5 becomes "-12.50".
        holder.setText(R.id.tv_coin_count, String.format("-%.2f", bean.getMoney()));
        holder.setText(R.id.tv_back, statusText(bean.getExamineStatus(),bean.getStatus()));
        holder.setTextColor(R.id.tv_back,colorForStatus(bean.getExamineStatus(),bean.getStatus()));
    }

    private int colorForStatus(int examineStatus, int status) {
        // Mirrors statusText branch by branch: pending review takes color_06A5DF.
        if (examineStatus == 1) return context.getResources().getColor(R.color.color_06A5DF);
        if (examineStatus == 2){
            // Approved and in progress shares the pending color; success is color_3AB510; failure
            // and any other approved status use color_F54E42.
            if (status == 0) return context.getResources().getColor(R.color.color_06A5DF);
            if (status == 1) return context.getResources().getColor(R.color.color_3AB510);
            if (status == 2) return context.getResources().getColor(R.color.color_F54E42);
            return context.getResources().getColor(R.color.color_F54E42);
        }
        // Rejection, meaning any examineStatus other than 1 or 2, also gets color_F54E42.
        return context.getResources().getColor(R.color.color_F54E42);
    }

    private String payChannelTitle(String payChannel) {
        // Alipay and WeChat match in either letter case; APPLEPAY matches only in upper case.
        switch (payChannel) {
            case "alipay":
            case "ALIPAY":
                return "提现至支付宝";
            case "WX":
            case "wx":
                return "提现至微信";
            case "APPLEPAY":
                return "ApplePay";
        }
        // Any other channel keeps its raw code after the prefix, e.g. "bank" gives "提现至bank".
        return "提现至" + payChannel;
    }


    private String statusText(int examineStatus, int status) {
        //审批状态    1：待审核；2：通过；其他：不通过
        if (examineStatus == 1) return "待审核";
        // Example: examineStatus 2 with status 1 gives "提现成功"; examineStatus 3 gives "不通过"
        // whatever the status is.
        if (examineStatus == 2){
            //status 0 提现中 1提现成功 2提现失败 其他提现异常
            if (status == 0) return "提现中";
            if (status == 1) return "提现成功";
            if (status == 2) return "提现失败";
            return "提现异常";
        }
        return "不通过";
    }

    private void openDetail(DrawDetailBean bean, View v) {
        // Uses the same destination and key as CashRewardAdapter, so the detail screen receives
        // either bean type under "detailBean".
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", bean)
                .navigation(context);
    }

    public DrawDetailAdapter(Context context) {
        super(context);
    }
}
