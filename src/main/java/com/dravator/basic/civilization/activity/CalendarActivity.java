/*
 * Shows a reservation calendar for one base, in two modes chosen by the routed isSubs flag. In
 * booking mode the user picks one day from today onward and submits a count, a name and a phone,
 * either as a new reservation or, when isUpdate is set, as an edit of mHistoryBean. In viewing
 * mode a history list replaces the form, and each day selection requests that day's reservations.
 * The presenter answers through the handle callbacks: the shown month's reserved dates fill
 * dateList and the schemes marks, and these decide whether the form or the existing-reservation
 * view shows. Each month change fetches that month's dates again.
 */
package com.dravator.basic.civilization.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.civilization.fragment.EditReserDialog;
import com.dravator.basic.civilization.utils.CalendarUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.civilization.widget.CustomMonthView;
import com.dravator.basic.civilization.widget.CustomWeekBar;
import com.dravator.basic.civilization.widget.CustomWeekView;
import com.dravator.basic.civilization.widget.SectionDialog;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.SubsEvent;
import com.dravator.basic.dao.model.params.practice.MyPermissionParams;
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams;
import com.dravator.basic.dao.model.params.practice.MySubsParams;
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams;
import com.dravator.basic.dao.model.response.practice.InstituteBean;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.model.response.practice.SubsDateResponse;
import com.dravator.basic.dao.presenter.practice.SubsCalendarPresenter;
import com.dravator.basic.dao.wrapper.practice.SubsCalendarWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/civilization/calendarActivity")
public class CalendarActivity extends BaseActivity<SubsCalendarPresenter> implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener,
        SubsCalendarWrapper.View, SectionDialog.OnSelectDepartListener {

    @BindView(R.id.ll_calendar_existing)
    LinearLayout mExistingView;
    @BindView(R.id.ll_subs_view)
    LinearLayout mSubsLayout;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_join_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_select_department)
    TextView mTvSelectDepartment;
    @BindView(R.id.tv_max_count)
    TextView mTvMaxCount;
    @BindView(R.id.btn_subs)
    TextView mBtnSubs;
    @BindView(R.id.ed_join_count)
    EditText edCount;
    @BindView(R.id.ed_join_person)
    EditText edPerson;
    @BindView(R.id.ed_join_phone)
    EditText edPhone;
    @BindView(R.id.recycler_list)
    RecyclerView mRecycleView;

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.tv_month_str)
    TextView tvMonthStr;
    /**
     * The upper bound for the join count in submitReservation, also shown in mTvMaxCount.
     */
    @Autowired(name = "max_count")
    int maxCount;
    /**
     * true selects booking mode, false selects the history-viewing mode.
     */
    @Autowired(name = "is_subs")
    boolean isSubs;
    public static final String MAX_COUNT = "max_count";
    public static final String BASE_ID = "base_id";
    public static final String IS_SUBS = "is_subs";

    /**
     * Sent with every month, history and reservation request.
     */
    @Autowired(name = BASE_ID)
    String baseId;
    /**
     * When true, mHistoryBean supplies the prefilled form values and the reservation id for the
     * edit, and back opens EditReserDialog.
     */
    @Autowired
    boolean isUpdate = false;//是否修改预约

    @Autowired
    MySubsHistoryBean mHistoryBean;

    /**
     * Marked days, keyed by Calendar.toString(). Only put is called on it, so marks from months
     * viewed earlier stay.
     */
    private Map<String, Calendar> schemes = new HashMap<>();
    /**
     * selectedYear and selectedMonth track the month the calendar shows; the month is 1 to 12, as
     * formatMonth pads it.
     */
    private int selectedYear;
    private int selectedMonth;

    /**
     * An index into institutes, set by SectionDialog; it stays 0 until a department is picked.
     */
    private int selectedDepart;
    /**
     * The day of the month, seeded from today in initCalendar and replaced on each selection.
     */
    private int selectedDay;

    private List<InstituteBean> institutes;
    private ActionAdapter historyAdapter;
    private SectionDialog departDialog;
    private EditReserDialog editDialog;

    /**
     * Holds only the last month received in handleSubsDateList; findDateResponse searches it.
     */
    private List<SubsDateResponse> dateList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }


    @Override
    protected void initView2() {
        // Must run first, because isSubs, isUpdate, baseId and maxCount are read just below.
        ARouter.getInstance().inject(this);

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        presenter.requestMyInstituteList(new MyPermissionParams());
        // initCalendar must come before requestMonthDates, because it sets selectedYear and
        // selectedMonth, which build the month's date range.
        initCalendar();
        requestMonthDates();

        if (isSubs) {
            mCalendarView.setSelectSingleMode();
            if (isUpdate) {
                // Edit mode prefills the form from the reservation being changed.
                edPerson.setText(String.valueOf(mHistoryBean.getUserName()));
                edPhone.setText(String.valueOf(mHistoryBean.getUserPhone()));
                edCount.setText(String.valueOf(mHistoryBean.getJoinCount()));
                mBtnSubs.setText(R.string.confirm_modify);
            }
        } else {
            mCalendarView.setSelectDefaultMode();
            initHistoryList();
            // The first history request is for today; only the month is padded, so month 3, day 5
            // gives "<year>-03-5".
            requestHistory(selectedYear + "-" + formatMonth(selectedMonth) + "-" + selectedDay);
        }
    }

    /**
     * Zero-pads single-digit months: 3 becomes "03", 11 stays "11".
     */
    public String formatMonth(int month) {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    private void initHistoryList() {
        mRecycleView.setVisibility(View.VISIBLE);
        mSubsLayout.setVisibility(View.GONE);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(mLayoutManager);
        historyAdapter = new ActionAdapter(this);
        historyAdapter.setViewType(19);
        mRecycleView.setAdapter(historyAdapter);
        historyAdapter.setItemClickListener((position, item, view) -> openHistoryDetails(position, item, view));
    }

    /**
     * Opens practice details with requestType 4 and the item's id; the cast requires every adapter
     * item to be a MySubsHistoryBean.
     */
    private static void openHistoryDetails(int pos, Object bean, View view) {

        ARouter.getInstance().build("/civilization/practiceDetailsActivity")
                .withInt("requestType", 4)
                .withString("requestId", ((MySubsHistoryBean) bean).getId())
                .navigation();
    }

    private void requestHistory(String date) {
        MySubsHistoryParams params = new MySubsHistoryParams();
        params.setBaseId(baseId);
        params.setSelectDate(date);
        presenter.requestSubsHistory(params);
    }


    /**
     * Asks for the shown month from day 01 to its last day, which CalendarUtils computes from the
     * month and the leap-year flag. Month 4 gives "<year>-04-01" to "<year>-04-<last day>".
     */
    private void requestMonthDates() {
        MySubsParams params = new MySubsParams();
        params.setBaseId(baseId);
        params.setStarDay(selectedYear + "-" + formatMonth(selectedMonth) + "-01");
        params.setEndDay(selectedYear + "-" + formatMonth(selectedMonth) + "-"
                + CalendarUtils.getDaysInMonth(CalendarUtils.isLeapYear(selectedYear), selectedMonth));
        presenter.requestMySubsDateList(params);
    }

    /**
     * A linear search by exact string equality on reservationDate. With no match it returns a
     * fresh SubsDateResponse rather than null, so callers can read its fields without a null
     * check.
     */
    private SubsDateResponse findDateResponse(String date) {
        for (int i = 0; i < dateList.size(); i++) {
            SubsDateResponse subsDateResponse = dateList.get(i);
            if (subsDateResponse.getReservationDate().equals(date)) {
                return subsDateResponse;
            }
        }

        return new SubsDateResponse();
    }

    /**
     * Seeds year, month and day from the calendar's current date, installs the custom month, week
     * and week-bar views, and registers this activity for month and selection events.
     */
    private void initCalendar() {
        tvMonthStr.setText(DateUtils.getMonthString(System.currentTimeMillis()));
        selectedYear = mCalendarView.getCurYear();
        selectedMonth = mCalendarView.getCurMonth();
        selectedDay = mCalendarView.getCurDay();
        mCalendarView.setMonthView(CustomMonthView.class);
        mCalendarView.setWeekBar(CustomWeekBar.class);
        mCalendarView.setWeekView(CustomWeekView.class);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        // The year label shows only while the view-change callback passes true.
        mCalendarView.setOnViewChangeListener(this::setYearVisible);

        mTvYear.setText(DateUtils.getYearString(System.currentTimeMillis()));
        if (isSubs) {
            // In booking mode, days before today are intercepted: they can't be selected, and
            // tapping one shows a toast.
            mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
                @Override
                public boolean onCalendarIntercept(Calendar calendar) {
                    return DateUtils.isBeforeToday(calendar.getTimeInMillis());
                }

                @Override
                public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
                    ToastUtils.show("只能预约今天以及今天之后");
                }
            });
        }

    }

    private void setYearVisible(boolean visible) {
        if (visible) {
            mTvYear.setVisibility(View.VISIBLE);
        } else {
            mTvYear.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a Calendar with only year, month and day set; it serves as a schemes key and as the
     * value tested by containsValue.
     */
    private Calendar createCalendarDay(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        //超出预定范围，可在这里处理
    }

    /**
     * In viewing mode, loads the chosen day's history. In booking mode it picks between the form
     * and the existing view. Year and month come from selectedYear and selectedMonth, which
     * onMonthChange keeps in step with the shown month.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        //日历点击，isClick 是否为点击触发
        selectedDay = calendar.getDay();
        if (!isSubs) {//查看预约
            requestHistory(DateUtils.formatDate(calendar.getTimeInMillis(),"yyyy.MM.dd"));
        } else {
            if (isUpdate) {
                mSubsLayout.setVisibility(View.VISIBLE);
                mExistingView.setVisibility(View.GONE);
            } else {
                Calendar calendarDay = createCalendarDay(selectedYear, selectedMonth, selectedDay);
                // A marked day is checked against the month's reservation data, while an unmarked
                // day opens the form directly.
                if (schemes.containsValue(calendarDay)) {
                    // The string is unpadded, for example "<year>-3-5", and findDateResponse
                    // compares it for exact equality.
                    checkReservationStatus(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                } else {
                    mSubsLayout.setVisibility(View.VISIBLE);
                    mExistingView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Runs after month data arrives and uses the same booking-mode rules as onCalendarSelect. It
     * also hides the list in booking mode, shows only the list in viewing mode and refreshes the
     * max-count label.
     */
    private void updateSubsView() {
        if (isSubs) {
            if (isUpdate) {
                mSubsLayout.setVisibility(View.VISIBLE);
                mExistingView.setVisibility(View.GONE);
            } else {
                Calendar calendarDay = createCalendarDay(selectedYear, selectedMonth, selectedDay);
                if (schemes.containsValue(calendarDay)) {
                    checkReservationStatus(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                } else {
                    mSubsLayout.setVisibility(View.VISIBLE);
                    mExistingView.setVisibility(View.GONE);
                }
            }

            mRecycleView.setVisibility(View.GONE);
        } else {
            mSubsLayout.setVisibility(View.GONE);
            mExistingView.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
        }
        // subs_max_count is a format string that takes maxCount as its argument.
        mTvMaxCount.setText(String.format(getResources().getString(R.string.subs_max_count), maxCount));
    }

    /**
     * Locks a field after submission: disabled, not focusable and without a key listener, with its
     * text forced to black.
     */
    private void disableEditText(EditText editText) {
        editText.setEnabled(false);
        editText.setTextColor(Color.BLACK);
        editText.setFocusable(false);
        editText.setKeyListener(null);
    }

    private void checkReservationStatus(String date) {
        SubsDateResponse dateResponse = findDateResponse(date);
        // Shows the form when the matching entry's result is "2". Otherwise, including when no
        // entry matched and an empty response came back, it shows the existing-reservation view.
        if ("2".equals(dateResponse.getReservationResult())) {
            mSubsLayout.setVisibility(View.VISIBLE);
            mExistingView.setVisibility(View.GONE);
        } else {
            mSubsLayout.setVisibility(View.GONE);
            mExistingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps selectedYear and selectedMonth in step with the paged month and fetches that month's
     * dates; selectedDay keeps its old value.
     */
    @Override
    public void onMonthChange(int year, int month) {
        mTvYear.setText(String.valueOf(year));
        tvMonthStr.setText(formatMonth(month));
        selectedYear = year;
        selectedMonth = month;
        requestMonthDates();
    }

    @Override
    public void setPresenter(SubsCalendarWrapper.Presenter presenter) {
        this.presenter = (SubsCalendarPresenter) presenter;
    }

    @Override
    public void handleInstituteList(MyInstituteResponse data) {
        institutes = data.getList();
        // The department picker shows only for two or more institutes; with exactly one,
        // submitReservation uses that one directly.
        if (institutes == null || institutes.isEmpty() || institutes.size() == 1) {
            mTvDepartment.setVisibility(View.GONE);
            mTvSelectDepartment.setVisibility(View.GONE);
        } else {
            mTvDepartment.setVisibility(View.VISIBLE);
            mTvSelectDepartment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void handleError(boolean isShowView, String requestFlag, int code, String result) {
        ToastUtils.show(result);
    }


    @Override
    public void handleSubsHistory(MySubsHistoryResponse data) {
        historyAdapter.updateItems(true, data.getList());
    }

    /**
     * Marks the booked day in schemes and on the calendar, posts SubsEvent on the default EventBus
     * for other subscribers, then closes.
     */
    @Override
    public void handleReservationSuccess(CommonResponse data) {
        ToastUtils.show("提交成功");
        disableEditText(edCount);
        disableEditText(edPerson);
        disableEditText(edPhone);
        mTvSelectDepartment.setEnabled(false);
        Calendar calendar = createCalendarDay(selectedYear, selectedMonth, selectedDay);
        // Uses the same toString key as handleSubsDateList, so a day already marked is
        // overwritten, not duplicated.
        schemes.put(calendar.toString(), calendar);
        mCalendarView.setSchemeDate(schemes);
        EventBus.getDefault().post(new SubsEvent());
        finish();
    }

    @Override
    public void handleEditSuccess(CommonResponse data) {
        ToastUtils.show("修改成功");
        disableEditText(edCount);
        disableEditText(edPerson);
        disableEditText(edPhone);
        mTvSelectDepartment.setEnabled(false);
        finish();
    }

    /**
     * Replaces dateList with the new month's entries and adds a mark for each, then refreshes the
     * views. Each reservationDate must split on "-" into three numeric parts, for example
     * "<year>-04-09" becomes month 4, day 9; any other shape throws from split indexing or
     * parseInt.
     */
    @Override
    public void handleSubsDateList(MySubsDateResponse deta) {
        List<SubsDateResponse> list = deta.getList();
        dateList.clear();
        dateList.addAll(list);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SubsDateResponse subsDateResponse = list.get(i);
                String reservationDate = subsDateResponse.getReservationDate();
                String[] split = reservationDate.split("-");
                Calendar calendar = createCalendarDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));

                schemes.put(calendar.toString(), calendar);
            }
        }

        mCalendarView.setSchemeDate(schemes);

        updateSubsView();
    }

    @OnClick({R.id.left_btn, R.id.iv_previous_month, R.id.iv_next_month, R.id.tv_select_department, R.id.btn_subs})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            // In edit mode, back opens EditReserDialog instead of finishing; the dialog is created
            // once and reused.
            if (isUpdate) {
                if (editDialog == null) {
                    editDialog = new EditReserDialog();
                }
                editDialog.show(getSupportFragmentManager(), EditReserDialog.class.getName());
            } else {
                finish();
            }
        } else if (id == R.id.iv_previous_month) {
            // false pages without smooth scrolling; the page change reaches onMonthChange, which
            // fetches the new month.
            mCalendarView.scrollToPre(false);
        } else if (id == R.id.iv_next_month) {
            mCalendarView.scrollToNext(false);
        } else if (id == R.id.tv_select_department) {
            // The institute list is handed to the dialog only when it is first created.
            if (departDialog == null) {
                departDialog = new SectionDialog();
                departDialog.setInstitutes(institutes);
            }
            departDialog.show(getSupportFragmentManager(), SectionDialog.class.getName());
            departDialog.setOnSelectDepartListener(this);
        } else if (id == R.id.btn_subs) {
            submitReservation();
        }
    }

    @Override
    public void onSelectDepart(SectionDialog sectionDialog, int pos) {
        sectionDialog.dismiss();
        selectedDepart = pos;
        mTvSelectDepartment.setText(String.valueOf(institutes.get(pos).getInstituteName()));
        mTvSelectDepartment.setTextColor(Color.BLACK);
    }

    /**
     * Builds the request, then checks the form in order and stops at the first failure with a
     * toast. A fully valid form is sent as an edit carrying mHistoryBean's id when isUpdate is
     * set, and as a new reservation otherwise.
     */
    private void submitReservation() {
        SubsCalendarParams calendarParams = new SubsCalendarParams();


        // With one institute and a hidden picker, that institute is used. Otherwise selectedDepart
        // is used when it is in range, and with no list the institute id is left unset.
        if (institutes != null && institutes.size() == 1 && mTvSelectDepartment.getVisibility() == View.GONE) {//隐藏了选择部门的控件
            calendarParams.setInstituteId(institutes.get(0).getPossessId());
        } else {
            if (institutes != null && selectedDepart < institutes.size()) {
                calendarParams.setInstituteId(institutes.get(selectedDepart).getPossessId());
            }
        }
        calendarParams.setBaseId(baseId);
        // praDate is unpadded too: month 3, day 5 gives "<year>-3-5".
        calendarParams.setPraDate(selectedYear + "-" + selectedMonth + "-" + selectedDay);

        // The checks run in this order: count present and above 0, count not above maxCount, name
        // present, phone present, and phone format per NumberFormatUtils. With maxCount 30, a
        // count of "31" fails the second check.
        if (TextUtils.isEmpty(edCount.getText().toString()) || Long.valueOf(edCount.getText().toString()) <= 0) {
            ToastUtils.show(getResources().getString(R.string.join_count_hint));
        } else if (Long.valueOf(edCount.getText().toString()) > maxCount) {
            ToastUtils.show("参加人数超过当前基地最大可预约人数");
            return;
        } else if (TextUtils.isEmpty(edPerson.getText().toString())) {
            ToastUtils.show(getResources().getString(R.string.join_person_hint));
        } else if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.show(getResources().getString(R.string.join_person_phone_hint));
        } else if (!NumberFormatUtils.isPhoneNumber(edPhone.getText().toString())) {
            ToastUtils.show(getResources().getString(R.string.join_person_phone_valid_hint));
        } else {
            calendarParams.setJoinCount(edCount.getText().toString());
            calendarParams.setReservationName(edPerson.getText().toString());
            calendarParams.setReservationPhone(edPhone.getText().toString());
            if (isUpdate) {
                calendarParams.setReservationId(mHistoryBean.getId());
                presenter.requestEditReservation(calendarParams);
            } else {
                presenter.requestAddReservation(calendarParams);

            }

        }

    }
}
