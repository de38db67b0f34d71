/*
 * Turns the user map from a social login SDK into ThirdLoginParams. It maps the platform to a
 * short type code and the gender text to a number, and adds the push client id as the device
 * token.
 */
package com.dravator.basic.core.utils;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.utils.MetaDataUtil;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import java.util.Map;

public class ThirdLoginParamsBuilder {

    public static ThirdLoginParams buildThirdLoginParams(Context context, SHARE_MEDIA share_media, Map<String, String> data) {
        // The id is read under "openid" when SiteFeatureUtils.isSiteOrQ() holds and the platform
        // is not SINA, and under "uid" otherwise.
        String uid = data.get(((SiteFeatureUtils.isSiteOrQ() && share_media != SHARE_MEDIA.SINA) ? "openid" : "uid"));
        String name = data.get("name");
        String gender = data.get("gender");
        String iconUrl = data.get("iconurl");
        String refreshToken = data.get("refreshToken");
        String accessToken = data.get("accessToken");
        String type = "";
        // WEIXIN, QQ and SINA map to "wx", "qq" and "wb"; any other platform leaves the type
        // empty.
        if (share_media == SHARE_MEDIA.WEIXIN) {
            type = "wx";
        } else if (share_media == SHARE_MEDIA.QQ) {
            type = "qq";
        } else if (share_media == SHARE_MEDIA.SINA) {
            type = "wb";
        }
        int sex = 0;
        // "男" gives 1 and "女" gives 2; anything else, including null, gives 0, which is sent as a
        // string.
        if ("男".equals(gender)) {
            sex = 1;
        } else if ("女".equals(gender)) {
            sex = 2;
        }
        ThirdLoginParams params = new ThirdLoginParams();
        params.setHeadimg(iconUrl);
        params.setSex(sex + "");
        params.setUsername(name);
        params.setOpenid(uid);
        params.setType(type);
        params.setDeviceToken(PushManager.getInstance().getClientid(context));
        params.setRefreshToken(refreshToken);
        params.setAccessToken(accessToken);
        // Only QQ logins also carry the value read by MetaDataUtil under QQ_APPID.
        if (share_media == SHARE_MEDIA.QQ) {
            params.setOauthConsumerKey(MetaDataUtil.getMetaValue("QQ_APPID"));//QQ
        }
        return params;
    }
}
