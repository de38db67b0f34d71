/*
 * Carries the scanner's options from the caller to the scanner screen as a Parcelable. Chainable
 * setters fill some fields, getters read all of them, and writeToParcel and the Parcel constructor
 * copy every field in one fixed order. The image decoder is not held in the object: its setter
 * writes a static field of ZxingScanHelper, so it reaches the next screen started in the same
 * process.
 */
package com.dravator.zxing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options of a scanner screen, passed to it under "KEY_CONFIG". Zero, false or empty keeps the
 * scan view's own default (see ScanBaseActivity.applyScanConfig).
 */
public class ScanConfig implements Parcelable {

    /**
     * A new instance has false, 0, 0f and null in every field until a setter or a Parcel fills it.
     */
    private boolean qrCodeOnly;
    private boolean showAlbum;
    private String tipText;
    private int rectWidth;
    private int scanLineColor;
    private int scanLineResId;
    private int borderColor;
    private int maskColor;
    private int cornerColor;
    private int cornerLength;
    private int cornerSize;
    private boolean onlyDecodeScanBoxArea;
    private boolean showLocationPoint;
    private int animTime;
    private int borderSize;
    private int scanLineMargin;
    private float verticalBias;
    private boolean tipTextBelowRect;
    private int tipBackgroundRadius;

    public ScanConfig() {
    }

    /** Decodes QR codes only. */
    public ScanConfig qrCodeOnly() {
        // Cannot be turned off again on the same object.
        qrCodeOnly = true;
        return this;
    }

    public ScanConfig setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
        return this;
    }

    public ScanConfig setCornerSize(int cornerSize) {
        this.cornerSize = cornerSize;
        return this;
    }

    public ScanConfig setTipText(String tipText) {
        this.tipText = tipText;
        return this;
    }

    /**
     * Decoder tried first on a picture picked from the album. A function cannot travel in the
     * intent, so it is held by ZxingScanHelper for the screen that is started next.
     */
    public ScanConfig setImageDecoder(ZxingScanHelper.ImageDecoder decoder) {
        // Static state: a later create() call resets it to null, and so does ScanStyleAActivity
        // when it finishes, so set it after create() and before starting the screen.
        ZxingScanHelper.imageDecoder = decoder;
        return this;
    }

    public boolean isQrCodeOnly() { return qrCodeOnly; }
    public boolean isShowAlbum() { return showAlbum; }
    public String getTipText() { return tipText; }
    public int getRectWidth() { return rectWidth; }
    public int getScanLineColor() { return scanLineColor; }
    public int getScanLineResId() { return scanLineResId; }
    public int getBorderColor() { return borderColor; }
    public int getMaskColor() { return maskColor; }
    public int getCornerColor() { return cornerColor; }
    public int getCornerLength() { return cornerLength; }
    public int getCornerSize() { return cornerSize; }
    public boolean isOnlyDecodeScanBoxArea() { return onlyDecodeScanBoxArea; }
    public boolean isShowLocationPoint() { return showLocationPoint; }
    public int getAnimTime() { return animTime; }
    public int getBorderSize() { return borderSize; }
    public int getScanLineMargin() { return scanLineMargin; }
    public float getVerticalBias() { return verticalBias; }
    public boolean isTipTextBelowRect() { return tipTextBelowRect; }
    public int getTipBackgroundRadius() { return tipBackgroundRadius; }

    /**
     * Must read in exactly the order writeToParcel writes; one field out of order shifts every
     * value after it.
     */
    protected ScanConfig(Parcel in) {
        // Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true.
        qrCodeOnly = in.readByte() != 0;
        showAlbum = in.readByte() != 0;
        // A null tipText is written and read back as null.
        tipText = in.readString();
        rectWidth = in.readInt();
        scanLineColor = in.readInt();
        scanLineResId = in.readInt();
        borderColor = in.readInt();
        maskColor = in.readInt();
        cornerColor = in.readInt();
        cornerLength = in.readInt();
        cornerSize = in.readInt();
        onlyDecodeScanBoxArea = in.readByte() != 0;
        showLocationPoint = in.readByte() != 0;
        animTime = in.readInt();
        borderSize = in.readInt();
        scanLineMargin = in.readInt();
        verticalBias = in.readFloat();
        tipTextBelowRect = in.readByte() != 0;
        tipBackgroundRadius = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be added to the Parcel constructor, at the same position.
        dest.writeByte((byte) (qrCodeOnly ? 1 : 0));
        dest.writeByte((byte) (showAlbum ? 1 : 0));
        dest.writeString(tipText);
        dest.writeInt(rectWidth);
        dest.writeInt(scanLineColor);
        dest.writeInt(scanLineResId);
        dest.writeInt(borderColor);
        dest.writeInt(maskColor);
        dest.writeInt(cornerColor);
        dest.writeInt(cornerLength);
        dest.writeInt(cornerSize);
        dest.writeByte((byte) (onlyDecodeScanBoxArea ? 1 : 0));
        dest.writeByte((byte) (showLocationPoint ? 1 : 0));
        dest.writeInt(animTime);
        dest.writeInt(borderSize);
        dest.writeInt(scanLineMargin);
        dest.writeFloat(verticalBias);
        dest.writeByte((byte) (tipTextBelowRect ? 1 : 0));
        dest.writeInt(tipBackgroundRadius);
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable needs a public static field named CREATOR to rebuild the object from the intent
     * extras.
     */
    public static final Creator<ScanConfig> CREATOR = new Creator<ScanConfig>() {
        @Override
        public ScanConfig createFromParcel(Parcel in) {
            return new ScanConfig(in);
        }

        @Override
        public ScanConfig[] newArray(int size) {
            // Gives an array of nulls, filled by the caller.
            return new ScanConfig[size];
        }
    };
}
