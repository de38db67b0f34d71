/*
 * Shifts each ViewPager2 page along the pager's scroll axis by the spacing times its position, so
 * pages are pulled toward or pushed away from the current page.
 */
package com.dravator.carousel;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class SpacingTransformer implements ViewPager2.PageTransformer {
    private int spacing = 0;

    public SpacingTransformer(@Px int spacing) {
        this.spacing = spacing;
    }

    /**
     * Returns the {@link ViewPager2} that hosts the page, via its inner {@link RecyclerView}.
     */
    private ViewPager2 getParentPager(@NonNull View page) {
        ViewParent parent = page.getParent();
        // parentParent is read before any type check, so the page must already be attached to a
        // parent.
        ViewParent parentParent = parent.getParent();

        if (!(parent instanceof RecyclerView) || !(parentParent instanceof ViewPager2)) {
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }

        return (ViewPager2) parentParent;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager2 parent = getParentPager(page);
        // Example: with a spacing of 20 px, the page at position -1 moves by -20 px, the current
        // page does not move and the page at position 2 moves by 40 px. A negative spacing moves
        // pages closer together.
        float spacingIncrement = spacing * position;
        if (parent.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(spacingIncrement);
        } else {
            page.setTranslationY(spacingIncrement);
        }
    }
}
