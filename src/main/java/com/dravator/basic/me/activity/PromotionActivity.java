/*
 * Shows an invite page. Setup works out the invite code, then asks for the app download URL and
 * for invite statistics. A usable URL leads loadData to draw a QR code with the app logo and to
 * show the code, and the statistics fill the points and count texts. Tapping invite captures the
 * content view as a poster once and passes it to the share sheet. A long press on the QR image
 * draws it into a bitmap, compresses it toward 20 KB and saves it under a fixed file name for the
 * gallery.
 */
package com.dravator.basic.me.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.ImageUtils;
import com.dravator.basic.common.utils.InviteCodeUtils;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.user.GetInviteInfoParams;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.presenter.user.PromotionPresenter;
import com.dravator.basic.dao.wrapper.user.PromotionWrapper;
import com.dravator.basic.me.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@Route(path = "/me/PromotionActivity")
public class PromotionActivity extends BaseActivity<PromotionPresenter> implements PromotionWrapper.View {
    /**
     * Stays null until a status 200 response supplies a URL, and keeps the last good value after
     * later failures.
     */
    private String qrUrl;
    private Bitmap qrBitmap;
    private String inviteCode;
    /**
     * Built on the first invite tap and reused for every later share, so later changes to the page
     * are not captured.
     */
    private Bitmap shareBitmap;

    @BindView(R.id.content_view)
    ConstraintLayout contentView;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_earn_points)
    TextView tvEarnPoints;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        // The encoded invite code is used when the user has one; otherwise the phone number is
        // used as the code.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getMyInviteCode())) {
            inviteCode = InviteCodeUtils.encode(UserInfoManager.getInstance().getUserInfo().getMyInviteCode());
        } else {
            inviteCode = UserInfoManager.getInstance().getUserInfo().getPhone();
        }
        // Both requests are sent in turn, and their answers are handled separately by
        // handleRequestAppUrlResult and handleInviteInfo.
        presenter.requestAppUrl();
        GetInviteInfoParams params = new GetInviteInfoParams();
        params.setInviteCode(inviteCode);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        presenter.requestInviteInfo(params);
    }

    @SuppressLint("StringFormatInvalid")
    private void loadData() {
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), ColorUtils2.getLogoResId(activity));
        // qrBitmap may be null, and then the image view keeps whatever it showed before.
        qrBitmap = QrCodeUtils.createQrCode(this, qrUrl, logo);

        if (qrBitmap != null) {
            ivQrCode.setImageBitmap(qrBitmap);
        }
        tvInviteCode.setText(inviteCode);
    }

    public File compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        // Starts at full quality; options tracks the quality of the data now held in baos.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // Lower the JPEG quality in steps of 10 until the data is at most 20 KB
        while (baos.toByteArray().length / 1024 > 20) {
            baos.reset();

            // Trace: data over 20 KB at quality 100 is redone at 90, then 80, and so on down to 0.
            // If quality 0 is still too large, this branch writes it once more at 0 and stops, so
            // the result can stay above 20 KB.
            if (options - 10 < 0) {
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                break;
            }

            options -= 10;

            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        String filePath = getQrFileName();
        // The name is fixed, so every save targets the same file in the app's image directory.
        File imagePathFile = new File(FileUtils.getImageDir(this), filePath + ".png");
        try {
            FileOutputStream fios = new FileOutputStream(imagePathFile);
            fios.write(baos.toByteArray());

            fios.flush();
            fios.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            imagePathFile.delete();
            return null;
        }
        return imagePathFile;
    }

    public Bitmap createViewBitmap(View view) {
        // The view must already be laid out, because Bitmap.createBitmap throws for a width or
        // height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void handleError(boolean isNet, String tag, int errorCode, String msg) {
        ToastUtils.showShort(errorCode + msg);
    }

    @Override
    public void handleInviteInfo(GetInviteInfoResponse response) {
        // The points text comes from getIntegral, and the invited text from getCount and
        // getIntegralCount.
        tvEarnPoints.setText(getString(R.string.invite_friends_to_earn_points, getString(R.string.app_name), response.getIntegral()));
        tvInviteNum.setText(getString(R.string.invited_sum, response.getCount(), response.getIntegralCount()));
    }

    @Override
    public void handleRequestAppUrlResult(GetDownloadPageResult result) {
        if (result.status == 200) {
            qrUrl = result.getUrl();
        }
        // A non-200 result leaves qrUrl as it was, so the QR is drawn only if this response or an
        // earlier one gave a URL.
        if (TextUtils.isEmpty(qrUrl)) {
            return;
        }
        loadData();
    }

    @Override
    public void setPresenter(PromotionWrapper.Presenter presenter) {
        this.presenter = (PromotionPresenter) presenter;
    }

    @OnClick({R.id.iv_back, R.id.tv_invite_now})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_invite_now) {
            // Captured lazily from the whole content view, so the poster shows the page as it
            // looked at the first tap.
            if (shareBitmap == null) {
                shareBitmap = ImageUtils.createBitmapFromView(contentView);
            }
            // If the capture fails, shareBitmap stays null and the next tap tries again.
            if (shareBitmap != null) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setType(1006);
                shareInfo.bitmap = shareBitmap;
                ShareHelper.getInstance().showPosterShareSheet(this, shareInfo);
            }
        }
    }

    @OnLongClick(R.id.iv_qr_code)
    public boolean onViewLongClicked(View view) {
        File imagePathFile = new File(FileUtils.getImageDir(this), getQrFileName() + ".png");
        // The name never changes, so an existing file ends the save at once with the success
        // toast, and that file is never rewritten here.
        if (imagePathFile.exists()) {
            ToastUtils.showShort("保存成功,请到相册查看");
            return false;
        }
        // The long-pressed view itself, the QR image, is what gets drawn into the bitmap.
        Bitmap viewBitmap = createViewBitmap(view);
        final File file = compressImage(viewBitmap);
        if (file == null) {
            ToastUtils.showShort("保存失败");
            return false;
        }
        // From Android 9 the file is added through MediaScannerConnection; older versions get the
        // scan-file broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MediaScannerConnection.scanFile(this,
                    new String[]{file.getPath()},
                    new String[]{"image/jpeg"}, null);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        }
        ToastUtils.showShort("保存成功,请到相册查看");
        // Every path returns false, so the long press is reported as not consumed.
        return false;
    }

    private String getQrFileName() {
        return "Download-qrCode";
    }
}
