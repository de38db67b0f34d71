/*
 * Turns a Uri into a file path. A file Uri gives its own path; any other Uri is queried through
 * the ContentResolver for the MediaStore DATA column of the first row.
 */
package utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file path behind a picked content or file Uri; null when it has none. */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // No rows, a failed query, or a provider without the DATA column (getColumnIndexOrThrow
        // throws) all end as null. Try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
