package com.dravator.basic.common.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Opens a WeChat mini program (its original id and page path) through the registered WeChat API;
 * tells the user when WeChat is missing.
 */
public class MiniProgramLauncher {

    public static boolean launchMiniProgramWithPath(Context context, String userName, String path) {
        IWXAPI api = WeChatApiHolder.getInstance().getApi();
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.show("你尚未安装微信");
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }
}
