/*
 * Binds one search-history string for SearchHistoryAdapter, numbering it from 1, and routes taps
 * on the delete icon to the adapter's item listener.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;

import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SearchHistoryAdapter;

public class PaiSearchItemHolder extends BaseItemBinder<SearchHistoryAdapter, XYBaseViewHolder, String> {

    public PaiSearchItemHolder(SearchHistoryAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder baseViewHolder, String item, int position) {
        // The position is zero-based, so position 0 with item "abc" shows "1.abc".
        baseViewHolder.setHtmlOrText(R.id.tv_item_name, (position + 1) + "." + item);
       baseViewHolder.getImageView(R.id.del).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // A null listener makes the tap a no-op; otherwise it receives the adapter, the
               // delete view and the bind-time position.
               if (getAdapter().getItemViewClickListener() != null){
                   getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position);
               }
           }
       });
    }

}
