/*
 * Receives WeChat payment results. The intent that opens or reopens this activity is dispatched
 * through the shared IWXAPI, whose onResp wraps the response's error code and text in a PayResult,
 * posts it on the default EventBus and closes without animation. Incoming requests are ignored.
 */
package com.dravator.basic.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dravator.basic.common.helper.pay.PayResult;
import com.dravator.basic.common.utils.WeChatApiHolder;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WeChatApiHolder.getInstance().getApi();
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This keeps getIntent() in step with the newest delivery before that delivery is
        // dispatched, the same as the first launch in onCreate.
        setIntent(intent);
        IWXAPI api = WeChatApiHolder.getInstance().getApi();
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp baseResp) {
        // 支付回调之后通知
        EventBus.getDefault().post(new PayResult(baseResp.errCode, baseResp.errStr));
        // The result is posted before the screen closes. overridePendingTransition(0, 0) removes
        // the exit animation of this short-lived screen.
        finish();
        overridePendingTransition(0, 0);
    }
}
