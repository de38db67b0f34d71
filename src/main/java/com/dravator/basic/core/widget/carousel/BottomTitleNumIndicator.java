/*
 * Shows the current carousel page as a zero-prefixed number inside a background view of fixed
 * width. setDataList copies in the page titles and resets the number to the first page, and
 * setPosition updates the number on each selection. Only the title count feeds the offset
 * calculation.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;

import java.util.ArrayList;
import java.util.List;

public class BottomTitleNumIndicator extends FrameLayout {

    private TextView numText;
    private View bgView;
    private List<String> titleList = new ArrayList<>();
    private int dataCount = 0;
    private int viewBgWidth = 0;//bgView的默认宽度

    /**
     * Padding on each side of the background, in pixels. computeOffset subtracts it twice from the
     * background width.
     */
    private final int padding = DensityUtils2.dp2px(5.0F);

    public BottomTitleNumIndicator(@NonNull Context context) {
        this(context, null);
    }

    //计算滚动的偏移
    private int computeOffset(int position) {
        // Example, if dp2px returned 46 and 5: allWidth is 36. Position 10 with dataCount 5 gives
        // leftLen 14, divided by 4 and rounded up to 4. A dataCount of 1 divides by zero in double
        // math, and the int cast clamps the infinite result to an int limit.
        int allWidth = viewBgWidth - padding * 2;
        double leftLen = position * dataCount - allWidth;
        return (int) Math.ceil(leftLen / (dataCount - 1));
    }

    /**
     * Page 0 shows as 01 and page 2 as 03, because the literal 0 is prefixed to the one-based
     * number.
     */
    private void updateNumText(int position) {
        numText.setText(String.format("0%s", position + 1));
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    public void  setPosition(int position) {
        updateNumText(position);
    }

    public void setDataList(List<String> dataList) {
        titleList.clear();
        titleList.addAll(dataList);
        dataCount = dataList.size();
        updateNumText(0);
    }

    public void setIndicatorBackground(@ColorInt int color){
        findViewById(R.id.fl_content).setBackgroundColor(color);
        numText.setBackgroundColor(color);
    }

    public void setIndicatorColor(@ColorInt int color) {
        numText.setTextColor(color);
    }

    public BottomTitleNumIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTitleNumIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_bottom_title_num_indicator, this);
        numText = findViewById(R.id.tvNum);
        bgView = findViewById(R.id.viewBg);
        // Fixes the background width at 46 dp. The cast requires bgView's parent in the inflated
        // layout to be a RelativeLayout.
        viewBgWidth = DensityUtils2.dp2px(46.0F);
        ((RelativeLayout.LayoutParams) bgView.getLayoutParams()).width =viewBgWidth;
    }
}
