/*
 * Static entry points that take a TreeNodeAdapter.OnTreeNodeListener with a node click or a check
 * change; their bodies perform no action.
 */
package com.dravator.basic.me.widget.tree;

public final class TreeNodeNotifier {

    public static void notifyNodeClick(TreeNodeAdapter.OnTreeNodeListener listener, TreeNode currNode) {
    }

    public static void notifyCheckChanged(TreeNodeAdapter.OnTreeNodeListener listener, boolean checked, TreeNode checkedNode) {
    }
}
