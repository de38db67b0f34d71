package com.dravator.zxing;

import android.os.Bundle;
import android.view.View;

/** Scanner with a back button and, when the config asks for it, an album button. */
public class ScanStyleAActivity extends ScanBaseActivity {

    @Override
    protected int getScanViewLayoutId() {
        return R.layout.zxing_scan_style_a;
    }

    @Override
    protected void initScanView(Bundle savedInstanceState) {
        super.initScanView(savedInstanceState);
        scanView.setQrCodeOnly(scanConfig.isQrCodeOnly());
        findViewById(R.id.zxing_back).setOnClickListener(v -> finishScan());
        View album = findViewById(R.id.zxing_album);
        album.setVisibility(scanConfig.isShowAlbum() ? View.VISIBLE : View.GONE);
        album.setOnClickListener(v -> requestAlbumPermission());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The decoder of the config belongs to this screen only; it stays while the screen is
        // recreated (e.g. rotated) and goes when the screen closes.
        if (isFinishing()) {
            ZxingScanHelper.imageDecoder = null;
        }
    }
}
