/*
 * Narrows Glide's RequestBuilder so that load returns GlideRequest and chained calls keep this
 * type. The package-private constructor means instances come from this package, through
 * GlideRequests.as.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The image loader's request builder: Glide's, with load keeping this type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Only the declared type changes here; the loading itself is done by the parent.
        return (GlideRequest<TranscodeType>) super.load(model);
    }
}
