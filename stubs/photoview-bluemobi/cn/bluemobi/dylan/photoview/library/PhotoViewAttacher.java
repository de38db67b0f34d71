// Stand-in for bluemobi PhotoView's PhotoViewAttacher: only its tap listener types are used.
package cn.bluemobi.dylan.photoview.library;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** A tap on the photo, at relative x and y (0..1). */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
