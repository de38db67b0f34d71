/*
 * Shows the reading history held by the ReadHistory singleton as a list, opens an entry through
 * NewsRouter when it is tapped, and lets the user clear the whole history. initView2 copies the
 * current history into a fresh list when the screen is built. Clearing empties the singleton,
 * writes it to disk and empties the adapter. The EmptyLayout is hidden when there are items and is
 * set to type 9 when the list is empty or has just been cleared.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ReadHistory;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/me/HistoryActivity")
public class HistoryActivity extends BaseActivity implements BaseClickAdapter.OnItemClickListener2 {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    private HistoryAdapter adapter;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, HistoryActivity.class));
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(HistoryActivity.this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.me_read_history));
        rightBtn.setVisibility(View.VISIBLE);
        // The clear icon follows the app theme: the blue theme gets one drawable and every other
        // theme gets the red one.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            rightBtn.setImageResource(R.drawable.vc_history_clear);
        } else {
            rightBtn.setImageResource(R.drawable.vc_history_clear_red);
        }
        DividerDecoration divider = ItemDecorationUtils.createListDivider(HistoryActivity.this);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter(HistoryActivity.this);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Pull-to-refresh is switched off because the list is filled only from the local history.
        recyclerView.setNoMore(false);
        recyclerView.setPullRefreshEnabled(false);
        adapter.setItemClickListener(this);
        List<NewsItemBean> list=new ArrayList<>();
        // A null history is treated as empty instead of being passed to addAll.
        if (ReadHistory.getInstance().getHistory()!=null){
            list.addAll(ReadHistory.getInstance().getHistory());
        }
        if (!list.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.updateItems(true, list);
        } else {
            emptyView.setErrorType(9);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // The item is cast to NewsItemBean, which matches what initView2 put into the adapter.
        NewsRouter.openNewsItem(context, (NewsItemBean) item);
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.empty_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id != R.id.empty_view && id == R.id.right_btn) {
            // Clearing the singleton, saving it, then clearing the adapter and showing the empty
            // view keeps memory, disk and screen in step, so the cleared state is persisted and
            // not just shown.
            ReadHistory.getInstance().clearHistory();
            ReadHistory.getInstance().saveToDisk();
            adapter.clearItems();
            emptyView.setErrorType(9);
        }
    }
}
