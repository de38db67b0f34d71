/*
 * Binds one search-history entry as a numbered line. Taps on the entry's delete icon are forwarded
 * to the adapter's item-view click listener along with the row's position.
 */
package com.dravator.basic.main.holder;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.SearchHistoryAdapter;

public class SearchItemHolder extends BaseItemBinder<SearchHistoryAdapter, XYBaseViewHolder, String> {

    public SearchItemHolder(SearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, String data, final int position) {
        // Numbering starts at one, so position 0 holding "news" shows "1.news".
        holder.setHtmlOrText(R.id.tv_item_name, (position + 1) + "." + data);
        holder.getImageView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, taps on the delete icon do nothing. The position passed
                // on is the one captured when the row was bound.
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            }
        });
    }

}
