/*
 * Lays out up to maxSize image cells taken from a NineGridAdapter. setAdapter creates one
 * ImageView per image, hands each to the static ImageLoader, and picks the columns and rows.
 * onMeasure then sizes the cells from the available width, and onLayout places them row by row.
 * The loader is shared by every grid, so it must be set before setAdapter for images to load. A
 * null adapter or an empty list hides the view.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravator.basic.dao.model.response.shot.ImageInfo;

import java.util.List;

/**
 * Shows up to nine images of an adapter in a grid: one image at its own ratio, four in two
 * columns, any other count in three. A tap goes to the adapter's onImageClick.
 */
public class NineGridView extends ViewGroup {

    /**
     * Loads one image into its cell; set once for all grids.
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    /**
     * Static, so one setImageLoader call covers every NineGridView; while it is null, cells are
     * created but nothing is loaded into them.
     */
    private static ImageLoader imageLoader;

    private final int maxSize = 9;
    private final int gridSpacing;
    private float singleImageRatio = 1f;
    private boolean rounded;
    private boolean firstLevel;
    private boolean detailed;
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;
    private NineGridAdapter adapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels between cells, e.g. 9 px at density 3.
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setSingleImageRatio(float singleImageRatio) {
        this.singleImageRatio = singleImageRatio;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public void setFirstLevel(boolean firstLevel) {
        this.firstLevel = firstLevel;
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        // Old cells are removed first, so a reused grid never keeps images of the previous
        // adapter.
        removeAllViews();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfos();
        if (infos == null || infos.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(infos.size(), maxSize);
        // One image gets one column, exactly four get a 2x2 grid, and any other count gets three
        // columns. Rows round up: 5 images give 3 columns and (5 + 2) / 3 = 2 rows.
        columnCount = count == 1 ? 1 : (count == 4 ? 2 : 3);
        rowCount = (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            ImageView imageView = adapter.createImageView(getContext(), rounded);
            final int index = i;
            // The tap passes the full image list, which may be longer than the cells shown, and
            // reads this.adapter at tap time rather than the argument.
            imageView.setOnClickListener(v -> this.adapter.onImageClick(getContext(), this, index, this.adapter.getImageInfos()));
            addView(imageView, generateDefaultLayoutParams());
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getPath());
            }
        }
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (getChildCount() > 0 && width > 0) {
            // A single image takes two thirds of the width when it is at least as wide as tall,
            // and half otherwise, with its height from the ratio. For example, width 900 and ratio
            // 1.5 give a 600 x 400 cell. The ratio is expected to be positive.
            if (getChildCount() == 1) {
                gridWidth = singleImageRatio >= 1 ? width * 2 / 3 : width / 2;
                gridHeight = (int) (gridWidth / singleImageRatio);
            } else {
                // Several images always use a third of the width as a square cell, also for the
                // 2x2 grid, e.g. (900 - 2 * 9) / 3 = 294.
                gridWidth = (width - gridSpacing * 2) / 3;
                gridHeight = gridWidth;
            }
            // Total height is the rows plus the gaps between them: two rows of 294 with spacing 9
            // give 597.
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(gridHeight, MeasureSpec.EXACTLY));
            }
        }
        // Height stays zero when there are no cells or no width; the height spec is not consulted.
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The column is index mod columnCount and the row is index div columnCount, and each
            // step adds one cell plus spacing.
            int left = getPaddingLeft() + (gridWidth + gridSpacing) * (i % columnCount);
            int top = getPaddingTop() + (gridHeight + gridSpacing) * (i / columnCount);
            child.layout(left, top, left + gridWidth, top + gridHeight);
        }
    }
}
