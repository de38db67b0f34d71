/*
 * Expandable group node that holds a title, a subtitle and the list of child nodes it gives to the
 * node adapter. It starts collapsed.
 */
package com.dravator.material.adapter;

import androidx.annotation.Nullable;

import java.util.List;

public class FirstNode extends com.chad.library.adapter.base.entity.node.BaseExpandNode {
    /**
     * 数据源
     */
    private List<com.chad.library.adapter.base.entity.node.BaseNode> children;
    /**
     * 标题
     */
    private String title;

    private String subtitle;


    public FirstNode(List<com.chad.library.adapter.base.entity.node.BaseNode> children, String title, String subtitle) {
        this.children = children;
        this.title = title;
        this.subtitle = subtitle;
        // Because the node starts collapsed, FirstNodeProvider first draws the arrow at 180° and
        // the children stay hidden until the row is clicked.
        setExpanded(false);
    }

    @Nullable
    @Override
    public List<com.chad.library.adapter.base.entity.node.BaseNode> getChildNode() {
        // Returns the stored list itself, so later changes to that list show up as this node's
        // children.
        return children;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
