/*
 * Binds one live-activity list row. The title is parsed from HTML into tv_title with an indent on
 * its first line, and the tag_layout background is picked from the activity's numeric type.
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
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;

/**
 * Row binder for LiveActivityListResult items of an ActivityAdapter; all of the binding happens in
 * bindData.
 */
public class ActivityHolder extends BaseItemBinder<ActivityAdapter, XYBaseViewHolder, LiveActivityListResult> {

    public ActivityHolder(ActivityAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LiveActivityListResult data, int position) {
        SpannableString spannableString = new SpannableString(Html.fromHtml(data.getTitle()));
        // LeadingMarginSpan.Standard(first, rest) indents only the first line, by 38dp converted
        // to pixels, and wrapped lines start at 0; the span covers the whole text.
        spannableString.setSpan(new LeadingMarginSpan.Standard(DensityUtils2.dpToPx(38.0F), 0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        tvTitle.setText(spannableString);
        tvTitle.setVisibility(View.VISIBLE);
        // 问答：answer，投票：vote，抽奖：lottery，报名：entry，调查:survey',
        switch (data.getType()) {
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
