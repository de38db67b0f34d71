/*
 * Shows received tips as month-grouped rows with empty, unbound headers. Each row names the
 * sender, shows the total coins as price times count in orange, and opens the consumption detail
 * screen with the record passed as a parcelable.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.dao.model.response.user.PresentBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;

public class PresentRecordAdapter extends MonthGroupAdapter<PresentBean> {

    public PresentRecordAdapter(Context context) {
        super(context);
        // Replaces the list the base constructor already created with a new empty one.
        groups = new ArrayList<>();
    }

    public PresentRecordAdapter(Context context, ArrayList<GoldListMonthBean<PresentBean>> groups) {
        super(context);
        // The given list itself becomes the groups, so later additions through the adapter change
        // it.
        this.groups = groups;
    }

    @Override
    public int resolveHeaderLayout(int viewType, int groupPosition) {
        // Every header gets the empty layout, whatever showHeader is set to.
        return R.layout.item_empty;
    }

    @Override
    public void onBindHeaderViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {
        PresentBean accountDetailItem = groups.get(groupPosition).getList().get(childPosition);
        // The listener is rebound each time so a recycled row opens the record it now shows.
        holder.get(R.id.ll_root).setOnClickListener(v -> openDetail(accountDetailItem, v));
        holder.setText(R.id.tv_description, String.format("收到 %s 的打赏", accountDetailItem.getUserName()));
        holder.setText(R.id.tv_date, DateUtils.formatDateLabel(DateUtils.parseDate(accountDetailItem.getCreateTime(), "yyyy-MM-dd HH:mm")));
        // Three presents priced at 10 each show +30; the %d format needs the product to be an
        // integer.
        holder.setText(R.id.tv_coin_count, String.format("+%d", accountDetailItem.getPresentPrice() * accountDetailItem.getPresentNum()));
        // The count always has a plus sign, so it always takes the orange colour.
        holder.setTextColor(R.id.tv_coin_count, mContext.getResources().getColor(R.color.color_FE771C));
    }

    private void openDetail(PresentBean presentBean, View view) {
        ARouter.getInstance().build("/me/activity/account/ConsumptionDetailActivity")
                .withParcelable("detailBean", presentBean)
                .navigation(mContext);
    }
}
