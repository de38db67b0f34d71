/*
 * Shows channel labels in a wrapping flexbox list in this order: title, always-selected labels,
 * selected labels, second title, unselected labels. Labels can be dragged into a new order or
 * tapped to choose one. Both onViewCreated and setLabels build that list, and
 * LabelSelectionAdapter2, the ItemTouchHelper and this fragment's callbacks share it. A tap posts
 * a ChannelSelectEvent and closes the activity, and getChannelList returns the current order with
 * each bean's default-subscription flag set by section.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LabelSelectionAdapter2;
import com.dravator.basic.news.widget.GridSpacingDecoration;
import com.dravator.basic.news.widget.ItemMoveCallback;

import java.util.ArrayList;
import java.util.List;

import com.dravator.basic.news.listener.ChannelSortListener;
import com.dravator.basic.news.listener.ItemClickListener;
import com.dravator.basic.news.listener.ItemDragListener;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/LabelSelectionFragment")
public class LabelSelectionFragment extends ChannelFragment implements ItemDragListener, ChannelSortListener, ItemClickListener {

    /**
     * Argument keys for onViewCreated; each maps to a serialized List<ChannelBean>.
     */
    private static final String SELECTED_LABELS_KEY = "selected_labels";
    private static final String ALWAYS_SELECTED_LABELS_KEY = "always_selected_labels";
    private static final String UNSELECTED_LABELS_KEY = "unselected_labels";
    /**
     * Null until onViewCreated runs with arguments; setLabels and every listener method use it.
     */
    private LabelSelectionAdapter2 adapter;
    private RecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Only items carrying a label act. The event goes out on the default EventBus, and then the
     * activity is finished.
     */
    @Override
    public void onLabelClick(LabelSelectionItem item) {
        ChannelBean label = item.getLabel();
        if (label != null) {
            EventBus.getDefault().post(new ChannelSelectEvent(label));
            getActivity().finish();
        }
    }

    /**
     * ItemMoveCallback calls this as an item is dragged. Example: in [A,B,C], moving 2 to 0
     * removes C, leaving [A,B], then inserts it at 0 to give [C,A,B]. Only the list and the view
     * change; nothing is persisted.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        List<LabelSelectionItem> items = adapter.getItems();
        LabelSelectionItem item = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, item);
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The adapter calls this to begin a drag on a holder, through the helper attached in
     * onViewCreated.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Returns the adapter's exitEditMode result, calling it each time.
     */
    @Override
    public boolean isChannelEnabled() {
        return adapter.exitEditMode();
    }

    /**
     * Keeps the list's current order and skips the two title types 3 and 4. Selected type 2 beans
     * are flagged 1 and unselected type 1 beans 0, so both sections come back. Type 5 beans are
     * added untouched. With no items the result is empty.
     */
    @Override
    public List<ChannelBean> getChannelList() {
        List<ChannelBean> selectedLabels = new ArrayList<>();
        List<LabelSelectionItem> items = adapter.getItems();
        if (items != null) {
            for (LabelSelectionItem item : items) {
                int itemType = item.getItemType();
                if (itemType == 2) {
                    ChannelBean label = item.getLabel();
                    label.setIsDefaultSub(1);
                    selectedLabels.add(label);
                } else if (itemType == 5) {
                    selectedLabels.add(item.getLabel());
                }else if (itemType == 1) {
                    ChannelBean label = item.getLabel();
                    label.setIsDefaultSub(0);
                    selectedLabels.add(label);
                }
            }
        }
        return selectedLabels;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        recyclerView = new RecyclerView(getContext());
        // Each dp value is converted with applyDimension and cast to int, which truncates: at a
        // density of 2.625, 10dp is 26.25 and becomes 26px, while 8dp becomes exactly 21px.
        recyclerView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        // Disabling both clips lets items scroll into the padding and draw beyond their own
        // bounds.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments nothing is set up, yet the later calls that use adapter or
        // itemTouchHelper assume both exist.
        if (arguments == null) return;
        List<LabelSelectionItem> items = new ArrayList<>();
        // 添加“我的频道”标题及固定标签
        items.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
        // A missing or empty list adds nothing, but both title rows are always added.
        List<ChannelBean> alwaysSelectedLabels = (List<ChannelBean>) arguments.getSerializable(ALWAYS_SELECTED_LABELS_KEY);
        if (alwaysSelectedLabels != null && alwaysSelectedLabels.size() > 0) {
            for(ChannelBean label : alwaysSelectedLabels) {
                items.add(new LabelSelectionItem(5, label));
            }
        }

        // 添加已选标签
        List<ChannelBean> selectedLabels = (List<ChannelBean>) arguments.getSerializable(SELECTED_LABELS_KEY);
        if (selectedLabels != null && selectedLabels.size() > 0) {
            for(ChannelBean label : selectedLabels) {
                items.add(new LabelSelectionItem(2, label));
            }
        }
        items.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));


        // 添加未选标签
        List<ChannelBean> unselectedLabels = (List<ChannelBean>) arguments.getSerializable(UNSELECTED_LABELS_KEY);
        if (unselectedLabels != null && unselectedLabels.size() > 0) {
            for (ChannelBean label : unselectedLabels) {
                items.add(new LabelSelectionItem(1, label));
            }
        }

        // 创建适配器
        adapter = new LabelSelectionAdapter2(items);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection
                .ROW, FlexWrap.WRAP);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);

        // Spacing between labels comes from GridSpacingDecoration, given a 1dp size from
        // DensityUtils2.
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils2.dp(1.0F)));

        // Moves reach onItemMove through the callback. The adapter's sort role is registered here
        // with setSaveListener, and clicks with setItemClickListener.
        ItemTouchHelper.Callback callback = new ItemMoveCallback(this);
        adapter.setDragListener(this);
        adapter.setSaveListener(this);
        adapter.setItemClickListener(this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Replaces the adapter's items with a list built the same way as in onViewCreated, so the
     * adapter must already exist. The full redraw covers every position changing.
     */
    @Override
    public void setLabels(List<ChannelBean> selectedLabels, List<ChannelBean> unselectedLabels,
                          List<ChannelBean> alwaysSelectedLabels) {
        ArrayList<LabelSelectionItem> items = new ArrayList<>();

        // 添加“我的频道”标题及固定标签
        items.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
        if (alwaysSelectedLabels != null && alwaysSelectedLabels.size() > 0) {
            for(ChannelBean label : alwaysSelectedLabels) {
                items.add(new LabelSelectionItem(5, label));
            }
        }

        // 添加已选标签
        if (selectedLabels != null && selectedLabels.size() > 0) {
            for(ChannelBean label : selectedLabels) {
                items.add(new LabelSelectionItem(2, label));
            }
        }
        items.add(new LabelSelectionItem(4, getString(R.string.news_other_channel)));


        // 添加未选标签
        if (unselectedLabels != null && unselectedLabels.size() > 0) {
            for (ChannelBean label : unselectedLabels) {
                items.add(new LabelSelectionItem(1, label));
            }
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

}
