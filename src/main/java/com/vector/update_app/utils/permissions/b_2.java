/*
 * Static entry points that both forward to a_2.f: a always passes fromCheck as false, and b passes
 * the caller's flag.
 */
package com.vector.update_app.utils.permissions;

import android.content.Context;

/**
 * 权限帮助类
 */
public final class b_2 {
    /**
     * 请求使用相关权限
     */
    public static void a(Context mContext) {
        a_2.f(mContext, false);

    }

    /**
     * 请求使用相关权限
     */
    public static void b(Context mContext, boolean fromCheck) {
        a_2.f(mContext, fromCheck);

    }


}
