package com.dravator.xinhuasdk.rqcode;

/**
 * What a long press on a web image offers: saving, sharing, and reading a QR code in it.
 */
public class QrCodeConfig {

    /** Receives the text of a QR code read from an image. */
    public interface ScanCallback {
        void onScanResult(String result);
    }

    /** The options a config was built with. */
    public static class Options {
        private boolean longPressEnabled;
        private boolean allowSave;
        private boolean allowShare;
        private ScanCallback scanCallback;

        public boolean isLongPressEnabled() {
            return longPressEnabled;
        }

        public boolean isAllowSave() {
            return allowSave;
        }

        public boolean isAllowShare() {
            return allowShare;
        }

        public ScanCallback getScanCallback() {
            return scanCallback;
        }
    }

    private final Options options;

    private QrCodeConfig(Options options) {
        this.options = options;
    }

    public Options getOptions() {
        return options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Options options = new Options();

        public Builder setLongPressEnabled(boolean enabled) {
            options.longPressEnabled = enabled;
            return this;
        }

        public Builder setSaveEnabled(boolean enabled) {
            options.allowSave = enabled;
            return this;
        }

        public Builder setShareEnabled(boolean enabled) {
            options.allowShare = enabled;
            return this;
        }

        public Builder setScanCallback(ScanCallback callback) {
            options.scanCallback = callback;
            return this;
        }

        public QrCodeConfig build() {
            return new QrCodeConfig(options);
        }
    }
}
