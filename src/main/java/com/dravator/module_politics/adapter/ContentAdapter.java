/*
 * Shows content items as rows with a title and a formatted creation time, relying on
 * BaseListAdapter for inflation, item count and click handling. It reuses the
 * item_common_questions row layout and fills only its tv_content and tv_time views.
 */
package com.dravator.module_politics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.module_politics.R;

import java.util.List;

public class ContentAdapter extends BaseListAdapter<PoliticContentBean, ContentAdapter.ContentViewHolder> {
    public ContentAdapter(Context context, List<PoliticContentBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_common_questions;
    }

    @Override
    protected ContentViewHolder createViewHolder(View itemView) {
        return new ContentViewHolder(itemView);
    }

    @Override
    protected void bindItem(@NonNull ContentViewHolder holder, PoliticContentBean item, int position) {
        holder.titleView.setText(item.getTitle());
        // Creation time goes through DateUtils.formatTime with false as the second argument, the
        // same call QaAdapter makes for its rows.
        holder.timeView.setText(DateUtils.formatTime(item.getCreatetime(), false));
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, timeView;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
