/*
 * Draws one dot per carousel page and marks the current one: the dot at selectedIndex gets the
 * selected drawable, every other dot the unselected one, and all are tinted with the app theme
 * colour. The owner calls setSelectedIndex as pages change, which rebinds all dots.
 */
package com.dravator.basic.core.widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

public class CarouselIndicatorAdapter extends RecyclerView.Adapter<CarouselIndicatorAdapter.IndicatorViewHolder> {

    /**
     * Starts at 0, so the first dot is highlighted before any call to setSelectedIndex.
     */
    private int selectedIndex;


    /**
     * Set only in the constructor here; it bounds the indexes setSelectedIndex accepts.
     */
    private int itemCount;

    public CarouselIndicatorAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        ImageView imageView = holder.indicatorImage;
        if (position == selectedIndex) {
            imageView.setImageResource(R.drawable.ic_dialog_carousel_indicator_selected);
        } else {
            imageView.setImageResource(R.drawable.ic_dialog_carousel_indicator_unselect);
        }
        imageView.setColorFilter(AppThemeInstance.getInstance().getThemeColorRes());
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndicatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_carousel_indicators, parent, false));
    }

    /**
     * Out-of-range indexes, such as -1 or itemCount, are ignored and keep the previous highlight;
     * a valid one rebinds every dot because both the old and the new dot change.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndex < 0) return;
        if (selectedIndex >= itemCount) return;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    class IndicatorViewHolder extends RecyclerView.ViewHolder {

        ImageView indicatorImage;

        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            indicatorImage = itemView.findViewById(com.dravator.carousel.R.id.iv_carousel_indicator);
        }
    }

}
