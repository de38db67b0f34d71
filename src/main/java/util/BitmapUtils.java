package util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmaps of picture_edit: decoding from a Uri or file, and the working copies each edit step
 * writes to the cache and deletes again.
 */
public class BitmapUtils {

    /** Decodes the picture behind a file:// or content:// Uri; null when it can't be read. */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getPath());
    }

    /** Removes a working copy: the file of a file:// Uri, else the content row. */
    public static void deleteUri(Uri uri, Context context) {
        if (uri == null) return;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            new File(uri.getPath()).delete();
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            context.getContentResolver().delete(uri, null, null);
        }
    }

    /** Writes the bitmap as PNG into the cache and returns its file:// Uri; null if writing fails. */
    public static Uri bitmapToUri(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "picture_edit");
        dir.mkdirs();
        File file = new File(dir, "edit_" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }
}
