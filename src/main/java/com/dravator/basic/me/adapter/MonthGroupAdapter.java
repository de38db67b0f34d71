/*
 * Groups records that carry a creation time into month sections for the grouped RecyclerView
 * adapter library, each group holding a month label and a list of children. addItems files
 * incoming items into the matching month group or appends a new one, then refreshes the list. When
 * showHeader is on, group 0 is a dateless placeholder whose header uses the layout given to
 * setHeaderLayout instead of a month title. getItemViewType records the adapter position it last
 * looked up, and onCreateViewHolder reads it back to choose a header, footer or child layout, so
 * creation relies on that lookup happening just before it.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.model.response.user.CreateTimeBean;
import com.dravator.basic.dao.model.response.user.GoldListMonthBean;
import com.dravator.basic.me.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MonthGroupAdapter<T extends CreateTimeBean> extends GroupedRecyclerViewAdapter {

    /**
     * One entry per month, in the order months were first added; subclasses read it when binding
     * children.
     */
    protected ArrayList<GoldListMonthBean<T>> groups;
    /**
     * Set it before the first addItems call, since the placeholder group is only created while
     * groups is empty.
     */
    public boolean showHeader;
    /**
     * Stays -1 until setHeaderLayout is called; the value serves both as the view type of group
     * 0's header and as the layout id inflated for it.
     */
    private int headerLayout = -1;
    protected final Context context;

    public MonthGroupAdapter(Context context) {
        super(context);
        this.context = context;
        groups = new ArrayList<>();
    }

    public MonthGroupAdapter(Context context, ArrayList<GoldListMonthBean<T>> groups) {
        super(context);
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<T> list = groups.get(groupPosition).getList();
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return (!showHeader || groupPosition == -1) ? R.layout.item_list_header : groupPosition;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public void onBindFooterViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindHeaderViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition) {
        // With showHeader on, group 0 is the dateless placeholder, so only later groups get a date
        // title; with it off, every group does.
        if (!showHeader || groupPosition != 0) {
            holder.setText(R.id.tv_date_header, groups.get(groupPosition).getDate());
        }
    }

    @Override
    public void onBindChildViewHolder(com.donkingliang.groupedadapter.holder.BaseViewHolder holder, int groupPosition, int childPosition) {

    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_account_child;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getHeaderViewType(int viewType) {
        // The placeholder header's view type is the layout id itself, which resolveHeaderLayout
        // later hands back for inflation.
        if (showHeader && viewType == 0) {
            return headerLayout;
        }
        return super.getHeaderViewType(viewType);
    }

    // adapter position of the last view type lookup, used when inflating the holder
    private int currentPosition;

    @Override
    public int getItemViewType(int position) {
        if (isEmptyPosition(position)) {
            return GroupedRecyclerViewAdapter.TYPE_NO_DATA;
        } else {
            // onCreateViewHolder receives only the view type, so the position is kept here to tell
            // header, footer and child apart.
            this.currentPosition = position;
            // Adapter positions count headers and children together; this maps one to the index of
            // its group.
            int packagePosition = getGroupPositionForPosition(position);
            int groupPosition = judgeType(position);
            if (groupPosition == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                int viewType = getHeaderViewType(packagePosition);
                return viewType;
            } else if (groupPosition == GroupedRecyclerViewAdapter.TYPE_FOOTER) {
                int viewType = getFooterViewType(packagePosition);
                return viewType;
            } else if (groupPosition == GroupedRecyclerViewAdapter.TYPE_CHILD) {
                int childPosition = getChildPositionForPosition(packagePosition, position);
                int viewType = getChildViewType(packagePosition, childPosition);
                return viewType;
            }
            return super.getItemViewType(position);
        }
    }

    public void clearMonths() {
        groups.clear();
        notifyDataChanged();
    }

    /**
     * Counts children only; headers are not included.
     */
    public int getDataCount() {
        int count = 0;
        for (GoldListMonthBean<T> group : groups) {
            count += group.getList().size();
        }
        return count;
    }

    /**
     * Adds one header plus the children for each group; the first group whose running total passes
     * position holds it. With groups of 2 and 3 children, positions 0 to 2 map to the first month
     * and 3 to 6 to the second, and anything beyond gives an empty string.
     */
    public String getDateAt(int position) {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + groups.get(i).getList().size();
            if (count > position) {
                return groups.get(i).getDate();
            }
        }
        return "";
    }

    public int resolveHeaderLayout(int viewType, int groupPosition) {
        // The position passed in by resolveChildLayout is the adapter position, so with showHeader
        // on only the very first row keeps the given view type as its layout; every other header
        // uses the shared header layout.
        return (!showHeader || groupPosition != 0) ? R.layout.item_list_header : viewType;
    }

    private int resolveChildLayout(int currentPosition, int viewType) {
        // Uses the position saved in getItemViewType, since onCreateViewHolder has no position of
        // its own.
        int groupPosition = judgeType(currentPosition);
        if (groupPosition == GroupedRecyclerViewAdapter.TYPE_HEADER) {
            return resolveHeaderLayout(viewType, currentPosition);
        } else if (groupPosition == GroupedRecyclerViewAdapter.TYPE_FOOTER) {
            return getFooterLayout(viewType);
        } else if (groupPosition == GroupedRecyclerViewAdapter.TYPE_CHILD) {
            return getChildLayout(viewType);
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty state uses the library's empty view; every other type is inflated from the
        // layout resolved for the saved position.
        if (viewType == GroupedRecyclerViewAdapter.TYPE_NO_DATA) {
            return new com.donkingliang.groupedadapter.holder.BaseViewHolder(getEmptyView(parent));
        } else {
            View v = LayoutInflater.
                    from(mContext).inflate(resolveChildLayout(currentPosition, viewType), parent, false);
            return new com.donkingliang.groupedadapter.holder.BaseViewHolder(v);
        }
    }

    public String formatMonth(String dateTimeStr) {
        // The text must match yyyy-MM-dd HH:mm, the same pattern the child rows parse.
        Date date = DateUtils.parseDateTime(dateTimeStr, "yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // The month is padded to two digits, so month 3 becomes 03 and month 11 stays 11; the
        // result is both the group key and the header title.
        return String.format("%d年%s月", year, month < 10 ? "0" + month : month);
    }

    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) return;
        // The placeholder has no date, so no record's month label ever matches it.
        if (showHeader && groups.size() == 0) {
            groups.add(new GoldListMonthBean<T>());
        }
        for (T bean : items) {
            String groupDesc = formatMonth(bean.getCreateTime());
            boolean found = false;
            // Searches from the last group backward and adds the item to every group with the same
            // label; while only addItems creates groups, labels are unique, so that is at most
            // one.
            for (int i = groups.size() - 1; i >= 0; i--) {
                GoldListMonthBean<T> goldListBean = groups.get(i);
                if (TextUtils.equals(goldListBean.getDate(), groupDesc)) {
                    goldListBean.getList().add(bean);
                    found = true;
                }
            }
            // A month not present yet becomes a new group at the end, so group order follows the
            // order months first appear.
            if (!found) {
                GoldListMonthBean<T> goldListBean = new GoldListMonthBean<>();
                goldListBean.setDate(groupDesc);
                goldListBean.getList().add(bean);
                groups.add(goldListBean);
            }
        }
        // One refresh after the whole batch rather than per item.
        notifyDataChanged();
    }

    /**
     * Raw type: the group is appended as given, with no check of its item type or whether its
     * month already exists.
     */
    public void addMonth(GoldListMonthBean goldListMonthBean) {
        groups.add(goldListMonthBean);
        notifyDataChanged();
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setHeaderLayout(int headerLayout) {
        this.headerLayout = headerLayout;
    }

}
