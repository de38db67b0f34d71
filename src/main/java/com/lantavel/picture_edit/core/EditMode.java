package com.lantavel.picture_edit.core;

/**
 * What a touch on the IMGView does: nothing but moving items, drawing, pixelating or moving the
 * crop frame.
 */
public enum EditMode {
    NONE, DOODLE, MOSAIC, CLIP
}
