package com.dravator.basic.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.PaperPeriodAdapter;
import com.dravator.basic.main.fragment.ReadNewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择报纸
 */

public class SelectedNewsPaperActivity extends BaseActivity {

    @BindView(R.id.rec_read)
    LRecyclerView rec_read;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    private PaperPeriodAdapter paperAdapter;
    private List<LastPeriodBean> paperList = new ArrayList<>();
    private LRecyclerViewAdapter lRecyclerAdapter;

    private void initRecycler() {
        // Three columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_read.setLayoutManager(gridLayoutManager);
        paperAdapter = new PaperPeriodAdapter(context);
        // The list gets the LRecyclerViewAdapter wrapper, while items are still fed to
        // paperAdapter.
        lRecyclerAdapter = new LRecyclerViewAdapter(paperAdapter);
        rec_read.setAdapter(lRecyclerAdapter);
        paperAdapter.setItemClickListener((position, item, view) -> onPaperSelected(position, item, view));
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_read_news_paper;
    }

    /**
     * The choice goes back through static fields on ReadNewsFragment, not a result Intent. Both
     * fields are set before finish so they are in place on return.
     */
    private void onPaperSelected(int position, Object item, View view) {
        ReadNewsFragment.isSelected = true;
        LastPeriodBean bean = (LastPeriodBean) item;
        ReadNewsFragment.lastPeriodBean = bean;
        finish();
    }


    @Override
    protected void initView2() {
        // Must run before the extras are read, because updateItems goes to the paperAdapter
        // created here.
        initRecycler();
        if (getIntent() != null) {
            paperList = getIntent().getParcelableArrayListExtra("papers");
            paperAdapter.updateItems(true, paperList);
        }
        btnClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * The "papers" key must match the one read in initView2.
     */
    public static void startPaperActivity(Activity activity, ArrayList<LastPeriodBean> papers) {
        Intent intent = new Intent(activity, SelectedNewsPaperActivity.class);
        intent.putExtra("papers", papers);
        activity.startActivity(intent);
    }
}
