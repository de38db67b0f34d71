// Stand-in for Umeng share's SHARE_MEDIA: the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    GOOGLEPLUS, GENERIC, SMS, EMAIL, SINA, QZONE, QQ, RENREN, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE,
    TENCENT, DOUBAN, FACEBOOK, TWITTER, DINGTALK, MORE;

    /** Package of the platform's app; null for the system share sheet. */
    public String getPackageName() {
        switch (this) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case WEIXIN_FAVORITE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case DINGTALK:
                return "com.alibaba.android.rimet";
            default:
                return null;
        }
    }
}
