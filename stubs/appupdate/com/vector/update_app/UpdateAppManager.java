// Stand-in for AppUpdate's UpdateAppManager: checks the version url through the app's
// HttpManager and offers the update in a dialog, downloading and opening the package.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;

public class UpdateAppManager {
    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final int mThemeColor;
    private final String mTargetPath;
    /**
     * Stored but never read here, so the dialog stays as it is during the download; the library
     * hides its dialog while downloading when hideDialogOnDownloading was called.
     */
    private final boolean mHideDialog;
    private final IUpdateDialogFragmentListener mUpdateDialogFragmentListener;
    private UpdateAppBean mUpdateApp;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        mThemeColor = builder.themeColor;
        mHideDialog = builder.hideDialog;
        mUpdateDialogFragmentListener = builder.updateDialogFragmentListener;
        String path = builder.targetPath;
        if (TextUtils.isEmpty(path)) {
            File dir = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            path = (dir != null ? dir : mActivity.getCacheDir()).getAbsolutePath();
        }
        mTargetPath = path;
    }

    public void checkNewApp(final UpdateCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onBefore();
        if (mActivity == null || mHttpManager == null || TextUtils.isEmpty(mUpdateUrl)) {
            callback.onAfter();
            callback.noNewApp("UpdateAppManager: activity, httpManager or url missing");
            return;
        }
        mHttpManager.asyncGet(mUpdateUrl, new HttpManager.Callback() {
            @Override
            public void onResponse(UpdateAppBean updateApp) {
                callback.onAfter();
                if (updateApp != null && updateApp.isUpdate()) {
                    updateApp.setTargetPath(mTargetPath);
                    updateApp.setHttpManager(mHttpManager);
                    mUpdateApp = updateApp;
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("no new version");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        });
    }

    /**
     * A plain AlertDialog with title, log and buttons stands in for the library's
     * UpdateDialogFragment, so no download progress or ignore option is shown.
     */
    public void showDialogFragment() {
        if (mActivity == null || mActivity.isFinishing() || mUpdateApp == null) {
            return;
        }
        final UpdateAppBean updateApp = mUpdateApp;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(TextUtils.isEmpty(updateApp.getUpdateDefDialogTitle())
                        ? updateApp.getNewVersion() : updateApp.getUpdateDefDialogTitle())
                .setMessage(updateApp.getUpdateLog())
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> download(updateApp));
        if (!updateApp.isConstraint()) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                if (mUpdateDialogFragmentListener != null) {
                    mUpdateDialogFragmentListener.onUpdateNotifyDialogCancel(updateApp);
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // Only the positive button's text takes the theme colour here, whereas the library tints
        // its update dialog with it.
        if (mThemeColor != 0 && dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mThemeColor);
        }
    }

    private void download(UpdateAppBean updateApp) {
        String url = updateApp.getApkFileUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        // Progress, errors and the start of the download are dropped here; the library reports
        // them in its dialog or a notification.
        mHttpManager.download(url, mTargetPath, fileName, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onResponse(File file) {
                install(file);
            }

            @Override
            public void onBefore() {
            }
        });
    }

    /**
     * A plain file uri is passed and a FileUriExposedException is swallowed like a missing
     * installer, whereas the library hands the package over through a FileProvider on Android 7
     * and later.
     */
    private void install(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException | android.os.FileUriExposedException ignored) {
            // no installer reachable for a file uri
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;
        private String targetPath;
        private boolean hideDialog;
        private IUpdateDialogFragmentListener updateDialogFragmentListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder hideDialogOnDownloading() {
            this.hideDialog = true;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.updateDialogFragmentListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
