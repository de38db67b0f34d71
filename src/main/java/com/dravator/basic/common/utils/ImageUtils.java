package com.dravator.basic.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * Pictures of views (share posters), pictures saved to the gallery, and pictures sent by web
 * pages as base64.
 */
public class ImageUtils {

    private static final int SHARE_MAX_BYTES = 512 * 1024;

    /**
     * The view as it is drawn now; null before it has a size.
     */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createBitmapFromView(View view) {
        return captureView(view);
    }

    /**
     * A copy small enough to share: JPEG quality lowered until it fits 512 KB.
     */
    public static Bitmap compress(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int quality = 90;
        byte[] data;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > SHARE_MAX_BYTES && quality > 10);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap, "IMG_" + System.currentTimeMillis());
    }

    /**
     * Adds the picture to the gallery and tells the user whether that worked.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        boolean saved = false;
        if (context != null && bitmap != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                } catch (Exception e) {
                    saved = false;
                }
            }
        }
        ToastUtils.show(saved ? "已保存到相册" : "保存失败");
        return saved;
    }

    public static boolean saveView(View view) {
        return view != null && saveBitmap(view.getContext(), captureView(view));
    }

    /**
     * A picture sent as base64, with or without its "data:image/...;base64," prefix; null when
     * unreadable.
     */
    public static Bitmap toBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
