/*
 * Drives a channel-editing list from one flat list in which each item's type code sets its role: 3
 * and 4 are section headers, 5 and 2 are selected channels, and 1 are channels not yet selected.
 * Tapping a type 1 item retypes it to 2 and moves it behind the last selected item. In edit mode,
 * tapping a type 2 item retypes it to 1 and moves it to the head of the unselected run. Edit mode
 * is switched by the type 3 header's button or a long press and changes how items bind; leaving it
 * sends the resulting lists to the save listener. The list is held by reference and reordered in
 * place.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import com.dravator.basic.news.listener.ChannelSortListener;
import com.dravator.basic.news.listener.ItemClickListener;
import com.dravator.basic.news.listener.ItemDragListener;

/**
 * desc   : diy channel
 */
public class LabelSelectionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 长按延迟（毫秒）
    private static final long LONG_PRESS_DELAY_MS = 100;
    // 释放动画持续时间
    private static final long ANIM_DURATION_MS = 400;

    // 按下时间
    private long lastDragTime;

    // 是否处于编辑模式
    private boolean editMode;

    // RecyclerView 实例
    private RecyclerView recyclerView;

    // 数据源
    private List<LabelSelectionItem> items;
    // 上下文
    private Context context;

    // 布局填充器
    private LayoutInflater inflater;


    // 拖拽监听器
    private ItemDragListener dragListener;
    // 排序监听器：监听保存频道排序事件
    private ChannelSortListener saveListener;

    /**
     * Receives taps on selected channels only while edit mode is off; it may be null, and every
     * use checks that.
     */
    private ItemClickListener clickListener;

    /**
     * Holder of the most recently created type 3 header; setEditMode and updateEditButton write to
     * it directly, so a type 3 holder must have been created before edit mode can change.
     */
    private EditHeaderHolder headerHolder;
    /**
     * Stroke width of the edit button's outline; onBindViewHolder sets that button's stroke to 2
     * on every header bind, so this value holds only until the header is next bound.
     */
    public static final int STROKE_WIDTH = 4;
    /**
     * Passed to GradientDrawable.setCornerRadius, which takes pixels.
     */
    public static final int CORNER_RADIUS = 130;

    /**
     * 构造函数，初始化数据源
     *
     * @param items 数据源
     */
    public LabelSelectionAdapter2(List<LabelSelectionItem> items) {
        // A null list is replaced with an empty one; a non-null list is kept by reference, so
        // later moves reorder the caller's own list.
        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }


    /**
     * 移动项目从未选中到选中
     *
     * @param holder 未选中项持有者
     * @param item   项目
     */
    private void moveToSelected(UnselectedItemHolder holder, LabelSelectionItem item) {
        // Finds the last type 2 or 5 item so the tapped channel joins the end of the selected run.
        // For example, for [header3, 5, 2, 2, header4, 1, 1] a tap on index 5 gives lastIndex 3
        // and toIndex 4. Removing index 5 does not shift earlier indices, so the item lands right
        // after the last 2 and ahead of header4.
        int lastIndex = findLastMovableIndex();
        final int fromIndex = holder.getAdapterPosition();
        // The type is changed before the lists are published, so notifyChannelsChanged counts this
        // item as selected.
        item.setItemType(2);
        // With no type 2 or 5 item at all, lastIndex -1 is treated as 0, so the item goes to index
        // 1 rather than 0.
        int toIndex = ((lastIndex == -1) ? 0 : lastIndex) + 1;
        moveItem(fromIndex, toIndex);
        // Publishes the new split at once, because this tap works whether or not edit mode is on.
        notifyChannelsChanged();
    }

    /**
     * 动画移动到指定位置
     *
     * @param targetLeft 目标左边偏移
     * @param targetTop  目标顶部偏移
     */
    private void animateToPosition(final View originalView, int targetLeft, int targetTop) {
        // The shadow is added to the RecyclerView's parent, not to the list, so it is drawn
        // outside the list's own children.
        final ViewGroup parent = (ViewGroup) recyclerView.getParent();
        final ImageView view = createDragShadow(parent, originalView);

        // Moves the shadow from its start to an offset of target minus the original view's left
        // and top; a view at left 40 sent to target 200 slides 160 pixels right.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.ABSOLUTE, (targetLeft - originalView.getLeft()), TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.ABSOLUTE, targetTop - originalView.getTop());
        animation.setDuration(ANIM_DURATION_MS);
        animation.setFillAfter(true);
        // The real row is hidden while the shadow moves, so the item is not shown twice; the end
        // callback makes it visible again.
        originalView.setVisibility(View.INVISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the shadow and restores the original, so each call leaves no extra view
                // once the animation ends.
                parent.removeView(view);
                if (originalView.getVisibility() != View.VISIBLE) {
                    originalView.setVisibility(View.VISIBLE);
                }

            }
        });
        view.startAnimation(animation);
    }


    /**
     * 移动项目从选中到未选中
     *
     * @param holder 选中项持有者
     * @param item   项目
     */
    private void moveToUnselected(SelectedItemHolder holder, LabelSelectionItem item) {
        // Finds where the unselected run begins so the item can go to its head. In [header3, 5, 2,
        // 2, header4, 1, 1], a tap on index 2 gives 5 and toIndex 4. After the removal shifts the
        // later items down by one, inserting at 4 places the item right after header4 and before
        // the other type 1 items.
        int firstMovableIndex = findFirstUnselectedIndex();
        final int fromIndex = holder.getAdapterPosition();
        item.setItemType(1);
        // With no type 1 item, toIndex is size - 1, which after the removal is the end of the
        // list.
        int toIndex = (firstMovableIndex == -1 ? items.size() : firstMovableIndex) - 1;
        // This path runs only in edit mode and does not publish the lists; the save listener hears
        // of it when edit mode is switched off.
        moveItem(fromIndex, toIndex);

    }

    private ImageView createDragShadow(ViewGroup parent, View originalView) {
        // Refreshes the drawing cache so the snapshot shows the view's current content.
        originalView.destroyDrawingCache();
        originalView.setDrawingCacheEnabled(true);

        ImageView view = new ImageView(originalView.getContext());
        Bitmap bitmap = Bitmap.createBitmap(originalView.getDrawingCache());
        view.setImageBitmap(bitmap);
        originalView.setDrawingCacheEnabled(false);

        final int[] coordinates = new int[2];
        originalView.getLocationOnScreen(coordinates);

        final int[] recyclerViewCoordinates = new int[2];
        recyclerView.getLocationOnScreen(recyclerViewCoordinates);

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // The left margin is the view's screen x and the top margin is its screen y minus the
        // RecyclerView's screen y; a row at screen y 500 in a list starting at y 200 gets a top
        // margin of 300.
        params.setMargins(coordinates[0], coordinates[1] - recyclerViewCoordinates[1], 0, 0);
        parent.addView(view, params);

        return view;
    }

    /**
     * 绑定总是选中的项
     *
     * @param holder 选中项持有者
     * @param item   项目
     */
    private void bindSelectedItem(SelectedItemHolder holder, LabelSelectionItem item) {
        holder.nameView.setText(item.getLabel().getName());

        // Type 5 items get a drawn background only outside edit mode; in edit mode it is
        // transparent.
        if (!editMode) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_item_channel_always_select);
        } else {
            holder.itemLayout.setBackgroundResource(R.color.transparent);
        }

        // 设置长按事件
        holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on a type 5 item only switches edit mode on; unlike type 2 items,
                // it never starts a drag.
                if (!editMode) {
                    setEditMode(true);
                }
                return true;
            }
        });

        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps reach the click listener only outside edit mode; in edit mode a tap on a
                // type 5 item does nothing, so a tap never unselects it.
                if (!editMode && clickListener != null) {
                    clickListener.onLabelClick(item);
                }
            }
        };
        // 点击事件
        holder.nameView.setOnClickListener(mOnClickListener);
    }

    /**
     * 绑定可编辑的选中项
     *
     * @param holder 选中项持有者
     * @param item   项目
     */
    private void bindEditableItem(SelectedItemHolder holder, LabelSelectionItem item) {
        if (editMode) {

            // In edit mode the label gets a '× ' prefix, and the span from 0 to 1 colours only
            // that first character, not the space or the name.
            SpannableString spanString = new SpannableString("× " + item.getLabel().getName());

            int startIndex = 0;
            int endIndex = 1;
            int color = context.getResources().getColor(R.color.color_cc);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spanString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.nameView.setText(spanString);

            // The cast requires the ll_item background in item_label_selected to be a
            // GradientDrawable; in edit mode it gets a 1-pixel outline in the same colour as the
            // cross.
            GradientDrawable drawable = (GradientDrawable) holder.itemLayout.getBackground();
            drawable.setStroke(1, context.getResources().getColor(R.color.color_cc));

        } else {
            holder.nameView.setText(item.getLabel().getName());
        }


        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap unselects the item only in edit mode; otherwise it is passed on as a
                // normal channel click.
                if (editMode) {
                    moveToUnselected(holder, item);
                } else {
                    if (clickListener != null) {
                        clickListener.onLabelClick(item);
                    }
                }
            }
        };

        // 点击事件
        holder.nameView.setOnClickListener(mOnClickListener);

        // While edit mode is on, a drag starts on a move that comes more than LONG_PRESS_DELAY_MS
        // after the finger went down. A down at 1000 ms and a move at 1150 ms give 150 > 100, so
        // onStartDrag fires, and it fires again on each later move. Returning false in every case
        // also leaves the event to the click and long-click listeners.
        holder.nameView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!editMode) {
                    return false;
                }
                // lastDragTime is one field shared by all rows, not one per holder.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录拖拽开始时间
                        lastDragTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 检查是否超过长按延迟
                        if (System.currentTimeMillis() - lastDragTime > LONG_PRESS_DELAY_MS) {
                            if (dragListener != null) {
                                dragListener.onStartDrag(holder);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 重置拖拽时间
                        lastDragTime = 0;
                        break;
                }
                return false;
            }
        });

        // 设置长按事件，启动拖拽事件
        holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press both turns edit mode on and starts a drag in the same gesture.
                if (!editMode) {
                    setEditMode(true);
                }
                if (dragListener != null) {
                    dragListener.onStartDrag(holder);
                }
                return true;
            }
        });
    }

    /**
     * 绑定未选中项
     *
     * @param holder 未选中项持有者
     * @param item   项目
     */
    private void bindUnselectedItem(final UnselectedItemHolder holder, final LabelSelectionItem item) {

        // Unselected items always show a full-width '＋ ' prefix with its first character coloured,
        // in or out of edit mode.
        SpannableString spanString = new SpannableString("＋ " + item.getLabel().getName());

        int startIndex = 0;
        int endIndex = 1;
        int color = context.getResources().getColor(R.color.color_cc);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spanString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.nameView.setText(spanString);

        // A tap selects the channel whether or not edit mode is on.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToSelected(holder, item);
            }
        });
    }

    // 更新编辑按钮状态
    private void updateEditButton(boolean isEdit) {
        // A new background is built on each call. Outside edit mode the text is theme-coloured on
        // color_bg_ff_1d1d1e; in edit mode it is white on a theme-coloured fill. Both have a
        // theme-coloured outline.
        headerHolder.actionView.setText(isEdit ? R.string.news_finish : R.string.news_edit);
        // The value from getThemeColorRes is used directly as a colour for stroke, text and fill.
        int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        float cornerRadius = CORNER_RADIUS;
        int strokeWidth = STROKE_WIDTH;
        GradientDrawable backgroundOther = new GradientDrawable();
        backgroundOther.setCornerRadius(cornerRadius);
        backgroundOther.setStroke(strokeWidth, themeColor);
        if (!isEdit) {
            headerHolder.actionView.setTextColor(themeColor);
            backgroundOther.setColor(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e));

        } else {
            backgroundOther.setColor(AppThemeInstance.getInstance().getThemeColorRes());
            headerHolder.actionView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        headerHolder.actionView.setBackground(backgroundOther);
    }

    /**
     * 设置编辑模式
     *
     * @param editMode 是否处于编辑模式
     */
    private void setEditMode(boolean editMode) {
        // A call with the current value does nothing, so the save listener is not told twice.
        if (this.editMode == editMode) {
            return;
        }
        // Requires headerHolder, which exists only once a type 3 holder has been created.
        updateEditButton(editMode);
        if (editMode) {
            headerHolder.noteView.setText(R.string.news_drag_sort);
        } else {
            headerHolder.noteView.setText(R.string.news_check_join_channel);
            // Switching edit mode off is when unselections made by tapping type 2 items reach the
            // save listener.
            notifyChannelsChanged();
        }
        // notifyDataSetChanged only schedules a rebind. this.editMode is assigned just after,
        // before the layout pass runs the bind methods, so they see the new mode.
        notifyDataSetChanged();


        this.editMode = editMode;
        // Walks the rows attached now; any tv_name whose current text colour is white gets a white
        // background when edit mode is switched on.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);

            TextView nameView = view.findViewById(R.id.tv_name);
            if (nameView != null) {
                int currentTextColor = nameView.getCurrentTextColor();
                if (currentTextColor == context.getResources().getColor(R.color.white)) {
                    if (editMode) {
                        nameView.setBackgroundResource(R.color.white);
                    }
                }

            }
        }
    }

    /**
     * 通知数据已更改
     */
    private void notifyChannelsChanged() {
        // Splits the list, in display order, into type 2, type 1 and type 5 beans and skips
        // headers. It also writes isDefaultSub 1 or 0 into the type 2 and type 1 beans themselves;
        // type 5 beans keep theirs. Nothing is built if no save listener is set.
        if (saveListener != null) {
            ArrayList<ChannelBean> selected = new ArrayList<>();
            ArrayList<ChannelBean> unselected = new ArrayList<>();
            ArrayList<ChannelBean> always2Selected = new ArrayList<>();
            for (LabelSelectionItem item : items) {
                if (item.getItemType() == 2) {
                    ChannelBean bean = item.getLabel();
                    bean.setIsDefaultSub(1);
                    selected.add(bean);
                } else if (item.getItemType() == 1) {
                    item.getLabel().setIsDefaultSub(0);
                    unselected.add(item.getLabel());
                } else if (item.getItemType() == 5) {
                    always2Selected.add(item.getLabel());
                }
            }

            saveListener.setLabels(selected, unselected, always2Selected);
        }
    }

    /**
     * 查找最后一个可移动项的索引
     *
     * @return 最后一个可移动项的索引
     */
    private int findLastMovableIndex() {
        // Scans from the end, so [header3, 5, 2, header4, 1] gives 2; -1 means no type 2 or 5 item
        // exists.
        for (int i = items.size() - 1; i >= 0; i--) {
            LabelSelectionItem item = items.get(i);
            if (item.getItemType() == 2 || item.getItemType() == 5) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 查找第一个未选中项的索引
     *
     * @return 第一个未选中项的索引
     */
    private int findFirstUnselectedIndex() {
        // Scans from the front for the first type 1 item; -1 means every item is selected or a
        // header.
        for (int i = 0; i < items.size(); i++) {
            LabelSelectionItem item = items.get(i);
            if (item.getItemType() == 1) {
                return i;
            }
        }
        return -1;
    }

    private void onEditButtonClick(View v) {
        if (editMode) {
            setEditMode(false);
        } else {
            setEditMode(true);
        }
    }

    /**
     * 移动项目
     *
     * @param start 起始位置
     * @param end   结束位置
     */
    private void moveItem(int start, int end) {
        // An out-of-range start or end leaves the list unchanged; end is checked against the size
        // before the removal.
        if (start < 0 || start >= items.size() || end < 0 || end > items.size()) {
            return;
        }
        LabelSelectionItem tempItem = items.get(start);
        // Removing and then inserting shifts each item between the two positions by one, and
        // callers pick end with that removal in mind.
        items.remove(start);
        items.add(end, tempItem);
        // Reports one move to RecyclerView so it can animate it.
        notifyItemMoved(start, end);
    }

    // 数据源设置
    public void setItems(List<LabelSelectionItem> items) {
        // Unlike the constructor, this does no null check, so the list must not be null; it is
        // kept by reference.
        this.items = items;
        notifyDataSetChanged();
    }

    // 拖拽监听器设置
    public void setDragListener(ItemDragListener listener) {
        this.dragListener = listener;
    }


    /**
     * Receives the three channel lists each time notifyChannelsChanged runs.
     */
    public void setSaveListener(ChannelSortListener saveListener) {
        this.saveListener = saveListener;
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    // ViewHolder 实现
    private static class UnselectedItemHolder extends RecyclerView.ViewHolder {
        private TextView nameView;


        private UnselectedItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    private static class SelectedItemHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private LinearLayout itemLayout;
        private FrameLayout baseLayout;


        private SelectedItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            itemLayout = itemView.findViewById(R.id.ll_item);
            baseLayout = itemView.findViewById(R.id.base_layout);
        }
    }

    private static class EditHeaderHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView actionView;
        private TextView noteView;

        /**
         * Every header starts with the edit label and a theme-coloured outline of STROKE_WIDTH on
         * a CORNER_RADIUS background; type 4 headers then hide this button.
         */
        private EditHeaderHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            actionView = itemView.findViewById(R.id.tv_action);
            noteView = itemView.findViewById(R.id.tv_note);
            actionView.setText(R.string.news_edit);
            actionView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());


            int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
            float cornerRadius = CORNER_RADIUS;
            int strokeWidth = STROKE_WIDTH;
            GradientDrawable backgroundOther = new GradientDrawable();
            backgroundOther.setCornerRadius(cornerRadius);
            backgroundOther.setStroke(strokeWidth, themeColor);
            actionView.setBackground(backgroundOther);
        }
    }

    // 适配器方法实现
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own type code, which both onCreateViewHolder and
        // onBindViewHolder switch on.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelSelectionItem item = items.get(position);
        switch (holder.getItemViewType()) {
            case 1:
                bindUnselectedItem((UnselectedItemHolder) holder, item);
                break;
            case 2:
                bindEditableItem((SelectedItemHolder) holder, item);
                break;
            // Headers of type 3 and 4 bind only their title and a 2-pixel theme-coloured stroke on
            // the button background.
            case 3: {
                EditHeaderHolder h = (EditHeaderHolder) holder;
                h.titleView.setText(item.getTitle());

                int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
                GradientDrawable backgroundOther = (GradientDrawable) h.actionView.getBackground();
                backgroundOther.setStroke(2, themeColor);
            }
            break;
            case 4: {
                EditHeaderHolder h = (EditHeaderHolder) holder;
                h.titleView.setText(item.getTitle());

                int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
                GradientDrawable backgroundOther = (GradientDrawable) h.actionView.getBackground();
                backgroundOther.setStroke(2, themeColor);
            }
            break;
            case 5:
                bindSelectedItem((SelectedItemHolder) holder, item);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent seen is kept as the RecyclerView, which createDragShadow,
        // animateToPosition and setEditMode rely on.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) parent;
        }
        // context is refreshed on every creation, but the inflater is built once from the first
        // context.
        context = parent.getContext();
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            case 1:
                return new UnselectedItemHolder(inflater.inflate(R.layout.item_label_unselected, parent, false));
            case 2:
                return new SelectedItemHolder(inflater.inflate(R.layout.item_label_selected, parent, false));
            case 3:
                // Only a type 3 header is remembered and wired to toggle edit mode; each new type
                // 3 holder replaces the previous reference.
                headerHolder = new EditHeaderHolder(inflater.inflate(R.layout.item_label_title, parent, false));
                headerHolder.noteView.setText(this.context.getString(R.string.news_check_join_channel));
                headerHolder.actionView.setOnClickListener(this::onEditButtonClick);
                return headerHolder;
            case 4: {
                EditHeaderHolder holder = new EditHeaderHolder(inflater.inflate(R.layout.item_label_title, parent, false));
                holder.actionView.setVisibility(View.GONE);
                return holder;
            }
            case 5: {
                SelectedItemHolder holder = new SelectedItemHolder(inflater.inflate(R.layout.item_label_always_selected, parent, false));
                // Type 5 items get theme-coloured text once, at creation; binding does not change
                // it.
                holder.nameView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
                return holder;
            }
        }
        // A type code outside 1 to 5 gets no holder.
        return null;
    }


    /**
     * 返回之前是否需要退出编辑模式
     */
    public boolean exitEditMode() {
        // Returns true when the call was used to switch edit mode off, which also publishes the
        // lists; false means edit mode was already off.
        if (editMode) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    public List<LabelSelectionItem> getItems() {
        // Returns the live list the adapter reorders, not a copy.
        return items;
    }

    /**
     * 排除标题，获取可移动的项目数量
     */
    public int countMovableItems() {
        // Counts items of both types 2 and 5, skipping headers and unselected items.
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            LabelSelectionItem item = items.get(i);
            if (item.getItemType() == 2 || item.getItemType() == 5) {
                count++;
            }
        }
        return count;
    }

}
