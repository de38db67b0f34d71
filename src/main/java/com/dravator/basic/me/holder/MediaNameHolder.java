/*
 * Binds a MediaIdListBean into a selectable name entry. It shortens the name, stores the short
 * form back on the bean as snapName, shows it, and shades the row when the bean is selected.
 */
package com.dravator.basic.me.holder;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;

public class MediaNameHolder extends BaseItemBinder {

    public MediaNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        MediaIdListBean bean = (MediaIdListBean) item;
        // Names longer than 6 characters keep their first 5 plus "...", so "ABCDEFG" becomes
        // "ABCDE...". A name of exactly 6 characters is shown whole.
        if (bean.getName().length() > 6) {
            bean.setSnapName(bean.getName().substring(0, 5) + "...");
        } else {
            bean.setSnapName(bean.getName());
        }
        holder.getTextView(R.id.tv_media_name).setText(bean.getSnapName());
        LinearLayout parent = (LinearLayout) holder.getView(R.id.ll_parent);
        // Only select 1 gets the highlight colour. Every other value sets a transparent
        // background, so a reused row loses any earlier highlight.
        if (bean.getSelect() == 1) {
            parent.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.color_bg_f6_313136));
        } else {
            parent.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.transparent));
        }
    }
}
