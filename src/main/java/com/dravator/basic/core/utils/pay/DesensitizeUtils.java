package com.dravator.basic.core.utils.pay;

import android.text.TextUtils;

/**
 * 隐私数据脱敏工具类
 */
public class DesensitizeUtils {

    /**
     * 统一脱敏方法
     * - 手机号：保留前3位和后3位
     * - 邮箱：保留前3位和@及域名部分
     * - 空值：返回空字符串
     */
    public static String mask(String text) {
        // Null or empty input gives "".
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        if (text.contains("@")) {
            // 邮箱脱敏
            if (text.length() > 3) {
                int atIndex = text.indexOf("@");
                int keep = atIndex >= 3 ? 3 : atIndex / 2;
                return text.substring(0, keep) + "****" + text.substring(atIndex);
            }
            return text;
        } else {
            // 手机号脱敏
            if (text.length() > 3) {
                return text.substring(0, 3) + "****" + text.substring(text.length() - 3);
            }
            return text;
        }
    }
}
