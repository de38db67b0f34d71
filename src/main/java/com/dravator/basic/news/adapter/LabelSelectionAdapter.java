/*
 * Drives a channel picker grid in a RecyclerView, where each LabelSelectionItem's item type picks
 * its row: 1 unselected, 2 selected, 3 title with an edit toggle, 4 title without it, 5 fixed.
 * Clicks and drags reorder the single items list in place through moveItem, which notifies the
 * adapter and stores a sort flag keyed by sortKey. Edit mode is entered from the toggle or a long
 * press; in it, selected names get a × prefix, taps remove them, and touches can start drags
 * through ItemDragListener. Adding a channel, or leaving edit mode, hands the regrouped
 * ChannelBean lists to ChannelSortListener. The title holder and the RecyclerView are captured in
 * onCreateViewHolder, so a type 3 row must exist before edit mode changes.
 */
package com.dravator.basic.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import com.dravator.basic.news.listener.ChannelSortListener;
import com.dravator.basic.news.listener.ItemClickListener;
import com.dravator.basic.news.listener.ItemDragListener;

public class LabelSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 长按delay时长
     */
    private static final long LONG_PRESS_DELAY = 100;
    /**
     * Not read by any method in this class.
     */
    private static final long ANIMATION_DURATION = 400;
    /**
     * 拖动变化
     */
    private long lastTouchTime;
    /**
     * Taken from the parent of the first created holder, and scanned for visible children in
     * setEditMode.
     */
    private RecyclerView recyclerView;
    /**
     * 编辑状态
     */
    private boolean editMode;
    /**
     * Set only when a type 3 row is created; onEditToggleClick, setEditMode and updateEditButton
     * all read it without a null check.
     */
    private TitleViewHolder titleHolder;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Suffix of the preference key written by moveItem, so each list keeps its own flag.
     */
    private String sortKey;

    /**
     * Corner radius and stroke width, in pixels, of the title action button background.
     */
    public static final int CORNER_RADIUS = 130;
    public static final int STROKE_WIDTH = 4;

    private List<LabelSelectionItem> items;
    private ItemDragListener dragListener;
    private ChannelSortListener sortListener;
    private ItemClickListener clickListener;

    public LabelSelectionAdapter(List<LabelSelectionItem> items, String sortKey) {
        // A null list becomes an empty one so getItemCount and the index lookups can run; setItems
        // has no such check.
        if (items == null) {
            items = new ArrayList<>();
        }
        this.items = items;
        this.sortKey = sortKey;
    }

    /**
     * 取消编辑模式
     */
    public boolean exitEditMode() {
        // Returns true only when edit mode was on and has now been turned off, which also commits
        // the channel order.
        if (editMode) {
            setEditMode(false);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LabelSelectionItem item = items.get(position);
        // Dispatches on the type that getItemViewType read from the same item, so each cast
        // matches the holder built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 2:
                bindSelected((SelectedLabelViewHolder) holder, item);

                break;
            case 1:
                bindUnselected((UnselectedLabelViewHolder) holder, item);
                break;
            case 3:
            case 4:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.titleView.setText(item.getTitle());
                // Reuses the GradientDrawable the title holder installed and sets its stroke to 2
                // px in the theme color, thinner than the 4 px STROKE_WIDTH used at creation.
                GradientDrawable gdViewBg = (GradientDrawable) titleViewHolder.actionView.getBackground();
                gdViewBg.setStroke(2, AppThemeInstance.getInstance().getThemeColorRes());
                break;
            case 5:
                //固定频道
                bindAlwaysSelected((AlwaysSelectedViewHolder) holder, item);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (recyclerView == null) {
            // Assumes the parent passed in is the RecyclerView itself.
            recyclerView = (RecyclerView) parent;
        }
        context = parent.getContext();
        if (inflater == null) inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 2:
                viewHolder = new SelectedLabelViewHolder(inflater.inflate(R.layout.item_eeds_label_selected, parent, false));
                // Label cells are marked not recyclable, while the two title rows below stay
                // recyclable.
                viewHolder.setIsRecyclable(false);
                break;
            case 1:
                viewHolder = new UnselectedLabelViewHolder(inflater.inflate(R.layout.item_eeds_label_unselected, parent, false));
                viewHolder.setIsRecyclable(false);
                break;
            case 3:
                // Only this view type stores itself in titleHolder and wires the edit toggle, so a
                // later type 3 holder replaces the earlier one.
                TitleViewHolder titleViewHolder = titleHolder = new TitleViewHolder(inflater.inflate(R.layout.item_label_title, parent, false));
                titleViewHolder.noteView.setText(this.context.getString(R.string.news_check_join_channel));
                titleViewHolder.actionView.setOnClickListener(this::onEditToggleClick);
                viewHolder = titleViewHolder;
                viewHolder.setIsRecyclable(true);
                break;
            case 4:
                titleViewHolder = new TitleViewHolder(inflater.inflate(R.layout.item_label_title, parent, false));
                viewHolder = titleViewHolder;
                // Type 4 shares the title layout but hides the action button, so it has no way
                // into edit mode.
                titleViewHolder.actionView.setVisibility(View.GONE);
                viewHolder.setIsRecyclable(true);
                break;
            case 5:
                //固定频道
                AlwaysSelectedViewHolder alwaysSelectedViewHolder = new AlwaysSelectedViewHolder(inflater.inflate(R.layout.item_eeds_label_always_selected, parent, false));
                viewHolder = alwaysSelectedViewHolder;
                alwaysSelectedViewHolder.nameView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
                viewHolder.setIsRecyclable(false);
                break;
        }
        return viewHolder;
    }

    private void onUnselectedClick(UnselectedLabelViewHolder holder, LabelSelectionItem item, View v) {
        addToSelected(holder, item);
    }


    /**
     * Flips edit mode and sets the note and button texts; setEditMode also updates the button
     * through updateEditButton.
     */
    private void onEditToggleClick(View v) {
        if (editMode) {
            setEditMode(false);
            titleHolder.noteView.setText(R.string.news_check_join_channel);
            titleHolder.actionView.setText(R.string.news_edit);
        } else {
            titleHolder.noteView.setText(R.string.news_drag_sort);
            titleHolder.actionView.setText(R.string.news_finish);
            setEditMode(true);
        }
    }

    /**
     * move item and notify data changes
     */
    private void moveItem(int fromIndex, int toIndex) {
        // Does nothing when fromIndex is outside the list. The item is removed before it is
        // inserted, so toIndex counts positions in the shortened list.
        if (fromIndex >= 0 && fromIndex < items.size() && toIndex >= 0 && toIndex <= items.size()) {
            LabelSelectionItem item = items.get(fromIndex);
            items.remove(fromIndex);
            items.add(toIndex, item);
            notifyItemMoved(fromIndex, toIndex);
            // Marks that the user has reordered this list, under "KEY_EDIT_CHANNEL_SORT_" plus
            // sortKey.
            SpUtils.putBoolean(context, "KEY_EDIT_CHANNEL_SORT_" + sortKey, true);
        }
    }


    /**
     * add item to selected part, the target should be the first unselected item
     */
    private void addToSelected(UnselectedLabelViewHolder holder, LabelSelectionItem item) {
        // Index of the last selected or fixed item, or -1 when there is none.
        int pos = findLastSelectedIndex();
        int fromPos = holder.getAdapterPosition();
        // The type is changed before the move, so the rebinding that follows draws the item as
        // selected.
        item.setItemType(2);

        if (pos == -1) {
            pos = 0;
        }
        // The new slot is just after the last selected item. Example: last selected at 5 and the
        // tapped item at 9 gives pos 6, so moveItem(9, 6) puts it at the end of the selected
        // block.
        pos++;
        moveItem(fromPos, pos);

        // Adding a channel commits the order at once; removal waits until edit mode ends.
        commitChannelOrder();

    }

    /**
     * remove item from selected list to unselected list, the target should be the last selected item
     */
    private void removeFromSelected(SelectedLabelViewHolder holder, LabelSelectionItem item) {
        // Index of the first unselected item, or items.size() when there is none.
        int pos = findFirstUnselectedIndex();
        int fromPos = holder.getAdapterPosition();
        item.setItemType(1);
        if (pos == -1) {
            pos = items.size();
        }
        // One less because the removal shifts the later items left. Example: first unselected at 8
        // and the tapped item at 3; after removal the old index 8 is 7, so the item lands at 7,
        // just before it.
        pos--;
        moveItem(fromPos, pos);
    }


    private void bindSelected(SelectedLabelViewHolder holder, LabelSelectionItem item) {
        // Local channels get a location icon after the name, tinted with the text color the view
        // holds at this point.
        if(isLocalChannel(item.getLabel())){
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_qiqu_location);
            if (drawable != null) {
                // setCompoundDrawables draws by the drawable's own bounds, so they must be set
                // here or the icon has no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                DrawableCompat.setTint(drawable, holder.nameView.getCurrentTextColor());
            }
            holder.nameView.setCompoundDrawablePadding(ConvertUtils.dp2px(2.0F));
            holder.nameView.setCompoundDrawables(null, null, drawable, null);
        }else {
            // Clears any icon left from an earlier bind of this view.
            holder.nameView.setCompoundDrawables(null, null, null, null);

        }


        if (item.getLabel().isMainSelected()) {
            holder.nameView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_tit_22_dd));
        }


        // The edit state decides the label text, so setEditMode's notifyDataSetChanged is what
        // adds or drops the × prefix.
        if (editMode) {
            //编辑状态
            SpannableString oldString = new SpannableString("× " + item.getLabel().getName());
            // Only the first character, the ×, takes the gray color; the span covers range 0 to 1.
            oldString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_cc)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//0-1是需要变色的位置
            holder.nameView.setText(oldString);
        } else {
            holder.nameView.setText(item.getLabel().getName());
        }
        // All three listeners are set on every bind, and each handler checks editMode when the
        // event arrives, not when it was bound.
        holder.nameView.setOnClickListener(v -> onSelectedClick(holder, item, v));
        //拖动排序
        holder.nameView.setOnTouchListener((v, event) -> onSelectedTouch(holder, v, event));
        holder.nameView.setOnLongClickListener(v -> onSelectedLongClick(holder, v));
    }

    private void bindUnselected(UnselectedLabelViewHolder holder, LabelSelectionItem item) {

        if(isLocalChannel(item.getLabel())){
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_qiqu_location);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                DrawableCompat.setTint(drawable, holder.nameView.getCurrentTextColor());
            }
            holder.nameView.setCompoundDrawablePadding(ConvertUtils.dp2px(2.0F));
            holder.nameView.setCompoundDrawables(null, null, drawable, null);
        }else {
            holder.nameView.setCompoundDrawables(null, null, null, null);

        }

        // Unselected items always show a "+ " prefix with the same one-character span, whatever
        // the edit state.
        SpannableString oldString = new SpannableString("+ " + item.getLabel().getName());
        oldString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_cc)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//0-1是需要变色的位置
        holder.nameView.setText(oldString);
        // A tap adds the channel even when edit mode is off.
        holder.nameView.setOnClickListener(v -> onUnselectedClick(holder, item, v));
    }

    /**
     * 固定频道
     */
    private void bindAlwaysSelected(AlwaysSelectedViewHolder holder, LabelSelectionItem item) {
        if(isLocalChannel(item.getLabel())){
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_qiqu_location);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                DrawableCompat.setTint(drawable, holder.nameView.getCurrentTextColor());
            }
            holder.nameView.setCompoundDrawablePadding(ConvertUtils.dp2px(2.0F));
            holder.nameView.setCompoundDrawables(null, null, drawable, null);
        }else {
            holder.nameView.setCompoundDrawables(null, null, null, null);
        }
        holder.itemLayout.setBackgroundResource(R.color.transparent);
        holder.nameView.setText(item.getLabel().getName());
        if (item.getLabel().isMainSelected()) {
            holder.nameView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_tit_22_dd));
        }
        // A long press on a fixed channel only enters edit mode. A tap is passed to the click
        // listener only outside edit mode, so fixed items can never be moved or removed here.
        holder.nameView.setOnLongClickListener(this::onHeaderLongClick);
        holder.nameView.setOnClickListener(v -> onUnselectedItemClick(item, v));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored item type is used directly as the view type, so only the values 1 to 5 get a
        // holder.
        return items.get(position).getItemType();
    }

    /**
     * 固定频道
     */
    private static class AlwaysSelectedViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final FrameLayout itemLayout;

        private AlwaysSelectedViewHolder(View itemView) {
            super(itemView);

            // The width is set in code. Label cells take a quarter of (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20.0F)),
            // and title rows use ScreenUtils.getScreenWidth() whole.
            itemView.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20.0F)) / 4;
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    private static class SelectedLabelViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private FrameLayout itemLayout;

        private SelectedLabelViewHolder(View itemView) {
            super(itemView);
            // Example: a 1080 px screen with 20 dp at 3× density (60 px) gives (1080 - 60) / 4 =
            // 255 px per cell.
            itemView.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20.0F)) / 4;

            this.nameView = itemView.findViewById(R.id.tv_name);
            this.itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * 未选择
     */
    private static class UnselectedLabelViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        private UnselectedLabelViewHolder(View itemView) {
            super(itemView);
            itemView.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20.0F)) / 4;
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView actionView;
        private final TextView noteView;

        private TitleViewHolder(View itemView) {
            super(itemView);
            itemView.getLayoutParams().width = ScreenUtils.getScreenWidth();
            titleView = itemView.findViewById(R.id.tv_title);
            actionView = itemView.findViewById(R.id.tv_action);
            noteView = itemView.findViewById(R.id.tv_note);
            // Each new title holder starts in the non-edit look; updateEditButton later replaces
            // its background on type 3 rows.
            actionView.setText(R.string.news_edit);
            actionView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
            //初始化背景色
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setCornerRadius(CORNER_RADIUS);
            bgDrawable.setStroke(STROKE_WIDTH, AppThemeInstance.getInstance().getThemeColorRes());
            actionView.setBackground(bgDrawable);
        }
    }

    /**
     * 修改状体
     */
    private void setEditMode(boolean editMode) {
        // A repeated call with the same value does nothing, so no order is committed twice.
        if (this.editMode == editMode) {
            return;
        }
        //修改头
        updateEditButton(editMode);
        if (editMode) {
            titleHolder.noteView.setText(R.string.news_drag_sort);
        } else {
            titleHolder.noteView.setText(R.string.news_check_join_channel);
            //结束了编辑
            commitChannelOrder();
        }
        //修改状态
        notifyDataSetChanged();
        this.editMode = editMode;
        //遍历子组件
        int totalChildCount = recyclerView.getChildCount();
        TextView tv;
        int color;
        // Walks only the rows now attached to the RecyclerView; rows without a tv_name, such as
        // the titles, are skipped.
        for (int i = 0; i < totalChildCount; i++) {
            tv = recyclerView.getChildAt(i).findViewById(R.id.tv_name);
            if (tv == null) {
                continue;
            }
            color = tv.getCurrentTextColor();
            // In edit mode, a visible label whose text is white also gets a white background.
            if (color == ContextCompat.getColor(context, R.color.white)) {
                if (editMode) {
                    tv.setBackgroundResource(R.color.white);

                }
            }
        }
    }

    private boolean onHeaderLongClick(View v) {
        if (!editMode) {
            setEditMode(true);
        }
        return true;
    }

    private void onUnselectedItemClick(LabelSelectionItem item, View v) {
        if (!editMode) {
            if (clickListener != null) {
                // Outside edit mode, a fixed channel tap goes to the click listener. The argument
                // v is not used.
                clickListener.onLabelClick(item);
            }
        }
    }

    private void onSelectedClick(SelectedLabelViewHolder holder, LabelSelectionItem item, View v) {
        if (editMode) {
            // In edit mode a tap on a selected label moves it to the unselected part instead of
            // opening it.
            removeFromSelected(holder, item);
        } else {
            if (clickListener != null) {
                clickListener.onLabelClick(item);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onSelectedTouch(SelectedLabelViewHolder holder, View v, MotionEvent e) {
        if (!editMode) {
            // Outside edit mode the touch is ignored, so long click and click handle it.
            return false;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Example: down at 1000 ms and a move at 1150 ms gives 150 > 100, so a drag
                // starts; a move within 100 ms does not.
                if (System.currentTimeMillis() - lastTouchTime > LONG_PRESS_DELAY) {
                    if (dragListener != null) {
                        dragListener.onStartDrag(holder);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                lastTouchTime = 0;
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = System.currentTimeMillis();
                break;
        }
        // Always false, so the view still receives click and long-click handling after this
        // listener.
        return false;
    }

    private boolean onSelectedLongClick(SelectedLabelViewHolder holder, View v) {
        // A long press both enters edit mode and starts dragging the pressed label at once.
        if (!editMode) {
            setEditMode(true);
        }
        if (dragListener != null) {
            dragListener.onStartDrag(holder);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /**
     * set new data
     */
    public void setItems(List<LabelSelectionItem> items) {
        // Replaces the list reference without copying it; later moves change the caller's list.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 拖拽监听
     */
    public void setDragListener(ItemDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * 监听排序友改变
     */
    public void setSortListener(ChannelSortListener sortListener) {
        this.sortListener = sortListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Last selected item index
     */
    private int findLastSelectedIndex() {
        LabelSelectionItem item;
        int i = items.size() - 1;
        // Scans from the end and stops at the first type 2 or 5; if the loop runs out, i ends at
        // -1.
        for (; i >= 0; i--) {

            item = items.get(i);
            if ((item.getItemType() == 2) || (item.getItemType() == 5)) {
                break;
            }
        }
        return i;
    }

    /**
     * 第一个未选择的列表
     */
    private int findFirstUnselectedIndex() {
        LabelSelectionItem item;
        int i = 0;
        // Stops at the first type 1; if none is found, i ends at items.size().
        for (; i < items.size(); i++) {
            item = items.get(i);
            if (item.getItemType() == 1) {
                break;
            }
        }
        return i;
    }

    /**
     * 更新修改的频道
     */
    private void commitChannelOrder() {

        // With no listener set, nothing is collected and the isDefaultSub flags stay as they were.
        if (sortListener != null) {
            //保存栏目信息
            ArrayList<ChannelBean> itemsSelected = new ArrayList<>();
            ArrayList<ChannelBean> itemsUnselected = new ArrayList<>();
            ArrayList<ChannelBean> itemsArray = new ArrayList<>();
            for (LabelSelectionItem item : items) {
                if (item.getItemType() == 2) {
                    ChannelBean label = item.getLabel();
                    // Changes the shared ChannelBean in place: 1 for selected, 0 for unselected.
                    // Fixed items keep their flag, and title rows are left out of all three lists.
                    label.setIsDefaultSub(1);
                    itemsSelected.add(label);
                } else if (item.getItemType() == 1) {
                    item.getLabel().setIsDefaultSub(0);
                    itemsUnselected.add(item.getLabel());
                } else if (item.getItemType() == 5) {
                    itemsArray.add(item.getLabel());
                }
            }
            sortListener.setLabels(itemsSelected, itemsUnselected, itemsArray);
        }
    }

    private void updateEditButton(boolean editable) {
        // Builds a new background every call: theme fill with white text while editing, and
        // color_bg_ff_1d1d1e fill with theme text otherwise, both with a theme-colored stroke.
        titleHolder.actionView.setText(editable ? R.string.news_finish : R.string.news_edit);
        //设置背景色
        int color = AppThemeInstance.getInstance().getThemeColorRes();
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(CORNER_RADIUS);
        bgDrawable.setStroke(STROKE_WIDTH, color);

        //设置字体
        if (!editable) {
            titleHolder.actionView.setTextColor(color);
            bgDrawable.setColor(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e));
        } else {
            bgDrawable.setColor(AppThemeInstance.getInstance().getThemeColorRes());
            titleHolder.actionView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        titleHolder.actionView.setBackground(bgDrawable);

    }

    public List<LabelSelectionItem> getItems() {
        // Returns the live list, which reflects every move made in the grid.
        return items;
    }

    /**
     * Null gives false. Otherwise the result comes from StringUtils.equals on the fixed alias key and the
     * bean's alias.
     */
    public boolean isLocalChannel(ChannelBean channelBean) {
        if (channelBean == null) {
            return false;
        }
        return StringUtils.equals("local_eerduosi", channelBean.getAlias());
    }
}
