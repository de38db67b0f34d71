// Stand-in for Android-PickerView's OptionsPickerView: up to three linked wheels (e.g. province,
// city, county), answering the chosen indexes to the options-select listener.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initView();
    }

    private void initView() {
        initViews();
        if (mPickerOptions.customListener == null || mPickerOptions.layoutRes == 0) {
            buildDefaultLayout();
        } else {
            View custom = inflate(mPickerOptions.layoutRes);
            mPickerOptions.customListener.customLayout(custom);
            View submit = findViewById(R.id.btnSubmit);
            View cancel = findViewById(R.id.btnCancel);
            if (submit != null) {
                submit.setTag(TAG_SUBMIT);
                submit.setOnClickListener(this);
            }
            if (cancel != null) {
                cancel.setTag(TAG_CANCEL);
                cancel.setOnClickListener(this);
            }
        }
        LinearLayout picker = (LinearLayout) findViewById(R.id.optionspicker);
        if (picker == null) {
            picker = new LinearLayout(context);
            picker.setId(R.id.optionspicker);
            contentContainer.addView(picker);
        }
        picker.setBackgroundColor(mPickerOptions.bgColorWheel);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = picker.findViewById(ids[i]);
            if (wheel == null) {
                wheel = new WheelView(context);
                wheel.setId(ids[i]);
                picker.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            // This stub never applies the per-column labels or per-column cyclic settings from the
            // options to the wheels, unlike Android-PickerView, which sets both on each wheel.
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setTextColorOut(mPickerOptions.textColorOut);
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setDividerType(mPickerOptions.dividerType);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            final int column = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(column));
            wheels[i] = wheel;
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
        picker.setId(R.id.optionspicker);
        root.addView(picker);
        contentContainer.addView(root);
        contentContainer.setBackgroundColor(Color.WHITE);
    }

    private void onWheelChanged(int column) {
        // Whenever a wheel to its left changes, the stub always moves the second and third wheels
        // to their first item. Android-PickerView by default keeps their previous index, limited
        // to the new list's size, unless restoring to the first item is switched on.
        if (column == 0 && items2 != null) {
            int i1 = wheels[0].getCurrentItem();
            wheels[1].setAdapter(new ArrayWheelAdapter<>(i1 < items2.size() ? items2.get(i1) : new java.util.ArrayList<>()));
            wheels[1].setCurrentItem(0);
        }
        if (column <= 1 && items3 != null) {
            int i1 = wheels[0].getCurrentItem();
            int i2 = wheels[1].getCurrentItem();
            List<T> list = i1 < items3.size() && i2 < items3.get(i1).size() ? items3.get(i1).get(i2) : new java.util.ArrayList<>();
            wheels[2].setAdapter(new ArrayWheelAdapter<>(list));
            wheels[2].setCurrentItem(0);
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        // Only option1 is applied here, and onWheelChanged(0) then puts the second and third
        // wheels at their first item. Android-PickerView instead also restores the stored second
        // and third selections after setting the lists.
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheels[0].setCurrentItem(mPickerOptions.option1);
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        onWheelChanged(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // Only option1 is stored here for later setPicker calls, unlike Android-PickerView, which
        // keeps all three selections.
        mPickerOptions.option1 = option1;
        wheels[0].setCurrentItem(option1);
        onWheelChanged(0);
        wheels[1].setCurrentItem(option2);
        onWheelChanged(1);
        wheels[2].setCurrentItem(option3);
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

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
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
