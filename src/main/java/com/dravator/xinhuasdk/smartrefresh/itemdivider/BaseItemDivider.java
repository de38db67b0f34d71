/*
 * Skeleton of a RecyclerView divider. Subclasses decide the geometry through the four abstract
 * methods; this class decides which items get a divider and paints it. getItemOffsets reserves
 * each item's room and onDraw draws into it, and both ask hasDivider. hasDivider rules out
 * positions with no adapter position, the last item unless showLastDivider is set, and items the
 * visibility provider hides. With showFirstDivider set, an extra divider goes before item 0.
 * Painting uses the drawable provider's drawable when there is one, otherwise a rectangle in the
 * provider's colour. Builder subclasses chain their setters through a self-typed generic.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the items of a list, drawn with a colour or a drawable, whose visibility,
 * size, colour and drawable can be chosen per item by providers.
 */
public abstract class BaseItemDivider extends RecyclerView.ItemDecoration {
    /**
     * Fallback thickness in pixels when neither a size nor a drawable taller than this is given.
     */
    private static final int DEFAULT_SIZE = 2;

    /** Whether to leave out the divider after the item at this position. */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    public interface DividerDrawableProvider {
        Drawable dividerDrawable(int position, RecyclerView parent);
    }

    protected final VisibilityProvider visibilityProvider;
    protected final ColorProvider colorProvider;
    protected final SizeProvider sizeProvider;
    protected final DividerDrawableProvider drawableProvider;
    protected final boolean showLastDivider;
    protected final boolean showFirstDivider;
    private final Paint paint = new Paint();

    protected BaseItemDivider(Builder<?> builder) {
        // Missing providers get defaults: nothing hidden, one fixed colour, and the size computed
        // below.
        visibilityProvider = builder.visibilityProvider != null ? builder.visibilityProvider : (p, parent) -> false;
        drawableProvider = builder.drawableProvider;
        colorProvider = builder.colorProvider != null ? builder.colorProvider : (p, parent) -> 0xFFDDDDDD;
        // The default size is the drawable's intrinsic height, but at least 2. A drawable 1 px
        // tall, or one reporting -1 for no intrinsic size, gives 2; one 6 px tall gives 6; no
        // drawable gives 2.
        sizeProvider = builder.sizeProvider != null ? builder.sizeProvider : (p, parent) -> {
            // The lambda reads the drawableProvider field when it is called, so it sees the
            // provider assigned above.
            Drawable d = drawableProvider != null ? drawableProvider.dividerDrawable(p, parent) : null;
            return d != null ? Math.max(d.getIntrinsicHeight(), DEFAULT_SIZE) : DEFAULT_SIZE;
        };
        showLastDivider = builder.showLastDivider;
        showFirstDivider = builder.showFirstDivider;
    }

    /** Where the divider after this child goes. */
    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    /** Reserves the divider's room after the item. */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    /** Reserves the room of the divider before the first item. */
    protected abstract void setFirstItemOffset(Rect outRect, RecyclerView parent);

    /** Where the divider before the first item goes. */
    protected abstract Rect getFirstDividerBound(RecyclerView parent, View child);

    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // NO_POSITION marks a view with no adapter position; with no adapter there are no dividers
        // at all.
        if (position == RecyclerView.NO_POSITION || adapter == null) return false;
        // With 5 items, position 4 (count - 1) gets no divider unless showLastDivider is set; the
        // >= also covers positions past the end.
        if (!showLastDivider && position >= adapter.getItemCount() - 1) return false;
        return !visibilityProvider.shouldHideDivider(position, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) setItemOffsets(outRect, position, parent);
        else outRect.set(0, 0, 0, 0);
        // setFirstItemOffset receives the rect already filled for the item's own divider, so
        // overwriting it there would drop that room.
        if (showFirstDivider && position == 0) setFirstItemOffset(outRect, parent);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn for on-screen items only.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The leading divider uses provider position 0 and is drawn before the item's own
            // check, so item 0 can show it even when its trailing divider is hidden.
            if (showFirstDivider && position == 0) {
                drawDivider(c, getFirstDividerBound(parent, child), 0, parent);
            }
            if (!hasDivider(position, parent)) continue;
            // Drawn in onDraw, so dividers lie beneath the items' own content.
            drawDivider(c, getDividerBound(position, parent, child), position, parent);
        }
    }

    private void drawDivider(Canvas c, Rect bounds, int position, RecyclerView parent) {
        // A drawable wins whenever the provider returns one; when it returns null for a position,
        // only that position falls back to the colour.
        Drawable drawable = drawableProvider != null ? drawableProvider.dividerDrawable(position, parent) : null;
        if (drawable != null) {
            drawable.setBounds(bounds);
            drawable.draw(c);
        } else {
            // One Paint is reused for every divider; only its colour changes.
            paint.setColor(colorProvider.dividerColor(position, parent));
            c.drawRect(bounds, paint);
        }
    }

    /** The settings shared by the dividers. */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        /**
         * Resolves the colour, drawable and size resources in the setters below.
         */
        protected final Context context;
        VisibilityProvider visibilityProvider;
        ColorProvider colorProvider;
        SizeProvider sizeProvider;
        DividerDrawableProvider drawableProvider;
        boolean showLastDivider;
        boolean showFirstDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(final int color) {
            // A fixed value becomes a provider that returns it for every position, so whichever of
            // color, colorResId or colorProvider is called last wins.
            return colorProvider((p, parent) -> color);
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T colorProvider(ColorProvider provider) {
            colorProvider = provider;
            // The unchecked cast holds only when T is the concrete builder class itself, as in X
            // extends Builder<X>.
            return (T) this;
        }

        public T drawable(int drawableId) {
            // Resolved once, at call time; that one Drawable then serves every divider, and
            // drawDivider resets its bounds before each draw.
            return drawable(ContextCompat.getDrawable(context, drawableId));
        }

        public T drawable(final Drawable drawable) {
            return drawableProvider((p, parent) -> drawable);
        }

        public T drawableProvider(DividerDrawableProvider provider) {
            drawableProvider = provider;
            return (T) this;
        }

        public T size(final int size) {
            // A set size replaces the drawable-based default, even when a drawable is also set.
            return sizeProvider((p, parent) -> size);
        }

        public T sizeResId(int sizeId) {
            // getDimensionPixelSize rounds the dimension to whole pixels, giving at least 1 for a
            // nonzero value.
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public T sizeProvider(SizeProvider provider) {
            sizeProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            visibilityProvider = provider;
            return (T) this;
        }

        /** Also draws a divider after the last item. */
        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }

        public T showFirstDivider() {
            // Only sets the flag; the subclass's setFirstItemOffset and getFirstDividerBound
            // decide the divider's room and place.
            showFirstDivider = true;
            return (T) this;
        }
    }
}
