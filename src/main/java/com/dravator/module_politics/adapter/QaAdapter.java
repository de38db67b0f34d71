/*
 * Shows Q&A entries as rows with a title, time, handling unit and a colored status line, with
 * BaseListAdapter doing inflation, counting and clicks. It shares item_common_questions with
 * ContentAdapter but also fills tv_unit and tv_status. The status is picked from two fields, and
 * the open flag takes priority over the handling state.
 */
package com.dravator.module_politics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.module_politics.R;

import java.util.List;

public class QaAdapter extends BaseListAdapter<QaBean, QaAdapter.QaViewHolder> {
    public QaAdapter(Context context, List<QaBean> qaItems) {
        super(context, qaItems);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_common_questions;
    }

    @Override
    protected QaViewHolder createViewHolder(View itemView) {
        return new QaViewHolder(itemView);
    }

    @Override
    protected void bindItem(@NonNull QaViewHolder holder, QaBean item, int position) {
        holder.titleView.setText(item.getTitle());
        // Politic types 1, 2 and 3 all fill time and unit the same way; any other type leaves both
        // null, which clears those text views on a recycled row.
        String timeStr = null, unit = null;
        if (item.getPoliticType() == 1) {
            timeStr = DateUtils.formatTime(item.getCreatetime(), false);
            unit = item.getHandleUnitName();
        } else if (item.getPoliticType() == 2) {
            timeStr = DateUtils.formatTime(item.getCreatetime(), false);
            unit = item.getHandleUnitName();
        } else if (item.getPoliticType() == 3) {
            timeStr = DateUtils.formatTime(item.getCreatetime(), false);
            unit = item.getHandleUnitName();
        }
        holder.timeView.setText(timeStr);
        holder.unitView.setText(unit);
        // isOpen 1 wins over handleState, so an open item shows the open label in color_0091FF
        // whatever its handling state. Otherwise, handle states 1 and 2 each get their own label
        // and color.
        if (item.getIsOpen() == 1) {
            holder.statusView.setText(context.getString(R.string.handle_status, "已公开"));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.color_0091FF));
        } else {
            if (item.getHandleState() == 1) {
                holder.statusView.setText(context.getString(R.string.handle_status, "待处理"));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color_e02717));
            } else if (item.getHandleState() == 2) {
                holder.statusView.setText(context.getString(R.string.handle_status, "已回复"));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.color_ff8704));
            } else {
                // Other handle states clear the text but set no color, so a recycled row keeps its
                // previous text color under empty text.
                holder.statusView.setText(null);
            }
        }
    }

    class QaViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView titleView, timeView, statusView, unitView;

        public QaViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            unitView = itemView.findViewById(R.id.tv_unit);
            statusView = itemView.findViewById(R.id.tv_status);

        }
    }
}
