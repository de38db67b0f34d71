package com.dravator.material.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;

import java.util.List;

public class NodeAdapter extends BaseNodeAdapter {
    /**
     * Payload that FirstNodeProvider.convert(helper, item, payloads) reacts to by animating the arrow.
     */
    public static final int CHECK_PAYLOAD = 110;

    private SecondNodeProvider secondProvider;

    public NodeAdapter(SecondNodeProvider.OnNodeClickListener listener) {
        FirstNodeProvider firstNodeProvider = new FirstNodeProvider();
        // The second provider is kept in a field so selectSecondNode can reach it.
        secondProvider = new SecondNodeProvider();
        secondProvider.setListener(listener);
        addNodeProvider(firstNodeProvider);
        addNodeProvider(secondProvider);
    }

    /**
     * Returns 1 for FirstNode and 2 for SecondNode, matching the providers' getItemViewType() values. Any other
     * node type gives -1.
     */
    @Override
    protected int getItemType(@NonNull List<? extends com.chad.library.adapter.base.entity.node.BaseNode> data, int position) {
        com.chad.library.adapter.base.entity.node.BaseNode type = data.get(position);
        if (type instanceof FirstNode)
            return 1;
        else if (type instanceof SecondNode)
            return 2;
        return -1;
    }

    public void selectSecondNode(SecondNode node){
        secondProvider.setSelectedNode(node);
    }

}
