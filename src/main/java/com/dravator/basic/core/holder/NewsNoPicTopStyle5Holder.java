/*
 * Variant of the text-only news row that restyles its "top" tag and title. It hides the tag when
 * the adapter is a NewsNoPicStyle5Adapter reporting getTopTagVisible as true. It draws the tag as
 * 12sp dark-red text with no background, and shows the full HTML title without a line limit.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.NewsNoPicStyle5Adapter;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ReadStateUtils;

public class NewsNoPicTopStyle5Holder extends NewsNoPicHolder {

    public NewsNoPicTopStyle5Holder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void setBottomInfo(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // Base bottom info runs first, so this hiding overrides any visibility the base set on
        // tv_top.
        super.setBottomInfo(holder, bean, position);
        View topView = holder.getTextView(R.id.tv_top);
        if (topView != null) {
            NewsItemAdapter adapter = getAdapter();
            if (adapter instanceof NewsNoPicStyle5Adapter && ((NewsNoPicStyle5Adapter) adapter).getTopTagVisible()) {
                topView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setThemeColor(XYBaseViewHolder holder) {
        super.setThemeColor(holder);
        TextView toTopView = holder.getTextView(R.id.tv_top);
        if (toTopView != null) {
            toTopView.setTextColor(Color.parseColor("#B80011"));
            toTopView.setBackground(null);
            // setTextSize with a single argument uses sp, so this is 12sp.
            toTopView.setTextSize(12);
        }
    }

    @Override
    protected void setTitle(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        SpannableTextView tvTitle = (SpannableTextView) holder.getTextView(R.id.tv_news_title);
        if (tvTitle == null) return;
        // Radio and TV items keep their normal title colour and are never greyed as read.
        if (!bean.isRadioAndTelevision()) { // 直播、电台不设置已读颜色
            ReadStateUtils.setReadTextColor(tvTitle, bean.getId());
        }
        tvTitle.setText(Html.fromHtml(bean.getTitle()));
        // Removes any line cap, so long titles wrap fully instead of being truncated.
        tvTitle.setMaxLines(Integer.MAX_VALUE);
    }
}
