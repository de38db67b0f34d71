/*
 * Plain RecyclerView view holder wrapping an item view, constructible only inside this package.
 */
package com.dravator.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    ItemViewHolder(View itemView) {
        super(itemView);
    }

}
