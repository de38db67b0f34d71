/*
 * Binds one ExamScoreBean into a points-history row showing the exam title, the points gained with
 * a leading plus sign, and the formatted end date.
 */
package com.dravator.basic.me.holder;

import android.view.View;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ExamScoreBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ExaminationListAdapter;

/**
 * 考试积分列表
 */
public class ExamScoreListHolder extends BaseItemBinder<ExaminationListAdapter, XYBaseViewHolder, ExamScoreBean> {

    public ExamScoreListHolder(ExaminationListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ExamScoreBean item, int position) {
        // The divider is drawn under every row except the last. With 5 items, positions 0 to 3
        // show it and position 4 hides it.
        holder.setViewVisibility(R.id.v_line, position != getAdapter().getItemCount() - 1 ? View.VISIBLE : View.GONE);
        holder.setHtmlOrText(R.id.tv_exam_name, item.getExamTitle());
        // The integral is printed as a whole number after "+"; for example, 10 renders "+10".
        holder.setHtmlOrText(R.id.tv_score, String.format("+%d", item.getIntegral()));
        holder.setHtmlOrText(R.id.tv_desc, DateUtils.formatDate(item.getEndTime()));
    }
}
