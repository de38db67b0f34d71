package com.dravator.basic.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.dao.ServiceDataDao;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceGroupAdapter;
import com.dravator.basic.main.adapter.ServiceEditAdapter;
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.BaseItemDivider;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Edits the user's common services: a draggable header grid above the grouped list. Save writes
 * the header order to the database.
 */
@Route(path = "/main/ServiceManageActivity")
public class ServiceManageActivity extends BaseRecyclerViewActivity<ActivityBaseRecyclerViewBinding> {
    ServiceEditAdapter serviceAdapter;

    List<ServiceGroupBean> serviceGroups = new ArrayList<>();

    List<ServiceBean> services = new ArrayList<>();

    private View createHeaderView() {

        // Saved services load only when the "common_service_key" flag is set. They are appended to
        // whatever services already holds, not swapped in.
        if (SpUtils.getBoolean(ServiceManageActivity.this, "common_service_key")) {
            ServiceDataDao serviceDataDao = AppDataBase.getInstance(ServiceManageActivity.this).getPostPraiseDao();
            // getAll returns a list directly, so the query runs on this thread.
            List<ServiceData> postPraises = serviceDataDao.getAll();
            for (ServiceData postPraise : postPraises) {
                services.add(postPraise.getServiceBean());
            }


        }
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_service_head_view, null);
        serviceAdapter = new ServiceEditAdapter(true, true);
        serviceAdapter.setOnItemChildClickListener((baseQuickAdapter, view, pos) -> onItemRemoved(baseQuickAdapter, view, pos));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int dragFlags;
                // Grid-like managers allow dragging in all four directions; a plain list allows
                // only up and down. The header grid therefore gets all four.
                if (layoutManager instanceof FlexboxLayoutManager || layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
                    //flag如果值是0，相当于这个功能被关闭
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                // With swipe flags 0, onSwiped is never reached.
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }


            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到开始的fromPosition
                int toPosition = target.getAdapterPosition();//得到最后的toPosition

                //获取原位置的数据
                ServiceBean bean = services.get(fromPosition);

                // The list is changed before notifyItemMoved reports it. Example: [A,B,C,D] from 2
                // to 3 gives [A,B,D,C].
                services.remove(fromPosition);
                services.add(toPosition, bean);
                serviceAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                //滑动时回调
            }
        });

        RecyclerView commentRecyclerView = headerView.findViewById(R.id.recyclerview_comment);

        commentRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        commentRecyclerView.setAdapter(serviceAdapter);
        upDataHeaderAdapter();

        commentRecyclerView.setNestedScrollingEnabled(false);
        itemTouchHelper.attachToRecyclerView(commentRecyclerView);
        TextView tvManager = headerView.findViewById(R.id.tv_manager);

        tvManager.setText("按住拖动调整顺序");
        tvManager.setTextColor(ContextCompat.getColor(this, R.color.percent40translucentBlack));
        tvManager.setTextSize(12);


        headerView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5));
        return headerView;

    }


    private void onItemRemoved(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
        serviceAdapter.notifyItemRemoved(pos);
        services.remove(pos);
        upDataHeaderAdapter();
        adapter.notifyDataSetChanged();

    }

    private void onCancelClick(View view) {
        Intent cancelIntent = new Intent();
        cancelIntent.putExtra("isChange", false);
        finish();
    }

    /**
     * Save replaces the whole table: deleteAll, then one row per header service in current order,
     * keyed by its id. The result carries isChange true with RESULT_OK.
     */
    private void onSaveClick(View view) {
        ServiceDataDao serviceDataDao = AppDataBase.getInstance(ServiceManageActivity.this).getPostPraiseDao();
        serviceDataDao.deleteAll();
        List<ServiceData> serviceDataList = new ArrayList<>();
        for (ServiceBean bean : services) {
            ServiceData newItemStorage = new ServiceData();
            newItemStorage.setId(bean.getId());
            newItemStorage.setServiceBean(bean);
            serviceDataList.add(newItemStorage);
        }
        serviceDataDao.insertAll(serviceDataList);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("isChange", true);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected boolean parseArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Groups from the bundle replace the initial list before initData filters them.
            serviceGroups = savedInstanceState.getParcelableArrayList("serviceGroupList");
        }
        return super.parseArguments(savedInstanceState);
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftBtn(R.string.cancel, 0, this::onCancelClick);
        titleBar.setLeftBtnTextColor(ContextCompat.getColor(this, R.color.alpha_60_black));
        titleBar.setRightBtn(R.string.string_save, 0, this::onSaveClick);
        titleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.lj_blue));
        titleBar.setTitle(getString(R.string.moreApp));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        // With drag rate 0 and refresh and load-more off, the list cannot be pulled.
        refreshLayout.setDragRate(0.0F);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }


    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The adapter is cast to SizeProvider, so the one from createAdapter must implement it
        // or this throws ClassCastException.
        return new ItemDivider.Builder(this)
                .colorResId(R.color.color_f5)
                .sizeProvider((BaseItemDivider.SizeProvider) adapter)
                .build();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // An existing adapter is reused, so repeated calls return the same instance.
        if (adapter == null) {
            adapter = new ServiceGroupAdapter(true);
        }
        return adapter;
    }

    /**
     * Returns the live list, so a caller's changes show in the header and are saved.
     */
    public List<ServiceBean> getHeaderData() {
        return services;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // drop groups that have no services
        Iterator<ServiceGroupBean> iterator = serviceGroups.iterator();
        while (iterator.hasNext()) {
            ServiceGroupBean bean = iterator.next();
            if (bean.getServiceList() == null || bean.getServiceList().isEmpty()) {
                iterator.remove();
            }
        }
        // Groups are filtered before this call, so groups with no services never render.
        adapter.setNewData(serviceGroups);
        // The header is added only once, so a second initData neither stacks headers nor appends
        // the saved services again.
        if (adapter.getHeaderLayout() == null) {
            adapter.addHeaderView(createHeaderView());
        }
    }

    /**
     * Only the reference changes. The header shows the new list after upDataHeaderAdapter, and
     * drag and Save then work on it.
     */
    public void setHeaderData(List<ServiceBean> serviceBeanList) {
        services = serviceBeanList;
    }


    public void upDataHeaderAdapter() {
        serviceAdapter.setNewData(services);
        // setNewData ignores the list it already holds: a service added to or removed from it shows once redrawn
        serviceAdapter.notifyDataSetChanged();
    }
}
