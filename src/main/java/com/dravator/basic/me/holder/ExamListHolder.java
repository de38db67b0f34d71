/*
 * Binds one ExamBean into a regular exam card showing the title, the validity period and the
 * answer state. For answered exams it can also show a sample-answer link and the points earned.
 * Every bind resets the margin and the optional views, because row views are reused across items.
 */
package com.dravator.basic.me.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.dao.model.response.user.ExamBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ExaminationListAdapter;

/**
 * 考试列表
 */
public class ExamListHolder extends BaseItemBinder<ExaminationListAdapter, XYBaseViewHolder, ExamBean> {

    public ExamListHolder(ExaminationListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ExamBean item, int position) {
        // The first card gets a 35dp top margin and later cards get 15dp. Both are set explicitly
        // so a recycled row is corrected. The cast requires card_root to carry RecyclerView layout
        // params.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dpToPx(35f);
        } else {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dpToPx(15f);
        }
        holder.setHtmlOrText(R.id.tv_exam_name, item.getExamTitle());
        // Only isLimitTime 1 shows a formatted start–end range; other values show the open-ended
        // text.
        if (item.getIsLimitTime() == 1) {
            holder.setHtmlOrText(R.id.tv_desc, String.format("%s - %s", DateUtils.formatDate(item.getStartTime()), DateUtils.formatDate(item.getEndTime())));
        } else {
            holder.setHtmlOrText(R.id.tv_desc, "长期有效，可持续参与");
        }
        // These views are hidden up front so a recycled row drops what the previous item showed.
        // The answered branch re-enables each one only when its own condition holds.
        holder.setViewVisibility(R.id.tv_sample, View.GONE);
        holder.setViewVisibility(R.id.v_line, View.GONE);
        holder.setViewVisibility(R.id.tv_score, View.GONE);
        holder.setViewVisibility(R.id.tv_max_score, View.GONE);
        if (item.getIsAnswer() == 1) {
            holder.setHtmlOrText(R.id.tv_state, "已作答");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#C6C6C6"));
            // The link and its divider appear only when sampleUrl is non-empty. Tapping the link
            // hands that URL to PlatformNavigator with the row's context. Otherwise tv_sample
            // stays GONE, so a listener left over from an earlier item can't be reached.
            if (!TextUtils.isEmpty(item.getSampleUrl())) {
                holder.setViewVisibility(R.id.tv_sample, View.VISIBLE);
                holder.setViewVisibility(R.id.v_line, View.VISIBLE);
                holder.getView(R.id.tv_sample).setOnClickListener(v -> {
                    PlatformNavigator.navigate(holder.getContext(), item.getSampleUrl());
                });
            }
            // Zero points keeps tv_score hidden; for example, 15 renders "+15积分".
            if (item.getIntegral() != 0) {
                holder.setHtmlOrText(R.id.tv_score, String.format("+%d积分", item.getIntegral()));
                holder.setViewVisibility(R.id.tv_score, View.VISIBLE);
                if (item.getIntegral() == item.getIsUpLimit()) {
                    holder.setViewVisibility(R.id.tv_max_score, View.VISIBLE);
                }
            }
        } else {
            // An examType other than 0, 1 or 2 leaves the state label unchanged from its previous
            // bind.
            if (item.getExamType() == 1) {
                holder.setHtmlOrText(R.id.tv_state, "未作答");
                holder.setTextColor(R.id.tv_state, Color.parseColor("#B99D85"));
            } else if (item.getExamType() == 0) {
                holder.setTextColor(R.id.tv_state, Color.parseColor("#C6C6C6"));
                holder.setHtmlOrText(R.id.tv_state, "未开始");
            } else if (item.getExamType() == 2) {
                holder.setTextColor(R.id.tv_state, Color.parseColor("#C6C6C6"));
                holder.setHtmlOrText(R.id.tv_state, "已结束");
            }
        }
    }
}
