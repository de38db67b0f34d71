/*
 * Feeds a RecyclerView of indicator dots, one ImageView per position up to count. The position
 * equal to selectedIndex shows the selected drawable and tint, and every other position shows the
 * normal ones. The resource, color and selection setters store the new value and call
 * notifyDataSetChanged so every dot is rebound; setCount stores the new count without notifying.
 */
package com.dravator.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 轮播指示Indicator的适配通用类
 */
public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder> {

    private int count = 0;
    /**
     * Starts at 0, so the first dot is selected until setSelectedIndex changes it.
     */
    private int selectedIndex;
    private int normalResId, selectedResId;
    private int normalColor, selectedColor;



    class IndicatorViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_carousel_indicator);
        }
    }

    IndicatorAdapter(int count, int normalResId, int selectedResId, int normalColor, int selectedColor) {
        this.count = count;
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        final ImageView imageView = holder.imageView;
        if(position == selectedIndex){
            imageView.setImageResource(selectedResId);
            // A color of 0 means no tint: the filter is cleared rather than set, so a recycled
            // view does not keep a tint it had at another position.
            if(selectedColor != 0 ) {
                imageView.setColorFilter(selectedColor);
            } else {
                imageView.clearColorFilter();
            }
        }else {
            imageView.setImageResource(normalResId);
            if(normalColor != 0 ) {
                imageView.setColorFilter(normalColor);
            } else {
                imageView.clearColorFilter();
            }
        }
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder looks up iv_carousel_indicator in the inflated layout once, at creation, and
        // each bind reuses that reference.
        return new IndicatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_carousel_indicators,parent,false));
    }

    void setColors(int normalColor, int selectedColor){
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        notifyDataSetChanged();
    }

    void setImageResources(int normalResId,int selectedResId){
        this.normalResId = normalResId;
        this.selectedResId = selectedResId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Only stores the count; the RecyclerView sees the new item count after the next notify call,
     * such as from setSelectedIndex or setColors.
     */
    public void setCount(int count) {
        this.count = count;
    }


    /**
     *
     * @param index 选中项
     */
    void setSelectedIndex(int index) {
        // Negative indexes and indexes at or above count are ignored and keep the current selection.
        if(index < 0 ){
            return;
        }
        if(index >= count){
            return;
        }
        this.selectedIndex = index;
        // Rebinds all dots, because both the old and the new selection change appearance.
        notifyDataSetChanged();
    }
}
