/*
 * Shows the channels from the "channel" intent extra in a three-column grid. Tapping a channel
 * posts a `ChannelSelectEvent` on the default EventBus and closes the screen. Tapping the toolbar
 * closes it without posting. `initView2` reads the extra before `initChannelList`, because the
 * adapter is given the list as it is built.
 */
package com.dravator.basic.main.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ChannelAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

@Route(path = "/main/selectChannelActivity")
public class SelectChannelActivity extends BaseActivity {
    private ArrayList<ChannelBean> channelList;
    private ChannelAdapter channelAdapter;
    @BindView(R.id.rec_channel)
    LRecyclerView recChannel;

    private void initChannelList() {
        // A vertical grid of three columns, so channels fill rows left to right.
        GridLayoutManager gridLayoutManage = new GridLayoutManager(context, 3);
        gridLayoutManage.setOrientation(GridLayoutManager.VERTICAL);
        recChannel.setLayoutManager(gridLayoutManage);
        channelAdapter = new ChannelAdapter(context);
        channelAdapter.setList(channelList);
        recChannel.setAdapter(new LRecyclerViewAdapter(channelAdapter));
        channelAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object obj, View v) {
                // Items come from `channelList`, so the cast to `ChannelBean` matches what the
                // adapter was given.
                ChannelBean channelBean = (ChannelBean) obj;
                // 选择栏目
                EventBus.getDefault()
                        .post(new ChannelSelectEvent(channelBean));
                // `finish` is called after the post, so the event goes out before the screen
                // closes.
                finish();
            }
        });
    }

    @Override
    protected void initView2() {
        // `getParcelableArrayListExtra` returns null when the intent has no "channel" extra.
        channelList = getIntent().getParcelableArrayListExtra("channel");
        initChannelList();

    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @OnClick(R.id.toolbar)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_channel;
    }
}
