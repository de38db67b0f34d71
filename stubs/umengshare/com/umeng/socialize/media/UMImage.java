// Stand-in for Umeng share's UMImage: an image to share, from a url, file, resource or bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private final Context mContext;
    private Bitmap mBitmap;
    private File mFile;
    private int mResId;
    private byte[] mBytes;

    public UMImage(Context context, String url) {
        mContext = context;
        mText = url;
    }

    public UMImage(Context context, File file) {
        mContext = context;
        mFile = file;
    }

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mContext = context;
        mBitmap = bitmap;
    }

    public UMImage(Context context, byte[] bytes) {
        mContext = context;
        mBytes = bytes;
    }

    /** The image as a bitmap, when it is held locally; null for a url. */
    public Bitmap asBitmap() {
        if (mBitmap != null) {
            return mBitmap;
        }
        if (mFile != null) {
            return BitmapFactory.decodeFile(mFile.getAbsolutePath());
        }
        if (mResId != 0) {
            return BitmapFactory.decodeResource(mContext.getResources(), mResId);
        }
        if (mBytes != null) {
            return BitmapFactory.decodeByteArray(mBytes, 0, mBytes.length);
        }
        return null;
    }

    public String asUrlImage() {
        return mText;
    }
}
