/*
 * Trims NewsItemAdapter's news rows to a compact form. After the base bind it hides the
 * subscription info and every bottom-row view except the related-channel label and the source and
 * time fields. The public displayMode field picks the item type in getItemType and, in mode three,
 * makes the title get applied again after the base bind.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsListAdapter extends NewsItemAdapter {
    public static final int DISPLAY_MODE_ONE = 1;
    public static final int DISPLAY_MODE_TWO = 2;
    public static final int DISPLAY_MODE_THREE = 3;

    public int displayMode = DISPLAY_MODE_ONE;

    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemType(NewsItemBean newsItemBean) {
        // Modes one and three map list pattern 1 to type 1 and any other pattern to type 4; mode
        // two and any unknown mode always give type 1.
        if (displayMode == DISPLAY_MODE_ONE || displayMode == DISPLAY_MODE_THREE) {
            if (newsItemBean.getMListpattern() == 1) {
                return 1;
            } else {
                return 4;
            }
        }
        return 1;
    }


    private void bindTitle(TextView tvTitle, int position) {
        tvTitle.setText(getItems().get(position).getTitle());
    }

    @Override
    public void onBindViewHolder(XYBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        ViewGroup llBottomContainer = holder.getView(R.id.ll_bottom_container);
        // For each child of the bottom container: the property row is kept but its own children
        // are filtered, the related-channel label is kept, and every other child is hidden. A
        // missing or empty container skips the whole pass.
        if (null != llBottomContainer && llBottomContainer.getChildCount() > 0) {
            for (int i = 0; i < llBottomContainer.getChildCount(); i++) {
                View view = llBottomContainer.getChildAt(i);
                if (view.getId() == R.id.ll_news_property) {
                    ViewGroup llNewsProperty = holder.getView(R.id.ll_news_property);
                    if (null != llNewsProperty && llNewsProperty.getChildCount() > 0) {
                        for (int j = 0; j < llNewsProperty.getChildCount(); j++) {
                            View viewProperty = llNewsProperty.getChildAt(j);
                            // Only source and time stay as the base bind left them; every other
                            // property view is hidden.
                            if (viewProperty.getId() == R.id.tv_news_source ||
                                    viewProperty.getId() == R.id.tv_news_time) {
                                continue;
                            }
                            viewProperty.setVisibility(View.GONE);
                        }
                    }
                } else if (view.getId() != R.id.tv_relation_channel) {
                    view.setVisibility(View.GONE);
                }
            }
        }
        if (displayMode == DISPLAY_MODE_THREE) {
            TextView tvTitle = holder.getTextView(R.id.tv_news_title);
            if (null != tvTitle) {
                final CharSequence title = getItems().get(position).getTitle();
                // Posting queues the title to be set after the current work on the UI thread, so
                // it replaces any title text the base holder set for this row.
                tvTitle.post(() -> tvTitle.setText(title));
            }
        }

    }

}
