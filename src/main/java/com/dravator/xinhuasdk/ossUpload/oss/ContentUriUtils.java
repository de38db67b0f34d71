package com.dravator.xinhuasdk.ossUpload.oss;

import android.net.Uri;
import android.text.TextUtils;

/**
 * <p>
 * 文件描述：Content Uri处理工具类<br>
 */
public class ContentUriUtils {
    /**
     * 判断是否为content URI
     * @param oriUri 本地路径、网络地址或Content Uri
     * @return true or false
     */
    public static boolean isContentUri(String oriUri){
        // The prefix test is case-sensitive. Null and empty strings are not content URIs.
        return !TextUtils.isEmpty(oriUri) && oriUri.startsWith("content://");
    }

    /**
     * 当前oriUri确定为Uri的情况下执行解析
     * @param oriUri 待解析的地址
     * @return 解析后的Uri，不是content URI时为null
     */
    public static Uri parseContentUri(String oriUri){
        if (!isContentUri(oriUri))return null;
        return Uri.parse(oriUri);
    }
}
