/*
 * A RecyclerView that caps its own height by swapping the parent's height measure spec before
 * normal RecyclerView measuring runs; the width spec is passed through unchanged.
 */
package com.dravator.basic.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Cap in pixels, because it goes straight into a MeasureSpec; a value of zero or less would
     * leave the parent's spec in place.
     */
    private int maxHeight = 400;
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int spec = heightSpec;
        if(maxHeight>0){
            // AT_MOST lets the list shrink to its content but never grow past 400, even when the
            // parent asked for an exact or larger height.
            spec = View.MeasureSpec.makeMeasureSpec(maxHeight,View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec,spec);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
