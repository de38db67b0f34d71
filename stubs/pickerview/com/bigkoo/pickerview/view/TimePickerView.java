// Stand-in for Android-PickerView's TimePickerView: year to second wheels (those the type
// selects) within the range, answering the chosen date to the time-select listener.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final WheelView[] wheels = new WheelView[6];
    private int startYear = 1900;
    private int endYear = 2100;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initView();
    }

    private void initView() {
        // The stub never reads the lunar-calendar option, so the wheels always show Gregorian
        // numbers, unlike Android-PickerView, which can switch them to lunar dates.
        initViews();
        if (mPickerOptions.customListener == null || mPickerOptions.layoutRes == 0) {
            buildDefaultLayout();
        } else {
            View custom = inflate(mPickerOptions.layoutRes);
            mPickerOptions.customListener.customLayout(custom);
        }
        LinearLayout timePickerView = (LinearLayout) findViewById(R.id.timepicker);
        if (timePickerView != null) {
            timePickerView.setBackgroundColor(mPickerOptions.bgColorWheel);
            initWheelTime(timePickerView);
        }
    }

    private void buildDefaultLayout() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setId(R.id.btnCancel);
        cancel.setTag(TAG_CANCEL);
        cancel.setText(mPickerOptions.textContentCancel == null ? context.getString(android.R.string.cancel) : mPickerOptions.textContentCancel);
        cancel.setTextColor(mPickerOptions.textColorCancel);
        cancel.setOnClickListener(this);
        TextView title = new TextView(context);
        title.setId(R.id.tvTitle);
        title.setGravity(Gravity.CENTER);
        title.setText(mPickerOptions.textContentTitle == null ? "" : mPickerOptions.textContentTitle);
        title.setTextColor(mPickerOptions.textColorTitle);
        TextView submit = new TextView(context);
        submit.setId(R.id.btnSubmit);
        submit.setTag(TAG_SUBMIT);
        submit.setText(mPickerOptions.textContentConfirm == null ? context.getString(android.R.string.ok) : mPickerOptions.textContentConfirm);
        submit.setTextColor(mPickerOptions.textColorConfirm);
        submit.setOnClickListener(this);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout picker = new LinearLayout(context);
        picker.setId(R.id.timepicker);
        picker.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(picker);
        contentContainer.addView(root);
        contentContainer.setBackgroundColor(Color.WHITE);
    }

    private void initWheelTime(LinearLayout timePickerView) {
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        String[] labels = {mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day,
                mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds};
        int[] offsets = {mPickerOptions.x_offset_year, mPickerOptions.x_offset_month, mPickerOptions.x_offset_day,
                mPickerOptions.x_offset_hours, mPickerOptions.x_offset_minutes, mPickerOptions.x_offset_seconds};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = timePickerView.findViewById(ids[i]);
            if (wheel == null) {
                wheel = new WheelView(context);
                wheel.setId(ids[i]);
                timePickerView.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            wheels[i] = wheel;
            boolean shown = i < mPickerOptions.type.length && mPickerOptions.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setLabel(labels[i]);
            wheel.setTextXOffset(offsets[i]);
            wheel.setCyclic(mPickerOptions.cyclic);
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setTextColorOut(mPickerOptions.textColorOut);
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setDividerType(mPickerOptions.dividerType);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.isCenterLabel(mPickerOptions.isCenterLabel);
            final int column = i;
            wheel.setOnItemSelectedListener(index -> {
                if (column <= 1) {
                    updateDays();
                }
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
        // Only the year of startDate and endDate limits the wheels here: months, days and times in
        // the first and last year stay unrestricted. Android-PickerView instead narrows those
        // wheels at both ends of the range.
        if (mPickerOptions.startDate != null) {
            startYear = mPickerOptions.startDate.get(Calendar.YEAR);
        } else if (mPickerOptions.startYear != 0) {
            startYear = mPickerOptions.startYear;
        }
        if (mPickerOptions.endDate != null) {
            endYear = mPickerOptions.endDate.get(Calendar.YEAR);
        } else if (mPickerOptions.endYear != 0) {
            endYear = mPickerOptions.endYear;
        }
        wheels[0].setAdapter(new NumericWheelAdapter(startYear, endYear));
        wheels[1].setAdapter(new NumericWheelAdapter(1, 12));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        setTime();
    }

    private void updateDays() {
        if (wheels[0] == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wheels[2].getCurrentItem(), max - 1);
        wheels[2].setAdapter(new NumericWheelAdapter(1, max));
        wheels[2].setCurrentItem(day);
    }

    private void setTime() {
        if (wheels[0] == null) {
            return;
        }
        Calendar calendar = mPickerOptions.date == null ? Calendar.getInstance() : mPickerOptions.date;
        int year = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
        wheels[0].setCurrentItem(year - startYear);
        wheels[1].setCurrentItem(calendar.get(Calendar.MONTH));
        wheels[2].setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        updateDays();
        wheels[2].setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(calendar.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(calendar.get(Calendar.SECOND));
    }

    /** The time the wheels show. */
    private Date getTime() {
        Calendar c = Calendar.getInstance();
        if (wheels[0] == null) {
            return mPickerOptions.date != null ? mPickerOptions.date.getTime() : c.getTime();
        }
        c.clear();
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        return c.getTime();
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        setTime();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (TAG_SUBMIT.equals(tag)) {
            returnData();
        } else if (TAG_CANCEL.equals(tag) && mPickerOptions.cancelListener != null) {
            mPickerOptions.cancelListener.onClick(v);
        }
        dismiss();
    }

    /** Hands the wheels' time to the time-select listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }

    public void setTitleText(String text) {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }
}
