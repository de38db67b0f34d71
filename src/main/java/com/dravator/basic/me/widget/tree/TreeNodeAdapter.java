/*
 * Shows a flat list of TreeNode objects as an indented, collapsible tree, with optional single or
 * multiple checking and a text filter. A row is visible when its node is a root (parentId 0) or
 * its direct parent in the displayed list is expanded. getCount and getItem both scan the list in
 * order under that rule, so rows appear in list order. While a filter is set, filteredNodes
 * replaces nodes as the displayed list. Clicks go through onItemClick, which reports to the
 * listener, changes check flags or toggles expansion, and then redraws.
 */
package com.dravator.basic.me.widget.tree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 树结点的适配器，通过继承BaseAdapter来定制自己的Adapter
 */
public class TreeNodeAdapter extends BaseAdapter {

    /**
     * 上下文对象，用于LayoutInflater的获取
     */
    public final Context context;
    /**
     * 所有的结点
     */
    public final List<TreeNode> nodes;

    /**
     * The displayed list while filterText is non-empty; it holds the same TreeNode objects as
     * nodes, so flag changes show in both.
     */
    public List<TreeNode> filteredNodes = new ArrayList<>();
    private String filterText = "";

    /**
     * Id lookup for the whole tree. The constructor replaces this empty map with the caller's map,
     * which depth and ancestor walks use even while a filter is set.
     */
    public HashMap<Long, TreeNode> nodeMap = new HashMap<>();
    /**
     * Ids already placed in filteredNodes, so an ancestor is never inserted twice.
     */
    public HashMap<Long, TreeNode> filteredMap = new HashMap<>();


    private int startPadding;
    private int endPadding;
    private int levelIndent;

    //未选中，单选，多选
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;

    @IntDef({MODE_NONE, MODE_SINGLE, MODE_MULTIPLE})
    public @interface SelectMode {
    }

    ;

    private int selectMode = MODE_NONE;

    /**
     * Used only inside applyFilter: ids of included parent nodes whose children should also be
     * pulled in.
     */
    private Set<Long> checkedIds = new HashSet<>();

    public OnTreeNodeListener listener;

    private final int themeColor;

    @DrawableRes
    private int checkboxDrawable;

    public TreeNodeAdapter(Context context, List<TreeNode> nodes, HashMap<Long, TreeNode> nodeMap) {
        this.context = context;
        this.nodes = nodes;
        this.nodeMap = nodeMap;
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();

        // With unit u = 3dp, each depth level indents 6u = 18dp, rows start 5u = 15dp in, and the
        // end padding is 2u = 6dp.
        int indentUnitPx = (int) DensityUtils.dp2px(context, 3);
        levelIndent = indentUnitPx * 6;
        endPadding = indentUnitPx * 2;
        startPadding = indentUnitPx * 5;

    }

    /**
     * 根据position返回需要显示的结点在列表中的下标
     */
    private int findNodeIndex(int position, List<TreeNode> nodes) {
        // Counts visible rows while scanning; when the count reaches position + 1, the current
        // index is that row. Example: [A root expanded, B child of A, C root] with position 2
        // counts A, B, C and returns 2; if A is collapsed, B is skipped and position 1 returns C's
        // index 2. A position past the last visible row falls back to 0.
        int count = 0;
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i).getParentId() == 0 || isParentExpanded(nodes.get(i).getParentId(), nodes)) {
                count++;
            }
            // 如果position和count相等的时候，返回那个i位置对应的结点
            if (position == count - 1) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 判断父结点是否处于展开状态
     */
    private boolean isParentExpanded(long pid, List<TreeNode> nodes) {
        // Searches the same list, so a parent absent from it counts as collapsed; being called per
        // node, this makes each scan quadratic in list size.
        for (TreeNode n : nodes) {
            if (pid == n.getId()) {
                return n.isExpand();
            }
        }
        return false;
    }

    /**
     * 将尚未加入过滤结果的祖先结点展开并插入到index位置
     */
    private void expandParents(int index, long parentId) {
        // Stops at an ancestor already filtered in or at an id absent from nodeMap, such as a
        // root's parent 0. Each missing ancestor is inserted at the same index, so higher ones
        // land in front: a match D under C under root B yields B, C, D.
        if (filteredMap.get(parentId) == null) {
            TreeNode node = nodeMap.get(parentId);
            if (node != null) {
                node.setExpand(true);
                filteredNodes.add(Math.max(index, 0), node);
                filteredMap.put(node.getId(), node);
                expandParents(index, node.getParentId());
            }
        }
    }

    /**
     * 对ViewHolder中的结点点击事件进行处理
     */
    private void onExpandClicked(TreeNode node, View view) {
        toggleExpand(node);
    }

    private void markParentsExpanded(TreeNode node) {
        // Climbs through nodeMap expanding each parent; only a node with parent 0 expands itself,
        // and a parent missing from nodeMap ends the climb.
        long parentId = node.getParentId();
        if (parentId == 0) {
            node.setExpand(true);
            return;
        }
        TreeNode parentNode = nodeMap.get(parentId);
        if (parentNode != null) {
            parentNode.setExpand(true);
            markParentsExpanded(parentNode);
        }
    }

    public void toggleExpand(TreeNode node) {
        // Leaf nodes cannot expand, so a click on one changes nothing and does not redraw.
        if (!node.isParentNode()) return;

        if (node.isExpand()) {
            // A row is visible only while its direct parent is expanded. Expanded children are
            // collapsed in turn, so every descendant's flag is cleared. This works on whichever
            // list is currently displayed.
            List<TreeNode> lists = TextUtils.isEmpty(filterText) ? nodes : filteredNodes;
            for (TreeNode treeNode : lists) {
                long pid = treeNode.getParentId();
                // 根据结点结点查找它的子结点
                if (pid == node.getId() && treeNode.isExpand()) {
                    toggleExpand(treeNode);
                }
            }
            node.setExpand(false);
        } else {
            node.setExpand(true);
        }

        notifyDataSetChanged();
    }

    /**
     * 获得到当前需要显示的结点总数*
     */
    @Override
    public int getCount() {
        int count = 0;
        if (TextUtils.isEmpty(filterText)) {
            for (TreeNode n : nodes) {
                long pid = n.getParentId();
                // 如果是根结点，或者是父结点是处于展开状态，就进行数量加1
                if (pid == 0 || isParentExpanded(pid, nodes)) {
                    count++;
                }
            }
        } else {
            for (TreeNode n : filteredNodes) {
                long pid = n.getParentId();
                // 如果是根结点，或者是父结点是处于展开状态，就进行数量加1
                if (pid == 0 || isParentExpanded(pid, filteredNodes)) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * 获取当前结点
     */
    @Override
    public Object getItem(int position) {
        return TextUtils.isEmpty(filterText) ? nodes.get(findNodeIndex(position, nodes)) : (filteredNodes.get(findNodeIndex(position, filteredNodes)));
    }

    /**
     * item的id,这里直接返回position
     */
    @Override
    public long getItemId(int position) {
        // Positions shift whenever a node expands or collapses, so these ids do not follow a node.
        return position;
    }


    class ViewHolder {
        TextView nameView;
        ImageView switchView;
        AppCompatCheckBox checkBox;
    }

    /**
     * 返回每个item显示的内容
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_tree_node, null);

            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.switchView = convertView.findViewById(R.id.iv_switch);
            holder.checkBox = convertView.findViewById(R.id.checkbox);

            // The custom drawable is applied only at inflation, so setting it after rows exist
            // affects only rows inflated later.
            if (checkboxDrawable != 0) {
                holder.checkBox.setButtonDrawable(checkboxDrawable);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TreeNode n = (TreeNode) getItem(position);
        // Depth comes from the full nodeMap, so filtered rows keep their real indent.
        final int level = TreeNodeUtils.getDepth(n, nodeMap);
        // 设置节点的depth(利用paddingLeft)
        if (n.isParentNode()) {
            holder.switchView.setVisibility(View.VISIBLE);
            holder.switchView.setOnClickListener(v -> onExpandClicked(n, v));
            if (!n.isExpand()) {
                holder.switchView.setImageResource(R.mipmap.ic_tree_expand);
            } else {
                holder.switchView.setImageResource(R.mipmap.ic_tree_collapse);
            }
            // Example: a level-2 parent row gets 15 + 18 * 2 = 51dp of start padding and 6dp at
            // the end.
            holder.switchView.setPadding(startPadding + (levelIndent) * level, 0, endPadding, 0);
        } else {
            // Leaf rows hide the icon but keep its padding, so names line up with parent rows at
            // the same depth; root leaves get no end padding.
            holder.switchView.setImageResource(0);
            holder.switchView.setVisibility(View.INVISIBLE);
            holder.switchView.setPadding(startPadding + levelIndent * level, 0, level == 0 ? 0 : endPadding, 0);

        }

        if (selectMode == MODE_NONE) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            // The listener only recolours the box (themeColor when checked, R.color.color_bb
            // otherwise) and never writes to the node. It is set before setChecked so that a
            // recycled row changing state gets the matching tint.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SuppressLint("RestrictedApi")
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        holder.checkBox.setSupportButtonTintList(ColorStateList.valueOf(themeColor));
                    } else {
                        holder.checkBox.setSupportButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_bb)));
                    }

                }
            });
            boolean checked = n.isChecked();
            holder.checkBox.setChecked(checked);
            if (n.isOptional()) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        }

        String text = n.getName();

        if (filterText == null || "".equals(filterText) || !text.toLowerCase().contains(filterText)
        ) {
            holder.nameView.setText(text);
        } else {
            // Only the first match is highlighted. Each slice is HTML-escaped before the match is
            // wrapped in red, so names containing < or & show literally. Example: Beijing with
            // filter jin gives startPos 3 and endPos 6, so Bei, then red jin, then g.
            int startPos = text.toLowerCase().indexOf(filterText);
            int endPos = startPos + filterText.length();
            Spanned temp = Html.fromHtml(TextUtils.htmlEncode(text.substring(0, startPos)) + "<font color=#FF0000>"
                    + TextUtils.htmlEncode(text.substring(startPos, endPos)) + "</font>"
                    + TextUtils.htmlEncode(text.substring(endPos, text.length())));
            holder.nameView.setText(temp);
        }

        return convertView;
    }


    /**
     * 当条目点击的时候
     */
    public void onItemClick(int position) {
        //1.设置check状态
        final TreeNode currNode = (TreeNode) getItem(position);
        // With no select mode, every row click goes to onNodeClick, and expansion is left to the
        // switch icon.
        if (selectMode == MODE_NONE) {
            if (listener != null) {
                listener.onNodeClick(currNode);
            }
        } else if (currNode.isOptional()) {
            if (selectMode == MODE_SINGLE) {
                // Scans the full list, not the filtered one. The clicked node flips and every
                // other node is cleared, so clicking the checked node leaves none checked; only
                // the clicked node is reported.
                for (TreeNode node : nodes) {
                    if (node.getId() == currNode.getId()) {
                        node.setChecked(!node.isChecked());
                        if (listener != null) {
                            listener.onCheckChanged(node.isChecked(), node);
                        }
                    } else {
                        node.setChecked(false);
                    }
                }
            } else {
                currNode.setChecked(!currNode.isChecked());
                if (listener != null) {
                    listener.onCheckChanged(currNode.isChecked(), currNode);
                }
            }
        } else {
            toggleExpand(currNode);
        }

        notifyDataSetChanged();
    }

    public void setCheckboxDrawable(@DrawableRes int checkboxDrawable) {
        this.checkboxDrawable = checkboxDrawable;
    }

    public void setOnTreeNodeListener(OnTreeNodeListener listener) {
        this.listener = listener;
    }

    public interface OnTreeNodeListener {
        void onCheckChanged(boolean checked, TreeNode checkedNode);

        void onNodeClick(TreeNode currNode);
    }

    public void applyFilter(String filterText) {
        // A null argument throws here. Lower-casing once lets matching and highlighting both
        // compare against lower-cased names.
        this.filterText = filterText.toLowerCase();
        filteredNodes.clear();
        filteredMap.clear();
        checkedIds.clear();
        if (!TextUtils.isEmpty(filterText)) {
            // One pass in list order: a match is added, its missing ancestors go in front of it,
            // and a matching parent is expanded and recorded. A non-match is still added when its
            // parent is recorded, and records itself if it is a parent. So a matching parent
            // brings its whole subtree when children follow parents in nodes. The expand flag set
            // here stays after the filter is cleared.
            for (TreeNode n : nodes) {
                if (!TextUtils.isEmpty(n.getName())) {
                    final long id = n.getId();
                    final long pid = n.getParentId();
                    if (n.getName().toLowerCase().contains(this.filterText)) {
                        if (n.isParentNode()) {
                            n.setExpand(true);
                            checkedIds.add(id);
                        }
                        filteredNodes.add(n);
                        filteredMap.put(id, n);
                        expandParents(Math.max(filteredNodes.size() - 1, 0), pid);
                    } else if (checkedIds.contains(pid)) {
                        if (n.isParentNode()) {
                            checkedIds.add(id);
                        }
                        filteredNodes.add(n);
                        filteredMap.put(id, n);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectMode(@SelectMode int selectMode) {
        this.selectMode = selectMode;
    }
}
