/*
 * Provides a no-op that accepts a permission callback and ignores it.
 */
package com.dravator.basic.core.utils;

public final class CallbackHelper {
    public static void ignore(PermissionHelper.PermissionCallback callback) {}
}
