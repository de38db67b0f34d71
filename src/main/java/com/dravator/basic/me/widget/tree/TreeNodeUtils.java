/*
 * Computes a node's depth by following parent ids through an id-to-node map.
 */
package com.dravator.basic.me.widget.tree;

import android.util.Log;

import java.util.HashMap;

/**
 * 树结点工具类
 */
public class TreeNodeUtils {

    /**
     * 获取结点的深度
     */
    public static int getDepth(TreeNode n, HashMap<Long, TreeNode> nodeMap) {
        if (n == null) return 0;
        long parentId = n.getParentId();
        // A root (parent 0) has depth 0, and each parent step adds 1. A parent id absent from the
        // map is logged and counts as a root, so a node under it gets depth 1.
        return parentId == 0 ? 0 : getDepth(findNodeById(parentId, nodeMap), nodeMap) + 1;
    }

    public static TreeNode findNodeById(long id, HashMap<Long, TreeNode> nodeMap) {
        if (nodeMap.containsKey(id)) {
            return nodeMap.get(id);
        }
        Log.e("xlc", "ID:" + id);
        return null;
    }
}
