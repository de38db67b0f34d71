/*
 * Lets the user reorder channel labels by dragging them in a wrapping flexbox list, and pick one
 * by tapping. The arguments, or later setLabels, are flattened into one LabelSelectionItem list
 * whose type codes mark its sections. The adapter, the ItemTouchHelper and this fragment's
 * listener methods all act on that list. Drags store a per-channel sort flag, a tap posts a
 * ChannelSelectEvent and closes the activity, and getChannelList reads the final order back.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LabelSelectionAdapter;
import com.dravator.basic.news.widget.ItemMoveCallback;

import java.util.ArrayList;
import java.util.List;

import com.dravator.basic.news.listener.ChannelSortListener;
import com.dravator.basic.news.listener.ItemClickListener;
import com.dravator.basic.news.listener.ItemDragListener;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/LabelEerDuoSiFragment")
public class LabelEditFragment extends ChannelFragment implements ItemDragListener, ChannelSortListener, ItemClickListener {

    private static final String SELECTED_LABELS_KEY = "selected_labels";
    private static final String ALWAYS_SELECTED_LABELS_KEY = "always_selected_labels";
    private static final String UNSELECTED_LABELS_KEY = "unselected_labels";
    private static final String CHANNEL_ID_KEY = "channel_id";
    /**
     * Holds the single item list that every other method reads or replaces; it is set in
     * onViewCreated.
     */
    private LabelSelectionAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Read from the arguments, passed to the adapter, and appended to the key that onItemMove
     * writes through SpUtils.
     */
    private String channelId;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Items without a label do nothing. For the others, the event is posted on the default
     * EventBus before the hosting activity finishes.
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
     * Reached through ItemMoveCallback during a drag. Removing and then inserting shifts the items
     * in between: in [A,B,C,D], moving 1 to 3 removes B, leaving [A,C,D], then inserts it at 3 to
     * give [A,C,D,B]; notifyItemMoved(1,3) shows the same change.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        List<LabelSelectionItem> items = adapter.getItems();
        LabelSelectionItem item = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, item);
        adapter.notifyItemMoved(fromPosition, toPosition);
        // 记录该频道的排序已被调整
        SpUtils.put(requireContext(), "KEY_EDIT_CHANNEL_SORT_" + channelId, true);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public boolean isChannelEnabled() {
        return adapter.exitEditMode();
    }

    /**
     * Walks the items in their current, dragged order and skips the title types 3 and 4. Type 2
     * beans get isDefaultSub 1, type 1 beans get 0, and type 5 beans pass unchanged. Example:
     * [title, A:5, B:2, title, C:1] gives [A, B with 1, C with 0]. With no items the result is an
     * empty list.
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
                } else if (itemType == 1) {
                    ChannelBean label = item.getLabel();
                    label.setIsDefaultSub(0);
                    selectedLabels.add(label);
                }
            }
        }
        return selectedLabels;
    }

    /**
     * Builds the list in code with 10dp padding on the sides and 8dp on top and bottom. With
     * clipToPadding off, items scroll through the padding; with clipChildren off, a child may draw
     * past its own bounds.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setPadding(ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(8.0F));
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Returning here leaves adapter and itemTouchHelper null, and the other methods assume
        // both exist.
        if (arguments == null) return;
        List<LabelSelectionItem> items = new ArrayList<>();

        // 添加“我的频道”标题及固定标签
        items.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
        // Any of the three lists may be missing or empty, but the two title rows are added
        // regardless, so the list always has at least two items.
        List<ChannelBean> alwaysSelectedLabels = (List<ChannelBean>) arguments.getSerializable(ALWAYS_SELECTED_LABELS_KEY);
        if (alwaysSelectedLabels != null && alwaysSelectedLabels.size() > 0) {
            for (ChannelBean label : alwaysSelectedLabels) {
                items.add(new LabelSelectionItem(5, label));
            }
        }

        // 添加已选标签
        List<ChannelBean> selectedLabels = (List<ChannelBean>) arguments.getSerializable(SELECTED_LABELS_KEY);
        if (selectedLabels != null && selectedLabels.size() > 0) {
            for (ChannelBean label : selectedLabels) {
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

        // Read before the adapter is built because the adapter's constructor takes it.
        channelId = arguments.getString(CHANNEL_ID_KEY);

        // 创建适配器
        adapter = new LabelSelectionAdapter(items, channelId);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection
                .ROW, FlexWrap.WRAP);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);

        // The callback sends moves to onItemMove, and the adapter reaches onStartDrag, the sort
        // role and onLabelClick through the listeners set here.
        ItemTouchHelper.Callback callback = new ItemMoveCallback(this);
        adapter.setDragListener(this);
        adapter.setSortListener(this);
        adapter.setClickListener(this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Rebuilds the same sectioned list from the given lists and swaps it into the existing
     * adapter, so onViewCreated must already have created it. notifyDataSetChanged redraws
     * everything, since any position may change.
     */
    @Override
    public void setLabels(List<ChannelBean> selectedLabels, List<ChannelBean> unselectedLabels,
                          List<ChannelBean> alwaysSelectedLabels) {
        ArrayList<LabelSelectionItem> items = new ArrayList<>();

        // 添加“我的频道”标题及固定标签
        items.add(new LabelSelectionItem(3, getString(R.string.news_my_channel)));
        if (alwaysSelectedLabels != null && alwaysSelectedLabels.size() > 0) {
            for (ChannelBean label : alwaysSelectedLabels) {
                items.add(new LabelSelectionItem(5, label));
            }
        }

        // 添加已选标签
        if (selectedLabels != null && selectedLabels.size() > 0) {
            for (ChannelBean label : selectedLabels) {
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
