/*
 * Binds an IntegralTaskBean into a task row showing the task name and a progress line with the
 * reward. It also shows a status label whose text and colour come from the completed and total
 * counts and the task code.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.integral.IntegralTaskBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.IntegralAdapter;

public class IntegralTaskHolder extends BaseItemBinder<IntegralAdapter, XYBaseViewHolder, IntegralTaskBean> {

    public IntegralTaskHolder(IntegralAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, IntegralTaskBean item, int position) {
        holder.setHtmlOrText(R.id.tv_task, item.getName());
        String count;
        // A positive reward is wrapped in a red font tag for setHtmlOrText; zero or a negative
        // reward stays plain text.
        if (item.getCompleted() > 0) {
            count = String.format("<font color='#F54d42'>%d</font>", item.getCompleted());
        } else {
            count = String.valueOf(item.getCompleted());
        }
        // For example, completedCount 2, totalCount 5 and completed 10 give "完成2/5个，奖励" followed
        // by the tagged 10 and "积分".
        holder.setHtmlOrText(R.id.tv_task_completion, String.format("完成%d/%d个，奖励%s积分", item.getCompletedCount(), item.getTotalCount(), count));
        // Equal counts mean done, so a task with 0 of 0 also shows 已完成.
        if (item.getCompletedCount() == item.getTotalCount()) {
            holder.setHtmlOrText(R.id.tv_status, "已完成");
            holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), R.color.color_tit_47_dd));
        } else {
            // A task counts as in progress once any unit is done. A task whose code is
            // "keepOnLine" also counts as in progress, even at zero. Every other task shows 未完成 in
            // grey.
            if (item.getCompletedCount() != 0 || TextUtils.equals("keepOnLine", item.getCode())) {
                holder.setHtmlOrText(R.id.tv_status, "进行中");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            } else {
                holder.setHtmlOrText(R.id.tv_status, "未完成");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(holder.getContext(), R.color.color_center_text_99_99));
            }
        }
    }
}
