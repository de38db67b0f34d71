/*
 * Wraps one RecyclerView item view and gives adapters chained setters that find child views by id,
 * fill them with text, images, colours or visibility, and return the holder. Every lookup goes
 * through findCachedView, which searches the item view once per id and keeps the result in
 * viewCache. getView is overridden so the base class's lookups share that cache. Image setters
 * pass the work to ImageLoader. The app-wide round-image switch in BaseApplication decides whether
 * pictures get rounded corners, with roundRadius in dp for RCImageView.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import org.jetbrains.annotations.NotNull;

public class XYBaseViewHolder extends BaseViewHolderKt {
    public final View itemView;
    // the item view, under the names the adapters read
    public final View rootView;
    public final View convertView;
    protected Context context;
    /**
     * Child views keyed by view id, filled lazily by findCachedView.
     */
    protected SparseArray<View> viewCache;
    /**
     * Corner radius in dp for RCImageView, read each time loadImageAdaptive runs, so it must be
     * set before loading.
     */
    private int roundRadius = 3;
    private String tag;

    public XYBaseViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.itemView = view;
        this.rootView = view;
        this.convertView = view;
        this.viewCache = new SparseArray();
    }

    public XYBaseViewHolder loadImageScaled(int loaderType, int viewId, String model, int size) {
        ImageView view = findCachedView(viewId);
        // The same size value is passed for both size arguments of the loader.
        ImageLoader.loadImage(loaderType, this.context, view, model, size, size);
        return this;
    }

    public XYBaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findCachedView(viewId).setOnClickListener(listener);
        return this;
    }

    public XYBaseViewHolder loadImageDefault32(int viewId, Object model) {
        return loadImageWithPlaceholder(viewId, model, R.drawable.vc_default_image_3_2);
    }

    public XYBaseViewHolder loadImageWithPlaceholder(int viewId, Object model, int placeholderResId) {
        // One resource serves as both the loading image and the error image.
        return loadImageAdaptive(viewId, model, placeholderResId, placeholderResId);
    }

    public XYBaseViewHolder loadImageAdaptive(int viewId, Object model, int loadingResId, int errorResId) {
        ImageView imageView = findCachedView(viewId);
        // RCImageView rounds its own corners, so it gets the radius and a plain load. When the
        // round switch is on, other image views ask ImageLoader for a rounded load type instead.
        if (imageView instanceof RCImageView) {
            RCImageView rcImageView = (RCImageView) imageView;
            if (BaseApplication.instance().isRoundImg()) {
                // Example: roundRadius 3 on a screen with density 3 gives dp2px(3) = 9 px.
                rcImageView.setRadius(SizeUtils.dp2px(roundRadius));
            } else {
                // Radius 0 clears corners left from an earlier bind, since holders are reused for
                // other items.
                rcImageView.setRadius(0);
            }
            ImageLoader.loadImage(0, context, imageView, model, loadingResId, errorResId);
        } else {
            if (BaseApplication.instance().isRoundImg()) {
                ImageLoader.loadImage(ImageLoader.TYPE_ROUND, context, imageView, model, loadingResId, errorResId);
            } else {
                ImageLoader.loadImage(0, context, imageView, model, loadingResId, errorResId);
            }
        }

        return this;
    }

    public XYBaseViewHolder loadCircleImage(int viewId, String model) {
        ImageView view = findCachedView(viewId);
        ImageLoader.loadImageSimple(ImageLoader.TYPE_CIRCLE, this.context, view, model);
        return this;
    }

    public XYBaseViewHolder loadImageWithSize(int viewId, String model, int size) {
        ImageView view = findCachedView(viewId);
        // Unlike loadImageScaled, the load type is fixed to circle, and size is passed twice.
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, this.context, view, model, size, size);
        return this;
    }

    public XYBaseViewHolder loadImageDefault916(int viewId, Object model) {
        return loadImageWithPlaceholder(viewId, model, R.drawable.vc_default_image_9_16);
    }

    public XYBaseViewHolder showImageResource(int viewId, int imageResId) {
        ImageView view = findCachedView(viewId);
        // A missing view is skipped. Otherwise the view is also made visible, undoing an earlier
        // hide on a reused holder.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(imageResId);
        }
        return this;
    }

    public XYBaseViewHolder setImageDrawableRes(int viewId, int drawableId) {
        ImageView view = findCachedView(viewId);
        if (view != null) {
            view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), drawableId));
        }
        return this;
    }


    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public @NotNull
    XYBaseViewHolder setHighlightText(int viewId, String content, String erroText) {
        // Colours only the first match of erroText red; an empty erroText, or none found, shows
        // content plain. Example: content "abcabc" with erroText "bc" gives index 1 and a span
        // over characters 1 to 3. The view must exist, since it is used without a null check.
        TextView view = findCachedView(viewId);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        SpannableString title = new SpannableString(content);
        if (!TextUtils.isEmpty(erroText) && content.contains(erroText)) {
            int index = content.indexOf(erroText);
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the red colour,
            // while text at its end does not.
            title.setSpan(span, index, index + erroText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        view.setText(title);
        return this;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public @NotNull
    XYBaseViewHolder setHtmlText(int viewId, SpannableString value) {
        TextView view = findCachedView(viewId);
        // String.valueOf turns a null value into the text "null" before it is parsed.
        view.setText(Html.fromHtml(String.valueOf(value)));
        return this;
    }

    public @NotNull
    XYBaseViewHolder setHtmlOrText(int viewId, String value) {
        TextView view = findCachedView(viewId);
        if (!TextUtils.isEmpty(value)) {
            // Only text carrying a font tag is parsed as HTML; any other markup is shown as raw
            // characters.
            if (value.contains("<font")) {
                view.setText(Html.fromHtml(value));
            } else {
                view.setText(value);
            }
            view.setVisibility(View.VISIBLE);
        } else {
            // Empty or null text clears the old text and hides the view with GONE, so it takes no
            // space.
            view.setText(value);
            view.setVisibility(View.GONE);
        }
        return this;
    }


    @Override
    public @NotNull
    XYBaseViewHolder setTextColor(int viewId, int color) {
        TextView view = findCachedView(viewId);
        // Does nothing when the id is absent from this layout.
        if (view != null) {
            view.setTextColor(color);
        }
        return this;
    }


    public @NotNull
    XYBaseViewHolder setViewVisibility(int viewId, int visibility) {
        View view = findCachedView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public @NotNull
    XYBaseViewHolder setViewVisible(int viewId, boolean visible) {
        // false maps to GONE rather than INVISIBLE, so the layout closes the gap.
        setViewVisibility(viewId, visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findCachedView(int viewId) {
        // SparseArray returns null both for an unknown id and for a stored null, so an id missing
        // from the layout is searched again on every call.
        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException at
        // the caller's assignment, not here.
        return (T) view;
    }

    public FragmentActivity getActivity() {
        // Throws ClassCastException when the item view's context is not a FragmentActivity.
        return ((FragmentActivity) this.context);
    }

    public Button getButton(int viewId) {
        return (Button) this.getView(viewId);
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public <T extends View> T getView(int viewId) {
        // Routes the base class's lookups through the same cache.
        return findCachedView(viewId);
    }

    public EditText getEditText(int viewId) {
        return (EditText) this.getView(viewId);
    }

    public FrameLayout getFrameLayout(int viewId) {
        return (FrameLayout) this.getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return (ImageButton) this.getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) this.getView(viewId);
    }

    public int getRoundRadius() {
        return this.roundRadius;
    }

    public String getTag() {
        return tag;
    }

    public TextView getTextView(int viewId) {
        return (TextView) this.getView(viewId);
    }

    public View getItemView() {
        return itemView;
    }

    public XYVideoPlayer getVideoPlayer(int viewId) {

        return (XYVideoPlayer) getView(viewId);
    }

    public void limitLines(TextView tv_Title) {
        // Always two lines, whatever the view had before.
        tv_Title.setMaxLines(2);
    }

    // 设置背景颜色
    public @NotNull
    XYBaseViewHolder setViewBackgroundColor(int viewId, @ColorInt int color) {
        View view = findCachedView(viewId);
        // Used without a null check, so the id must exist in the layout; the same holds for the
        // background and CheckBox setters below.
        view.setBackgroundColor(color);
        return this;
    }

    // 设置背景Drawable
    public @NotNull
    XYBaseViewHolder setBackgroundDrawable(int viewId, @DrawableRes int drawableRes) {
        View view = findCachedView(viewId);
        view.setBackground(ContextCompat.getDrawable(view.getContext(), drawableRes));
        return this;
    }

    // 设置背景资源
    @Override
    public @NotNull
    XYBaseViewHolder setBackgroundResource(int viewId, @DrawableRes int resId) {
        View view = findCachedView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }


    // 设置CheckBox选中状态
    public @NotNull
    XYBaseViewHolder setCheckBoxChecked(int viewId, boolean checked) {
        CheckBox checkBox = findCachedView(viewId);
        checkBox.setChecked(checked);
        return this;
    }

    // 设置CheckBox文本内容
    public @NotNull
    XYBaseViewHolder setCheckBoxText(int viewId, String text) {
        CheckBox checkBox = findCachedView(viewId);
        checkBox.setText(text);
        return this;
    }


    // 设置TextView带Drawable
    public @NotNull
    XYBaseViewHolder setTextWithDrawable(int viewId, @DrawableRes int drawableRes, @StringRes int textResId) {
        TextView textView = getTextView(viewId);
        textView.setText(context.getResources().getString(textResId));
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set from
        // its minimum size first. The drawable is placed on the left.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    /**
     * 如果存在头像地址，加载头像地址
     * 如果没有头像，加载默认的头像ic_circle_replace
     */
    public @NotNull
    XYBaseViewHolder loadImageOrDefault(int viewId, String model) {
        ImageView view = findCachedView(viewId);
        // A non-empty address is loaded as a circle, with the default image as fallback. An empty
        // or null one sets the default directly without the loader, so an old avatar on a reused
        // holder is replaced.
        if (!TextUtils.isEmpty(model)) {
            ImageLoader.loadImageWithDefault(ImageLoader.TYPE_CIRCLE, context, view, model, R.drawable.ic_circle_replace);
        } else {
            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_replace));
        }
        return this;
    }

    /**
     * 按指定样式加载图片地址
     * @param loaderType 加载的样式
     */
    public @NotNull XYBaseViewHolder loadImageByType(int loaderType, int viewId, String model) {
        ImageView view = findCachedView(viewId);
        // loaderType is passed through unchanged, for example ImageLoader.TYPE_CIRCLE for a round
        // picture.
        ImageLoader.loadImageSimple(loaderType, this.context, view, model);
        return this;
    }
}
