/*
 * Builds a title bar with a left row of buttons, a centered title slot and a right row of buttons,
 * all inflated from a layout into this RelativeLayout. Its configuration lives in static fields
 * that every instance shares. The Builder creates button and title views into a static map. Each
 * bar's init moves those views into its own containers, then puts fresh copies back in the map so
 * the next bar can take them too. Per-position margins sit in two static lists, read through
 * getMarginAt when children are added and rewritten by setLeftBtnMargin and setRightBtnMargin.
 * When attached, the bar registers with a tagged headless fragment in its FragmentActivity;
 * onDestroy unregisters it and resets the shared margin lists.
 */
package com.dravator.xinhuasdk.widget.titlebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravator.xinhuasdk.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonTitleBar extends RelativeLayout implements TitleBarLifecycle {

    private static final String COLOR_BLUE = "#4766F9";

    private static final String COLOR_BLACK = "#000000";

    private static final String LIFECYCLE_FRAGMENT_TAG = "TAG_LIFECYCLE_FRAGMENT";

    private static final String KEY_LEFT_BUTTON = "KEY_VIEW_LEFT_BTN_BACK";

    private static final String KEY_CENTER_TITLE = "KEY_VIEW_CENTER_TITLE";

    private static final String KEY_RIGHT_BUTTON = "KEY_VIEW_RIGHT_BTN";

    /**
     * Title text from the last withTitle or withTitleRes call; refreshCachedViews rebuilds the
     * cached title from it.
     */
    private static String titleText;

    /**
     * Icon resource from the last withLeftIcon call, used to rebuild the cached left button after
     * each bar takes it.
     */
    private static int leftIconRes;

    /**
     * Icon resource from the last withRightIcon call, used to rebuild the cached right button
     * after each bar takes it.
     */
    private static int rightIconRes;

    private static final int TEXT_SIZE_BUTTON = 16;

    private static final int TEXT_SIZE_TITLE = 20;

    private static final int TITLE_MARGIN_DP = 30;

    /**
     * Static map from the three KEY_ constants to views made by the Builder, shared by all bars;
     * an entry stays until a bar's init swaps it for a new copy.
     */
    private static HashMap<String, View> VIEW_CACHE = new HashMap<>(3);

    /**
     * Read only when a button is created, so a change affects only buttons made afterwards; false
     * leaves new buttons with no background at all.
     */
    private static boolean useRipple = true;

    private static final int RIPPLE_BACKGROUND = R.drawable.ripple_title_bar_btn;

    private static final int CLICK_BACKGROUND = R.drawable.shape_title_bar_btn_click;

    /**
     * Read in createTitleView: true scrolls an overlong title, false cuts it with an ellipsis in
     * the middle; titles already created keep their mode.
     */
    private static boolean marqueeEnabled = true;

    /**
     * Computed once, when the class loads, from the system display density rather than from any
     * context passed in.
     */
    private static final int DEFAULT_MARGIN = dpToPx(5);

    private static final int DEFAULT_PADDING = DEFAULT_MARGIN * 2;

    /**
     * Left margins in pixels by child position, shared by all bars; slot i holds the margin for
     * the i-th left child in the order of adding.
     */
    private static ArrayList<Integer> leftMargins = new ArrayList<>(3);

    /**
     * Right margins in pixels, shared by all bars; slot i holds the margin for the i-th right
     * child added, and since each is inserted at index 0, slot 0 belongs to the rightmost one.
     */
    private static ArrayList<Integer> rightMargins = new ArrayList<>(3);

    private LinearLayout leftContainer;

    private LinearLayout rightContainer;

    private FrameLayout centerContainer;

    private RelativeLayout titleBarContainer;

    private View elevationView;

    /**
     * The cached left view this bar took in init; removeLeftBackButton removes exactly this view
     * and nothing else.
     */
    private View leftCachedButton;

    /**
     * The cached right view this bar took in init; removeRightButton removes exactly this view.
     */
    private View rightCachedButton;

    /**
     * Headless fragment found or added in attachToActivity; stays null until the bar is attached
     * inside a FragmentActivity.
     */
    private TitleBarLifecycleFragment lifecycleFragment;

    private Context context;

    public CommonTitleBar(Context context) {
        super(context);
        init(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 30 dp at density 3 gives 90.5,
     * stored as 90, and 5 dp at density 2.75 gives 14.25, stored as 14.
     */
    private static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private static ImageView createLeftImageButton(Context context, int icon, int margin) {
        return createImageButton(context, true, icon, margin);
    }

    private static TextView createLeftTextButton(Context context, String text, int margin) {
        return createTextButton(context, true, text, margin);
    }

    private static ImageView createRightImageButton(Context context, int icon, int margin) {
        return createImageButton(context, false, icon, margin);
    }

    private static TextView createRightTextButton(Context context, String text, int margin) {
        return createTextButton(context, false, text, margin);
    }


    /**
     * Buttons wrap their width and fill the bar's height; the margin goes on the outer side only,
     * leftMargin for left-row buttons and rightMargin for right-row ones, the same fields the
     * setXxxBtnMargin methods rewrite later.
     */
    private static ImageView createImageButton(Context context, boolean left, int icon, int margin) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        button.setPadding(DEFAULT_PADDING, 0, DEFAULT_PADDING, 0);
        button.setClickable(true);
        if (useRipple) {
            button.setBackgroundResource(R.drawable.ripple_title_bar_btn);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        );

        if (left) {
            layoutParams.leftMargin = margin;
        } else {
            layoutParams.rightMargin = margin;
        }

        button.setLayoutParams(layoutParams);

        return button;
    }

    /**
     * Same layout rules as createImageButton, for a single-line blue text button of 16 sp with its
     * text centered.
     */
    private static TextView createTextButton(Context context, boolean left, String text, int margin) {
        TextView textView = new TextView(context);
        textView.setTextSize(TEXT_SIZE_BUTTON);
        textView.setTextColor(Color.parseColor(COLOR_BLUE));
        textView.setText(text);
        textView.setPadding(DEFAULT_PADDING, 0, DEFAULT_PADDING, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setClickable(true);
        textView.setSingleLine(true);
        if (useRipple) {
            textView.setBackgroundResource(RIPPLE_BACKGROUND);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        );

        if (left) {
            layoutParams.leftMargin = margin;
        } else {
            layoutParams.rightMargin = margin;
        }

        textView.setLayoutParams(layoutParams);

        return textView;
    }

    private static TextView createEmptyTitle(Context context) {
        return createTitleView(context, "");
    }

    private static TextView createTitleViewFromRes(Context context, @StringRes int textRes) {
        return createTitleView(context, context.getString(textRes));
    }

    private static TextView createTitleView(Context context, String title) {
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextSize(TEXT_SIZE_TITLE);
        textView.setTextColor(Color.parseColor(COLOR_BLACK));
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        // A marquee scrolls only while the TextView is focused or selected, hence the focusable
        // flags; a repeat limit of -1 keeps it scrolling indefinitely.
        if (marqueeEnabled) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            textView.setMarqueeRepeatLimit(-1);
        } else {
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Both sides start at 30 dp; setTitleMargins can change them once the title is in place.
        layoutParams.leftMargin = dpToPx(TITLE_MARGIN_DP);
        layoutParams.rightMargin = layoutParams.leftMargin;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * Returns the stored margin for this position. If none is stored yet, it records the default
     * there so later calls see it. If the index is past the list size, the default is returned
     * without being recorded.
     */
    private int getMarginAt(ArrayList<Integer> margins, int index, int defMargin) {
        if (margins.size() > index) {
            defMargin = margins.get(index);
        } else if (margins.size() == index) {
            // Only the next free slot is ever recorded, so the list has no gaps: with leftMargins
            // holding one value and two left children present, index 2 is past the size and the
            // default comes back without being stored.
            margins.add(index, defMargin);
        }
        return defMargin;
    }

    private void init(Context context) {
        this.context = context;
        // Inflates the layout into this view so the ids below resolve against its children; every
        // later method relies on these container fields being set here.
        inflate(context, R.layout.layout_title_bar_common, this);

        this.titleBarContainer = findViewById(R.id.m_title_bar_container);
        this.leftContainer = findViewById(R.id.m_title_bar_left_container);
        this.rightContainer = findViewById(R.id.m_title_bar_right_container);
        this.centerContainer = findViewById(R.id.m_title_bar_center_container);
        this.elevationView = findViewById(R.id.m_title_bar_elevation);

        // The cached view is added into this bar directly; refreshCachedViews then replaces it in
        // the map, since a View can have only one parent and the next bar needs its own instance.
        if (VIEW_CACHE.containsKey(KEY_LEFT_BUTTON)) {
            leftCachedButton = VIEW_CACHE.get(KEY_LEFT_BUTTON);
            addLeftView(leftCachedButton);
        }

        if (VIEW_CACHE.containsKey(KEY_CENTER_TITLE)) {
            setCenterView(VIEW_CACHE.get(KEY_CENTER_TITLE));
        } else {
            // Without a Builder title an empty TextView is still placed, so setCenterText and the
            // setTitle* methods find a TextView at child 0.
            setCenterView(createEmptyTitle(this.context));
        }

        if (VIEW_CACHE.containsKey(KEY_RIGHT_BUTTON)) {
            rightCachedButton = VIEW_CACHE.get(KEY_RIGHT_BUTTON);
            addRightView(rightCachedButton);
        }
        // Must run after the cached views above were taken: the map then holds new, unattached
        // copies for the next bar, while this bar keeps the originals.
        refreshCachedViews();

    }

    /**
     * Settings written through this Builder go into static fields, so they apply to every
     * CommonTitleBar constructed afterwards, not to one instance.
     */
    public static Builder builder(Context context){
        return new Builder(context);
    }

    /**
     * build() returns the Builder itself and creates no bar; a bar picks the settings up only when
     * it is constructed.
     */
    public static class Builder{

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Also appends DEFAULT_MARGIN to leftMargins, so slot 0 is already recorded when init adds
         * the cached button; calling it twice appends two slots but keeps only the newer button.
         */
        public Builder withLeftIcon(int resId) {
            leftIconRes = resId;
            // The button takes the ripple setting current at this moment; a later withRipple call
            // shows only on the copies refreshCachedViews makes.
            ImageView button = CommonTitleBar.createLeftImageButton(this.context, resId, DEFAULT_MARGIN);
            leftMargins.add(DEFAULT_MARGIN);
            VIEW_CACHE.put(KEY_LEFT_BUTTON, button);
            return this;
        }

        public Builder withRightIcon(int resId) {
            rightIconRes = resId;
            ImageView button = CommonTitleBar.createRightImageButton(this.context, resId, DEFAULT_MARGIN);
            rightMargins.add(DEFAULT_MARGIN);
            VIEW_CACHE.put(KEY_RIGHT_BUTTON, button);
            return this;
        }

        /**
         * The resolved string is kept in titleText so the copies made in refreshCachedViews show
         * the same text.
         */
        public Builder withTitleRes(@StringRes int titleRes) {
            titleText = this.context.getString(titleRes);
            TextView title = createTitleViewFromRes(this.context, titleRes);
            VIEW_CACHE.put(KEY_CENTER_TITLE, title);
            return this;
        }

        public Builder withTitle(String title) {
            titleText = title;
            TextView titleView = createTitleView(this.context, title);
            VIEW_CACHE.put(KEY_CENTER_TITLE, titleView);
            return this;
        }

        /**
         * The parameter shadows the static field, hence the qualified name on the left side.
         */
        public Builder withRipple(boolean useRipple) {
            CommonTitleBar.useRipple = useRipple;
            return this;
        }

        public Builder withMarquee(boolean marquee) {
            marqueeEnabled = marquee;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    /**
     * Each present entry is replaced by a new view rebuilt from leftIconRes, titleText or
     * rightIconRes with the application context, so views held in the static map keep no reference
     * to this bar's context. The copies get the default margin and the current ripple and marquee
     * flags, and carry no click listener.
     */
    private void refreshCachedViews() {
        if (VIEW_CACHE.containsKey(KEY_LEFT_BUTTON)) {
            VIEW_CACHE.remove(KEY_LEFT_BUTTON);
            VIEW_CACHE.put(KEY_LEFT_BUTTON, createLeftImageButton(context.getApplicationContext(), leftIconRes, DEFAULT_MARGIN));
        }
        if (VIEW_CACHE.containsKey(KEY_CENTER_TITLE)) {
            VIEW_CACHE.remove(KEY_CENTER_TITLE);
            VIEW_CACHE.put(KEY_CENTER_TITLE, createTitleView(context.getApplicationContext(), titleText));
        }
        if (VIEW_CACHE.containsKey(KEY_RIGHT_BUTTON)) {
            VIEW_CACHE.remove(KEY_RIGHT_BUTTON);
            VIEW_CACHE.put(KEY_RIGHT_BUTTON, createRightImageButton(this.context.getApplicationContext(), rightIconRes, DEFAULT_MARGIN));
        }
    }

    /**
     * Climbs from this view through its parents and returns the first context that is a
     * FragmentActivity; returns null once a parent is not a View, including when this view has no
     * parent.
     */
    private FragmentActivity getActivity() {
        View view = this;
        while (true) {
            Context context = view.getContext();
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }

            // 查找上一级父View
            ViewParent parent = view.getParent();

            if (!(parent instanceof View)) {
                return null;
            }
            view = (View) parent;
        }
    }

    public ImageView addLeftIcon(int resId) {
        return addLeftIcon(resId, null);
    }

    /**
     * The current child count is the new icon's position, so it takes that margin slot; it is
     * appended at the end, to the right of the existing left children.
     */
    public ImageView addLeftIcon(int resId, OnClickListener OnClickListener) {
        int index = leftContainer.getChildCount();
        int margin = getMarginAt(leftMargins, index, DEFAULT_MARGIN);
        ImageView imageButton = createLeftImageButton(this.context, resId, margin);
        if (OnClickListener != null) {
            imageButton.setOnClickListener(OnClickListener);
        }
        leftContainer.addView(imageButton);
        return imageButton;
    }

    public TextView addLeftTextRes(@StringRes int resId) {
        return addLeftTextRes(resId, null);
    }

    public TextView addLeftTextRes(@StringRes int resId, OnClickListener OnClickListener) {
        return addLeftText(context.getString(resId), OnClickListener);
    }

    public TextView addLeftText(String text) {
        return addLeftText(text, null);
    }

    /**
     * Same position and margin rule as addLeftIcon, with a text button instead of an icon.
     */
    public TextView addLeftText(String text, OnClickListener OnClickListener) {
        int index = leftContainer.getChildCount();
        int margin = getMarginAt(leftMargins, index, DEFAULT_MARGIN);
        TextView textView = createLeftTextButton(this.context, text, margin);
        if (OnClickListener != null) {
            textView.setOnClickListener(OnClickListener);
        }
        leftContainer.addView(textView);
        return textView;
    }

    public ImageView addRightIcon(int resId) {
        return addRightIcon(resId, null);
    }

    /**
     * Inserting at index 0 places each new right button left of the earlier ones, yet the margin
     * slot comes from how many were already added: the third right icon takes slot 2 and sits
     * leftmost.
     */
    public ImageView addRightIcon(int resId, OnClickListener OnClickListener) {
        int index = rightContainer.getChildCount();
        int margin = getMarginAt(rightMargins, index, DEFAULT_MARGIN);
        ImageView imageButton = createRightImageButton(this.context, resId, margin);
        if (OnClickListener != null) {
            imageButton.setOnClickListener(OnClickListener);
        }
        rightContainer.addView(imageButton, 0);
        return imageButton;
    }

    public TextView addRightTextRes(@StringRes int resId) {
        return addRightTextRes(resId, null);
    }

    public TextView addRightTextRes(@StringRes int resId, OnClickListener OnClickListener) {
        return addRightText(context.getString(resId), OnClickListener);
    }

    public TextView addRightText(String text) {
        return addRightText(text, null);
    }

    /**
     * Same placement and margin rule as addRightIcon, with a text button.
     */
    public TextView addRightText(String text, OnClickListener OnClickListener) {
        int index = rightContainer.getChildCount();
        int margin = getMarginAt(rightMargins, index, DEFAULT_MARGIN);
        TextView textButton = createRightTextButton(context, text, margin);

        if (OnClickListener != null) {
            textButton.setOnClickListener(OnClickListener);
        }

        rightContainer.addView(textButton, 0);
        return textButton;
    }

    public void addRightView(View view) {
        addRightView(view, null);
    }

    /**
     * Returns without adding when the view is null or the container is missing. A view without
     * LayoutParams gets WRAP_CONTENT by MATCH_PARENT ones; existing params are cast to
     * LinearLayout.LayoutParams, and only their rightMargin is overwritten.
     */
    public void addRightView(View view, OnClickListener l) {
        if (view == null || rightContainer == null) {
            return;
        }

        int index = rightContainer.getChildCount();
        int margin = getMarginAt(rightMargins, index, DEFAULT_MARGIN);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
        params.rightMargin = margin;
        view.setLayoutParams(params);

        if (l != null) {
            view.setOnClickListener(l);
        }

        rightContainer.addView(view, 0);
    }

    public void addLeftView(View view) {
        addLeftView(view, null);
    }

    /**
     * Mirrors addRightView, except the view is appended at the end and its leftMargin takes the
     * slot value.
     */
    public void addLeftView(View view, OnClickListener l) {
        if (view == null || leftContainer == null) {
            return;
        }

        int index = leftContainer.getChildCount();
        int margin = getMarginAt(leftMargins, index, DEFAULT_MARGIN);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
        params.leftMargin = margin;
        view.setLayoutParams(params);

        if (l != null) {
            view.setOnClickListener(l);
        }

        leftContainer.addView(view);
    }

    public void hideElevation() {
        if (elevationView != null) {
            elevationView.setVisibility(GONE);
        }
    }



    public void clearCenter() {
        if (centerContainer != null) {
            centerContainer.removeAllViews();
        }
    }

    public void clearLeft() {
        if (leftContainer != null) {
            leftContainer.removeAllViews();
        }
    }

    /**
     * Removes only the button this bar added from the Builder cache. Other left children stay.
     */
    public void removeLeftBackButton() {
        if (VIEW_CACHE.containsKey(KEY_LEFT_BUTTON)) {
            View view = leftCachedButton;
            if (view != null && leftContainer != null && leftContainer.getChildCount() > 0) {
                leftContainer.removeView(view);
            }
        }
    }

    public void clearRight() {
        if (rightContainer != null) {
            rightContainer.removeAllViews();
        }
    }

    /**
     * Removes only the view this bar took from the cache in init; other right children stay.
     */
    public void removeRightButton() {
        if (VIEW_CACHE.containsKey(KEY_RIGHT_BUTTON)) {
            View view = rightCachedButton;
            if (view != null && rightContainer != null && rightContainer.getChildCount() > 0) {
                rightContainer.removeView(view);
            }
        }
    }

    public FrameLayout getCenterContainer() {
        return centerContainer;
    }

    public View getCommonTitleBarContainer() {
        return titleBarContainer;
    }


    public LinearLayout getLeftContainer() {
        return leftContainer;
    }

    public LinearLayout getRightContainer() {
        return rightContainer;
    }

    /**
     * Uses the system display width in pixels, not the width of this view or its window.
     */
    public float getScreenWidth() {
        float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenWidth = screenWidth + 0.5f;
        return (int) screenWidth;
    }

    /**
     * Arguments are in dp and replace the shared list as pixels, which also affects bars created
     * later; with no arguments the list is kept and only re-applied. Child i gets slot i, or
     * DEFAULT_MARGIN past the list: margins (8, 4) on three children give 8 dp, 4 dp and
     * DEFAULT_MARGIN.
     */
    public void setLeftBtnMargin(float... margins) {
        if (margins.length > 0) {
            leftMargins.clear();
            for (float margin : margins) {
                leftMargins.add(dpToPx(margin));
            }
        }

        if (leftContainer != null && leftContainer.getChildCount() > 0) {
            int count = leftContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = leftContainer.getChildAt(i);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                if (i < leftMargins.size()) {
                    lp.leftMargin = leftMargins.get(i);
                } else {
                    lp.leftMargin = DEFAULT_MARGIN;
                }
                child.setLayoutParams(lp);
            }
        }
    }

    /**
     * Right children are stored newest first, so child i is matched with slot count - 1 - i, the
     * order of adding: with three children, child 0 (leftmost, added last) gets slot 2 and child 2
     * (rightmost) gets slot 0.
     */
    public void setRightBtnMargin(float... margins) {
        if (margins.length > 0) {
            rightMargins.clear();
            for (float margin : margins) {
                rightMargins.add(dpToPx(margin));
            }
        }

        if (rightContainer != null && rightContainer.getChildCount() > 0) {
            int count = rightContainer.getChildCount();
            int arrayLength = rightMargins.size();
            for (int i = 0; i < count; i++) {
                View child = rightContainer.getChildAt(i);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                if (count - 1 - i < arrayLength) {
                    lp.rightMargin = rightMargins.get(count - 1 - i);
                } else {
                    lp.rightMargin = DEFAULT_MARGIN;
                }
                child.setLayoutParams(lp);
            }
        }
    }

    /**
     * Index counts children in container order; an index outside the children does nothing.
     */
    public void setLeftChildClickListener(int index, OnClickListener OnClickListener) {
        if (leftContainer != null && leftContainer.getChildCount() > 0 && index >= 0 && index < leftContainer.getChildCount()) {
            View child = leftContainer.getChildAt(index);
            child.setOnClickListener(OnClickListener);
        }
    }

    /**
     * On the right side index 0 is the most recently added button, because new ones are inserted
     * at the front.
     */
    public void setRightChildClickListener(int index, OnClickListener OnClickListener) {
        if (rightContainer != null && rightContainer.getChildCount() > 0 && index >= 0 && index < rightContainer.getChildCount()) {
            View child = rightContainer.getChildAt(index);
            child.setOnClickListener(OnClickListener);
        }
    }

    /**
     * Each side is given in dp and converted; this replaces the whole padding, including the
     * DEFAULT_PADDING that created buttons start with.
     */
    public void setLeftChildPadding(int index, int left, int top, int right, int bottom){
        if (leftContainer != null && leftContainer.getChildCount() > 0 && index >= 0 && index < leftContainer.getChildCount()) {
            View child = leftContainer.getChildAt(index);
            child.setPadding(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
        }
    }

    public void setRightChildPadding(int index, int left, int top, int right, int bottom){
        if (rightContainer != null && rightContainer.getChildCount() > 0 && index >= 0 && index < rightContainer.getChildCount()) {
            View child = rightContainer.getChildAt(index);
            child.setPadding(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
        }
    }

    public ImageView replaceLeftIcon(int resId) {
        return replaceLeftIcon(resId, null);
    }

    /**
     * Clearing first makes the new icon child 0, so it takes margin slot 0; clearing also removes
     * the cached back button.
     */
    public ImageView replaceLeftIcon(int resId, OnClickListener OnClickListener) {
        if (leftContainer.getChildCount() > 0) {
            leftContainer.removeAllViews();
        }
        return addLeftIcon(resId, OnClickListener);
    }

    public TextView replaceLeftTextRes(@StringRes int resId) {
        return replaceLeftTextRes(resId, null);
    }

    public TextView replaceLeftTextRes(@StringRes int resId, OnClickListener OnClickListener) {
        return replaceLeftText(context.getString(resId), OnClickListener);
    }

    public TextView replaceLeftText(String text) {
        return replaceLeftText(text, null);
    }

    /**
     * Clears every left child, then adds the text as child 0 with margin slot 0.
     */
    public TextView replaceLeftText(String text, OnClickListener OnClickListener) {
        if (leftContainer.getChildCount() > 0) {
            leftContainer.removeAllViews();
        }

        return addLeftText(text, OnClickListener);
    }

    public ImageView replaceRightIcon(int resId) {
        return replaceRightIcon(resId, null);
    }

    /**
     * Clears the right row, so the new icon becomes its only child with margin slot 0.
     */
    public ImageView replaceRightIcon(int resId, OnClickListener OnClickListener) {
        if (rightContainer.getChildCount() > 0) {
            rightContainer.removeAllViews();
        }
        return addRightIcon(resId, OnClickListener);
    }

    public TextView replaceRightTextRes(@StringRes int resId) {
        return replaceRightTextRes(resId, null);
    }

    public TextView replaceRightTextRes(@StringRes int resId, OnClickListener OnClickListener) {
        return replaceRightText(context.getString(resId), OnClickListener);
    }

    public TextView replaceRightText(String text) {
        return replaceRightText(text, null);
    }

    /**
     * Clears the right row, so the new text button becomes its only child with margin slot 0.
     */
    public TextView replaceRightText(String text, OnClickListener OnClickListener) {
        if (rightContainer.getChildCount() > 0) {
            rightContainer.removeAllViews();
        }

        return addRightText(text, OnClickListener);
    }

    public void setCenterView(View v) {
        setCenterView(v, null);
    }

    /**
     * Any current center child is removed first; the view keeps its own LayoutParams, and the
     * setTitle* methods act on it only when it is a TextView.
     */
    public void setCenterView(View v, OnClickListener l) {
        if (v == null || centerContainer == null) {
            return;
        }

        if (centerContainer.getChildCount() > 0) {
            centerContainer.removeAllViews();
        }

        if (l != null) {
            v.setOnClickListener(l);
        }

        centerContainer.addView(v);
    }

    /**
     * A resource id of 0 counts as no resource and returns null without touching the title.
     */
    public TextView setCenterTextRes(@StringRes int resid) {
        if (resid != 0){
            return setCenterText(context.getString(resid));
        }
        return null;
    }

    /**
     * Reuses the TextView at child 0 when there is one, keeping its color, size and margins;
     * otherwise any other center view is removed and a default title is built. Null text returns
     * null and changes nothing.
     */
    public TextView setCenterText(String text) {
        if (text == null || centerContainer == null) {
            return null;
        }

        if (centerContainer.getChildCount() == 0 || !(centerContainer.getChildAt(0) instanceof TextView)) {
            clearCenter();
            TextView textView = createTitleView(context, text);
            setCenterView(textView);
            return textView;
        } else {
            TextView textView = (TextView) centerContainer.getChildAt(0);
            textView.setText(text);
            return textView;
        }
    }

    public void setElevationBackgroundColor(@ColorInt int color) {
        if (elevationView != null) {
            elevationView.setBackgroundColor(color);
        }
    }

    public void setElevationBackgroundResource(int resId) {
        if (elevationView != null) {
            elevationView.setBackgroundResource(resId);
        }
    }

    public void setElevationBackground(Drawable drawable) {
        if (elevationView != null) {
            elevationView.setBackground(drawable);
        }
    }

    public void showElevation() {
        if (elevationView != null) {
            elevationView.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the alpha of the inner container, not of this view itself.
     */
    public void setTitleBarAlpha(float alpha) {
        titleBarContainer.setAlpha(alpha);
    }

    /**
     * Colors the three child containers only; the backgrounds of titleBarContainer and of this
     * view stay as they are.
     */
    public void setTitleBarBackgroundColor(@ColorInt int color) {
        leftContainer.setBackgroundColor(color);
        rightContainer.setBackgroundColor(color);
        centerContainer.setBackgroundColor(color);
    }

    /**
     * Values are dp; nothing happens unless the center child is a TextView, whose params are cast
     * to FrameLayout.LayoutParams, as the center container is a FrameLayout.
     */
    public void setTitleMargins(float leftDp, float rightDp) {
        if (centerContainer != null && centerContainer.getChildCount() > 0) {
            View child = centerContainer.getChildAt(0);
            if (child instanceof TextView) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                lp.leftMargin = dpToPx(leftDp);
                lp.rightMargin = dpToPx(rightDp);
                child.setLayoutParams(lp);
            }
        }
    }

    /**
     * Caps the title width in dp; nothing happens when the center child is not a TextView.
     */
    public void setTitleMaxWidth(float maxWidthDp) {
        if (centerContainer != null && centerContainer.getChildCount() > 0) {
            View child = centerContainer.getChildAt(0);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setMaxWidth(dpToPx(maxWidthDp));

            }
        }
    }

    public void setTitleTextColor(@ColorInt int color) {
        if (centerContainer != null && centerContainer.getChildCount() > 0) {
            View child = centerContainer.getChildAt(0);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTextColor(color);
            }
        }
    }

    public void setTitleTextColorResource(@ColorRes int colorRes) {
        if (colorRes != 0) {
            setTitleTextColor(ContextCompat.getColor(context, colorRes));
        }
    }

    /**
     * getDimension already returns density-scaled pixels, so the size is set in COMPLEX_UNIT_PX to
     * avoid scaling it again as sp; an id of 0 is ignored.
     */
    public void setTitleTextSize(@DimenRes int sizeRes) {
        if (sizeRes != 0 && centerContainer != null && centerContainer.getChildCount() > 0) {
            View child = centerContainer.getChildAt(0);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(sizeRes));
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Unregisters from the fragment, then swaps both static margin lists for empty ones; this
     * affects every bar, including ones still on screen, for buttons added afterwards.
     */
    @Override
    public void onDestroy() {
        if (lifecycleFragment != null) {
            lifecycleFragment.removeLifecycleListener();
        }

        leftMargins = new ArrayList<>();
        rightMargins = new ArrayList<>();
    }

    @Override
    protected void onAttachedToWindow() {
        // Looks for the activity on each attach; with no FragmentActivity up the chain the bar
        // runs without lifecycle callbacks.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            attachToActivity(activity);
        }
        super.onAttachedToWindow();
    }

    /**
     * One fragment per activity, found by LIFECYCLE_FRAGMENT_TAG, so bars in the same activity
     * reuse it; a new one is committed with commitAllowingStateLoss, which does not throw after
     * the activity state is saved. This bar is set as its listener in both cases.
     */
    private void attachToActivity(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag(LIFECYCLE_FRAGMENT_TAG);

        if (fragment instanceof TitleBarLifecycleFragment) {
            this.lifecycleFragment = (TitleBarLifecycleFragment) fragment;
        } else {
            this.lifecycleFragment = new TitleBarLifecycleFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this.lifecycleFragment, LIFECYCLE_FRAGMENT_TAG);
            transaction.commitAllowingStateLoss();
        }
        lifecycleFragment.setLifecycleListener(this);
    }

}
