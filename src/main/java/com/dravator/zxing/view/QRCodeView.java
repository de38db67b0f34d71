package com.dravator.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the camera scanner view: the camera preview is a device, so this plain layout only
 * tracks whether scanning runs; pictures are decoded for real with ZXing and reported to the
 * delegate.
 */
public class QRCodeView extends FrameLayout {

    /** Receives what the scanner decodes. */
    public interface ScanResultDelegate {
        /** The decoded text; null or empty when the picture held no code. */
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();

        void onCameraAmbientBrightnessChanged(boolean isDark);
    }

    protected ScanResultDelegate delegate;
    private boolean qrCodeOnly;
    private boolean scanning;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(ScanResultDelegate delegate) {
        this.delegate = delegate;
    }

    /** Restricts decoding to QR codes. */
    public void setQrCodeOnly(boolean qrCodeOnly) {
        this.qrCodeOnly = qrCodeOnly;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startScanning() {
        scanning = true;
    }

    public void continueScanning() {
        scanning = true;
    }

    public void stopCamera() {
        scanning = false;
    }

    public void destroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes the picture at path and reports the text (null when none) to the delegate. */
    public void decodeImage(String path) {
        String result = decode(path);
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    protected String decode(String path) {
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        return bitmap == null ? null : decodeBitmap(bitmap);
    }

    public String decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (qrCodeOnly) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
