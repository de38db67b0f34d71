/*
 * Binds one picked media tile in a NeighborPublicBean grid. After layout it makes the tile square
 * and loads the item's local media path as a rounded image. It also wires taps on the image and on
 * the delete icon. A delete removes the item at the bound position. If fewer than nine items
 * remain and none has type 1, a new type 1 item is appended. The whole list is then refreshed.
 */
package com.dravator.basic.community.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.NeighborPublicAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.community.NeighborPublicBean;

public class NeighborPublicMediaHolder extends BaseItemBinder<NeighborPublicAdapter, XYBaseViewHolder, NeighborPublicBean> {

    public NeighborPublicMediaHolder(NeighborPublicAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NeighborPublicBean item, int position) {


        FrameLayout public_content_layout = holder.getFrameLayout(R.id.public_content_layout);
        public_content_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                public_content_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams lp = public_content_layout.getLayoutParams();
                int width = public_content_layout.getWidth();
                lp.height = width;
                public_content_layout.setLayoutParams(lp);
                // The image loads inside the layout callback, after the square size is applied. An
                // item without local media loads nothing here.
                if (item.getLocalMedia() != null) {
                    ImageLoader.loadRoundedImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.public_content_img),
                            item.getLocalMedia().getPath(), 10);
                }
            }
        });

        holder.getImageView(R.id.public_content_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded with the image view and the position captured at bind time.
                // Nothing happens when the adapter has no listener.
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), holder.getImageView(R.id.public_content_img), position);
                }
            }
        });

        holder.setViewVisibility(R.id.public_del_img, View.VISIBLE);
        holder.getView(R.id.public_del_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdapter().getItems().remove(position);
                // Example: with nine items and none of type 1, one delete leaves eight, the scan
                // finds no type 1, and a type 1 item is added at index 8. If a type 1 item is
                // already present, no second one is appended.
                if (getAdapter().getItems().size() < 9) {
                    boolean is = false;
                    for (int i = 0; i < getAdapter().getItems().size(); i++) {
                        if (getAdapter().getItems().get(i).getType() == 1) {
                            is = true;
                        }
                    }
                    if (!is) {
                        NeighborPublicBean model = new NeighborPublicBean();
                        model.setType(1);
                        getAdapter().addItemAt(getAdapter().getItems().size(), model);
                    }
                }
                // Refreshing the whole list binds the rows again, so each remaining row's
                // listeners capture its new position.
                getAdapter().notifyDataSetChanged();
            }
        });

    }

}
