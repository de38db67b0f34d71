/*
 * Binds one ExamBean into a challenge-style exam card showing the title, the validity period, the
 * answer state, any points earned, the best level reached and a cover image. The adapter calls
 * bindData for each visible position. Each call rewrites the margin, the texts and the
 * visibilities, because a row view may have shown another item before.
 */
package com.dravator.basic.me.holder;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ExamBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ExaminationListAdapter;

/**
 * 闯关列表
 */
public class ExamBarrierListHolder extends BaseItemBinder<ExaminationListAdapter, XYBaseViewHolder, ExamBean> {

    public ExamBarrierListHolder(ExaminationListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ExamBean item, int position) {
        // The first card gets a 35dp top margin and every other card gets 15dp. Both branches
        // assign the margin so a recycled view never keeps the wrong gap. The cast requires
        // card_root to carry RecyclerView layout params.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dpToPx(35f);
        } else {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dpToPx(15f);
        }
        holder.setHtmlOrText(R.id.tv_exam_name, item.getExamTitle());
        // An isLimitTime of 1 shows "start - end" with both dates formatted by DateUtils; any
        // other value shows the open-ended text.
        if (item.getIsLimitTime() == 1) {
            holder.setHtmlOrText(R.id.tv_desc, String.format("%s - %s", DateUtils.formatDate(item.getStartTime()), DateUtils.formatDate(item.getEndTime())));
        } else {
            holder.setHtmlOrText(R.id.tv_desc, "长期有效，可持续参与");
        }
        // The optional views are hidden first so a view recycled from an answered item doesn't
        // keep its points or level. The answered branch shows them again only for nonzero values.
        holder.setViewVisibility(R.id.tv_sample, View.GONE);
        holder.setViewVisibility(R.id.v_line, View.GONE);
        holder.setViewVisibility(R.id.tv_score, View.GONE);
        holder.setViewVisibility(R.id.tv_max_barrier, View.GONE);
        if (item.getIsAnswer() == 1) {//已答题
            holder.setHtmlOrText(R.id.tv_state, "已作答");
            holder.setTextColor(R.id.tv_state, Color.parseColor("#C6C6C6"));
            // Zero points leaves tv_score hidden; for example, 20 renders "+20积分".
            if (item.getIntegral() != 0) {
                holder.setHtmlOrText(R.id.tv_score, String.format("+%d积分", item.getIntegral()));
                holder.setViewVisibility(R.id.tv_score, View.VISIBLE);
            }
            if (item.getMaxBarrier() != 0) {
                holder.setHtmlOrText(R.id.tv_max_barrier, String.format("最高闯关：%d", item.getMaxBarrier()));
                holder.setViewVisibility(R.id.tv_max_barrier, View.VISIBLE);
            }
        } else {
            // An examType outside 0 to 2 sets no state text or colour, so the label keeps what it
            // last showed.
            if (item.getExamType() == 1) {//未作答
                holder.setHtmlOrText(R.id.tv_state, "未作答");
                holder.setTextColor(R.id.tv_state, Color.parseColor("#B99D85"));
            } else if (item.getExamType() == 0) {//未开始
                holder.setHtmlOrText(R.id.tv_state, "未开始");
                holder.setTextColor(R.id.tv_state, Color.parseColor("#C6C6C6"));
            } else if (item.getExamType() == 2) {//已结束
                holder.setHtmlOrText(R.id.tv_state, "已结束");
                holder.setTextColor(R.id.tv_state, Color.parseColor("#C6C6C6"));
            }
        }

        ImageLoader.loadImage(0, holder.getContext(), holder.getImageView(R.id.iv_cover), item.getCoverImg());
    }
}
