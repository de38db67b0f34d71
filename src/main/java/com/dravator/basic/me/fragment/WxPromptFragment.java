/*
 * Fetches an authorization URL for the current media id, renders it as a QR code, and lets the
 * user save that code as a JPEG in the device's camera folder. initView disables saving and starts
 * the request; the presenter answers through handleAuthorityUrl or handleError, which show the
 * code or a failure text that retries the request when tapped. The bind button first notifies the
 * host through AuthorizationCallback, which onAttach requires, and then opens the external app
 * with the hard-coded package name.
 */
package com.dravator.basic.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.common.utils.UserActionCache;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.AccountSettingParams;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.presenter.user.PayBindWxPresenter;
import com.dravator.basic.dao.wrapper.user.PayBindWxWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.AuthorizationCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class WxPromptFragment extends BasePresenterFragment<PayBindWxPresenter> implements PayBindWxWrapper.View {

    @BindView(R.id.pay_bind_tv)
    TextView pay_bind_tv;
    @BindView(R.id.code_img)
    ImageView code_img;
    @BindView(R.id.wx_save_btn)
    ImageView wx_save_btn;
    @BindView(R.id.er_failure)
    TextView er_failure;
    /**
     * Host activity set in onAttach; it is invoked before the external app is launched.
     */
    private AuthorizationCallback clickCall;

    public static WxPromptFragment newInstance() {
        return new WxPromptFragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 通知媒体库扫描保存的图片
     */
    private void notifyMediaScanner(String path) {
        // Broadcasting the scan request makes the new file appear in gallery apps without waiting
        // for a later media scan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Each call issues a new request; the reply arrives in handleAuthorityUrl or handleError.
     */
    private void loadAuthorityUrl() {
        AccountSettingParams accountSettingParams = new AccountSettingParams();
        accountSettingParams.setMediaId(UserInfoManager.getInstance().getMediaId());
        presenter.requestAuthorityUrl(accountSettingParams);
    }

    private void showQrCode(String url) {
        // The bitmap is captured by the save listener, and each new code replaces that listener,
        // so saving writes the most recently shown code.
        final Bitmap qrBitmap = QrCodeUtils.createQrCode(getActivity(), url, null);
        code_img.setImageBitmap(qrBitmap);
        wx_save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null bitmap leaves the tap with no effect.
                if (qrBitmap != null) {
                    saveBitmapToAlbum(qrBitmap);
                }
            }
        });
    }

    private void saveBitmapToAlbum(Bitmap mBitmap) {
        // The millisecond timestamp keeps names distinct; for example 123 gives "JPEG_123.jpg"
        // under the DCIM/Camera directory of external storage.
        String fileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        String dirName =
                Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
        File fileDir = new File(dirName);
        boolean canSave = true; // 记录能否保存的标志位
        // If the directory is missing and mkdirs fails, canSave becomes false and the method
        // returns without writing, scanning or showing a toast.
        if (!fileDir.exists()) {
            canSave = fileDir.mkdirs();
        }
        if (canSave) {
            File file = new File(fileDir, fileName);
            String filePath = file.getAbsolutePath();
            try {
                OutputStream fout = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            notifyMediaScanner(filePath);
            UserActionCache.showToast("已成功保存至本地相册");
        }
    }

    @Override
    public void handleAuthorityUrl(AuthorityUrlResponse response) {
        if (response != null) {
            // Both the _success flag and status 200 are required; any other response, including
            // null, shows the failure text instead.
            if (response._success && response.status == 200) {
                er_failure.setVisibility(View.GONE);
                showQrCode(response.getUrl());
                // Saving is enabled only after a code is shown. initView disables it first.
                wx_save_btn.setClickable(true);
            } else {
                er_failure.setVisibility(View.VISIBLE);
            }
        } else {
            er_failure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleError(boolean showPage, String tag, int code, String msg) {
        // Every presenter error, whatever its tag or code, shows the failure text, which retries
        // on tap.
        er_failure.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        // Saving stays disabled until a code has been shown.
        wx_save_btn.setClickable(false);
        loadAuthorityUrl();
        // Tapping the failure text repeats the same request.
        er_failure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAuthorityUrl();
            }
        });
        if (AppThemeInstance.getInstance().getThemeType() == 0) {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_blue_logon);
        } else {
            pay_bind_tv.setBackgroundResource(R.drawable.me_bg_logon);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wx_prompt;
    }

    @Override
    public void onAttach(Context context) {
        if (context instanceof AuthorizationCallback) {
            clickCall = (AuthorizationCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ClickCall");
        }
        super.onAttach(context);
    }

    @OnClick({R.id.pay_bind_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.pay_bind_tv) {
            if (clickCall != null) {
                // The host is notified before the launch, so it hears about the tap even when the
                // app is missing and the method returns early.
                clickCall.onAuthorizationCallback();
            }
            // 启动微信
            PackageManager packageManager = getActivity().getPackageManager();
            // Null when the package is absent or has no launcher activity.
            Intent intent_weixin = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            // 未安装微信
            if (intent_weixin == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(intent_weixin.getComponent());
            startActivity(intent);
        }
    }

    @Override
    public void setPresenter(PayBindWxWrapper.Presenter presenter) {
        // The base class's presenter is typed PayBindWxPresenter, so any other Presenter
        // implementation fails this cast with a ClassCastException.
        this.presenter = (PayBindWxPresenter) presenter;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload repeats the host check done in onAttach(Context).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof AuthorizationCallback) {
                clickCall = (AuthorizationCallback) activity;
            } else {
                throw new RuntimeException(activity.toString() + " must implement ClickCall");
            }
        }
    }
}
