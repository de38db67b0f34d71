/*
 * Binds search-question rows through BaseListAdapter, which takes the layout and holder from
 * getLayoutId and createViewHolder and calls bindItem for each row. The type fixed at construction
 * picks the mode: 0 shows plain titles with a date, and 1 shows numbered titles with a delete icon
 * and no date. Row taps go to the inherited itemClickListener, and delete taps go to
 * deleteListener with the row's title.
 */
package com.dravator.module_politics.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.module_politics.R;

import java.util.List;

public class SearchQuestionAdapter extends BaseListAdapter<PoliticContentBean, SearchQuestionAdapter.QuestionViewHolder> {
    private OnQuestionDeleteListener deleteListener;
    private int type;

    public SearchQuestionAdapter(Context context, List<PoliticContentBean> items, int type) {
        super(context, items);
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_search_questions;
    }

    @Override
    protected void bindItem(@NonNull QuestionViewHolder holder, PoliticContentBean item, int position) {
        // In mode 1 the title gets its 1-based number as a prefix, so position 0 shows "1."
        // followed by the title.
        holder.titleView.setText(type == 0 ? item.getTitle() : (position + 1) + "." + item.getTitle());
        // The icon is only ever made visible here, so in mode 0 it stays as the layout inflates
        // it.
        if (type == 1) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports the position captured at bind time, not the holder's current one.
                    itemClickListener.onItemClick(position, item);
                }
            }
        });
        holder.dateView.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // The date is formatted in both modes, even when mode 1 has hidden the view.
        String createTime = item.getCreatetime();
        // Dates within the current year omit the year
        String dateFormat = DateUtils.isThisYear(createTime) ? "MM-dd" : "yyyy-MM-dd";
        holder.dateView.setText(DateUtils.formatDate(createTime, dateFormat));
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The listener gets the title text, not an id, to identify the entry.
                    deleteListener.onDeleteClick(position, item.getTitle());
                }
            }
        });
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView deleteIcon;
        private TextView dateView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_questions);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }

    public void setDeleteListener(OnQuestionDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    protected QuestionViewHolder createViewHolder(View rootView) {
        return new QuestionViewHolder(rootView);
    }

    public interface OnQuestionDeleteListener {
        void onDeleteClick(int position, String content);
    }
}
