/*
 * Receives the callbacks that the WeChat SDK sends to the app, building on the share library's
 * WXCallbackActivity. Each arriving intent goes to the shared IWXAPI from WeChatApiHolder, which
 * calls back onReq or onResp on this activity. A message opened from WeChat becomes an intent for
 * the app's own package, with the message's extra text as its data URI. A mini program launch
 * response just closes the screen, and other responses fall through to the superclass.
 */
package com.dravator.basic.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.dravator.basic.common.utils.WeChatApiHolder;

import java.util.Set;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() in onReq return this newest intent, whose action, extras and
        // categories are then copied into the forwarded intent.
        setIntent(intent);
        // The holder's API may still be null; in that case the intent is dropped and nothing is
        // dispatched.
        IWXAPI api = WeChatApiHolder.getInstance().getApi();
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            // message shown from WeChat
            case 4:
                if (req instanceof ShowMessageFromWX.Req) {
                    ShowMessageFromWX.Req s = (ShowMessageFromWX.Req) req;
                    WXMediaMessage message = s.message;
                    // messageExt is the text WeChat hands back with the message. If it is null,
                    // handling stops, but the finally block still closes the activity.
                    String messageExt = message.messageExt;
                    try {
                        if (messageExt == null) {
                            return;
                        }
                        Uri parse = Uri.parse(messageExt);
                        Intent intent = getIntent();
                        Intent newIntent = new Intent(intent.getAction());
                        newIntent.putExtras(intent);
                        newIntent.setPackage(getPackageName());
                        newIntent.setData(parse);
                        Set<String> categories = intent.getCategories();
                        if (categories != null && !categories.isEmpty()) {
                            for (String category : categories) {
                                newIntent.addCategory(category);
                            }
                        }
                        startActivity(newIntent);
                    } finally {
                        // finish runs on every exit from the try, including the null return and an
                        // exception from startActivity.
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only type 19 is handled here, as a mini program launch response, as the cast shows, and
        // it only closes the activity. Every other type goes to the superclass's handling.
        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            finish();
        } else {
            super.onResp(resp);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // This overload dispatches the launching intent through the API, while the one-argument
        // onCreate passes straight to the superclass.
        super.onCreate(savedInstanceState, persistentState);
        IWXAPI api = WeChatApiHolder.getInstance().getApi();
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
    }
}
