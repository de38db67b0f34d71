/*
 * Turns an ImageRequest into a Glide request and starts it, and wraps Glide's cache and
 * request-management calls. load asks GlideHelper for a request manager and lets buildRequest pick
 * the model and decode type. It then applies placeholder, error and fallback resources, a scale
 * option, an array of transformations, thumbnail, size, disk cache strategy, priority, listener
 * and frame, and finally calls into on the target. applyTransforms relies on countTransforms to
 * size its array. The pic-text mode is stored through SpUtils under KEY_PIC_TEXT_MODE and read
 * again on each load.
 */
package com.dravator.xinhuasdk.imageloader.loader;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.xinhuasdk.imageloader.config.GlideHelper;
import com.dravator.xinhuasdk.imageloader.config.GlideRequest;
import com.dravator.xinhuasdk.imageloader.config.GlideRequests;
import com.dravator.xinhuasdk.imageloader.config.ImageRequest;
import com.dravator.xinhuasdk.imageloader.utils.BackgroundTask;
import com.dravator.xinhuasdk.imageloader.utils.CacheUtils;
import com.dravator.xinhuasdk.utils.DensityUtils;
import com.dravator.xinhuasdk.utils.SpUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.gpu.SwirlFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation;

/**
 * 使用glide实现的默认图片加载
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Does nothing; each operation gets its Glide handle at the moment it runs.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * The branches are tried in order, so pic-text mode wins over skipMemoryCache, and
     * skipMemoryCache wins over dontAnimate; for example, a request with both skipMemoryCache and
     * dontAnimate is not decoded as a Bitmap.
     */
    @Nullable
    private GlideRequest buildRequest(ImageRequest request, GlideRequests glide) {
        GlideRequest glideRequest = null;
        // Mode 2 swaps the model for an empty string only while the context is not destroyed and
        // cacheEnabled is false; otherwise one of the later branches loads the real model.
        if (getPicTextMode(request.getContext()) == 2
                && !DensityUtils.isDestroyed(request.getContext()) && !request.isCacheEnabled()) {
            // 无图模式下不加载真实图片
            glideRequest = glide.load("");
        } else if (request.isSkipMemoryCache()) {
            glideRequest = glide.load(request.getModel());
            glideRequest.skipMemoryCache(true);
        } else if (request.isDontAnimate()) {
            // asBitmap makes Glide decode a single Bitmap, so an animated GIF shows as a still
            // image.
            glideRequest = glide.asBitmap().load(request.getModel());
        } else {
            glideRequest = glide.load(request.getModel());
        }
        return glideRequest;
    }

    /**
     * Values 1 to 5 choose a DiskCacheStrategy; any other value, including the default 0, leaves
     * the disk strategy as Glide would otherwise set it.
     */
    private void applyDiskCacheStrategy(ImageRequest request, GlideRequest glideRequest) {
        int cacheStrategy = request.getCacheStrategy();
        switch (cacheStrategy) {
            case 1:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 2:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 3:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 5:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                break;
        }
    }

    /**
     * The default branch also gives IMMEDIATE, so a request with no priority set (0) loads at
     * IMMEDIATE, the same as 4.
     */
    private void applyPriority(ImageRequest request, GlideRequest glideRequest) {
        int priority = request.getPriority();
        switch (priority) {
            case 3:
                glideRequest.priority(Priority.HIGH);
                break;
            case 1:
                glideRequest.priority(Priority.LOW);
                break;
            case 2:
                glideRequest.priority(Priority.NORMAL);
                break;
            case 4:
                glideRequest.priority(Priority.IMMEDIATE);
                break;
            default:
                glideRequest.priority(Priority.IMMEDIATE);
                break;
        }
    }

    /**
     * The array is sized by countTransforms, so every condition here needs a matching one there.
     * Otherwise there are null slots or an ArrayIndexOutOfBoundsException. Array order is
     * application order. For example, scaleType 1 plus gray plus roundedCorners gives a count of
     * 3: CenterCrop, then GrayscaleTransformation, then RoundedCornersTransformation.
     */
    private void applyTransforms(ImageRequest request, GlideRequest glideRequest) {
        int count = countTransforms(request);
        Transformation[] transformations = new Transformation[count];
        int position = 0;
        if (request.getScaleType() == 1) {
            transformations[position] = new CenterCrop();
            position++;
        }
        if (request.isFade()) {
            transformations[position] = new BlurTransformation(request.getBlurRadius());
            position++;
        }
        if (request.isSepia()) {
            transformations[position] = new BrightnessFilterTransformation(request.getSaturation());
            position++;
        }
        if (request.isGrayscale()) {
            transformations[position] = new GrayscaleTransformation();
            position++;
        }
        if (request.isVignette()) {
            transformations[position] = new ColorFilterTransformation(request.getSampleSize());
            position++;
        }
        if (request.isCornerRounded()) {
            transformations[position] = new SwirlFilterTransformation(0.5f, 1.0f, new PointF(0.5f, 0.5f));
            position++;
        }
        if (request.isRounded()) {
            transformations[position] = new ToonFilterTransformation();
            position++;
        }
        if (request.isInvert()){
            transformations[position] = new SepiaFilterTransformation();
            position++;
        }
        if (request.isBlur()) {
            transformations[position] = new ContrastFilterTransformation(request.getCornerRadius());
            position++;
        }
        if (request.isContrast()) {
            transformations[position] = new InvertFilterTransformation();
            position++;
        }
        if (request.isSharpen()) {
            transformations[position] = new PixelationFilterTransformation(request.getRadius());
            position++;
        }
        if (request.isCircleCrop()) {
            transformations[position] = new SketchFilterTransformation();
            position++;
        }
        if (request.isGifOnly()) {
            transformations[position] = new VignetteFilterTransformation(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.0f, 0.75f);
            position++;
        }
        // The roundMode entry fills the one slot left after the flags, the slot countTransforms
        // reserved for it; position is not advanced because this is the last entry.
        switch (request.getRoundMode()) {
            case 1:
                transformations[position] = new RoundedCornersTransformation(request.getRoundRadius(), 0, request.getCropType());
                break;
            case 2:
                transformations[position] = new CircleCrop();
                break;
            case 3:
                transformations[position] = new CropSquareTransformation();
                break;
            default:
                break;
        }
        // With no transformations, the request keeps whatever the scale switch in load set.
        if (count != 0) {
            glideRequest.transforms(transformations);
        }
    }

    /**
     * Adds one for a roundMode of 1, 2 or 3, one for each set flag and one for scaleType 1. Its
     * order differs from applyTransforms, and only the total is used. For example, fade plus asGif
     * gives 2.
     */
    private int countTransforms(ImageRequest request) {
        int count = 0;
        if (request.getRoundMode() == 2
                || request.getRoundMode() == 1
                || request.getRoundMode() == 3) {
            count = 1;
        }
        if (request.isFade()) {
            count++;
        }
        if (request.isVignette()) {
            count++;
        }
        if (request.isSepia()) {
            count++;
        }
        if (request.isGrayscale()) {
            count++;
        }
        if (request.isCornerRounded()) {
            count++;
        }
        if (request.isRounded()) {
            count++;
        }
        if (request.isInvert()) {
            count++;
        }
        if (request.isBlur()) {
            count++;
        }
        if (request.isContrast()) {
            count++;
        }
        if (request.isSharpen()) {
            count++;
        }
        if (request.isCircleCrop()) {
            count++;
        }
        if (request.isGifOnly()) {
            count++;
        }
        if (request.getScaleType() == 1) {
            count++;
        }
        return count;
    }

    @Override
    public void clear(Context context, View view) {
        GlideHelper.with(context).clear(view);
    }


    @Override
    public void clearDiskCache(final Context context) {
        // Glide's clearDiskCache must not run on the main thread, so the call moves to the RxJava
        // io scheduler; this method returns before the cache is cleared.
        Observable.just(0).observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer num) throws Exception {
                GlideHelper.getGlide(context).clearDiskCache();
            }
        });
    }

    @Override
    public String getDiskCacheDir(Context context) {
        return CacheUtils.getDiskCacheDir(context);
    }

    @Override
    public void resumeRequests(Context context) {
        GlideHelper.with(context).resumeRequestsRecursive();
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequestsRecursive();
    }

    @Override
    public boolean isSupported(String filePath) {
        // Returns false for every path.
        return false;
    }

    @Override
    public int getPicTextMode(Context context) {
        // Returns mode 1 when nothing has been stored under the key.
        return SpUtils.getInt(context, "KEY_PIC_TEXT_MODE", 1);
    }

    @Override
    public void load(ImageRequest request) {
        // Any exception from GlideHelper.with ends the load silently, with no listener call.
        GlideRequests glideRequests = null;
        try {
            glideRequests = GlideHelper.with(request.getContext());
        } catch (Exception e) {
            return;
        }
        GlideRequest glideRequest = buildRequest(request, glideRequests);
        if (glideRequest == null) {
            return;
        }
        // Zero means no resource was set, so the call is skipped.
        if (request.getPlaceholderRes() != 0) {
            glideRequest.placeholder(request.getPlaceholderRes());
        }
        if (request.getErrorRes() != 0) {
            glideRequest.error(request.getErrorRes());
        }
        if (request.getFallbackRes() != 0) {
            glideRequest.fallback(request.getFallbackRes());
        }
        // Scale type 1 is not handled here; applyTransforms adds CenterCrop for it instead.
        switch (request.getScaleType()) {
            case 2:
                glideRequest.fitCenter();
                break;
            case 3:
                glideRequest.circleCrop();
                break;
            case 4:
                glideRequest.centerInside();
                break;
            default:
                break;
        }
        applyTransforms(request, glideRequest);
        if (request.getThumbnail() != 0.0f) {
            glideRequest.thumbnail(request.getThumbnail());
        }
        if (request.getOverrideWidth() != 0 && request.getOverrideHeight() != 0) {
            glideRequest.override(request.getOverrideWidth(), request.getOverrideHeight());
        }
        applyDiskCacheStrategy(request, glideRequest);
        applyPriority(request, glideRequest);
        if (request.getCallback() != null) {
            // Both callbacks return false, so Glide still updates the target after the listener
            // runs.
            glideRequest.listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                            Target target, boolean isFirstResource) {
                    request.getCallback().onFailure();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target,
                                               DataSource dataSource, boolean isFirstResource) {
                    request.getCallback().onSuccess();
                    return false;
                }
            });
        }
        if (request.getFrameTime() >= 0L) {
            glideRequest.frame(request.getFrameTime());
        }
        // Only an ImageView or a Glide Target gets an into call; for any other object no into call
        // is made.
        if (request.getTarget() instanceof ImageView) {
            glideRequest.into((ImageView) request.getTarget());
        } else if (request.getTarget() instanceof Target) {
            glideRequest.into((Target) request.getTarget());
        }
    }

    @Override
    public void setPicTextMode(Context context, int picTextMode) {
        // Only 1 and 2 are accepted, and any other value throws before anything is stored.
        if (picTextMode != 1 && picTextMode != 2) {
            throw new IllegalStateException("You must set PicTextMode.PICTURE_MODE or PicTextMode.TEXT_MODE");
        }
        SpUtils.putInt(context, "KEY_PIC_TEXT_MODE", picTextMode);
    }

    @Override
    public String getCacheSize(Context context) {
        return CacheUtils.getCacheSize(context);
    }

    @Override
    public void clearMemory(Context context) {
        // Glide's clearMemory must be called on the main thread.
        GlideHelper.getGlide(context).clearMemory();
    }

    /**
     * Does nothing, and the level is ignored.
     */
    @Override
    public void trimMemory(Context context, int level) {

    }

    @Override
    public void clearAll(Context context) {
        // Memory is cleared on the calling thread. The disk cache is cleared through the chain in
        // clearDiskCache, so it may still be in progress when this returns.
        clearMemory(context);
        clearDiskCache(context);
    }

    @Override
    public void runInBackground(BackgroundTask task) {
        // Each call starts a new thread, with no pool or limit; BackgroundTask is passed as the
        // thread's Runnable.
        new Thread(task).start();
    }

}
