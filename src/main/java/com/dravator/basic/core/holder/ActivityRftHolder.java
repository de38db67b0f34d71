/*
 * Binds one RFT activity list row the same way as the live activity row: the HTML activity name is
 * shown with a first-line indent, and tag_layout's background is chosen from the activity type.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ActivityAdapter;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityRftHolder extends BaseItemBinder<ActivityAdapter, XYBaseViewHolder, RftActivityListResult> {

    public ActivityRftHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, RftActivityListResult data, int position) {
        // The text comes from getActivityName instead of a title field; Html.fromHtml turns its
        // markup into styled text before the span is added.
        SpannableString spannableString = new SpannableString(Html.fromHtml(data.getActivityName()));
        // Only the first line is pushed right, by 38dp in pixels; later lines keep a zero margin.
        spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils2.dpToPx(38.0F), 0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        tvTitle.setText(spannableString);
        tvTitle.setVisibility(View.VISIBLE);
        // 问答：answer，投票：vote，抽奖：lottery，报名：entry，调查:survey',
        switch (data.getActivityType()) {
            case 1:
            case 7:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_vote);
                break;
            case 2:
            case 6:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_entry);
                break;
            case 3:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_survey);
                break;
            case 4:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_lottery);
                break;
            case 5:
            default:
                holder.setBackgroundResource(R.id.tag_layout, R.drawable.ic_live_answer);
                break;
        }
    }

}
