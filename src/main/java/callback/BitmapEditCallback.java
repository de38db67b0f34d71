package callback;

import android.graphics.Bitmap;

/**
 * What an editing tool of picture_edit reports to its host: the edited bitmap on save, or that
 * the user left the tool.
 */
public interface BitmapEditCallback {
    void bitmapEditFinish(Bitmap bitmap);

    void bitmapEditCancel();
}
