package com.dravator.zxing.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dravator.zxing.ZxingScanHelper;

/**
 * The scanner with its frame overlay (ScanView). A picture is first given to the decoder set in
 * the scan config, then to ZXing.
 */
public class QRCodeScanView extends QRCodeView {

    private final ScanView scanView;

    public QRCodeScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanView = new ScanView(context, null);
        addView(scanView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScanView getScanView() {
        return scanView;
    }

    @Override
    protected String decode(String path) {
        String result = TextUtils.isEmpty(path) ? null : ZxingScanHelper.decodeWithConfigDecoder(path);
        return TextUtils.isEmpty(result) ? super.decode(path) : result;
    }
}
