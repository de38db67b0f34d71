/*
 * Spreads a fixed spacing evenly around items of a GridLayoutManager or StaggeredGridLayoutManager
 * list, in either orientation. Header and footer positions get no offsets, and the rest are
 * renumbered from the first non-header. With includeEdge the outer edges also get the full
 * spacing; otherwise only the gaps between items do. Column offsets split the spacing so every
 * item gives up nearly the same total width.
 */
package com.dravator.basic.news.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * First position, within the first spanCount, found to be a staggered full-span item, and -1
     * until one is seen. It is kept across calls and not reset by any method here.
     */
    private int firstFullSpanPosition = -1;

    private int spacing;
    private boolean includeEdge;
    private int lastSpanMark = -1;
    //header数量
    private int headerCount;
    //footer数量
    private int footerCount = 1;
    /**
     * orientation and spanCount are overwritten on each getItemOffsets call from the current
     * layout manager.
     */
    private int orientation = RecyclerView.VERTICAL;

    private int spanCount;

    public GridSpaceDecoration(int spacing) {
        this(spacing, true);
    }

    public GridSpaceDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * footerCount starts at 1, so unless this is called the last item is treated as a footer and
     * gets no offsets.
     */
    public GridSpaceDecoration setFooterCount(int count) {
        footerCount = count;
        return this;
    }

    public GridSpaceDecoration setHeaderAndFooter(int headerCount, int footerCount) {
        this.headerCount = headerCount;
        this.footerCount = footerCount;
        return this;
    }

    public GridSpaceDecoration setHeaderCount(int count) {
        headerCount = count;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int totalItemCount = state.getItemCount();
        int lastPosition = totalItemCount - 1;
        int position = parent.getChildAdapterPosition(view);
        // For example, with 10 items and one footer, lastPosition is 9 and position 9 is skipped,
        // as is every position below headerCount.
        if (position < headerCount || position > lastPosition - footerCount) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int column = 0;
        int row = -1;
        boolean isFull = false;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            //GridView的总列数
            int layoutSpanCount = gridLayoutManager.getSpanCount();
            //position对应的item在GridView中占的格数
            int spanSize = spanSizeLookup.getSpanSize(position);
            orientation = gridLayoutManager.getOrientation();
            //根据总列数和每个item占的格数，算出每行有多少个item，item span跨度自定义修改无需修改此处
            spanCount = layoutSpanCount / spanSize;
            //position对应的item为占第x列，不是第x个,item span跨度自定义修改无需修改此处
            column = spanSizeLookup.getSpanIndex(position, layoutSpanCount) / spanSize;
            //position对应的item为占第y行,item span跨度自定义修改无需修改此处
            row = spanSizeLookup.getSpanGroupIndex(position, layoutSpanCount) - headerCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager.LayoutParams layoutParams
                    = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            orientation = gridLayoutManager.getOrientation();
            column = layoutParams.getSpanIndex();
            isFull = layoutParams.isFullSpan();
            spanCount = gridLayoutManager.getSpanCount();
        }
        // From here on, position is relative to the first non-header item.
        position -= headerCount;
        if (includeEdge) {
            if (isFull) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                if (orientation == RecyclerView.VERTICAL) {
                    // Vertical, spacing 30, 3 columns: left/right are 30/10, 20/20 and 10/30, so
                    // every gap and both edges come to 30.
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = (column + 1) * spacing / spanCount;
                } else {
                    outRect.top = spacing - column * spacing / spanCount;
                    outRect.bottom = (column + 1) * spacing / spanCount;
                }
            }
            if (row > -1) {
                if (row < 1) {
                    // Only items that are in the first row and within the first spanCount
                    // positions get leading spacing.
                    if (position < spanCount) {
                        if (orientation == RecyclerView.VERTICAL) {
                            outRect.top = spacing;
                        } else {
                            outRect.left = spacing;
                        }
                    }
                }
            } else {
                if (firstFullSpanPosition == -1 && position < spanCount) {
                    if (isFull) {
                        firstFullSpanPosition = position;
                    }
                }
                // Staggered case: the first spanCount positions get leading spacing, but only
                // those before the first full-span item among them.
                boolean condition = (firstFullSpanPosition == -1 || position < firstFullSpanPosition)
                        && position < spanCount;

                if (condition) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            }
            // Every item gets trailing spacing, which also forms the gap between rows.
            if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        } else {
            if (isFull) {
                outRect.left = 0;
                outRect.right = 0;
            } else {
                if (orientation == RecyclerView.VERTICAL) {
                    // With the same 30 and 3 columns, left/right are 0/20, 10/10 and 20/0, so only
                    // inner gaps get spacing.
                    outRect.left = column * spacing / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;
                } else {
                    outRect.top = column * spacing / spanCount;
                    outRect.bottom = spacing - (column + 1) * spacing / spanCount;
                }
            }
            if (row > -1) {
                // Rows after the first get leading spacing, which forms the gap between rows.
                if (row >= 1) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            } else {
                if (firstFullSpanPosition == -1 && position < spanCount) {
                    if (isFull) {
                        firstFullSpanPosition = position;
                    }
                }
                boolean condition = false;
                // Leading spacing goes to items past the first spanCount and to full-span items
                // other than position 0. Once a full-span item has been seen, it goes to every
                // item except position 0.
                if (position >= spanCount || (isFull && position != 0)) {
                    condition = true;
                }
                if (firstFullSpanPosition != -1 && position != 0) {
                    condition = true;
                }
                if (condition) {
                    if (orientation == RecyclerView.VERTICAL) {
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                    }
                }
            }
        }
    }

}
