/*
 * Builds a time picker on pickerview's TimePickerView with a custom layout whose extra wheels are
 * wired in bindViews, and shows it as a bottom dialog in dialog mode. Callers chain setters that
 * fill a PickerOptions and local fields, then call build. build applies per-type defaults and
 * listeners and creates the view, and refresh then sets the top text and shows the picker.
 * TYPE_DATE_RANGE pairs a day wheel, filled on a background thread, with the library's hour and
 * minute columns and merges both into the shared selectedDate. TYPE_DATE_TIME uses only the
 * library columns, and TYPE_TEXT_RANGE shows two hour-text wheels. refresh waits for the day list
 * through dataPending, and the filling thread posts refresh again once the list is complete.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dravator.xinhuasdk.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * 基于pickerview封装的时间选择器
 *
 * 通过create获取Builder，设置自己需要的项，最后调用build并refresh。
 *
 */
public class TimePickerBuilder {

    /**
     * Values for setPickerType. Every switch in this class handles only these three, so any other
     * value takes no branch.
     */
    public static final int TYPE_DATE_RANGE = 1;
    public static final int TYPE_DATE_TIME = 2;
    public static final int TYPE_TEXT_RANGE = 3;

    /**
     * DAY_WEEK_PATTERN labels the day wheel through DateItem; E is the weekday name in the default
     * locale.
     */
    public static final String DAY_WEEK_PATTERN         = "MM月dd日 E";
    public static final String FULL_DATE_TIME_PATTERN   = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_PATTERN        = "yyyy-MM-dd HH:mm";
    public static final String DATE_WEEK_TIME_PATTERN   = "yyyy-MM-dd E HH:mm";

    /**
     * Static and shared by every builder. refresh calls applyPattern on DATE_TIME_FORMAT, so the
     * seconds or no-seconds pattern it picks stays in effect for all later formatting here.
     */
    public static SimpleDateFormat DAY_WEEK_FORMAT    = new SimpleDateFormat(DAY_WEEK_PATTERN);
    public static SimpleDateFormat DATE_TIME_FORMAT   = new SimpleDateFormat(DATE_TIME_PATTERN);

    /**
     * bindViews looks up rl_top_bar, tv_time, tv_confirm, tv_cancel, week, bucket_start,
     * bucket_end and min in this layout.
     */
    private static final int LAYOUT_RES = R.layout.layout_time_picker;

    /**
     * The setters write into config before build hands it to TimePickerView.
     */
    private PickerOptions config;
    private TimePickerView pickerView;
    private int pickerType = TYPE_DATE_RANGE;

    public TimePickerBuilder(Context context){
        config = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        config.context = context;
    }

    public static TimePickerBuilder create(Context context) {
        return new TimePickerBuilder(context);
    }

    /**
     * 是否显示顶部的时间文本
     */
    private boolean showTime = true;

    /**
     * Copied into config.isDialog by build. configureDialogWindow acts only when the resulting
     * view returns a dialog.
     */
    private boolean dialogMode = true;

    /**
     * A value of 0 means the layout's own setting is kept in bindViews, so a color of 0 cannot be
     * applied.
     */
    private int topBarColor;
    private int textSize;
    private int textColor;

    /**
     * Stays null until bindViews runs, and updateTimeText does nothing while it is null.
     */
    private TextView timeText;

    /**
     * singleXOffset applies to the day wheel; startXOffset and endXOffset apply to the two
     * hour-text wheels.
     */
    private int singleXOffset = 0 ;
    private int startXOffset = 0 ;
    private int endXOffset = 0 ;

    /**
     * customPattern formats the top text only in TYPE_DATE_RANGE. A non-empty customText replaces
     * every top text.
     */
    private String customPattern;
    private String customText;

    private OnTimeSelectedListener timeListener;
    private OnRangeSelectListener rangeListener;
    private OnTimeSelectChangeListener changeListener;

    //日期、日期时间
    private WheelView dateWheel;
    private DateWheelAdapter dayAdapter;
    /**
     * dayCount is the target size of dateItems. refresh compares the two to tell whether the
     * background fill has finished.
     */
    private int dayCount;
    private ArrayList<DateItem> dateItems;
    /**
     * selectedDate holds the current combined choice. It is read and written by the wheel
     * listeners on the UI thread and set by the setters.
     */
    private volatile Date selectedDate;
    private volatile boolean dataPending = false;
    /**
     * Written by the fill thread when it reaches the day of config.date. It is read when the day
     * wheel is positioned.
     */
    private volatile int selectedDayIndex = 0;

    //时间区间
    private StringWheelAdapter rangeAdapter;
    /**
     * startHour and endHour are used as item indices into the hour list in bindViews. startTime
     * and endTime are the texts shown and reported.
     */
    private int startHour, endHour;
    private String startTime, endTime;


    /**
     * Writes only when the text view exists and is visible.
     */
    private void updateTimeText(String text){
        if(timeText!=null && timeText.getVisibility() == View.VISIBLE){
            if(!TextUtils.isEmpty(customText)){
                text = customText;
            }
            timeText.setText(text);
        }
    }

    /**
     * Called from build before the view is created, so config holds defaults and listeners by
     * then.
     */
    private void initDefaults(){
        switch (pickerType){
            case TYPE_DATE_RANGE:
                if (config.date == null) {
                    config.date = Calendar.getInstance();
                    selectedDate = config.date.getTime();
                }
                // The default range runs from now to one year later. The day list is generated
                // here only when neither bound was set; setRange generates it otherwise.
                if (config.startDate == null && config.endDate == null) {
                    config.startDate = Calendar.getInstance();
                    config.endDate = Calendar.getInstance();
                    config.endDate.add(Calendar.YEAR, 1);
                    generateDays(config.startDate, config.endDate);
                }

                // Only the library's hour and minute columns are shown, in the order year, month,
                // day, hour, minute, second. The day comes from dateWheel instead.
                config.type = new boolean[]{false, false, false, true, true, false};
                config.label_year = "";
                config.label_month = "";
                config.label_day = "";
                config.label_hours = "";
                config.label_minutes = "";
                config.label_seconds = "";
                break;
            // Leaves config.type as given by setType, so the visible columns are the caller's
            // choice.
            case TYPE_DATE_TIME:
                if(config.date==null){
                    config.date = Calendar.getInstance();
                    selectedDate = config.date.getTime();
                }
                break;
            case TYPE_TEXT_RANGE:
                // Hides every library column; only the two bucket wheels from bindViews are
                // visible.
                config.type = new boolean[]{false, false, false, false, false, false};
                config.label_year = "";
                config.label_month = "";
                config.label_day = "";
                config.label_hours = "";
                config.label_minutes = "";
                config.label_seconds = "";
                break;
        }
        // A listener passed to setOnTimeChangeListener is called from here after the built-in handling.
        config.timeSelectChangeListener = new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                switch (pickerType) {
                    case TYPE_DATE_RANGE:
                        // Falls through to the next case on purpose. The passed date gets year,
                        // month, day and seconds from selectedDate and hour and minute from the
                        // wheels, so day D with the wheels at 09:30 becomes D 09:30. selectedDate
                        // then refers to this same Date object.
                        date.setTime(CalendarUtils.combineDateAndTime(selectedDate, date));
                    case TYPE_DATE_TIME:
                        selectedDate = date;
                        String text = DATE_TIME_FORMAT.format(date);
                        updateTimeText(text);
                        break;
                    case TYPE_TEXT_RANGE:
                        // The Date argument is not used for the text here; the text comes from the
                        // two hour wheels.
                        text = startTime + " - " + endTime;
                        updateTimeText(text);
                        break;
                }
                // The caller's listener receives the date after the merge above.
                if(changeListener!=null){
                    changeListener.onTimeSelectChanged(date);
                }
            }
        };
        // Fired by returnData when confirm is tapped.
        config.timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (pickerType){
                    case TYPE_DATE_RANGE:
                        // selectedDate is rebuilt only when a timeListener is set. It takes the
                        // date from selectedDate and hour, minute and second from the wheel value;
                        // milliseconds come from the wheel value.
                        if(timeListener!=null){
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(selectedDate);
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            calendar.setTime(date);
                            calendar.set(year, month, day,
                                    calendar.get(Calendar.HOUR_OF_DAY),
                                    calendar.get(Calendar.MINUTE),
                                    calendar.get(Calendar.SECOND));
                            selectedDate = calendar.getTime();
                            timeListener.onTimeSelected(selectedDate);
                        }
                        break;
                    case TYPE_DATE_TIME:
                        if(timeListener!=null)
                            timeListener.onTimeSelected(date);
                        break;
                    case TYPE_TEXT_RANGE:
                        // Reports the current texts and ignores the Date.
                        if(rangeListener!=null)
                            rangeListener.onRangeSelected(startTime,endTime);
                        break;
                }
            }
        };
    }

    /**
     * Receives the inflated custom layout through the CustomListener set in build. It applies the
     * styling set so far and wires the buttons and the wheels for the current type.
     */
    private void bindViews(View v){
        View topBar = v.findViewById(R.id.rl_top_bar);
        if(topBarColor!=0){
            topBar.setBackgroundColor(topBarColor);
        }
        timeText = (TextView)v.findViewById(R.id.tv_time);
        if(!showTime){
            timeText.setVisibility(View.GONE);
        }
        if(textSize!=0){
            timeText.setTextSize(textSize);
        }
        if(textColor!=0){
            timeText.setTextColor(textColor);
        }

        TextView tvConfirm = (TextView)v.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView)v.findViewById(R.id.tv_cancel);
        tvConfirm.setTextSize(config.textSizeSubmitCancel);
        tvCancel.setTextSize(config.textSizeSubmitCancel);
        if (!TextUtils.isEmpty(config.textContentConfirm)){
            tvConfirm.setText(config.textContentConfirm);
        }
        if (!TextUtils.isEmpty(config.textContentCancel)){
            tvCancel.setText(config.textContentCancel);
        }
        if (config.textColorConfirm!=0){
            tvConfirm.setTextColor(config.textColorConfirm);
        }
        if (config.textColorCancel!=0){
            tvCancel.setTextColor(config.textColorCancel);
        }
        // pickerView is assigned only after the TimePickerView constructor returns, so both
        // handlers check it. Confirm calls returnData, which triggers the select listener, before
        // dismissing; cancel only dismisses.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickerView != null){
                    pickerView.returnData();
                    pickerView.dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickerView != null){
                    pickerView.dismiss();
                }
            }
        });

        // Looked up in every mode, but it is shown and filled only for TYPE_DATE_RANGE. refresh
        // and the fill thread reach it through this field.
        dateWheel = (WheelView)v.findViewById(R.id.week);

        WheelView wheelViewS = v.findViewById(R.id.bucket_start);
        WheelView wheelViewE = v.findViewById(R.id.bucket_end);

        switch (pickerType){
            case TYPE_TEXT_RANGE:
                // These wheels are not managed by the library, so its styling is copied from
                // config.
                configureWheel(wheelViewS);
                configureWheel(wheelViewE);
                wheelViewS.setVisibility(View.VISIBLE);
                wheelViewE.setVisibility(View.VISIBLE);
                wheelViewS.setTextXOffset(startXOffset);
                wheelViewE.setTextXOffset(endXOffset);
                wheelViewS.setCurrentItem(startHour);
                wheelViewE.setCurrentItem(endHour);
                wheelViewS.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if(rangeAdapter!=null){
                            Object value = rangeAdapter.getItem(position);
                            if(value instanceof String){
                                startTime = (String)value;
                                String text = startTime + " - " + endTime;
                                updateTimeText(text);
                            }
                        }
                    }
                });
                wheelViewE.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if(rangeAdapter!=null){
                            Object value = rangeAdapter.getItem(position);
                            if(value instanceof String){
                                endTime = (String)value;
                                String text = startTime + " - " + endTime;
                                updateTimeText(text);
                            }
                        }
                    }
                });
                // One adapter over TimeConstants.HOURS is shared by both wheels.
                rangeAdapter = new StringWheelAdapter(Arrays.asList(TimeConstants.HOURS));
                wheelViewS.setAdapter(rangeAdapter);
                wheelViewE.setAdapter(rangeAdapter);
                // These defaults apply only when setTimeRange was not called, taking the entries
                // at startHour and endHour (index 0 by default).
                if(startTime==null) startTime = String.valueOf(rangeAdapter.getItem(startHour));
                if(endTime==null) endTime = String.valueOf(rangeAdapter.getItem(endHour));
                break;
            case TYPE_DATE_RANGE:
                WheelView wheelView = v.findViewById(R.id.min);
                // This cast requires the min wheel to sit inside a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wheelView.getLayoutParams();
                params.weight = 2;
                wheelView.setLayoutParams(params);
                configureWheel(dateWheel);
                dateWheel.setVisibility(View.VISIBLE);
                dateWheel.setTextXOffset(singleXOffset);
                // This may still be 0 if the fill thread has not yet passed the selected day.
                // initDayWheel positions the wheel again later.
                dateWheel.setCurrentItem(selectedDayIndex);
                dateWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        if(dayAdapter!=null){
                            Object value = dayAdapter.getItem(position);
                            if(value instanceof DateItem){
                                DateItem item = (DateItem)value;
                                // Keeps the clock time of selectedDate and takes the date of the
                                // chosen item, mutating selectedDate in place. With 14:05
                                // selected, choosing day D3 gives D3 14:05.
                                long time = CalendarUtils.withDateOf(selectedDate.getTime(), item.getDate().getTime());
                                selectedDate.setTime(time);
                                String text = TextUtils.isEmpty(customPattern) ? DATE_TIME_FORMAT.format(selectedDate) : new SimpleDateFormat(customPattern).format(selectedDate);
                                updateTimeText(text);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Anchors the content at the bottom at full width, with the slide animation. Does nothing when
     * getDialog returns no dialog.
     */
    private void configureDialogWindow(){
        // Called from build right after pickerView is created.
        final Dialog dialog = pickerView.getDialog();
        if(dialog!=null){
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Checks pickerType and reads config.date at call time. setPickerType and setDate must
     * therefore come before setRange, or the list is not built or the wrong day is marked.
     */
    private void generateDays(final Calendar min, final Calendar max){
        if(pickerType != TYPE_DATE_RANGE){
            return;
        }
        // The end bound is excluded. For now to one year later, dayCount is 365 or 366, and the
        // last item falls one day before endDate.
        dayCount = CalendarUtils.daysBetween(min, max);
        if (config.date == null) {
            config.date = Calendar.getInstance();
            selectedDate = config.date.getTime();
        }
        // The number given here is only a capacity; the list stays empty until the thread adds
        // items.
        dateItems = new ArrayList<>(dayCount);
        // Copies config.date, the preselected date, which is not necessarily the current day.
        final Calendar today = Calendar.getInstance();
        today.setTimeInMillis(config.date.getTimeInMillis());
        final Calendar cursor = Calendar.getInstance();
        cursor.setTimeInMillis(min.getTimeInMillis());
        // The fill runs off the UI thread; additions are synchronized on the builder so refresh
        // can check the size consistently. If refresh already set dataPending and the wheel
        // exists, refresh is posted back to the wheel's thread when the fill ends. Otherwise a
        // later refresh finds the list complete.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < dayCount; i++) {
                    // Item 0 is min itself, and each later item is one day further on.
                    if(i!=0)
                        cursor.add(Calendar.DAY_OF_MONTH, 1);
                    // Only year, month and day are compared, so the time of day is ignored. If
                    // config.date is outside the range, selectedDayIndex keeps its previous value.
                    if( cursor.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        cursor.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                        cursor.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)){
                        selectedDayIndex = i;
                    }
                    synchronized (TimePickerBuilder.this) {
                        // Calendar.getTime returns a new Date each call, so items do not share one
                        // object.
                        dateItems.add(i,new DateItem((Date)cursor.getTime()));
                    }
                }
                synchronized (TimePickerBuilder.this) {
                    if(dataPending && dateWheel != null){
                        dateWheel.post(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        });
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * The adapter wraps the dateItems list itself. refresh calls this only after the size check
     * passes.
     */
    private void initDayWheel(){
        if(pickerType != TYPE_DATE_RANGE){
            return;
        }
        dayAdapter = new DateWheelAdapter(dateItems);
        dateWheel.setAdapter(dayAdapter);
        dateWheel.setCurrentItem(selectedDayIndex);
    }

    /**
     * Setters that change these config values before build also style the custom wheels.
     */
    private void configureWheel(WheelView wheel){
        wheel.setCyclic(config.cyclic);
        wheel.setTextSize(config.textSizeContent);
        wheel.setTextColorCenter(config.textColorCenter);
        wheel.setTextColorOut(config.textColorOut);
        wheel.setDividerColor(config.dividerColor);
        wheel.setDividerType(config.dividerType);
        wheel.setLineSpacingMultiplier(config.lineSpacingMultiplier);
    }

    /**
     * 类型默认{@link #TYPE_DATE_RANGE}，类型会影响控件样式和配置参数
     * @param type 类型
     * @return Builder
     */
    public TimePickerBuilder setPickerType(int type) {
        // Must come before setRange and build, since both read the type at call time.
        this.pickerType = type;
        return this;
    }

    public TimePickerBuilder setShowTime(boolean showTime) {
        this.showTime = showTime;
        return this;
    }

    public TimePickerBuilder setDialog(boolean dialog) {
        this.dialogMode = dialog;
        return this;
    }

    /**
     * 是否循环滚动
     * @param cyclic 是否循环
     * @return Builder
     */
    public TimePickerBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    /**
     * 设置背景颜色
     * @return Builder
     */
    public TimePickerBuilder setBgColor(@ColorInt int color) {
        // Stored in config as the background color for the library's wheels.
        config.bgColorWheel = color;
        return this;
    }

    public TimePickerBuilder setButtonTextSize(int buttonTextSize) {
        config.textSizeSubmitCancel = buttonTextSize;
        return this;
    }

    public TimePickerBuilder setCancelColor(@ColorInt int cancelColor) {
        config.textColorCancel = cancelColor;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        config.textContentCancel = cancelText;
        return this;
    }

    /**
     * Stored as config.cancelable.
     */
    public TimePickerBuilder setCancelOutside(boolean cancelOutside) {
        config.cancelable = cancelOutside;
        return this;
    }

    public TimePickerBuilder setConfirmColor(@ColorInt int confirmColor) {
        config.textColorConfirm = confirmColor;
        return this;
    }

    public TimePickerBuilder setConfirmText(String confirmText) {
        config.textContentConfirm = confirmText;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(@ColorInt int textColorCenter) {
        config.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setTextColorOut(@ColorInt int textColorOut) {
        config.textColorOut = textColorOut;
        return this;
    }

    public TimePickerBuilder setTextSize(int textSize) {
        config.textSizeContent = textSize;
        return this;
    }

    /**
     * A non-empty value replaces every top text, whatever the type or the selection.
     */
    public TimePickerBuilder setCustomText(String customText) {
        this.customText = customText;
        return this;
    }

    public TimePickerBuilder setDividerColor(@ColorInt int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    /**
     * Set the divider type
     * @param dividerType Divider type
     * @return Builder
     */
    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        config.dividerType = dividerType;
        return this;
    }

    /**
     * 设置标签
     * @param vY 年
     * @param vM 月
     * @param vD 日
     * @param vH 时
     * @param vMin 分
     * @param vS 秒
     * @return Builder
     */
    public TimePickerBuilder setTimeLabels(String vY, String vM, String vD,
                                           String vH, String vMin, String vS) {
        config.label_year = vY;
        config.label_month = vM;
        config.label_day = vD;
        config.label_hours = vH;
        config.label_minutes = vMin;
        config.label_seconds = vS;
        return this;
    }
    
    /**
     * Applies to the library wheels and, through configureWheel, to the custom wheels.
     */
    public TimePickerBuilder setLineSpacingMultiplier(@FloatRange(from = 1.0, fromInclusive = false, to = 4.0, toInclusive = false) float lineSpacingMultiplier) {
        config.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setRangeListener(OnRangeSelectListener rangeListener) {
        // Called on confirm in TYPE_TEXT_RANGE only.
        this.rangeListener = rangeListener;
        return this;
    }

    /**
     * 设置日期范围，只有在类型为{@link #TYPE_DATE_RANGE}时生成日期列表
     * @param startDate 起始时间
     * @param endDate 结束时间
     * @return Builder
     */
    public TimePickerBuilder setRange(Calendar startDate, Calendar endDate) {
        config.startDate = startDate;
        config.endDate = endDate;
        // The fill starts at once on a background thread and marks the day of config.date as set
        // at this moment.
        generateDays(startDate, endDate);
        return this;
    }

    /**
     * Set default selected date,
     * default is system current time
     * @param date Selected date
     * @return Builder
     */
    public TimePickerBuilder setDate(Calendar date) {
        config.date = date;
        // selectedDate and config.date both start from this value, but as separate objects.
        selectedDate = date.getTime();
        return this;
    }

    /**
     * 设置时间范围，只有在类型为{@link #TYPE_TEXT_RANGE}时生效
     * @param startHour 开始小时
     * @param endHour 结束小时
     * @return Builder
     */
    public TimePickerBuilder setTimeRange(@IntRange(from = 0, to = 24) int startHour, @IntRange(from = 0, to = 24) int endHour){
        // The hours also serve as wheel indices in bindViews. The texts are built with
        // String.format, so 9 gives "9:00".
        this.startHour = startHour;
        this.endHour = endHour;
        this.startTime = String.format("%s:00",startHour);
        this.endTime = String.format("%s:00",endHour);
        return this;
    }

    public TimePickerBuilder setPattern(String pattern) {
        this.customPattern = pattern;
        return this;
    }

    public TimePickerBuilder setTextColor(@ColorInt int textColor){
        this.textColor = textColor;
        return this;
    }

    public TimePickerBuilder setTextSizeValue(int size){
        this.textSize = size;
        return this;
    }

    /**
     * 设置默认时间
     * @param year 年
     * @param month 月
     * @param day 日
     * @param hour 时
     * @param minute 分
     * @param second 秒
     * @return Builder
     */
    public TimePickerBuilder setDefaultTime(int year, int month, int day, int hour, int minute, int second) {
        // month is zero-based, and the milliseconds of the current moment are kept.
        Calendar date = Calendar.getInstance();
        date.set(year, month, day, hour, minute, second);
        return setDate(date);
    }

    /**
     * 设置时间区间两个滚轮中文字的水平偏移量
     * @param xOffsetStart 开始偏移量
     * @param xOffsetEnd 结束偏移量
     * @return Builder
     */
    public TimePickerBuilder setXOffsets(int xOffsetStart,int xOffsetEnd) {
        startXOffset = xOffsetStart;
        endXOffset = xOffsetEnd;
        return this;
    }

    public TimePickerBuilder setXOffset(int xOffset) {
        singleXOffset = xOffset;
        return this;
    }

    /**
     * 滚轮选择变化的监听
     * @param listener 滚轮选择监听
     * @return Builder
     */
    public TimePickerBuilder setOnTimeChangeListener(OnTimeSelectChangeListener listener) {
        // The change listener that build installs calls this one after its own handling.
        this.changeListener = listener;
        return this;
    }

    /**
     * 点击确认后最终选择的监听
     * @param listener 选取完毕监听
     * @return Builder
     */
    public TimePickerBuilder setOnTimeSelectListener(OnTimeSelectedListener listener) {
        // Called on confirm in TYPE_DATE_RANGE and TYPE_DATE_TIME.
        this.timeListener = listener;
        return this;
    }

    /**
     * Set top bar background color
     * @param color 色值
     * @return Builder
     */
    public TimePickerBuilder setTopBarColor(@ColorInt int color) {
        this.topBarColor = color;
        return this;
    }

    /**
     * 设置显示的列（年月日时分秒）
     * @param type 各列是否显示
     * @return Builder
     */
    public TimePickerBuilder setType(boolean[] type) {
        // initDefaults overwrites this for TYPE_DATE_RANGE and TYPE_TEXT_RANGE, so it takes effect
        // only for TYPE_DATE_TIME. There, element 5 also switches the top text to the pattern with
        // seconds.
        config.type = type;
        return this;
    }

    /**
     * 刷新顶部时间文本并更新选择器，
     * 日期项尚未生成完时会在生成完成后再次调用
     */
    public void refresh(){
        // Does nothing before build. Each branch updates the text and shows the picker, except a
        // TYPE_DATE_RANGE call that finds the day list unfinished.
        if(pickerView != null){
            switch (pickerType){
                case TYPE_DATE_TIME:
                    // applyPattern changes the shared static format for every builder.
                    if(config.type.length>=6 && config.type[5]){
                        DATE_TIME_FORMAT.applyPattern(FULL_DATE_TIME_PATTERN);
                    }else {
                        DATE_TIME_FORMAT.applyPattern(DATE_TIME_PATTERN);
                    }
                    updateTimeText(DATE_TIME_FORMAT.format(selectedDate));
                    pickerView.show();
                    break;
                case TYPE_TEXT_RANGE:
                    updateTimeText(startTime + " - " + endTime);
                    pickerView.show();
                    break;
                case TYPE_DATE_RANGE:
                    String text = TextUtils.isEmpty(customPattern) ? DATE_TIME_FORMAT.format(selectedDate) : new SimpleDateFormat(customPattern).format(selectedDate);
                    updateTimeText(text);
                    //强制保证日期项目加载完成
                    synchronized (this) {
                        // This break leaves the switch, so show is skipped. With dataPending set,
                        // the fill thread calls refresh again when it finishes.
                        if(dateItems==null || dateItems.size()<dayCount){
                            dataPending = true;
                            break;
                        }
                    }
                    initDayWheel();
                    pickerView.show();
                    break;
            }
        }
    }


    /**
     * Build a PickerView
     * @return Builder
     */
    public TimePickerBuilder build() {
        // Defaults and listeners are put into config before config is handed to TimePickerView.
        initDefaults();
        config.layoutRes = LAYOUT_RES;
        // bindViews runs through this callback with the inflated layout.
        config.customListener = new CustomListener() {
            @Override
            public void customLayout(View v) {
                bindViews(v);
            }
        };
        config.isDialog = dialogMode;
        // pickerView must be assigned before configureDialogWindow, which reads it.
        pickerView = new TimePickerView(config);
        configureDialogWindow();
        return this;
    }

}
