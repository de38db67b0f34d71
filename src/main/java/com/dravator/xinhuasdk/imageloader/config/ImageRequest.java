/*
 * Holds the settings of one image load, filled through the nested Builder and read by
 * GlideImageLoader through getters. A caller chains Builder methods and ends with into(target),
 * which copies the builder into a new ImageRequest and hands it to the loader from
 * ImageLoaderManager.getInstance(), so into must come last and the load starts at once. Several
 * builder methods write a field whose name differs from the method's, so trace the field a getter
 * reads: for example scaleType(int) fills priority, which the loader maps to a Glide Priority.
 * Flags left unset keep their zero or false defaults and add nothing to the Glide request.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.view.animation.Animation;

import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;
import com.dravator.xinhuasdk.imageloader.utils.SizeUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载请求
 */
public class ImageRequest {
    /**
     * Comes from Builder(Context) and is used for the Glide request manager and the pic-text mode
     * lookup.
     */
    private Context context;
    /**
     * Image source given to Glide's load, set by model, load or modelPath; in pic-text mode 2 it
     * is replaced by an empty string unless cacheEnabled is true.
     */
    private Object model;
    /**
     * Filled by Builder.saturation(float); a nonzero value is passed to Glide's thumbnail as a
     * size multiplier.
     */
    private float thumbnail;
    private Object target; // ImageView类型或者Target类型
    /**
     * Pixel sizes converted from dp by Builder.override; the loader applies them only when both
     * width and height are nonzero.
     */
    private int overrideWidth;
    private int overrideHeight;
    /**
     * When true, a load in pic-text mode 2 still uses the real model.
     */
    private boolean cacheEnabled;
    /**
     * Corner set passed to RoundedCornersTransformation; it is only read when roundMode is 1.
     */
    private RoundedCornersTransformation.CornerType cropType;
    /**
     * Mode 1 adds RoundedCornersTransformation, 2 adds CircleCrop and 3 adds
     * CropSquareTransformation as the last transformation, while 0 adds none. It is set by
     * roundedCorners, roundedCornersWithType, asBitmap and asGif, and the last of these calls
     * wins.
     */
    private int roundMode;
    /**
     * Corner radius in pixels; it stays 0 unless roundMode is 1 when the request is built.
     */
    private int roundRadius;
    /**
     * Filled by Builder.cacheStrategy(int). A value of 1 adds CenterCrop as the first
     * transformation, and 2, 3 and 4 call fitCenter, circleCrop and centerInside.
     */
    private int scaleType;
    /**
     * Filled by Builder.roundRadius(int). Values 1 to 5 select DiskCacheStrategy ALL, NONE, DATA,
     * RESOURCE and AUTOMATIC, and other values leave the disk strategy unchanged.
     */
    private int cacheStrategy;
    private int sampleFlag;
    /**
     * Holds 1 after placeholder(int) and 2 after animation(Animation); whichever of the two runs
     * last decides the value.
     */
    private int priorityValue;
    private Animation animation;
    /**
     * Filled by Builder.scaleType(int). Values 1, 2 and 3 map to Glide Priority LOW, NORMAL and
     * HIGH, while 4 and every other value, including the default 0, map to IMMEDIATE.
     */
    private int priority;
    /**
     * Each boolean effect flag from here on adds one filter transformation when true, and the
     * Builder notes which call sets each one.
     */
    private boolean gifOnly;
    private boolean circleCrop;
    private float radius;
    private boolean sharpen;
    private boolean contrast;
    public float cornerRadius;
    private boolean blur;
    private boolean invert;
    private boolean rounded;
    private boolean cornerRounded;
    private boolean grayscale;
    private boolean sepia;
    private float saturation;
    private int sampleSize;
    private boolean fade;
    private boolean vignette;
    /**
     * Drawable resource ids for placeholder, error and fallback; 0 means none, and the loader then
     * skips that call.
     */
    private int placeholderRes;
    /**
     * Makes the loader decode a Bitmap, unless pic-text mode 2 or skipMemoryCache takes its branch
     * first.
     */
    private boolean dontAnimate;
    /**
     * Optional; when it is null no Glide listener is attached.
     */
    private LoadListener callback;
    /**
     * Checked before dontAnimate in the loader, so when both are set the request is not switched
     * to Bitmap.
     */
    private boolean skipMemoryCache;
    private int blurRadius;
    private int errorRes;
    private int fallbackRes;
    private long frameTime;

    /**
     * Copies the builder's values once; later builder calls do not change a request already built,
     * and each into builds a fresh one from the builder's state at that moment.
     */
    public ImageRequest(Builder builder) {
        this.context = builder.context;
        this.model = builder.model;
        this.thumbnail = builder.thumbnail;
        this.target = builder.target;
        this.overrideWidth = builder.overrideWidth;
        this.overrideHeight = builder.overrideHeight;
        this.cacheEnabled = builder.cacheEnabled;
        cropType = builder.cropType;
        this.roundMode = builder.roundMode;
        // 只有圆角模式才使用圆角半径
        if (roundMode == 1) {
            // For example, roundedCorners(8) followed by asBitmap() leaves roundMode at 2, so
            // roundRadius stays 0 here.
            this.roundRadius = builder.roundRadius;
        }
        this.scaleType = builder.scaleType;
        this.cacheStrategy = builder.cacheStrategy;
        this.sampleFlag = builder.sampleFlag;
        this.priorityValue = builder.priorityValue;
        this.animation = builder.animation;
        this.priority = builder.priority;
        this.gifOnly = builder.gifOnly;
        this.circleCrop = builder.circleCrop;
        this.radius = builder.radius;
        this.sharpen = builder.sharpen;
        this.contrast = builder.contrast;
        this.cornerRadius = builder.cornerRadius;
        this.blur = builder.blur;
        this.invert = builder.invert;
        this.rounded = builder.rounded;
        this.cornerRounded = builder.cornerRounded;
        this.grayscale = builder.grayscale;
        this.sepia = builder.sepia;
        this.saturation = builder.saturation;
        this.sampleSize = builder.sampleSize;
        this.fade = builder.fade;
        this.vignette = builder.vignette;

        this.placeholderRes = builder.placeholderRes;
        this.dontAnimate = builder.dontAnimate;
        this.callback = builder.callback;
        this.skipMemoryCache = builder.skipMemoryCache;
        this.blurRadius = builder.blurRadius;
        this.errorRes = builder.errorRes;
        this.fallbackRes = builder.fallbackRes;
        this.frameTime = builder.frameTime;
    }

    /**
     * Private, so a load starts only through Builder.into; the shared loader is created on the
     * first call to getInstance.
     */
    private void load() {
        ImageLoaderManager.getInstance().load(this);
    }

    public boolean isDontAnimate() {
        return dontAnimate;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isFade() {
        return fade;
    }

    public boolean isSepia() {
        return sepia;
    }

    public boolean isBlur() {
        return blur;
    }

    public boolean isVignette() {
        return vignette;
    }

    public boolean isGrayscale() {
        return grayscale;
    }

    public boolean isContrast() {
        return contrast;
    }

    public boolean isSharpen() {
        return sharpen;
    }

    public boolean isInvert() {
        return invert;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isCornerRounded() {
        return cornerRounded;
    }

    public boolean isRounded() {
        return rounded;
    }

    public boolean isGifOnly() {
        return gifOnly;
    }

    public void setCropType(RoundedCornersTransformation.CornerType cropType) {
        this.cropType = cropType;
    }

    public Animation getAnimation() {
        return animation;
    }

    public int getSampleFlag() {
        return sampleFlag;
    }

    public int getPriorityValue() {
        return priorityValue;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public float getSaturation() {
        return saturation;
    }

    public Context getContext() {
        return context;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public RoundedCornersTransformation.CornerType getCropType() {
        return cropType;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public int getFallbackRes() {
        return fallbackRes;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public long getFrameTime() {
        return frameTime;
    }

    public float getRadius() {
        return radius;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getPriority() {
        return priority;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public LoadListener getCallback() {
        return callback;
    }

    public int getScaleType() {
        return scaleType;
    }

    public int getRoundMode() {
        return roundMode;
    }

    public Object getTarget() {
        return target;
    }

    public float getThumbnail() {
        return thumbnail;
    }

    public Object getModel() {
        return model;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    /**
     * Each setter returns this for chaining, except into, which ends the chain. Methods that write
     * the same field overwrite each other, so call order matters.
     */
    public static class Builder {
        private int blurRadius;
        private int placeholderRes;
        private int fallbackRes;
        private int errorRes;
        private RoundedCornersTransformation.CornerType cropType;
        private int roundMode;
        private int roundRadius;
        private int cacheStrategy;
        private int scaleType;
        private int priority;
        private int sampleSize;
        public int sampleFlag;
        public int priorityValue;
        public Animation animation;
        private Object model;
        private float thumbnail;
        private Object target;
        private boolean dontAnimate;
        private LoadListener callback;
        private int scaleMode;
        private int cropMode;
        private int overrideWidth;
        private int overrideHeight;
        private boolean cacheEnabled;
        private boolean gifOnly;
        private boolean circleCrop;
        private float radius;
        private boolean sharpen;
        private boolean contrast;
        private float cornerRadius;
        private float saturation;
        private boolean skipMemoryCache = false;
        private boolean blur = false;
        private boolean invert = false;
        private boolean rounded = false;
        private boolean cornerRounded = false;
        private boolean grayscale = false;
        private boolean sepia = false;
        private boolean fade = false;
        private boolean vignette = false;
        /**
         * A value of -1 means "no frame". load calls frame only when this is 0 or more.
         */
        private long frameTime = -1L;
        private Context context;

        /**
         * The context is also used right away by override and the roundedCorners methods to
         * convert dp to pixels.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * This stores resId in sampleFlag and sets priorityValue to 1. load reads placeholderRes,
         * which only placeholderRes(int) sets.
         */
        public Builder placeholder(int resId) {
            this.priorityValue = 1;
            this.sampleFlag = resId;
            return this;
        }

        public Builder animation(Animation animation) {
            this.priorityValue = 2;
            this.animation = animation;
            return this;
        }

        public Builder dontAnimate() {
            this.dontAnimate = true;
            return this;
        }

        /**
         * Sets roundMode 2, so the loader appends CircleCrop last. It replaces a rounded-corner
         * mode, so the constructor then drops roundRadius.
         */
        public Builder asBitmap() {
            this.roundMode = 2;
            return this;
        }

        public Builder skipMemoryCache() {
            this.skipMemoryCache = true;
            return this;
        }

        /**
         * Mode 3 makes the loader append CropSquareTransformation as the last transformation. It
         * also replaces a rounded-corner mode, like asBitmap.
         */
        public Builder asGif() {
            this.roundMode = 3;
            return this;
        }

        /**
         * Sets the fade flag. The loader checks that flag to add a BlurTransformation built from
         * blurRadius.
         */
        public Builder blur(int radius) {
            this.fade = true;
            this.blurRadius = radius;
            return this;
        }

        /**
         * Sets the sepia flag and stores the value as saturation. The loader passes saturation to
         * BrightnessFilterTransformation.
         */
        public Builder radius(float radius) {
            this.sepia = true;
            this.saturation = radius;
            return this;
        }

        /**
         * Sets the vignette flag. The loader checks it to add a ColorFilterTransformation built
         * from sampleSize.
         */
        public Builder sampleSize(int sampleSize) {
            this.sampleSize = sampleSize;
            this.vignette = true;
            return this;
        }

        /**
         * Sets the blur flag. The loader checks it to add ContrastFilterTransformation with
         * cornerRadius.
         */
        public Builder cornerRadius(float radius) {
            this.cornerRadius = radius;
            this.blur = true;
            return this;
        }

        /**
         * Stores the value as cacheStrategy and leaves roundMode and roundRadius untouched; for
         * example, roundRadius(2) makes the loader use DiskCacheStrategy.NONE.
         */
        public Builder roundRadius(int radius) {
            this.cacheStrategy = radius;
            return this;
        }

        public Builder errorRes(int errorResId) {
            this.errorRes = errorResId;
            return this;
        }

        public Builder fallbackRes(int fallbackRes) {
            this.fallbackRes = fallbackRes;
            return this;
        }

        /**
         * The loader passes the value to Glide's frame option, which reads it as a time in
         * microseconds.
         */
        public Builder frameTime(long frameTime) {
            this.frameTime = frameTime;
            return this;
        }

        /**
         * Sets grayscale, so the loader adds GrayscaleTransformation after any CenterCrop, blur
         * and brightness transformations.
         */
        public Builder gray() {
            this.grayscale = true;
            return this;
        }

        /**
         * Starts the load at once with the builder's current state; calling into again on the same
         * builder starts a second, separate load.
         */
        public void into(Object target) {
            this.target = target;
            new ImageRequest(this).load();
        }

        /**
         * Sets the contrast flag, so the loader adds InvertFilterTransformation. It does not set
         * circleCrop.
         */
        public Builder circleCrop() {
            this.contrast = true;
            return this;
        }

        public Builder cacheEnabled(boolean enabled) {
            this.cacheEnabled = enabled;
            return this;
        }

        public Builder listener(LoadListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder model(Object model) {
            this.model = model;
            return this;
        }

        public Builder load(Object model) {
            return model(model);
        }

        /**
         * Takes dp and converts it to pixels now with the builder's context, so the request stores
         * pixel sizes.
         */
        public Builder override(int width, int height) {
            this.overrideWidth = SizeUtils.dpToPx(context, width);
            this.overrideHeight = SizeUtils.dpToPx(context, height);
            return this;
        }

        /**
         * Stores the value as radius and sets sharpen. The loader passes radius to
         * PixelationFilterTransformation.
         */
        public Builder contrast(float contrast) {
            this.radius = contrast;
            this.sharpen = true;
            return this;
        }

        public Builder placeholderRes(int placeholderResId) {
            this.placeholderRes = placeholderResId;
            return this;
        }

        /**
         * Stores the value as priority; for example, scaleType(3) gives Priority.HIGH.
         */
        public Builder scaleType(int scaleType) {
            this.priority = scaleType;
            return this;
        }

        /**
         * Converts dp to pixels, sets roundMode 1 and applies the corners to ALL; a later asBitmap
         * or asGif replaces the mode.
         */
        public Builder roundedCorners(int roundedCornerDp) {
            this.roundRadius = SizeUtils.dpToPx(context, roundedCornerDp);
            this.roundMode = 1;
            this.cropType = RoundedCornersTransformation.CornerType.ALL;
            return this;
        }

        /**
         * Same as roundedCorners, but rounds only the given corner set.
         */
        public Builder roundedCornersWithType(int roundedCornerDp, RoundedCornersTransformation.CornerType cornerType) {
            this.roundRadius = SizeUtils.dpToPx(context, roundedCornerDp);
            this.roundMode = 1;
            this.cropType = cornerType;
            return this;
        }

        /**
         * Stores the value as scaleType; for example, cacheStrategy(1) puts CenterCrop first among
         * the transformations, and cacheStrategy(2) calls fitCenter.
         */
        public Builder cacheStrategy(int cacheStrategy) {
            this.scaleType = cacheStrategy;
            return this;
        }

        /**
         * Sets the invert flag, so the loader adds SepiaFilterTransformation.
         */
        public Builder sharpen() {
            this.invert = true;
            return this;
        }

        /**
         * Sets the circleCrop flag, so the loader adds SketchFilterTransformation.
         */
        public Builder fade() {
            this.circleCrop = true;
            return this;
        }

        /**
         * Sets cornerRounded, so the loader adds SwirlFilterTransformation centered at (0.5, 0.5).
         */
        public Builder vignette() {
            this.cornerRounded = true;
            return this;
        }

        /**
         * Stores the value as thumbnail; for example, saturation(0.25f) has Glide also load a copy
         * at a quarter of the size.
         */
        public Builder saturation(float saturation) {
            this.thumbnail = saturation;
            return this;
        }

        /**
         * Sets the rounded flag, so the loader adds ToonFilterTransformation.
         */
        public Builder sepia() {
            this.rounded = true;
            return this;
        }

        @Deprecated
        public Builder modelPath(String path) {
            return model(path);
        }

        /**
         * Sets gifOnly, so the loader adds VignetteFilterTransformation as the last filter before
         * the roundMode entry.
         */
        public Builder invert() {
            this.gifOnly = true;
            return this;
        }
    }

    /**
     * 图片加载结果回调
     */
    public interface LoadListener {
        /**
         * Called from GlideImageLoader's RequestListener when Glide reports that the load failed.
         */
        void onFailure();

        /**
         * Called when Glide reports a resource is ready, before Glide puts it into the target.
         */
        void onSuccess();
    }
}
