/*
 * Binds one ExamSpecialBean into a topic card showing the title, the validity period and a state
 * label. The label's colour is either green or the layout's own colour. That original colour is
 * saved on the TextView itself, so reused rows can restore it after an earlier item turned it
 * green.
 */
package com.dravator.basic.me.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ExamSpecialBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ExaminationListAdapter;

/**
 * 答题专题列表
 * 0 未开始，1 进行中，2 已结束
 */
public class ExamSpecialListHolder extends BaseItemBinder<ExaminationListAdapter, XYBaseViewHolder, ExamSpecialBean> {

    public ExamSpecialListHolder(ExaminationListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ExamSpecialBean item, int position) {
        // The first card gets a 35dp top margin and the rest get 15dp. Both cases are assigned so
        // recycled rows are corrected.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dpToPx(35f);
        } else {
            ((RecyclerView.LayoutParams) holder.getView(R.id.card_root).getLayoutParams()).topMargin = DensityUtils2.dpToPx(15f);
        }
        holder.setHtmlOrText(R.id.tv_exam_name, item.getTitle());
        // An isLimitTime of 1 shows "start - end" from DateUtils; other values show the long-term
        // text.
        if (item.getIsLimitTime() == 1) {
            holder.setHtmlOrText(R.id.tv_desc, String.format("%s - %s", DateUtils.formatDate(item.getStartTime()), DateUtils.formatDate(item.getEndTime())));
        } else {
            holder.setHtmlOrText(R.id.tv_desc, "长期有效，可持续参与");
        }
        // Only specialType 1 sets a text color (green). States 0 and 2 restore the layout's
        // original color, kept in a tag on first bind. Values outside 0 to 2 leave the label
        // untouched.
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
        // The colour is saved before any state colour is applied in this bind. If a fresh view's
        // first item is state 1, the saved value is still the layout colour, not the green. The
        // tag key is the view id, so it has no effect on other tags on the view.
        if (tvState.getTag(R.id.tv_state) == null) {
            tvState.setTag(R.id.tv_state, tvState.getTextColors());
        }
        if (item.getSpecialType() == 0) {//未开始
            holder.setHtmlOrText(R.id.tv_state, "未开始");
            tvState.setTextColor((ColorStateList) tvState.getTag(R.id.tv_state));
        } else if (item.getSpecialType() == 1) {
            holder.setHtmlOrText(R.id.tv_state, "进行中");
            ((TextView) holder.getView(R.id.tv_state)).setTextColor(Color.parseColor("#4DBB6D"));
        } else if (item.getSpecialType() == 2) {
            holder.setHtmlOrText(R.id.tv_state, "已结束");
            tvState.setTextColor((ColorStateList) tvState.getTag(R.id.tv_state));
        }
    }
}
