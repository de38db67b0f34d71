/*
 * A popup list of channels. The constructor inflates the layout, sets up a RecyclerView with an
 * adapter and divider, and starts an asynchronous channel-list request. The result either fills
 * the list or dismisses the popup. Tapping a row opens that channel and closes the popup. Showing
 * the popup again while the list is empty sends the request once more.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.NthToolbarAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.dravator.xinhuasdk.utils.DensityUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class NTHHomeToolbarPop extends BasePopupWindow {

    private NthToolbarAdapter toolbarAdapter;

    private LinearLayout containerLayout;

    public NTHHomeToolbarPop(Context context) {
        super(context);
        // BasePopup 3 takes its content through setContentView, before any findViewById.
        setContentView(onCreateContentView());
        containerLayout = findViewById(R.id.ll_container);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        toolbarAdapter = new NthToolbarAdapter();
        recyclerView.setAdapter(toolbarAdapter);
        // Clicks go to onChannelClicked, which casts the tapped adapter item to ChannelBean.
        toolbarAdapter.setOnItemClickListener(this::onChannelClicked);
        // A divider follows every row, the last one included. The first margin value is 50dp
        // converted to pixels and the second is 0.
        recyclerView.addItemDecoration(new ItemDivider.Builder(context)
                .drawable(R.drawable.shape_tool_list_divider)
                .margin((int) DensityUtils.dp2px(context, 50f), 0)
                .showLastDivider()
                .build());
        loadChannels();
    }

    private void onChannelClicked(BaseQuickAdapter adapter, View view, int position) {
        ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
        NewsRouter.openChannelBean(getContext(), channelBean);
        dismiss();
    }

    private void loadChannels() {
        ChannelListParams params = new ChannelListParams();
        // This code picks which channel list the request asks for.
        params.setCode("huzhouhomepageadd");
        ChannelListHelper.loadChannelListAsync(getContext(), params, new ChannelListHelper.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult channelListResult) {
                // A null result returns without calling dismiss() and leaves the pop as it was. A
                // missing or empty list calls dismiss() instead.
                if (channelListResult == null) {
                    return;
                }
                List<ChannelBean> data = channelListResult.getList();
                if (data == null || data.size() <= 0) {
                    dismiss();
                    return;
                }
                // The background is set only once rows exist, so an empty popup has none.
                containerLayout.setBackgroundResource(R.drawable.shape_nth_toolbar_bg);
                toolbarAdapter.setList(data);
            }
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.layout_nth_home_toolbar);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void showPopupWindow(View anchorView) {
        super.showPopupWindow(anchorView);
        // When it is shown with an empty adapter, the channels are requested again, so a failed or
        // empty earlier load gets retried. A null adapter is skipped.
        if (toolbarAdapter != null && toolbarAdapter.getItemCount() == 0) {
            loadChannels();
        }
    }
}
