/*
 * Collects the options of one pick through chained setters that each return this. Only the count,
 * choice mode, MIME conditions, video length, compress and crop are stored; the other setters keep
 * nothing. forResult turns the stored options into a camera or GET_CONTENT intent. It copies the
 * media kind, compress and crop into PictureSelector's static fields, so obtainMultipleResult can
 * type and fill the results when they come back, and then starts the intent.
 */
package com.dravator.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The options of one pick. The platform pickers honour the media kind, the camera and the
 * single/multiple choice; a crop asked for gives the picked picture, read into a file, as its
 * cut; the other options (crop frame, grid ...) are kept but have no platform equivalent.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    /**
     * With these defaults a gallery pick allows several items until maxSelectNum or selectionMode
     * changes them.
     */
    private int maxSelectNum = 9;
    private int selectionMode = 2;
    private String[] mimeTypeConditions;
    private int videoMaxSecond;
    private boolean compress;
    private boolean crop;

    /**
     * Made only by PictureSelector.openGallery (camera false) and openCamera (camera true).
     */
    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel maxSelectVideoNum(int maxSelectVideoNum) {
        return this;
    }

    /** 1 single choice, 2 multiple choice. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel queryMimeTypeConditions(String... mimeTypes) {
        this.mimeTypeConditions = mimeTypes;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    /**
     * Shares its field with videoMaxSecond, so whichever of the two is called last wins.
     */
    public PictureSelectionModel recordVideoSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isAllSelection(boolean enabled) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enabled) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enabled) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enabled) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enabled) {
        return this;
    }

    public PictureSelectionModel compress(boolean enabled) {
        compress = enabled;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enabled) {
        crop = enabled;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enabled) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean enabled) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean enabled) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hidden) {
        return this;
    }

    /** Opens the platform picker (or camera); the result comes to onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            // Only the video kind opens video capture; any other kind, ofAll included, opens the
            // still camera.
            if (mimeType == PictureMimeType.ofVideo()) {
                intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // A limit of zero or less adds no extra, so the camera app's own default length
                // applies.
                if (videoMaxSecond > 0) intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoMaxSecond);
            } else {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(PictureMimeType.intentType(mimeType));
            // An empty or absent array leaves only the single type set above.
            if (mimeTypeConditions != null && mimeTypeConditions.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypeConditions);
            }
            // Multiple choice needs both mode 2 and a maximum above 1. For example,
            // maxSelectNum(1) with the default mode 2 still gives a single pick.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2 && maxSelectNum > 1);
        }
        // The static fields are overwritten here. If a second forResult runs before the first
        // result arrives, the first result is typed and filled with the second pick's settings.
        PictureSelector.lastMimeType = mimeType;
        PictureSelector.lastCompress = compress;
        PictureSelector.lastCrop = crop;
        // fragment is set only when the selector was created from a Fragment, so the result
        // reaches that fragment's onActivityResult; otherwise it reaches the activity.
        if (selector.fragment != null) selector.fragment.startActivityForResult(intent, requestCode);
        else selector.activity.startActivityForResult(intent, requestCode);
    }
}
