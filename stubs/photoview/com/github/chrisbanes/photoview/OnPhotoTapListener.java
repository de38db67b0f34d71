// Stand-in for PhotoView's OnPhotoTapListener: a tap on the photo, at relative x and y (0..1).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
