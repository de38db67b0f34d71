/*
 * Hands content to other apps in three ways: copying text to the clipboard, opening the system
 * share sheet with the app's label, and sending Umeng web shares built from a LiveShareBean.
 * shareWebContent fills the title, description and thumbnail with fallbacks and checks that WeChat
 * or QQ is installed for those platforms. It then starts a ShareAction whose ShareToastListener
 * reports success, failure or cancel with a toast. For WEIXIN the thumbnail is first flattened
 * onto white pixel by pixel through blendBitmapOnWhite.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.LiveShareBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShareUtils {

    /**
     * 复制文本
     *
     * @param activity
     * @param copyText
     */
    public static void copyToClipboard(Activity activity, String copyText) {
        // The clip is labelled just "text" and replaces the current primary clip, then a short
        // toast confirms the copy.
        ClipboardManager clipboardManager = (ClipboardManager) activity
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clip = ClipData.newPlainText("text", copyText);
        clipboardManager.setPrimaryClip(clip);
        ToastUtils.showShort("已复制");
    }

    /**
     * Shares the app, by its name, through the system share sheet.
     */
    public static void share(Activity activity) {
        // A null chooser title lets the system use its default heading.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Holds the activity through a WeakReference so a late SDK callback does not keep it alive. If
     * the activity has been collected, the toast is skipped.
     */
    private static class ShareToastListener implements UMShareListener {
        private WeakReference<Activity> activityRef;

        private ShareToastListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast(" 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast(" 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast(" 分享取消了");
        }

        private void showToast(String text) {
            Activity activity = activityRef.get();
            if (activity != null) {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        }
    }


    public static void shareWebContent(Activity activity, LiveShareBean liveShareBean) {
        UMWeb web = new UMWeb(liveShareBean.getShareUrl());
        web.setTitle(liveShareBean.getShareTitle());
        // The description falls back to the title when the summary is empty.
        if (!TextUtils.isEmpty(liveShareBean.getShareSummary()))
            web.setDescription(liveShareBean.getShareSummary());
        else
            web.setDescription(liveShareBean.getShareTitle());
        // Thumbnail order: the bean's picture URL, then the theme logo URL, then the default app
        // icon.
        if (!TextUtils.isEmpty(liveShareBean.getSharePic()))
            web.setThumb(new UMImage(activity, liveShareBean.getSharePic()));
        else {
            String logo = AppThemeInstance.getInstance().getLogo();
            UMImage image;
            if (TextUtils.isEmpty(logo)) {
                image = new UMImage(activity, ColorUtils2.getDefaultIcon(activity));
            } else {
                image = new UMImage(activity, logo);
            }
            // Only WEIXIN, not WEIXIN_CIRCLE, gets the white-backed copy, where transparent pixels
            // become white.
            if (liveShareBean.getShareMedia() == SHARE_MEDIA.WEIXIN) {
                // 创建白底图片
                Bitmap bitmap = image.asBitmap();
                UMImage whiteBackedThumb = new UMImage(activity, blendBitmapOnWhite(bitmap));
                web.setThumb(whiteBackedThumb);
            } else {
                web.setThumb(image);
            }
        }
        // The install check runs after the web object is built. When the app is missing, a long
        // toast is shown and nothing is shared. Platforms other than WeChat and QQ are not
        // checked.
        if (liveShareBean.getShareMedia() == SHARE_MEDIA.WEIXIN || liveShareBean.getShareMedia() == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!isWeChatInstalled(activity)) {
                ToastUtils.showLong("你尚未安装微信");
                return;
            }
        } else if (liveShareBean.getShareMedia() == SHARE_MEDIA.QQ || liveShareBean.getShareMedia() == SHARE_MEDIA.QZONE) {
            if (!isQQInstalled(activity)) {
                ToastUtils.showLong("你尚未安装QQ");
                return;
            }
        }
        // The listener gets the activity so the result toasts appear there.
        new ShareAction(activity).withMedia(web)
                .setPlatform(liveShareBean.getShareMedia())
                .setCallback(new ShareToastListener(activity))
                .share();

    }

    /**
     * Linear scan of the installed packages for an exact name match; a null list counts as not
     * installed. isQQInstalled works the same way with the QQ package.
     */
    public static boolean isWeChatInstalled(Context context) {
        final String MM_PACK_NAME = "com.tencent.mm";
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals(MM_PACK_NAME)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isQQInstalled(Context context) {
        final String QQ_PACK_NAME = "com.tencent.mobileqq";
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals(QQ_PACK_NAME)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads each pixel with getPixel, blends it, and stores it row by row so index equals
     * y*width+x. The resulting ARGB_8888 bitmap is fully opaque. A null bitmap yields null.
     */
    private static Bitmap blendBitmapOnWhite(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 创建一个新的像素数组
        int[] pixels = new int[width * height];
        int index = 0;

        // 遍历每个像素并计算与白色的叠加
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int blendedPixel = blendPixelOnWhite(pixel);
                pixels[index++] = blendedPixel;
            }
        }

        // 使用新的像素数组创建位图
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // 计算单个像素与白色的叠加结果
    private static int blendPixelOnWhite(int pixel) {
        // 提取 alpha 值
        int alpha = Color.alpha(pixel);

        // 提取原始颜色的 RGB 分量
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);

        // 计算与白色的叠加结果，假设白色背景
        int blendedRed = blendChannelOnWhite(red, alpha);
        // Each channel becomes c*a/255 + (255 − a). Example: c = 200 and a = 128 give 100 + 127 =
        // 227; a = 255 keeps c, and a = 0 gives 255. Since c*a/255 ≤ a, the sum never exceeds 255.
        int blendedGreen = blendChannelOnWhite(green, alpha);
        int blendedBlue = blendChannelOnWhite(blue, alpha);

        // 返回合成后的颜色
        return Color.rgb(blendedRed, blendedGreen, blendedBlue);
    }

    // 计算单个颜色通道与白色的叠加
    private static int blendChannelOnWhite(int colorChannel, int alpha) {
        // 计算合成后的颜色通道值，公式：colorChannel * alpha / 255 + whiteChannel * (255 - alpha) / 255
        // 因为白色背景的通道值是 255，所以简化计算公式如下
        int blendedChannel = (colorChannel * alpha / 255) + (255 - alpha);

        // 限制颜色值在 [0, 255] 范围内
        return Math.min(blendedChannel, 255);
    }

}
