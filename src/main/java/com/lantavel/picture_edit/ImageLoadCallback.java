package com.lantavel.picture_edit;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Told by PictureCompressor: the compressed copy of the picture, then the end of the run.
 */
public interface ImageLoadCallback {
    void onSuccess(@NonNull File file);

    void onCompletion();
}
