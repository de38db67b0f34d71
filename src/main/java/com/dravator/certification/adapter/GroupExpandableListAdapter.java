/*
 * Backs an ExpandableListView with a two-level list: each entry of groupList.getList() is a group
 * row, and its getGroups() entries are child rows that the user can tick. Ticked children are kept
 * in selectedGroups and matched by id, so a child stays ticked across view recycling and after
 * setSelectedGroups swaps in a list from the caller. getGroupView records each group's arrow
 * ImageView in indicatorViews before updateGroupIndicator reads it, and getChildView rebinds the
 * tick state and click handler on every call.
 */
package com.dravator.certification.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.modle_media_certification.R;

import java.util.ArrayList;

public class GroupExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "GroupExpandableListAdapter";
    private AuthGroupListBean groupList;
    /**
     * Arrow views keyed by group position, filled only as group rows are bound.
     */
    private SparseArray<ImageView> indicatorViews;
    /**
     * Selection list; the add path checks for an existing id first, so taps never add the same id
     * twice.
     */
    private ArrayList<MediaInfoGroupsBean> selectedGroups = new ArrayList<>();

    public GroupExpandableListAdapter(AuthGroupListBean groupList) {
        super();
        this.groupList = groupList;
        indicatorViews = new SparseArray<ImageView>();
    }

    /**
     * Takes the tick icon's current state as the truth: if it is ticked, removes the entry with
     * this child's id, otherwise adds the child unless its id is already present. The icon is
     * flipped at the end in both cases.
     */
    private void toggleChildSelection(ChildViewHolder holder, int groupPosition, int childPosition, View v) {
        if (holder.selectedIcon.isSelected()) {
            for (MediaInfoGroupsBean item : selectedGroups) {
                if (item.getId().equals(
                        groupList.getList().get(groupPosition).getGroups().get(childPosition).getId())) {
                    // Breaking right after remove ends the for-each before its iterator is used
                    // again, which avoids a ConcurrentModificationException.
                    selectedGroups.remove(item);
                    break;
                }
            }
        } else {
            boolean result = false;
            for (MediaInfoGroupsBean item : selectedGroups) {
                if (item.getId().equals(
                        groupList.getList().get(groupPosition).getGroups().get(childPosition).getId())) {
                    result = true;
                    break;
                }
            }
            if (!result) {
                selectedGroups.add(groupList.getList().get(groupPosition).getGroups().get(childPosition));
            }
        }
        holder.selectedIcon.setSelected(!holder.selectedIcon.isSelected());
    }

    private void updateGroupIndicator(int groupPosition, boolean isExpanded) {
        if (isExpanded) {
            // Relies on getGroupView having stored a view for this position first, since
            // indicatorViews is filled only there.
            indicatorViews.get(groupPosition).setImageResource(R.drawable.ic_expand_less);
        } else {
            indicatorViews.get(groupPosition).setImageResource(R.drawable.ic_expand_more);
        }
    }

    /**
     * Returns the field itself, so changes made by the caller show up in the adapter and later
     * taps change the caller's list.
     */
    public ArrayList<MediaInfoGroupsBean> getSelectedGroups() {
        return selectedGroups;
    }

    /**
     * A null argument clears the selection; any other list is kept by reference, and the views are
     * redrawn to show it.
     */
    public void setSelectedGroups(ArrayList<MediaInfoGroupsBean> selected) {
        if (selected == null) {
            selectedGroups = new ArrayList<>();
        } else {
            selectedGroups = selected;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return groupList.getList().size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return groupList.getList().get(groupPosition).getGroups().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.getList().get(groupPosition).getName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.getList().get(groupPosition).getGroups().get(childPosition).getName();
    }

    /**
     * Ids are the positions themselves, so for example the third child of any group has id 2.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parentViewGroup) {
        View groupView;
        GroupViewHolder holder;
        groupView = convertView;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parentViewGroup.getContext());
            groupView =
                    inflater.inflate(R.layout.item_expand_group_indicator, parentViewGroup, false);
            holder = new GroupViewHolder();
            holder.label = (TextView) groupView.findViewById(R.id.label_group_indicator);
            holder.indicator = (ImageView) groupView.findViewById(R.id.iv_indicator);
            groupView.setTag(holder);
        } else {
            holder = (GroupViewHolder) groupView.getTag();
        }

        holder.label.setText(groupList.getList().get(groupPosition).getName());
        // Overwrites the entry for this position with the view now showing it, because recycled
        // rows move between positions.
        indicatorViews.put(groupPosition, holder.indicator);

        updateGroupIndicator(groupPosition, isExpanded);

        return groupView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parentViewGroup) {
        View childView;
        ChildViewHolder holder;
        childView = convertView;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parentViewGroup.getContext());
            childView = inflater.inflate(R.layout.item_expand_child, parentViewGroup, false);
            holder = new ChildViewHolder();
            holder.label = (TextView) childView.findViewById(R.id.label_expand_child);
            holder.childItem = childView.findViewById(R.id.child_item);
            holder.selectedIcon = childView.findViewById(R.id.iv_selected);
            holder.divider = childView.findViewById(R.id.line);
            childView.setTag(holder);
        } else {
            holder = (ChildViewHolder) childView.getTag();
        }
        // The first child's divider spans the full width; later children inset it by 23dp on the
        // left and 15dp on the right.
        if (childPosition == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.divider.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            holder.divider.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.divider.getLayoutParams();
            layoutParams.leftMargin = DensityUtils2.dp2px(23f);
            layoutParams.rightMargin = DensityUtils2.dp2px(15f);
            holder.divider.setLayoutParams(layoutParams);
        }
        // Reset first, because a recycled view may still show another child's tick.
        holder.selectedIcon.setSelected(false);
        for (MediaInfoGroupsBean item : selectedGroups) {
            if (item.getId().equals(
                    groupList.getList().get(groupPosition).getGroups().get(childPosition).getId())) {
                holder.selectedIcon.setSelected(true);
                break;
            }
        }

        // Set on every bind so that the captured positions and holder belong to the row now shown.
        holder.childItem.setOnClickListener(v -> toggleChildSelection(holder, groupPosition, childPosition, v));
        holder.label.setText(
                groupList.getList().get(groupPosition).getGroups().get(childPosition).getName());
        return childView;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    private static class GroupViewHolder {
        TextView label;
        ImageView indicator;
    }

    private static class ChildViewHolder {
        TextView label;
        View childItem;
        View selectedIcon;
        View divider;
    }
}
