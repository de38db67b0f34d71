/*
 * Binds the add tile of a NeighborPublicBean grid. It hides the delete icon, shows the add-photo
 * drawable, and then makes the tile square once its width is known.
 */
package com.dravator.basic.community.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.NeighborPublicAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.community.NeighborPublicBean;

public class NeighborPublicAddHolder extends BaseItemBinder<NeighborPublicAdapter, XYBaseViewHolder, NeighborPublicBean> {

    public NeighborPublicAddHolder(NeighborPublicAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NeighborPublicBean item, int position) {
        holder.setViewVisibility(R.id.public_del_img, View.GONE);
        holder.getImageView(R.id.public_content_img).setImageResource(R.drawable.ic_common_add_photo);

        FrameLayout public_content_layout = holder.getFrameLayout(R.id.public_content_layout);
        // The tile's width exists only after layout, so a one-shot layout listener copies it into
        // the height. For example, a tile laid out 240 px wide becomes 240 px tall. The listener
        // removes itself first, so the new layout from setLayoutParams does not trigger it again.
        public_content_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                public_content_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams lp = public_content_layout.getLayoutParams();
                int width = public_content_layout.getWidth();
                lp.height = width;
                public_content_layout.setLayoutParams(lp);
            }
        });
    }

}
