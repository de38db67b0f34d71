/*
 * Shows one row per DateItem and marks the selected position with the theme color and a visible
 * line, leaving the other rows black with the line hidden. A tap on an unselected row moves the
 * selection, rebinds every row and reports that row's DateItem to the listener.
 * setSelectedPosition moves the selection without reporting it. The context and theme color are
 * captured when holders are created, so binding relies on onCreateViewHolder having run first.
 */
package com.dravator.basic.rft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.fragment.EPGFragment;

import java.util.List;

/**
 * 功能模块：日期列表adapter
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {

    /**
     * Held by reference, not copied; later changes to the list appear only after the adapter is
     * notified.
     */
    private final List<EPGFragment.DateItem> dates;
    private final EPGFragment.DateSelectListener listener;
    private Context context;
    private int selectedColor;

    /**
     * Starts at 0, so the first date is selected until changed; it is not range-checked, and a
     * value outside the list leaves no row highlighted.
     */
    private int selectedPosition = 0;

    public DateAdapter(List<EPGFragment.DateItem> dates, EPGFragment.DateSelectListener listener) {
        this.dates = dates;
        this.listener = listener;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView dateView;
        public final View lineView;
        /**
         * Item last bound to this holder, read by the click handler when it reports a selection.
         */
        public EPGFragment.DateItem dateItem;

        public DateViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            dateView = itemView.findViewById(R.id.tv_date);
            lineView = itemView.findViewById(R.id.line);
        }
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        EPGFragment.DateItem dateItem = dates.get(position);
        holder.dateItem = dateItem;

        // 设置日期文本
        holder.dateView.setText(dateItem.label == null ? dateItem.getShortDate() : dateItem.label);

        // The line always takes the theme color; only its visibility shows the selection.
        holder.lineView.setBackgroundColor(selectedColor);
        // 设置选中状态
        if (selectedPosition == position) {
            holder.dateView.setTextColor(selectedColor);
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.theme_black));
            holder.lineView.setVisibility(View.GONE);
        }

        // The position is captured at bind time; the full rebind after each selection change
        // refreshes it for every row.
        holder.rootView.setOnClickListener(view -> notifyDateSelected(position, holder, view));
    }

    private void notifyDateSelected(int position, DateViewHolder holder, View view) {
        // With no listener, taps never change the selection.
        if (listener != null) {
            // Tapping the row that is already selected does nothing, so the listener fires only on
            // a real change.
            if (position != selectedPosition) {
                selectedPosition = position;
                notifyDataSetChanged(); // 刷新所有项
                listener.onDateSelected(holder.dateItem);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_pragram_date_item, parent, false);
        // Read on each holder creation and shared by all rows through this field.
        selectedColor = AppThemeInstance.getInstance().getThemeColorRes();
        return new DateViewHolder(view);
    }

    /**
     * Does not call the listener, so a selection can be restored without reporting it.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

}
