/*
 * Wraps a RecyclerView adapter in LRecyclerViewAdapter and also tells ItemDividerDecoration how
 * thick each row's divider is.
 */
package com.dravator.material.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

public class DividerDecoration extends LRecyclerViewAdapter implements ItemDividerDecoration.SizeProvider {


    public DividerDecoration(RecyclerView.Adapter adapter){
        super(adapter);
    }
    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // The first position gets zero, so no line is drawn before the first row. Every other row
        // gets 0.5dp.
        if (position == 0) {
            return 0;
        } else
            return (int) DensityUtils.dp2px(parent.getContext(), .5f);
    }
}
