// Stand-in for the QQ open SDK's Tencent: keeps the privacy-permission flag.
package com.tencent.tauth;

public class Tencent {
    private static boolean isPermissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        isPermissionGranted = granted;
    }

    public static boolean isPermissionGranted() {
        return isPermissionGranted;
    }
}
