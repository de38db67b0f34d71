/*
 * Shows a bottom list of tappable rows configured through the nested Builder, which writes the
 * dialog's private fields directly and takes the tag and support fragment manager from an activity
 * for showDialog. When the base class calls initWidget, the dialog applies its cancel settings and
 * wires a RecyclerView with a BottomListAdapter and item dividers. Tapping a row that is not
 * highlighted posts a dismiss and then calls the click listener. In single-choice mode rows can
 * show a checkmark at the selected position. The static helpers build press-state backgrounds from
 * colors, deriving a darker pressed color when none is given.
 */
package com.dravator.basic.common.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.BaseItemDivider;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends BaseBottomDialog {

    /**
     * Set only by the Builder, together with fragmentManager, and used by showDialog; a dialog
     * made with the bare constructor has neither.
     */
    private String tag;
    private FragmentManager fragmentManager;

    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private DialogInterface.OnCancelListener cancelListener;

    private List<BottomListItem> items;
    private OnItemClickListener itemClickListener;
    /**
     * When true, rows whose selectable flag is false get a left-aligned label and a checkmark
     * slot.
     */
    private boolean singleChoice;
    /**
     * Adapter position that shows the checkmark; it defaults to 0 and is copied into the adapter
     * when the list is built.
     */
    private int selectedPosition;
    /**
     * Passed to the divider as its left and right margin for every row except the one given the
     * thick divider.
     */
    private int dividerHeight;

    public BottomListDialog() {
    }

    private void onItemClicked(BottomListAdapter listAdapter,
                               RecyclerView recyclerView,
                               BaseQuickAdapter baseQuickAdapter,
                               View view,
                               int position) {
        Object o = baseQuickAdapter.getItem(position);
        if (o instanceof BottomListItem) {
            BottomListItem item = (BottomListItem) o;
            // Highlighted rows swallow the tap: the dialog stays open and the click listener is
            // not called.
            if (item.isHighlighted()) {
                return;
            }
            // Only rows drawn with a checkmark slot, those not marked selectable, move the
            // checkmark here, and the adapter then rebinds every row.
            if (singleChoice && !item.isSelectable()) {
                listAdapter.setSelectedPosition(position);
            }
        }
        // Posting puts the dismissal after the current touch handling, so the listener below runs
        // while the dialog is still showing.
        recyclerView.post(this::dismiss);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(baseQuickAdapter, view, position);
        }
    }

    public static StateListDrawable createSelectorDrawable(Drawable normal, Drawable select) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        try {
            // Enabled comes first because a StateListDrawable uses the first entry that matches,
            // and the empty set that follows matches any state.
            stateListDrawable.addState(new int[] { android.R.attr.state_enabled }, select);
            stateListDrawable.addState(new int[] {}, normal);
        } catch (Exception e) {
        }

        return stateListDrawable;
    }

    public static StateListDrawable createColorStateDrawable(int normalColor, int pressedColor) {
        String parseNormalColor = ColorUtils.int2RgbString(normalColor);
        // A zero pressed color is treated as unset, so createStateDrawable derives the pressed
        // shade from the normal color.
        String parsePressedColor = pressedColor == 0 ? null : ColorUtils.int2RgbString(pressedColor);
        return createStateDrawable(parseNormalColor, parsePressedColor);
    }

    public static StateListDrawable createStateDrawable(String normalColor, String pressColor) {
        StateListDrawable drawable = new StateListDrawable();
        try {
            ColorDrawable normalDrawable = new ColorDrawable(Color.parseColor(normalColor));
            ColorDrawable pressedDrawable;
            // Expects the normal color as #RRGGBB. Each channel is scaled to 80 percent and
            // truncated, so #FF8040 gives rgb(204, 102, 51), and the modulo never changes a value
            // because 255 * 0.8 stays below 256.
            if (TextUtils.isEmpty(pressColor)) {
                String redColor = normalColor.substring(1, 3);
                String greenColor = normalColor.substring(3, 5);
                String blueColor = normalColor.substring(5, 7);
                int redInt = (int) (Integer.parseInt(redColor + "", 16) * 0.8 % 256);
                int greenInt = (int) (Integer.parseInt(greenColor + "", 16) * 0.8 % 256);
                int blueInt = (int) (Integer.parseInt(blueColor + "", 16) * 0.8 % 256);
                pressedDrawable = new ColorDrawable(Color.rgb(redInt, greenInt, blueInt));
            } else {
                pressedDrawable = new ColorDrawable(Color.parseColor(pressColor));
            }
            // Order matters because the first matching entry wins: pressed and enabled, then
            // enabled and focused, use the pressed shade; any other enabled state uses the normal
            // color, and a focused but disabled view again gets the pressed shade.
            drawable.addState(new int[] {
                android.R.attr.state_pressed,
                android.R.attr.state_enabled
            }, pressedDrawable);
            drawable.addState(new int[] {
                android.R.attr.state_enabled,
                android.R.attr.state_focused
            }, pressedDrawable);
            drawable.addState(new int[] {
                android.R.attr.state_enabled
            }, normalDrawable);
            drawable.addState(new int[] {
                android.R.attr.state_focused
            }, pressedDrawable);
            drawable.addState(new int[] {
                android.R.attr.state_window_focused
            }, normalDrawable);
            drawable.addState(new int[] {}, normalDrawable);
        } catch (Exception e) {
        }
        return drawable;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The stored value is picked up when the list is next built; if the view already exists,
        // the live adapter is updated and redrawn as well.
        View rootView = this.rootView;
        if (rootView != null) {
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter instanceof BottomListAdapter) {
                    ((BottomListAdapter) adapter).setSelectedPosition(selectedPosition);
                }
            }
        }
    }

    public void showDialog() {
        show(fragmentManager, tag);
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Cancel settings are applied here from values the Builder stored before the dialog
        // existed.
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnCancelListener(cancelListener);
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BottomListAdapter listAdapter = new BottomListAdapter(items, singleChoice);
        // Because the dialog's field defaults to 0, in single-choice mode the first row is checked
        // unless the Builder sets another position.
        listAdapter.setSelectedPosition(selectedPosition);
        // The lambda captures this adapter and the list so the click handler can move the
        // checkmark and post the dismiss.
        listAdapter.setOnItemClickListener((baseQuickAdapter,
            view,
            position) -> onItemClicked(listAdapter, recyclerView, baseQuickAdapter, view, position));
        recyclerView.setAdapter(listAdapter);
        recyclerView.addItemDecoration(
            new ItemDivider.Builder(context).sizeProvider(new BaseItemDivider.SizeProvider() {
                // Pixel sizes are rounded once here, so the thick divider is ten times the rounded
                // thin one, for example 10 px when 0.5 dp rounds to 1 px.
                int defaultHeight = SizeUtils.dp2px(0.5f);
                int lastHeight = defaultHeight * 10;

                @Override
                public int dividerSize(int dataCenter,
                    RecyclerView recyclerView) {
                    // Only the index items.size() - 2, the second-to-last row, gets the thick
                    // divider; with four items that is index 2, and every other row gets the thin
                    // one.
                    return dataCenter == items.size() - 2 ? lastHeight : defaultHeight;
                }
            }).colorProvider(new BaseItemDivider.ColorProvider() {
                int color = Color.parseColor("#F7F7F7");

                @Override
                public int dividerColor(int dataCenter, RecyclerView recyclerView) {
                    return color;
                }
            }).marginProvider(new ItemDivider.MarginProvider() {
                @Override
                public int dividerLeftMargin(int dataCenter, RecyclerView recyclerView) {
                    // The thick divider spans the full width, while the others are inset on both
                    // sides by dividerHeight.
                    return dataCenter == items.size() - 2 ? 0 : dividerHeight;
                }

                @Override
                public int dividerRightMargin(int i2, RecyclerView recyclerView) {
                    return i2 == items.size() - 2 ? 0 : dividerHeight;
                }
            }).build());
    }

    @Override
    protected int getStubLayoutRes() {
        return R.layout.layout_dialog_bottom_list;
    }

    /**
     * Display settings for one row; a value of 0 makes the adapter use its default, so an unset
     * text size, color, height or background falls back.
     */
    public static class BottomListItem {

        private String text;
        private int textColor;
        private int textSize;
        /**
         * Used as the pressed color for a row that is not highlighted; 0 lets the pressed shade be
         * derived from the background.
         */
        private int normalBackground;
        /**
         * Row color in the normal state, white when 0; for highlighted rows it is also the pressed
         * color.
         */
        private int backgroundColor;
        private int height;
        private int iconRes;
        private int iconPadding;
        private boolean bold;
        /**
         * A highlighted row ignores taps, and its pressed color equals its background color.
         */
        private boolean highlighted;
        /**
         * Only matters in single-choice mode, where a selectable row is drawn centered without a
         * checkmark slot and tapping it leaves the checkmark where it is.
         */
        private boolean selectable;

        public BottomListItem() {
        }

        public BottomListItem(String text) {
            this(text, 0);
        }

        public BottomListItem(String text, int iconRes) {
            this.text = text;
            this.iconRes = iconRes;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public int getHeight() {
            return height;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getIconPadding() {
            return iconPadding;
        }

        public int getNormalBackground() {
            return normalBackground;
        }

        public String getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public boolean isBold() {
            return bold;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public BottomListItem setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public BottomListItem setHeight(int height) {
            this.height = height;
            return this;
        }

        public BottomListItem setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public BottomListItem setIconPadding(int iconPadding) {
            this.iconPadding = iconPadding;
            return this;
        }

        public BottomListItem setSelectable(boolean selectable) {
            this.selectable = selectable;
            return this;
        }

        public BottomListItem setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public BottomListItem setNormalBackground(int normalBackground) {
            this.normalBackground = normalBackground;
            return this;
        }

        public BottomListItem setText(String text) {
            this.text = text;
            return this;
        }

        public BottomListItem setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        public BottomListItem setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public BottomListItem setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }
    }

    /**
     * 底部Bottom的Adapter
     */
    public class BottomListAdapter extends BaseQuickAdapter<BottomListItem, BaseViewHolderKt> {

        private static final int DEFAULT_KEY = 666;

        private boolean singleChoice;
        /**
         * -1 matches no binding position, so no checkmark shows until a position is set.
         */
        private int selectedPosition = -1;

        BottomListAdapter(@Nullable List<BottomListItem> data, boolean singleChoice) {
            super(R.layout.layout_dialog_bottom_list_item, data);
            this.singleChoice = singleChoice;
        }

        @Override
        protected void convert(BaseViewHolderKt baseViewHolder, BottomListItem item) {
            TextView textView = baseViewHolder.getView(R.id.tv_button);
            textView.setText(item.getText());
            // TextView.setTextSize(float) uses scaled pixels, so the default is 16 sp and a stored
            // size is also read as sp.
            textView.setTextSize(item.getTextSize() == 0 ? 16 : item.getTextSize());
            textView.setTextColor(item.getTextColor() == 0 ? Color.BLACK : item.getTextColor());
            textView.setTypeface(Typeface.defaultFromStyle(item.isBold() ? Typeface.BOLD : Typeface.NORMAL));
            int iconRes = item.getIconRes();
            if (iconRes == 0) {
                // Clearing matters because views are recycled and may still hold a previous row's
                // icon.
                textView.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(getContext(), iconRes);
                textView.setCompoundDrawablePadding(item.getIconPadding());
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            LinearLayout buttonLayout = baseViewHolder.getView(R.id.fl_container);
            int backgroundColor = item.getBackgroundColor();
            if (backgroundColor == 0) {
                backgroundColor = Color.WHITE;
            }
            // Pressed color: white for a highlighted row without its own color, the row's color
            // for a highlighted row that has one, and normalBackground otherwise.
            int normalBackground = Color.WHITE;
            if (item.isHighlighted()) {
                if (item.getBackgroundColor() != 0) {
                    normalBackground = item.getBackgroundColor();
                }
            } else {
                normalBackground = item.getNormalBackground();
            }
            // Arguments are normal then pressed; a pressed value of 0 makes the helper derive an
            // 80 percent shade, so a default white row presses to rgb(204, 204, 204).
            buttonLayout.setBackground(createColorStateDrawable(backgroundColor, normalBackground));

            ViewGroup.LayoutParams buttonLayoutParams = buttonLayout.getLayoutParams();
            int height = item.getHeight();
            if (height == 0) {
                // Rows default to 50 dp, while a stored height is used as pixels.
                height = SizeUtils.dp2px(50);
            }
            buttonLayoutParams.height = height;
            buttonLayout.setLayoutParams(buttonLayoutParams);
            ImageView imageView = baseViewHolder.getView(R.id.iv_choice);
            LinearLayout.LayoutParams textViewLayoutParams =
                (LinearLayout.LayoutParams) textView.getLayoutParams();
            // Unselected checkmark rows use INVISIBLE rather than GONE, so every label keeps the
            // same left offset.
            if (singleChoice && !item.isSelectable()) {
                textViewLayoutParams.leftMargin = SizeUtils.dp2px(20);
                textViewLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                if (baseViewHolder.getBindingAdapterPosition() == selectedPosition) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            } else {
                textViewLayoutParams.leftMargin = 0;
                textViewLayoutParams.gravity = Gravity.CENTER;
                imageView.setVisibility(View.GONE);
            }
            textView.setLayoutParams(textViewLayoutParams);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            // Rebinds all rows, so both the previously checked row and the new one are redrawn.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(
            @NonNull BaseViewHolderKt helper,
                                       BottomListItem item,
                                       @NonNull List<?> payloads) {
            super.convert(helper, item, payloads);
        }
    }

    public static class Builder {

        private BottomListDialog dialog;

        public Builder(FragmentActivity activity) {
            dialog = new BottomListDialog();
            // The tag is the activity's simple class name and the manager is its support fragment
            // manager, both kept for showDialog.
            dialog.tag = activity.getClass().getSimpleName();
            dialog.fragmentManager = activity.getSupportFragmentManager();
        }

        public Builder addItem(BottomListItem item) {
            // The list is created on the first addItem, so a Builder with no items leaves it null.
            if (dialog.items == null) {
                dialog.items = new ArrayList<>();
            }
            dialog.items.add(item);
            return this;
        }

        public BottomListDialog build() {
            // Returns the one instance created in the constructor, and later Builder calls still
            // change it.
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setDividerHeight(int dividerHeight) {
            dialog.dividerHeight = dividerHeight;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            dialog.cancelListener = cancelListener;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener clickListener) {
            dialog.itemClickListener = clickListener;
            return this;
        }

        public Builder setSelectedPosition(int selectedPosition) {
            dialog.selectedPosition = selectedPosition;
            return this;
        }

        public Builder setSingleChoice() {
            dialog.singleChoice = true;
            return this;
        }
    }
}
