/*
 * Base screen for a paged account-detail list grouped by month. Subclasses supply the adapter, an
 * optional header view, optional filter choices and loadData, and this class wires up the refresh
 * layout, filter list, month picker and header. initView2 runs injection, initView and loadData in
 * that order. Paging lives in nextPageNum: refresh resets it to 1 and is the path for every
 * filter, month or retry change, load-more calls loadData with the page left as is, and
 * failLoadMore steps it back. dispatchTouchEvent slides the header up by changing its top margin
 * while the list moves beneath it.
 */
package com.dravator.basic.me.activity.account;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.view.TimePickerView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.ChoiceTypeAdapter;
import com.dravator.basic.me.adapter.MonthGroupAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 星 币 明 细 列 表
 */
public abstract class AccountListBaseActivity<T extends BasePresenter, Adapter extends MonthGroupAdapter> extends BaseActivity<T> {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_choice)
    RecyclerView rvChoice;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout headerLayout;
    @BindView(R.id.tv_date_choice)
    TextView tvDateChoice;
    @BindView(R.id.tv_choice_type)
    TextView tvChoiceType;
    @BindView(R.id.fl_header)
    FrameLayout flHeader;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.group_choice)
    Group groupChoice;
    @BindView(R.id.card_choice)
    CardView cardChoice;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.card_month)
    CardView cardMonth;
    private TimePickerView pickerView;

    /**
     * Full height of flHeader in pixels, measured in onWindowFocusChanged; while it is still 0 the
     * clamp in dispatchTouchEvent pins the top margin to 0, so the header cannot slide.
     */
    private int headerHeight = 0;
    /**
     * Page the next loadData should fetch; refresh sets it back to 1 and failLoadMore undoes one
     * step.
     */
    protected int nextPageNum = 1;
    protected int listPageSize = 10;
    //月份区间: yyyy-MM-01 ~ yyyy-MM-dd
    protected String startDate;
    /**
     * End of the picked month as yyyy-MM-dd, set in onDatePicked; null until a month is picked.
     */
    protected String selectedDate;

    private ChoiceTypeAdapter choiceAdapter;
    /**
     * Filled from getAdapter in initView and read by the scroll listener for the date label.
     */
    protected Adapter adapter;

    //筛选条件枚举
    protected int choiceType = 0;
    //触摸事件的起始y值
    private int touchStartY;
    private float touchStartRawY;
    //y向偏移量
    private int scrollOffset;
    //在拦截滚动事件时需要依赖此参数
    protected boolean headerScrollable = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_detail;
    }

    @Override
    protected void initView2() {
        // Injection runs first so route arguments are in place before initView and the first
        // loadData read them.
        ARouter.getInstance().inject(this);
        initView();
        loadData();
    }

    /**
     * Adds the subclass header to flHeader when there is one and hides flHeader otherwise; a
     * hidden header turns off the drag handling in dispatchTouchEvent and the margin reset in
     * refresh.
     */
    private void updateHeader() {
        final View header = getHeaderView();
        if(getHeaderView() != null)
            flHeader.addView(header);
        flHeader.setVisibility(header != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Shrinks the last two characters to half size; a 6-character string gets the span on indexes
     * 4 to 6. str needs at least two characters, or the span start is negative and setSpan rejects
     * it.
     */
    public SpannableString changeTextSize(String str) {
        SpannableString spannableString = new SpannableString(str);
        int firstIndex = str.length() - 2;
        int lastIndex = str.length();
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
        spannableString.setSpan(relativeSizeSpan, firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 解决顶部View与Adapter数据冲突的问题
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Header sliding applies only while the header is shown and allowed to move and neither
        // the filter list nor the empty view is visible; otherwise the event passes straight
        // through.
        if(flHeader.getVisibility() != View.VISIBLE || !headerScrollable || rvChoice.getVisibility() == View.VISIBLE || emptyLayout.getVisibility() == View.VISIBLE)
            return super.dispatchTouchEvent(ev);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)flHeader.getLayoutParams();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN :
                // Stores the finger position offset by the list's scroll total and the current
                // margin, so that on MOVE one subtraction gives the new margin directly.
                touchStartY = (int)(scrollOffset - lp.topMargin + ev.getRawY());
                touchStartRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE :
                // Example: headerHeight 200, scrollOffset 0, margin 0 and a DOWN at rawY 500 give
                // touchStartY 500; a MOVE to 380 gives y -120 and margin -120, a MOVE to 200 gives
                // -300, clamped to -200, and dragging below 500 clamps to 0.
                final int y = (int)ev.getRawY() - touchStartY;
                if(y < -headerHeight) {
                    lp.topMargin = -headerHeight;
                    flHeader.setLayoutParams(lp);
                }
                lp.topMargin = Math.max(Math.min(y, 0), -headerHeight);
                flHeader.setLayoutParams(lp);
                break;
        }
        // The event is passed on in every case, so the list still scrolls under the moving header.
        return super.dispatchTouchEvent(ev);
    }

    public abstract Adapter getAdapter();

    protected void initView() {
        adapter = getAdapter();
        rvList.setAdapter(adapter);

        headerLayout.setSticky(true);

        // Load-more goes to onRefresh, which calls loadData without touching nextPageNum.
        refreshLayout.setOnLoadMoreListener(this::onRefresh);

        // When a subclass returns no choices or an empty list, the filter card is made invisible
        // and choiceAdapter stays null.
        if(setChoiceBean() != null && setChoiceBean().size() != 0){
            choiceAdapter = new ChoiceTypeAdapter(this, setChoiceBean());
            rvChoice.setAdapter(choiceAdapter);
            rvChoice.setOnClickListener(AccountListBaseActivity::hideView);
            choiceAdapter.setItemClickListener(this::onChoiceSelected);

        }else {
            cardChoice.setVisibility(View.INVISIBLE);
        }


        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // scrollOffset is a running sum of list scroll, kept only while the header is
                // visible; dispatchTouchEvent folds it into the drag start.
                if(flHeader.getVisibility() == View.VISIBLE)
                    scrollOffset += dy;
                // With no data there is no item to take a month from, so the label keeps its
                // current text.
                if(adapter.getDataCount() == 0)
                    return;

                final LinearLayoutManager lm = (LinearLayoutManager)rvList.getLayoutManager();
                final int selectedPosition = lm.findFirstVisibleItemPosition();
                // The date label follows the first visible item, so it names the month currently
                // at the top.
                tvDateChoice.setText(adapter.getDateAt(selectedPosition));
            }
        });
        updateHeader();

        // The label shows the current month until the list scrolls or a month is picked.
        tvDateChoice.setText(DateUtils.format(new Date().getTime(), "yyyy年MM月"));

        emptyLayout.setOnLayoutClickListener(this::onEmptyRetry);
    }

    /**
     * By default there are no filter choices; subclasses override this to fill the filter list.
     */
    public List<ChoiceTypeBean> setChoiceBean(){
        return null;
    }

    public abstract void loadData();

    public abstract View getHeaderView();


    /**
     * All four ids share this handler: the filter-type label toggles the filter group, and a tap
     * on v_shadow closes it.
     */
    @OnClick({R.id.left_btn, R.id.tv_date_choice, R.id.tv_choice_type, R.id.v_shadow})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.left_btn){
            finish();
        }else if(view.getId() == R.id.tv_date_choice){
            showDatePicker();
        }else if(view.getId() == R.id.tv_choice_type){
            groupChoice.setVisibility(groupChoice.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }else if(view.getId() == R.id.v_shadow){
            groupChoice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured when the window gains focus, by which time flHeader has been laid out; once the
        // value is positive it is kept.
        if(headerHeight <= 0)
            headerHeight = flHeader.getBottom() - flHeader.getTop();
    }



    /**
     * Closes the filter group, shows the chosen name, marks it in the list, then reloads from page
     * 1 with the new choiceType.
     */
    private void onChoiceSelected(int position, Object item, View view) {
        groupChoice.setVisibility(View.GONE);
        final ChoiceTypeBean bean = (ChoiceTypeBean)item;
        tvChoiceType.setText(bean.getChoiceName());
        choiceAdapter.setSelectedType(bean.getChoiceType());
        choiceType = bean.getChoiceType();
        refresh();

    }



    /**
     * Brings the header fully back into view, re-enables load-more after an earlier no-more-data
     * state and restarts paging at 1 before loading.
     */
    public void refresh(){
        if(flHeader.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flHeader.getLayoutParams();
            lp.topMargin = 0;
            flHeader.setLayoutParams(lp);
        }
        refreshLayout.resetNoMoreData();
        nextPageNum = 1;
        loadData();
    }

    /**
     * A failed load-more: the page number goes back, so the next load-more asks for it again.
     */
    protected void failLoadMore() {
        nextPageNum--;
        refreshLayout.finishLoadMore(false);
    }

    private static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Unlike refresh(), this keeps nextPageNum and the header margin as they are.
     */
    private void onRefresh(RefreshLayout refreshLayout){
        loadData();
    }

    private void onEmptyRetry(View view) {
        // Puts the empty view into its loading state before reloading from page 1.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refresh();
    }

    private void showDatePicker() {
        // Header dragging is off while the picker is up and comes back in onPickerDismiss. The
        // picker is built once, shows only year and month wheels, and allows months up to the
        // current one.
        headerScrollable = false;
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        if(pickerView == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2010, 0, 1);
            pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, this::onDatePicked)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setDate(calendar)
                    .setLayoutRes(R.layout.layout_pickerview_time, this::bindPickerLayout)
                    .setRangDate(startDate, calendar)
                    .setDividerColor(getResources().getColor(R.color.color_det_text_66_99))
                    .setTextColorCenter(getResources().getColor(R.color.color_tit_33_dd))
                    .setTextColorOut(getResources().getColor(R.color.color_det_text_66_99))
                    .setBgColor(getResources().getColor(R.color.empty_bg))
                    .build();

        }
        // Set on every show, so each dismissal, by submit or by cancel, restores headerScrollable.
        pickerView.setOnDismissListener(this::onPickerDismiss);
        pickerView.show();
    }

    private void onPickerDismiss(Object dialog){
        headerScrollable = true;
    }

    private void bindPickerLayout(View view) {
        view.findViewById(R.id.btnSubmit).setOnClickListener(this::onDateSubmit);
        view.findViewById(R.id.btnCancel).setOnClickListener(this::onDateCancel);
    }

    private void onDateSubmit(View view) {
        // returnData hands the wheel selection to onDatePicked before the picker closes.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onDateCancel(View view) {
        pickerView.dismiss();
    }

    private void onDatePicked(Date date, View v) {
        //结束日期: yyyy-MM-dd, dd需要根据所选月份动态分配
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Day 0 of the next month rolls back to the last day of the picked month under lenient
        // Calendar: picking an April calls set(year, 4, 0) and gives day 30, and a February in a
        // leap year gives 29.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 0);

        selectedDate = DateUtils.format(date.getTime(), "yyyy-MM") + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        // Keeps the wheels on the picked month the next time the picker opens.
        pickerView.setDate(calendar);
        tvDateChoice.setText(DateUtils.format(date.getTime(), "yyyy年MM月"));
        refresh();
    }


}
