/*
 * Every public load funnels into into, load(Class, ...) or loadVideoThumb. Each first checks that
 * the context can still host a load, then hands Glide the RequestOptions built by options. The
 * many differently named methods differ only in the arguments they pass on. The plain ones default
 * the corner radius to 4 dp, and the single-placeholder ones reuse that drawable for errors. The
 * circle, rounded and GIF shortcuts ignore their type argument and fix the style themselves. The
 * other methods act on the view or on Glide directly: they clear a request, set the scale type or
 * the night-mode tint, or empty Glide's memory cache.
 */
package com.dravator.basic.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images into views through Glide. The first argument picks the look: 1 fits the whole
 * image, 2 rounds the corners (4 dp unless given), 3 crops to a circle, 8 plays a GIF, any other
 * value crops to fill. Placeholder and error drawables are optional (0 for none). A destroyed
 * activity loads nothing.
 */
public class ImageLoader {

    /**
     * These are the only type values that options tells apart; any other number, 0 included, crops
     * to fill.
     */
    public static final int TYPE_FIT = 1;
    public static final int TYPE_ROUND = 2;
    public static final int TYPE_CIRCLE = 3;
    public static final int TYPE_GIF = 8;

    private static boolean gone(Context context) {
        // Glide rejects loads for a destroyed activity, and a finishing one is skipped as well. A
        // null context also ends the call early, while non-activity contexts such as the
        // application always pass.
        return context == null
                || context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private static RequestOptions options(Context context, int type, int placeholder, int error, float radiusDp) {
        RequestOptions o = new RequestOptions();
        if (type == TYPE_FIT) {
            o = o.fitCenter();
        } else if (type == TYPE_CIRCLE) {
            o = o.circleCrop();
        } else if (type == TYPE_ROUND) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
            // image. The converted radius is truncated to int and raised to at least 1, because
            // RoundedCorners rejects 0: a converted value of 0.6 becomes 1.
            o = o.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCorners(Math.max(1, (int) DensityUtils.dp2px(context, radiusDp))));
        } else if (type != TYPE_GIF) {
            o = o.centerCrop();
        }
        // 0 means no drawable; any other value is taken as a drawable resource id.
        if (placeholder != 0) {
            o = o.placeholder(placeholder);
        }
        if (error != 0) {
            o = o.error(error);
        }
        return o;
    }

    private static void into(int type, Context context, ImageView view, Object model, int placeholder, int error, float radiusDp) {
        if (gone(context) || view == null) {
            return;
        }
        // asGif makes Glide decode the model as an animated GIF, while other types load as a
        // Drawable. The wildcard type lets both builders share one variable.
        RequestBuilder<?> builder = type == TYPE_GIF ? Glide.with(context).asGif().load(model) : Glide.with(context).load(model);
        builder.apply(options(context, type, placeholder, error, radiusDp)).into(view);
    }

    public static void loadImage(int type, Context context, ImageView view, Object model) {
        into(type, context, view, model, 0, 0, 4);
    }

    public static void loadImage(int type, Context context, ImageView view, Object model, int placeholder) {
        // The one placeholder also serves as the error drawable.
        into(type, context, view, model, placeholder, placeholder, 4);
    }

    public static void loadImage(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        into(type, context, view, model, placeholder, error, 4);
    }

    /**
     * From here to loadImageWithFallback, each wrapper passes its arguments unchanged to the
     * matching loadImage overload.
     */
    public static void load(int type, Context context, ImageView view, Object model) {
        loadImage(type, context, view, model);
    }

    public static void load(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        loadImage(type, context, view, model, placeholder, error);
    }

    public static void display(int type, Context context, ImageView view, Object model) {
        loadImage(type, context, view, model);
    }

    public static void display(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        loadImage(type, context, view, model, placeholder, error);
    }

    public static void displayImage(int type, Context context, ImageView view, Object model) {
        loadImage(type, context, view, model);
    }

    public static void displayWithPlaceholder(int type, Context context, ImageView view, Object model, int placeholder) {
        loadImage(type, context, view, model, placeholder);
    }

    public static void displayWithPlaceholder(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        loadImage(type, context, view, model, placeholder, error);
    }

    public static void loadImageSimple(int type, Context context, ImageView view, Object model) {
        loadImage(type, context, view, model);
    }

    public static void loadImageWithPlaceholder(int type, Context context, ImageView view, Object model, int placeholder) {
        loadImage(type, context, view, model, placeholder);
    }

    public static void loadImageWithPlaceholder(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        loadImage(type, context, view, model, placeholder, error);
    }

    public static void loadWithPlaceholder(int type, Context context, ImageView view, Object model, int placeholder) {
        loadImage(type, context, view, model, placeholder);
    }

    public static void loadImageWithPlaceholders(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        loadImage(type, context, view, model, placeholder, error);
    }

    public static void loadImageWithPlaceholderAndError(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        loadImage(type, context, view, model, placeholder, error);
    }

    public static void loadImageWithError(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        loadImage(type, context, view, model, placeholder, error);
    }

    public static void loadImageWithDefault(int type, Context context, ImageView view, Object model, int placeholder) {
        loadImage(type, context, view, model, placeholder);
    }

    public static void loadImageWithDefault(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        loadImage(type, context, view, model, placeholder, error);
    }

    public static void loadImageWithFallback(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        loadImage(type, context, view, model, placeholder, error);
    }

    public static void loadCircle(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        // The type argument is unused and the radius is never read, so the image is always
        // circle-cropped.
        into(TYPE_CIRCLE, context, view, model, placeholder, error, 0);
    }

    public static void loadCircleImage(int type, Context context, ImageView view, Object model, int placeholder, int error) {
        into(TYPE_CIRCLE, context, view, model, placeholder, error, 0);
    }

    public static void loadRoundImage(int type, Context context, ImageView view, Object model, float radiusDp) {
        // Fixed to rounded corners with the caller's radius; the type argument is not used.
        into(TYPE_ROUND, context, view, model, 0, 0, radiusDp);
    }

    public static void loadRoundedImage(int type, Context context, ImageView view, Object model, float radiusDp) {
        into(TYPE_ROUND, context, view, model, 0, 0, radiusDp);
    }

    public static void loadGif(int type, Context context, ImageView view, Object model) {
        // The radius 0 is never read, since GIF requests skip transformations.
        into(TYPE_GIF, context, view, model, 0, 0, 0);
    }

    /**
     * A video's first frame as its cover.
     */
    public static void loadVideoThumb(int type, Context context, ImageView view, String videoUrl) {
        if (gone(context) || view == null) {
            return;
        }
        Glide.with(context).load(videoUrl)
                .apply(options(context, type, 0, 0, 4).frame(0)).into(view);
    }

    /**
     * Loads the image as the given resource class (Bitmap, Drawable, File) into a custom target.
     */
    public static <T> void load(Class<T> cls, int type, Context context, Object model, Target<T> target) {
        if (gone(context)) {
            return;
        }
        // The result goes to the caller's target instead of a view, so there is no view check, and
        // no placeholders are set.
        Glide.with(context).as(cls).load(model).apply(options(context, type, 0, 0, 4)).into(target);
    }

    public static <T> void loadImage(Class<T> cls, int type, Context context, Object model, Target<T> target) {
        // This and the next three methods just forward to load(Class, ...).
        load(cls, type, context, model, target);
    }

    public static <T> void loadWithTarget(Class<T> cls, int type, Context context, Object model, Target<T> target) {
        load(cls, type, context, model, target);
    }

    public static <T> void loadIntoTarget(Class<T> cls, int type, Context context, Object model, Target<T> target) {
        load(cls, type, context, model, target);
    }

    public static <T> void loadInto(Class<T> cls, int type, Context context, Object model, Target<T> target) {
        load(cls, type, context, model, target);
    }

    /**
     * Cancels what is loading into the view, so the drawable the caller sets next stays.
     */
    public static void clear(Context context, ImageView view) {
        if (!gone(context) && view != null) {
            // Clearing also cancels a request still running for this view and releases the
            // resource it showed.
            Glide.with(context).clear(view);
        }
    }

    public static void loadDefault(Context context, ImageView view) {
        // Only clears the view; it sets no drawable itself.
        clear(context, view);
    }

    /**
     * A logo loaded into a custom target shows whole, at its own proportions.
     */
    public static void setupImageView(Context context, ImageView view) {
        // Adjusting view bounds lets the view follow the image's aspect ratio. The context
        // argument is not used.
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Dark icons turn white in night mode.
     */
    public static void applyTheme(Context context, ImageView view) {
        if (ThemeUtils.getInstance().isNightMode()) {
            // The filter tints every visible pixel white. Clearing it in day mode matters because
            // a view keeps its filter across loads.
            view.setColorFilter(Color.WHITE);
        } else {
            view.clearColorFilter();
        }
    }

    /**
     * Frees the decoded images an image-heavy screen leaves in memory.
     */
    public static void release(Context context) {
        // Glide requires this call on the main thread. It drops only the memory cache, not cached
        // files on disk.
        Glide.get(context).clearMemory();
    }
}
