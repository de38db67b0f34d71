/*
 * Shows one channel's program schedule: a strip of seven dates, from tomorrow back to five days
 * ago, and the program list for the selected date. initWidget reads the arguments, builds the
 * dates and both adapters, and asks the presenter for the selected date. handleEPGResult fills
 * programs (all entries) and visiblePrograms (unshielded entries, the list the adapter draws), and
 * caches the list on the matching DateItem so that selecting that date again skips the request.
 * When index 1 (today) is selected, highlightCurrentProgram marks the program on air, posts a
 * ChangeProgramEvent, scrolls to it, and arms a one-shot Timer that repeats the check when the
 * next program starts.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.DateUtils2;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.rtf.EPGPresenter;
import com.dravator.basic.dao.wrapper.rtf.EPGWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.DateAdapter;
import com.dravator.basic.rft.adapter.EPGAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * The path must match the one newInstance builds, because instances are only obtained through
 * ARouter.
 */
@Route(path = "/rft/EPGFragment")
public class EPGFragment extends BaseFragment implements EPGWrapper.View {

    /**
     * Argument keys are written by newInstance and read back in initWidget, so the two must use
     * the same keys and types.
     */
    public static final String SELECT_PROGRAM_ID = "SELECT_PROGRAM_ID";
    public static final String SELECT_IDX = "SELECT_IDX";
    public static final String IS_TIME_TASK = "IS_TIME_TASK";
    private static final String CHANNEL_ID_KEY = "CHANNEL_ID";
    public static final String IS_OPEN_RECORD = "IS_OPEN_RECORD";
    public static final String IS_BROADCAST_IMG = "IS_BROADCAST_IMG";
    /**
     * Labels for entries 0 to 2 of dates, in the order initDates generates them, starting from
     * tomorrow and stepping back one day.
     */
    private static final String[] DATE_LABELS = {"明天", "今天", "昨天"};

    @BindView(R.id.recycler_view_date)
    RecyclerView recyclerViewDate;
    @BindView(R.id.recycler_view_program)
    RecyclerView recyclerViewPragram;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set through setPresenter or created on first use in loadEpg, and released and nulled in
     * onDestroy.
     */
    private EPGWrapper.Presenter presenter;

    private DateAdapter dateAdapter;
    private EPGAdapter programAdapter;

    /**
     * Seven entries from tomorrow back to five days ago, so index 1 is today, and an entry's index
     * here is the value kept in selectIdx.
     */
    private List<DateItem> dates = new ArrayList<>();
    private DateItem selectedDate;
    /**
     * programs holds the whole list for the selected date, including shielded entries.
     * visiblePrograms is the subset the adapter shows, so a program's index in one list can differ
     * from its index in the other.
     */
    private List<EPGBean> programs = new ArrayList<>();
    private List<EPGBean> visiblePrograms = new ArrayList<>();

    private String channelId;
    private boolean openRecord;
    private int broadcastImg;

    /**
     * Defaults to 1, today, but is overwritten from the arguments whenever they exist.
     */
    private int selectIdx = 1;
    private String selectProgramId = "";
    private boolean isTimeTask = true;
    private Timer liveTimer;
    private LinearLayoutManager layoutManager;
    /**
     * The task runs on the Timer's thread, so it posts to the UI thread. scheduleLiveRefresh
     * replaces this instance each time it arms a timer.
     */
    private TimerTask liveTimerTask = new TimerTask() {
        @Override
        public void run() {
            activity.runOnUiThread(() -> refreshLive());
        }
    };
    /**
     * Set by moveToPosition when the target is below the visible range, and consumed by
     * ProgramScrollListener once that smooth scroll goes idle.
     */
    private boolean pendingScroll = false;
    private int scrollTargetPosition;

    private void scrollToProgram(int position) {
        moveToPosition(layoutManager, recyclerViewPragram, position);
    }

    /**
     * The reply comes back asynchronously through handleEPGResult or handleError, which both stop
     * the refresh spinner and replace the loading state shown here.
     */
    private void loadEpg(String channelId, String dateTime) {
        if (presenter == null) {
            presenter = new EPGPresenter(getContext(), this);
        }

        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        params.setDateTime(dateTime);

        presenter.requestEPG(params);

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    /**
     * A program counts as live only when the current time is strictly between its start and end,
     * so start 10:00 and end 11:00 at 10:30 gives live. The selected date index and the channel go
     * with the event so that receivers can tell where it came from.
     */
    private void postChangeEvent(EPGBean epgBean) {
        ChangeProgramEvent changeProgramEvent = new ChangeProgramEvent(epgBean);

        long current = System.currentTimeMillis();
        boolean isLive = epgBean.getStartTime() < current && epgBean.getEndTime() > current;
        changeProgramEvent.setLive(isLive);
        changeProgramEvent.setSelectDateIdx(selectIdx);
        changeProgramEvent.setBelongToChannelId(channelId);

        EventBus.getDefault().post(changeProgramEvent);
    }

    /**
     * Runs only when timed updates are enabled and today is the selected date. The loop assumes
     * programs are in start order. The first entry that starts after now becomes next and leaves
     * live at -1. Otherwise the first entry whose end is at or after now is live and the one after
     * it is next. Example with 9-10, 10-11 and 11-12 at 10:30: entry 0 has ended, so entry 1 is
     * live and next is 2. If every program has ended, both stay -1 and nothing happens.
     */
    private void highlightCurrentProgram(List<EPGBean> programs) {
        if (!isTimeTask || dateAdapter.getSelectedPosition() != 1) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        int live = -1;
        int next = -1;
        for (int i = 0; i < programs.size(); i++) {

            if (programs.get(i).getStartTime() > currentTimeMillis) {
                next = i;
                break;
            }

            if (programs.get(i).getEndTime() >= currentTimeMillis) {
                live = i;
                next = i + 1;
                break;
            }
        }
        if (live > -1) {
            programAdapter.setSelectedProgram(programs.get(live));
            programAdapter.notifyDataSetChanged();
            postChangeEvent(programs.get(live));

            // The adapter draws visiblePrograms, so the scroll target is looked up there. A
            // shielded live program is highlighted but not scrolled to. The 300 ms delay gives the
            // list time to lay out after notifyDataSetChanged.
            int finalLive = visiblePrograms.indexOf(programs.get(live));
            if (finalLive >= 0) {
                new Handler().postDelayed(() -> scrollToProgram(finalLive), 300);
            }
        }

        // The timer fires when the next program starts: next at 11:00 with now 10:30 gives
        // 1,800,000 ms. If that start has already passed, the first later entry with a future
        // start is used, and when there is none no timer is armed.
        if (next < programs.size() && next >= 0 && programs.get(next) != null) {
            long delay = programs.get(next).getStartTime() - currentTimeMillis;
            if (delay > 0) {
                scheduleLiveRefresh(delay);
            } else {
                for (int i = next + 1; i < programs.size(); i++) {
                    if (programs.get(i).getStartTime() - currentTimeMillis > 0) {
                        // 此时，要启动定时器去做下一条的任务
                        scheduleLiveRefresh(programs.get(i).getStartTime() - currentTimeMillis);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Cancels the previous timer and task so that only one refresh is ever pending. A cancelled
     * java.util.Timer cannot schedule again, so a fresh Timer and TimerTask are built each time.
     */
    private void scheduleLiveRefresh(long delay) {
        if (liveTimer != null) {
            liveTimer.cancel();
            liveTimerTask.cancel();
        }
        liveTimer = new Timer();
        liveTimerTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> refreshLive());
            }
        };
        liveTimer.schedule(liveTimerTask, delay);
    }

    /**
     * Uses the whole programs list, not visiblePrograms, so that shielded entries still count when
     * working out which program is live and when the next one starts.
     */
    private void refreshLive() {
        highlightCurrentProgram(programs);
    }

    /**
     * Opens on today, with no preselected program and timed updates on.
     */
    public static EPGFragment newInstance(boolean openRecord, String channelId, int broadcastImg) {
        return newInstance(openRecord, channelId, 1, null, true, broadcastImg);
    }

    /**
     * Builds the fragment through ARouter with every argument initWidget reads, and dismisses the
     * floating window if it is showing.
     */
    public static EPGFragment newInstance(boolean openRecord, String channelId, int selectIdx, String selectProgramId, boolean timeTask, int broadcastImg) {
        EPGFragment epgFragment = (EPGFragment) ARouter.getInstance().build("/rft/EPGFragment")
                .withString(CHANNEL_ID_KEY, channelId)
                .withString(SELECT_PROGRAM_ID, selectProgramId)
                .withInt(SELECT_IDX, selectIdx)
                .withBoolean(IS_TIME_TASK, timeTask)
                .withBoolean(IS_OPEN_RECORD, openRecord)
                .withInt(IS_BROADCAST_IMG, broadcastImg)
                .navigation();
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        return epgFragment;
    }

    /**
     * Starts the calendar at tomorrow and steps back one day per entry. Calendar months are
     * zero-based, hence the +1. selectedDate becomes the entry whose index equals selectIdx.
     */
    void initDates() {
        Calendar calendar = Calendar.getInstance();
        selectedDate = new DateItem();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 7; i++) {
            DateItem dateItem = new DateItem();
            dateItem.year = calendar.get(Calendar.YEAR);
            dateItem.month = calendar.get(Calendar.MONTH) + 1;
            dateItem.day = calendar.get(Calendar.DATE);
            if (i == selectIdx) {
                selectedDate = dateItem;
            }
            if (i < DATE_LABELS.length) {
                dateItem.label = DATE_LABELS[i];
            }
            dates.add(dateItem);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
    }

    @Override
    public void setPresenter(EPGWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On status 200 with an empty or missing list, openRecord fills the requested day with 24
     * hourly slots, each running from HH:00:00 to HH:59:59, with its start time in milliseconds as
     * its id. Otherwise the shielded entries are filtered out of the visible list.
     */
    @Override
    public void handleEPGResult(EPGResult result) {
        refreshLayout.finishRefresh();
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        visiblePrograms.clear();
        if (result.status == 200) {
            List<EPGBean> list = result.getList();
            if (list == null || list.isEmpty()) {
                if (openRecord) {
                    list = new ArrayList<>();
                    Calendar calendar = Calendar.getInstance();
                    Date parseDate = DateUtils2.parseDateTime(result.getDateTime(), "yyyy-MM-dd");
                    calendar.setTime(parseDate);
                    for (int i = 0; i < 24; i++) {
                        calendar.set(Calendar.HOUR_OF_DAY, i);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);
                        long startTime = calendar.getTimeInMillis();
                        EPGBean epgBean = new EPGBean();
                        epgBean.setId(String.valueOf(startTime));
                        epgBean.setTitle(attachedContext.getString(R.string.highlight));
                        epgBean.setChannelId(channelId);
                        epgBean.setStartTime(startTime);
                        epgBean.setIsBroadcastImg(broadcastImg);
                        calendar.set(Calendar.MINUTE, 59);
                        calendar.set(Calendar.SECOND, 59);
                        epgBean.setEndTime(calendar.getTimeInMillis());

                        list.add(epgBean);
                        visiblePrograms.add(epgBean);
                    }
                }
            } else {
                for (EPGBean epgBean : list) {
                    if (!epgBean.isShield()) {
                        visiblePrograms.add(epgBean);
                    }
                }
            }
            // The list is still null here when the reply had none and openRecord is off, so an
            // empty list is cached instead.
            if (list == null) {
                list = new ArrayList<>();
            }
            programs.clear();
            programs.addAll(list);
            programAdapter.notifyDataSetChanged();
            // The result is matched to a date by comparing its yyyy-MM-dd string with getDateTime,
            // so a reply for a date not in the strip is shown but not cached.
            for (int i = 0; i < dates.size(); i++) {
                DateItem dateItem = dates.get(i);
                if (result.getDateTime().equals(dateItem.getDateTime())) {
                    if (dateItem.programs == null) {
                        dateItem.programs = new ArrayList<>();
                    }
                    dateItem.programs.clear();
                    dateItem.programs.addAll(list);
                    // With no preselected id, only today's list gets the live highlight. With an
                    // id, the program carrying that id is selected; if none matches, index stays 0
                    // and the first program is selected.
                    if (TextUtils.isEmpty(selectProgramId)) {
                        if (i == 1) {
                            highlightCurrentProgram(list);
                        }
                    } else {
                        if (programs != null && !programs.isEmpty()) {
                            int index = 0;
                            for (int i1 = 0; i1 < programs.size(); i1++) {
                                if (TextUtils.equals(programs.get(i1).getId(), selectProgramId)) {
                                    index = i1;
                                    break;
                                }
                            }
                            programAdapter.setSelectedProgram(programs.get(index));
                        }
                    }

                }
            }
        } else {
            ToastUtils.show("节目单数据请求错误");
        }

        // The empty layout is shown whenever the adapter has no rows, whether the request failed
        // or the day has no unshielded programs.
        if (programAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }

        // Other dates open at the top, while today's position is handled by the scroll in
        // highlightCurrentProgram.
        if (dateAdapter.getSelectedPosition() != 1) {
            recyclerViewPragram.scrollToPosition(0);
        }
    }

    /**
     * Any failure shows the network error state, which can be tapped to retry.
     */
    @Override
    public void handleError(boolean isCache, String tag, int code, String msg) {
        refreshLayout.finishRefresh();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastUtils.show(msg);
    }

    @Override
    protected void initWidget(Bundle rootView) {
        super.initWidget(rootView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectProgramId = arguments.getString(SELECT_PROGRAM_ID);
            selectIdx = arguments.getInt(SELECT_IDX);
            isTimeTask = arguments.getBoolean(IS_TIME_TASK);
            channelId = arguments.getString(CHANNEL_ID_KEY);
            openRecord = arguments.getBoolean(IS_OPEN_RECORD);
            broadcastImg = arguments.getInt(IS_BROADCAST_IMG);
        }

        initDates();

        if (dateAdapter == null) {
            dateAdapter = new DateAdapter(dates, new DateSelectListener() {
                @Override
                public void onDateSelected(DateItem date) {
                    // A date that already holds a cached list is redrawn locally, and only a date
                    // with programs still null triggers a network load.
                    selectIdx = dates.indexOf(date);
                    selectedDate = date;
                    if (date.programs != null) {
                        programs.clear();
                        programs.addAll(date.programs);

                        visiblePrograms.clear();
                        for (EPGBean epgBean : date.programs) {
                            if (!epgBean.isShield()) {
                                visiblePrograms.add(epgBean);
                            }
                        }

                        programAdapter.notifyDataSetChanged();

                        if (programAdapter.getItemCount() == 0) {
                            emptyLayout.setErrorType(9);
                        } else {
                            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                            if (dateAdapter.getSelectedPosition() == 1) {
                                highlightCurrentProgram(programs);
                            } else {
                                recyclerViewPragram.scrollToPosition(0);
                            }
                        }
                    } else {
                        loadEpg(channelId, date.getDateTime());
                    }
                }
            });
        }
        recyclerViewDate.setAdapter(dateAdapter);
        // This position is what highlightCurrentProgram and handleEPGResult compare with 1 to
        // decide whether today is selected.
        dateAdapter.setSelectedPosition(selectIdx);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewPragram.setLayoutManager(layoutManager);

        // The adapter keeps a reference to visiblePrograms, which is why the code only clears and
        // refills that list and then notifies the adapter.
        programAdapter = new EPGAdapter(openRecord, visiblePrograms, new EPGFragment.ProgramClickListener() {
            @Override
            public void onProgramClick(EPGBean epgBean, int position) {
                postChangeEvent(epgBean);
            }
        });
        recyclerViewPragram.setAdapter(programAdapter);

        recyclerViewPragram.addItemDecoration(new ItemDivider.Builder(activity)
                .colorResId(R.color.theme_small_bg_color)
                .sizeResId(R.dimen.dimen0_5).build());
        recyclerViewPragram.addOnScrollListener(new ProgramScrollListener());
        // Tapping the empty or error view hides it and retries the current date.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.GONE);
                loadEpg(channelId, selectedDate.getDateTime());
            }
        });

        loadEpg(channelId, selectedDate.getDateTime());

        // Pull-to-refresh reloads the selected date, and load-more is turned off because a whole
        // day arrives in one reply.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadEpg(channelId, selectedDate.getDateTime());
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epg;
    }

    /**
     * Scrolls so that item n ends up near the top with one row above it. If n is already visible,
     * its child index is i = n - firstItem, and the view scrolls by the top of the child before
     * it. Example: with first visible 5 and n = 8, i = 3, so child 2 (position 7) moves to the
     * top. If n is below the visible range, smoothScrollToPosition only brings it in at the
     * bottom, so the listener finishes the move.
     */
    public void moveToPosition(LinearLayoutManager mLinearLayoutManager, RecyclerView mRecyclerView, int n) {
        if (mRecyclerView == null) {
            return;
        }
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            // When the target is above the visible range, it aims at n - 1 for any n of at least
            // 1.
            mRecyclerView.smoothScrollToPosition(n >= 1 ? n - 1 : n);
        } else if (n <= lastItem) {
            int i = n - firstItem;
            int top = mRecyclerView.getChildAt(i >= 1 ? i - 1 : i).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            // 置顶标志位
            pendingScroll = true;
            scrollTargetPosition = n;
        }
    }

    /**
     * Cancelling the timer stops a pending task from calling runOnUiThread after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (liveTimer != null) {
            liveTimer.cancel();
            liveTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the adapter has no observers, it is no longer attached to a list, so it is set on the
        // RecyclerView again.
        if (programAdapter != null && !programAdapter.hasObservers()) {
            if (recyclerViewPragram != null) {
                recyclerViewPragram.setAdapter(programAdapter);
            }
        }
    }

    /**
     * Finishes moveToPosition's third case. When scrolling goes idle, it finds the target's child
     * index and scrolls that child's predecessor to the top, or the target itself when the index
     * is 0 or 1. scrollTargetPosition is reset afterwards.
     */
    class ProgramScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 重置标志位
                pendingScroll = false;
                int n = scrollTargetPosition - ((LinearLayoutManager) recyclerViewPragram.getLayoutManager()).findFirstVisibleItemPosition();
                if (0 <= n && n < recyclerViewPragram.getChildCount()) {
                    int top = recyclerViewPragram.getChildAt(n > 1 ? n - 1 : n).getTop();
                    recyclerViewPragram.scrollBy(0, top);
                }
                scrollTargetPosition = 0;
            }

        }
    }

    /**
     * programs stays null until a result for this date has been cached, and onDateSelected uses
     * that null to decide whether to load.
     */
    public class DateItem {
        public int year;
        public int month;
        public int day;
        public String label;
        public List<EPGBean> programs = null;

        /**
         * Pads by adding a leading "0" and keeping the last two characters, so month 3 gives "03",
         * month 12 gives "012" and then "12", and 3 July gives "03.07".
         */
        public String getShortDate() {
            String monthStr = "0" + month;
            String dayStr = "0" + day;
            return String.format("%s.%s", monthStr.substring(monthStr.length() - 2), dayStr.substring(dayStr.length() - 2));
        }

        /**
         * Produces yyyy-MM-dd, the value sent in the request and the one handleEPGResult compares
         * with the result's date.
         */
        public String getDateTime() {
            String yearStr = "" + year;
            String monthStr = "0" + month;
            String dayStr = "0" + day;
            return String.format("%s-%s-%s", yearStr, monthStr.substring(monthStr.length() - 2), dayStr.substring(dayStr.length() - 2));
        }

    }

    /**
     * Called by the date strip when a date is picked.
     */
    public interface DateSelectListener {
        void onDateSelected(DateItem date);
    }

    /**
     * Called by the program list when a program is clicked.
     */
    public interface ProgramClickListener {
        void onProgramClick(EPGBean epg, int position);
    }

}
