/*
 * Renders text into a QR code bitmap with ZXing. The three-argument forms size the code at 200dp
 * and delegate to the full createQrCode. That method encodes the content into a module matrix and
 * paints it pixel by pixel. It then optionally lays the code over a scaled background and draws a
 * logo in the centre. An encoding failure also gives null.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes (download and invitation links) drawn black on white, with an optional logo in the
 * middle; null for empty content.
 */
public class QrCodeUtils {

    private static final int SIZE_DP = 200;

    public static Bitmap createQrCode(Context context, String content, Bitmap logo) {
        // 200dp converted to pixels for the device density; the code is square at that size.
        int size = (int) DensityUtils.dp2px(context, SIZE_DP);
        return createQrCode(context, content, size, size, logo, null, false);
    }

    /**
     * A width x height code (square, the smaller side) drawn over the background when given;
     * compact leaves no quiet zone around it.
     */
    public static Bitmap createQrCode(Context context, String content, int width, int height, Bitmap logo,
                                      Bitmap background, boolean compact) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // The code stays square, so a 300 x 200 request yields a 200 x 200 bitmap.
        int size = Math.min(width, height);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // MARGIN counts modules of quiet zone, not pixels: one module normally, none in compact
        // mode.
        hints.put(EncodeHintType.MARGIN, compact ? 0 : 1);
        // high correction keeps the code readable under the logo
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Light modules are transparent when there is a background so it shows through,
                // and white otherwise.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK
                        : background != null ? Color.TRANSPARENT : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (background != null) {
            // The background is stretched to the code's size and copied as a mutable bitmap, since
            // a Canvas can only draw into a mutable one. The code is then drawn over it.
            Bitmap under = Bitmap.createScaledBitmap(background, size, size, true).copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(under).drawBitmap(bitmap, 0, 0, null);
            bitmap = under;
        }
        if (logo != null) {
            // A bitmap built from a pixel array is immutable, so the logo is drawn onto a mutable
            // copy.
            Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The logo fills a centred square a fifth of the side: for size 500 it is 100 pixels
            // wide, spanning 200..300 on both axes.
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            new Canvas(mutable).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
            return mutable;
        }
        return bitmap;
    }

    public static Bitmap createQrCodeWithLogo(Context context, String content, Bitmap logo) {
        return createQrCode(context, content, logo);
    }
}
