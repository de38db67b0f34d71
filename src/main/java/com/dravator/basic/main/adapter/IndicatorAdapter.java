/*
 * Draws a fixed number of indicator dots from item_splash_image_indicator. On bind, the dot at
 * selectedPosition is marked selected, so its drawable can switch state.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.main.R;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder> {

    private final Context context;
    /**
     * Fixed at construction; the dot count does not follow any data change.
     */
    private final int itemCount;
    /**
     * Defaults to 0, so the first dot shows as selected until a caller sets another.
     */
    private int selectedPosition;

    public IndicatorAdapter(Context context, int count) {
        this.context = context;
        this.itemCount = count;
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        // Exactly one dot is selected while selectedPosition is within 0..itemCount-1; any other
        // value leaves all dots unselected.
        holder.indicatorView.setSelected(position == selectedPosition);
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_splash_image_indicator, parent, false);
        return new IndicatorViewHolder(view);
    }

    /**
     * Only stores the index; the caller must notify the adapter (for example on the old and new
     * positions) before the dots redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    class IndicatorViewHolder extends RecyclerView.ViewHolder {
        private View indicatorView;

        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.view);
        }
    }
}
