package com.dravator.basic.main.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.main.SelectLocationActivityPresenter;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LocationSelectAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the sub-channels of the channel passed in, with the current one marked. Picking a row
 * posts a ChangeChannel event and closes the screen.
 */
@Route(path = "/main/selectLocationActivity")
public class SelectLocationActivity extends BaseActivity implements
        SelectLocationActivityWrapper.View {
    protected ChannelBean channel;
    protected ChannelBean currentChannel;
    SelectLocationActivityWrapper.Presenter locationPresenter;
    @BindView(R.id.rec_channel)
    RecyclerView recChannel;
    @BindView(R.id.searchKey)
    EditText searchKey;
    private List<ChannelBean> channelList;
    private LocationSelectAdapter channelAdapter;

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected void initView2() {
        // A presenter already supplied through setPresenter is kept rather than replaced.
        if (locationPresenter == null) {
            locationPresenter = new SelectLocationActivityPresenter(this, this);
        }
        channel = getIntent().getParcelableExtra("channel");
        currentChannel = getIntent().getParcelableExtra("current_channel");
        // Views are built before the null check, so the list and search box exist even without a
        // channel. In that case the list just stays empty.
        initView();
        if (null == channel) {
            return;
        }
        requestChannelList();

    }

    private void requestChannelList() {
        // Only a channel whose isShowSub is 1 requests its children. For any other value nothing
        // is loaded.
        if (channel.getIsShowSub() == 1) {
            ChannelListParams channelListParams = new ChannelListParams();
            channelListParams.setCode(channel.getAlias());
            channelListParams.setJsonPath(channel.getChannelInfoJsonPath());
            channelListParams.setUseCache(true);
            channelListParams.setLongCode(channel.getLongCode());
            locationPresenter.requestChannelListByCode(channelListParams);
        }
    }


    private void initView() {
        ItemDivider itemDivider = new ItemDivider.Builder(context)
                .sizeResId(R.dimen.lay_1)
                .color(Color.parseColor("#ffefefef"))
                .build();
        channelAdapter = new LocationSelectAdapter();
        recChannel.setAdapter(channelAdapter);
        recChannel.addItemDecoration(itemDivider);
        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A null item still closes the screen but posts no event.
                ChannelBean channelBean = channelAdapter.getChannelAt(position);
                if (channelBean != null) {
                    EventBus.getDefault().post(new ChangeChannel(channelBean));
                }
                finish();
            }
        });
        searchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-runs the adapter filter on the full current text, not just
                // the changed part.
                channelAdapter.createFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Marks, in place, every channel whose alias equals the current channel's alias, and returns
     * the same list. A null or empty list, or no current channel, comes back unchanged. The flag
     * is only ever set here, never cleared.
     */
    public List<ChannelBean> applyData(List<ChannelBean> list) {
        if (list == null || list.size() == 0 || currentChannel == null) {
            return list;
        }
        for (ChannelBean channelBean : list) {
            if (StringUtils.equals(channelBean.getAlias(), currentChannel.getAlias())) {
                channelBean.setSelected(true);
            }
        }
        return list;
    }


    @Override
    public void handleError(boolean requestreload, String requestuuid, int status, String errMsg) {

    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // A null list in the result leaves the adapter's earlier data on screen.
        channelList = applyData(channelListResult.getList());
        if (channelList != null) {
            channelAdapter.setList(channelList);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    public void setPresenter(SelectLocationActivityWrapper.Presenter presenter) {
        this.locationPresenter = presenter;
    }

}
