/*
 * Gives position 0 an empty spacing and shifts each later position down by one before
 * GridSpacingDivider computes its grid spacing.
 */
package com.dravator.basic.common.widget.divider;

import androidx.recyclerview.widget.RecyclerView;

public class GridHeaderDivider extends GridSpacingDivider {

    public GridHeaderDivider(int spacing, int edgeSpacing) {
        super(spacing, edgeSpacing);
    }

    @Override
    public ItemSpacing getSpacing(int position, RecyclerView parent) {
        if (position == 0) {
            return new MutableSpacing();
        }
        return super.getSpacing(position - 1, parent);
    }
}
