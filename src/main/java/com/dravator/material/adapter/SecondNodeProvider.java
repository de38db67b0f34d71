/*
 * Draws option rows with a tick or untick icon and tracks one selected node together with the
 * holder that last showed it. A click first clears an earlier, different selection and its icon.
 * It then toggles the clicked node and reports the outcome to the listener.
 * NodeAdapter.selectSecondNode can also set the remembered selection from outside.
 */
package com.dravator.material.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.material.R;

public class SecondNodeProvider extends BaseNodeProvider {

    private com.chad.library.adapter.base.entity.node.BaseNode selectedNode;
    private BaseViewHolder lastHolder;

    private OnNodeClickListener listener;

    public void setSelectedNode(SecondNode node){
        this.selectedNode = node;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_second_node_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        SecondNode secondNode = (SecondNode) item;
        if (secondNode.isChecked()){
            helper.setImageResource(R.id.iv_tick, R.drawable.am_button_tick);
            // A checked node seen while binding becomes the remembered selection, so a later click
            // on another row knows what to uncheck.
            lastHolder = helper;
            selectedNode = item;
        }
        else
            helper.setImageResource(R.id.iv_tick, R.drawable.am_button_untick);
        helper.setText(R.id.tv_name, secondNode.getName());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, com.chad.library.adapter.base.entity.node.BaseNode item, int position) {
        super.onClick(helper, view, item, position);

        SecondNode secondNode = (SecondNode) item;

        // Only a different node is cleared here. Clicking the selected node again falls through to
        // the toggle below, which unchecks it.
        if (selectedNode != null && selectedNode != item) {
            if (lastHolder != null)
                lastHolder.setImageResource(R.id.iv_tick, R.drawable.am_button_untick);
            ((SecondNode) selectedNode).setChecked(false);
        }

        lastHolder = helper;
        selectedNode = item;


        if (secondNode.isChecked()){
            helper.setImageResource(R.id.iv_tick, R.drawable.am_button_untick);
            secondNode.setChecked(false);
        } else {
            helper.setImageResource(R.id.iv_tick, R.drawable.am_button_tick);
            secondNode.setChecked(true);
        }
        // The listener receives the key and name when the click leaves the node checked, and two
        // empty strings when it leaves it unchecked.
        if (listener != null)
            if (secondNode.isChecked())
            listener.onNodeClick(secondNode.getKey(), secondNode.getName());
            else
                listener.onNodeClick("", "");
    }

    public void setListener(OnNodeClickListener listener) {
        this.listener = listener;
    }

    public interface OnNodeClickListener{
        void onNodeClick(String key, String name);
    }
}
