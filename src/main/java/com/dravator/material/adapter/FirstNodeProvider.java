/*
 * Binds each group row's title and arrow, and turns a click on the row into an animated expand or
 * collapse. A full bind sets the arrow's angle at once from the node's expanded state. When the
 * adapter rebinds a row with CHECK_PAYLOAD after expandOrCollapse, the partial convert animates
 * the arrow to the new angle instead. Together they form one loop: onClick flips the expanded
 * flag, and the payload rebind reads it.
 */
package com.dravator.material.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.material.R;

import java.util.List;

/**
 * Draws FirstNode rows. getItemViewType() returns 1, which matches what NodeAdapter.getItemType returns for a FirstNode,
 * so the two values must change together.
 */
public class FirstNodeProvider extends BaseNodeProvider {



    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_first_node_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        FirstNode firstNode = (FirstNode) item;
        helper.setText(R.id.tv_name, firstNode.getTitle());
        // The same drawable is used in both states, so only the rotation set by rotateArrow tells
        // them apart.
        helper.setImageResource(R.id.iv_arrow, R.drawable.am_vc_arrow_down);
        // No animation here, because a freshly bound or recycled row must show its final angle
        // immediately.
        rotateArrow(helper, item, false);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item, @NonNull List<?> payloads) {
        // Payloads that are not Integers, and Integers other than CHECK_PAYLOAD, are ignored and
        // leave the row as it is. The title is not rebound on this path.
        for (Object payload:payloads){
            if (payload instanceof Integer){
                int p = (int) payload;
                switch (p){
                    case NodeAdapter.CHECK_PAYLOAD:
                        rotateArrow(helper, item, true);
                        break;
                }
            }
        }
    }

    private void rotateArrow(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item, boolean animation) {
        FirstNode firstNode = (FirstNode) item;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        // The arrow sits at 0° when isExpanded() is true and at 180° otherwise. Both animated turns take
        // 200 ms with deceleration.
        if (firstNode.isExpanded()) {
            // ViewCompat.animate starts from the view's current rotation, so a quick second click
            // turns the arrow back from wherever it has reached.
            if (animation) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                imageView.setRotation(0f);
            }
        } else {
            if (animation) {
                ViewCompat.animate(imageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                imageView.setRotation(180f);
            }
        }
    }

    /**
     * CHECK_PAYLOAD passed here is the value convert(helper, item, payloads) looks for to animate the arrow.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, com.chad.library.adapter.base.entity.node.BaseNode item, int position) {
        // 实现不同方式的展开折叠动画
        getAdapter().expandOrCollapse(position, true, true, NodeAdapter.CHECK_PAYLOAD);
    }
}
