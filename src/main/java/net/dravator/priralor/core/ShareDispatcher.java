/*
 * Holds static share settings: an enabled flag that callers read through isShareEnabled, and one
 * listener that receives share requests.
 */
package net.dravator.priralor.core;

import android.content.Context;

import com.dravator.basic.dao.model.response.priralor.PriraLorShareData;

public class ShareDispatcher {
    private static boolean shareEnabled;
    private static ShareListener shareListener;

    public static boolean isShareEnabled() {
        return shareEnabled;
    }

    public static void setShareEnabled(boolean shareEnabled) {
        ShareDispatcher.shareEnabled = shareEnabled;
    }

    public static void setShareListener(ShareListener shareListener) {
        ShareDispatcher.shareListener = shareListener;
    }

    public static void share(Context context, PriraLorShareData shareData) {
        // Read into a local so that the null check and the call use the same listener even if it
        // is replaced meanwhile; with none set, the share is dropped.
        ShareListener shareListener = ShareDispatcher.shareListener;
        if (shareListener != null) {
            shareListener.onShare(context, shareData);
        }
    }
}
