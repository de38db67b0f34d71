// Stand-in for Umeng share's ShareAction: collects what to share and where. The system share
// sheet (MORE) is opened for real; other platforms need their app and report an error when it
// is not installed, as the SDK does.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform = SHARE_MEDIA.MORE;
    private UMShareListener mListener;
    private String mText;
    private BaseMediaObject mMedia;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        if (listener != null) {
            listener.onStart(platform);
        }
        final Throwable error = platform == SHARE_MEDIA.MORE ? openShareSheet() : checkInstalled(platform);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (error == null) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, error);
                }
            });
        }
    }

    private Throwable checkInstalled(SHARE_MEDIA platform) {
        String pkg = platform.getPackageName();
        if (pkg == null) {
            return new Throwable("错误码：2004 错误信息：不支持的平台");
        }
        try {
            mActivity.getPackageManager().getPackageInfo(pkg, 0);
            // An installed app counts as a success here without being opened, whereas the SDK
            // launches the platform's app and reports the user's outcome, including onCancel,
            // which this stub never calls.
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return new Throwable("错误码：2008 错误信息：没有安装应用");
        }
    }

    private Throwable openShareSheet() {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(mText)) {
            text.append(mText);
        }
        if (mMedia != null) {
            if (!TextUtils.isEmpty(mMedia.getTitle())) {
                text.append(text.length() > 0 ? "\n" : "").append(mMedia.getTitle());
            }
            if (!(mMedia instanceof UMImage) && !TextUtils.isEmpty(mMedia.toUrl())) {
                text.append(text.length() > 0 ? "\n" : "").append(mMedia.toUrl());
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            mActivity.startActivity(Intent.createChooser(send, null));
            return null;
        } catch (ActivityNotFoundException e) {
            return e;
        }
    }
}
