/*
 * Looks up each view the calendar screen needs in a source view tree, stores it into
 * CalendarActivity's fields, and wires five clickable views to the activity's single onViewClicked
 * handler. Every lookup is required, so the layout must already be in place when the constructor
 * runs, or binding throws at the first missing id. unbind reverses the work: it clears the
 * activity's view fields, detaches the five listeners and drops the held views. It may be called
 * only once per binding.
 */
package com.dravator.basic.civilization.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.dravator.basic.civilization.R;

/**
 * CalendarActivity 视图绑定
 *
 */
public class CalendarActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; unbind nulls it and uses it as the marker that the bindings
     * are still live.
     */
    private CalendarActivity target;

    /**
     * Views whose click listeners this binding installed, kept so unbind can detach them;
     * previousMonthView and nextMonthView are held only here, because the activity has no field
     * for them.
     */
    private View leftBtnView;
    private View btnSubsView;
    private View selectDepartmentView;
    private View previousMonthView;
    private View nextMonthView;

    @UiThread
    public CalendarActivity_ViewBinding(CalendarActivity target) {
        // Binds against the window's decor view, so each id is searched in the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if R.id.left_btn is not in the tree; the description text is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a fast double tap on this or any other bound view yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType both finds and casts, so a missing id or a view of another class
        // throws at bind time rather than at first use.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.tvMonthStr = Utils.findRequiredViewAsType(source, R.id.tv_month_str, "field 'tvMonthStr'", TextView.class);
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
        target.mSubsLayout = Utils.findRequiredViewAsType(source, R.id.ll_subs_view, "field 'mSubsLayout'", LinearLayout.class);
        target.edCount = Utils.findRequiredViewAsType(source, R.id.ed_join_count, "field 'edCount'", EditText.class);
        target.edPerson = Utils.findRequiredViewAsType(source, R.id.ed_join_person, "field 'edPerson'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_join_phone, "field 'edPhone'", EditText.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_join_department, "field 'mTvDepartment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_department, "field 'mTvSelectDepartment' and method 'onViewClicked'");
        target.mTvSelectDepartment = Utils.castView(view, R.id.tv_select_department, "field 'mTvSelectDepartment'", TextView.class);
        selectDepartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'mTvMaxCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_subs, "field 'mBtnSubs' and method 'onViewClicked'");
        target.mBtnSubs = Utils.castView(view, R.id.btn_subs, "field 'mBtnSubs'", TextView.class);
        btnSubsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecycleView'", RecyclerView.class);
        target.mExistingView = Utils.findRequiredViewAsType(source, R.id.ll_calendar_existing, "field 'mExistingView'", LinearLayout.class);
        // The month arrows have no field in the activity; only the listener is attached, and the
        // view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_previous_month, "method 'onViewClicked'");
        previousMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next_month, "method 'onViewClicked'");
        nextMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying into a local before nulling the field lets the method keep clearing the activity
        // while the binding is already marked as cleared.
        CalendarActivity target = this.target;
        // A second call to unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the activity no longer holds its views; any later use of these fields in the
        // activity fails with a NullPointerException.
        target.leftBtn = null;
        target.mCalendarView = null;
        target.tvMonthStr = null;
        target.mTvYear = null;
        target.mSubsLayout = null;
        target.edCount = null;
        target.edPerson = null;
        target.edPhone = null;
        target.mTvDepartment = null;
        target.mTvSelectDepartment = null;
        target.mTvMaxCount = null;
        target.mBtnSubs = null;
        target.mRecycleView = null;
        target.mExistingView = null;

        // Detaching the listeners removes the anonymous classes' references to target, so the
        // views no longer call into the activity.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        selectDepartmentView.setOnClickListener(null);
        selectDepartmentView = null;
        btnSubsView.setOnClickListener(null);
        btnSubsView = null;
        previousMonthView.setOnClickListener(null);
        previousMonthView = null;
        nextMonthView.setOnClickListener(null);
        nextMonthView = null;
    }
}
