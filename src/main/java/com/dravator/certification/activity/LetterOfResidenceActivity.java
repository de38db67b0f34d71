/*
 * Lets the user copy a download link for an official letter, pick and upload a photo of the signed
 * letter, then go on to the certification screen with the uploaded file's id. initView2 reads an
 * optional media detail from the intent extras to restore an earlier image and id, then asks the
 * presenter for the letter URL. The presenter callbacks handleMissiveUrl, handleUpLoadMissive and
 * handleError update the link style, the image preview and the next button. onActivityResult
 * starts the upload after a pick. onClick reads identityImagePath, missiveId and missiveUrl to
 * decide what each tap does.
 */
package com.dravator.certification.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.subscribe.GetMissiveUrlLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMissiveLogic;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.presenter.subscribe.MissivePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MissiveUrlWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.modle_media_certification.R;

import java.io.File;
import java.util.List;

@Route(path = "/mc/activity/LetterOfResidenceActivity")
public class LetterOfResidenceActivity extends BaseActivity<MissivePresenter> implements MissiveUrlWrapper.View {
    /**
     * Request code passed to the presenter's camera call and matched again in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 10001;
    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.tv_copy_download_link)
    TextView tvDownLoadLink;
    @BindView(R.id.iv_official)
    ImageView iv_official;
    @BindView(R.id.iv_positive_delete)
    ImageView iv_positive_delete;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    /**
     * Path of the letter image now shown; cleared to empty when the user deletes it.
     */
    private String identityImagePath;
    private MediaDetailBean mediaDetail;
    /**
     * Server id of the uploaded letter; the next button does nothing while it is empty.
     */
    private String missiveId;
    /**
     * Set only in handleMissiveUrl; while it is empty, tapping the copy link shows an error toast
     * instead.
     */
    private String missiveUrl;
    /**
     * The image path held before the latest pick, restored if that upload fails.
     */
    private String previousImagePath;
    /**
     * The intent extras, later reused as the bundle sent to the certification screen with
     * missive_id added.
     */
    private Bundle extras;

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        if (getIntent() != null) {
            extras = getIntent().getExtras();
            // When an earlier media detail is present, its letter image and id are restored, so
            // the user can go on without uploading again.
            mediaDetail = extras.getParcelable("authenticate_response");
            if (mediaDetail != null) {
                identityImagePath = mediaDetail.getIdentityFile1();
                missiveId = mediaDetail.getIdentityFileId1();
                // The background is cast to GradientDrawable, so the layout must give this view a
                // shape drawable; the 1 px red stroke and red text mark the link as active.
                final GradientDrawable bg = (GradientDrawable) tvDownLoadLink.getBackground();
                bg.setStroke(1, ContextCompat.getColor(activity, R.color.color_F54D42));//第一个参数为边框厚度，第二个参数为颜色
                bg.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
                tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_F54D42));
                // The preview is shown and the next button enabled in the theme colour only when
                // an earlier image path exists.
                if (!TextUtils.isEmpty(identityImagePath)) {
                    iv_official.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(0, activity, iv_official, identityImagePath, R.drawable.vc_default_image_16_9);
                    GradientDrawable btnBg = (GradientDrawable) tv_btn.getBackground();
                    btnBg.setColor(AppThemeInstance.getInstance().getThemeColorRes());
                    tv_btn.setEnabled(true);
                }
            }
        } else {
            tv_btn.setEnabled(false);
        }
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(this.getString(R.string.mc_official_letter));
        // The letter URL is requested on every open; the reply arrives in handleMissiveUrl or
        // handleError.
        presenter.requestMissiveUrl(new CommonParams());
    }

    @Override
    public void handleError(boolean showLoading, String requestTag, int code, String message) {
        // Failures are told apart by the request tag, which is the class name of the logic that
        // failed.
        if (TextUtils.equals(GetMissiveUrlLogic.class.getName(), requestTag)) {
            // A failed URL request greys the link border and text to show there is nothing to
            // copy.
            final GradientDrawable bg = (GradientDrawable) tvDownLoadLink.getBackground();
            bg.setStroke(1, ContextCompat.getColor(activity, R.color.color_dd));//第一个参数为边框厚度，第二个参数为颜色
            bg.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
            tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_dd));
            ToastUtils.showText(message);
        } else if (TextUtils.equals(UploadMissiveLogic.class.getName(), requestTag)) {
            LoadingDialogUtils.dismissLoadingDialog();
            // A failed upload restores the path held before the pick, so the field matches the
            // image that was shown before.
            identityImagePath = previousImagePath;
            // The link is greyed only if no URL has arrived yet; after an earlier success it stays
            // red.
            if (TextUtils.isEmpty(missiveUrl)) {
                final GradientDrawable bg = (GradientDrawable) tvDownLoadLink.getBackground();
                bg.setStroke(1, ContextCompat.getColor(activity, R.color.color_dd));//第一个参数为边框厚度，第二个参数为颜色
                bg.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
                tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_dd));
            }
            ToastUtils.showText(message);
        }
    }

    @Override
    public void handleMissiveUrl(String missiveUrl) {
        final GradientDrawable bg = (GradientDrawable) tvDownLoadLink.getBackground();
        bg.setStroke(1, ContextCompat.getColor(activity, R.color.color_F54D42));//第一个参数为边框厚度，第二个参数为颜色
        bg.setColor(ContextCompat.getColor(activity, R.color.login_register_bg));
        tvDownLoadLink.setTextColor(ContextCompat.getColor(activity, R.color.color_F54D42));
        // The URL is stored for the copy-link tap; the red style repeats the active look from
        // initView2.
        this.missiveUrl = missiveUrl;
    }

    @Override
    public void handleUpLoadMissive(String missiveId) {
        LoadingDialogUtils.dismissLoadingDialog();
        // The returned id replaces any earlier one and is the value the next button forwards.
        this.missiveId = missiveId;
        // identityImagePath was set to the picked file in onActivityResult before the upload, so
        // the preview shows the file just sent.
        ImageLoader.loadImage(0, activity, iv_official, identityImagePath, R.drawable.vc_default_image_16_9);
        iv_official.setVisibility(View.VISIBLE);
        iv_positive_delete.setVisibility(View.VISIBLE);
        GradientDrawable btn_next = (GradientDrawable) tv_btn.getBackground();
        btn_next.setColor(AppThemeInstance.getInstance().getThemeColorRes());
        tv_btn.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE: {
                    // Only the first selected item is used; an empty selection changes nothing.
                    List<LocalMedia> imgSelectList = PictureSelector.obtainMultipleResult(data);
                    if (!imgSelectList.isEmpty()) {
                        LoadingDialogUtils.showCancelableLoadingDialog(activity, this.getString(R.string.missive_uploading), true, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        });
                        // The old path is saved before it is overwritten, so handleError can
                        // restore it if the upload fails.
                        previousImagePath = identityImagePath;
                        identityImagePath = imgSelectList.get(0).getPath();
                        // A content URI is turned into a file path, because the upload wraps the
                        // path in a File.
                        if (PictureMimeType.isContent(identityImagePath)) {
                            identityImagePath = PictureFileUtils.getPath(this, Uri.parse(identityImagePath));
                        }
                        UploadMissiveParams uploadMissiveParams = new UploadMissiveParams();
                        uploadMissiveParams.setFile(new File(identityImagePath));
                        presenter.uploadMissive(uploadMissiveParams);
                    }
                    break;
                }
            }
        }
    }

    @OnClick({R.id.left_btn, R.id.tv_copy_download_link, R.id.tv_btn, R.id.tv_official_photo, R.id.iv_positive_delete, R.id.iv_official})
    public void onClick(View view) {
        int viewId = view.getId();
        // The tapped view's id picks the action; every id listed in the annotation has its own
        // branch.
        if (R.id.left_btn == viewId) {
            finish();
        } else if (R.id.tv_copy_download_link == viewId) {
            if (TextUtils.isEmpty(missiveUrl)) {
                ToastUtils.showTextRes(R.string.mc_link_request_error);
            } else {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", missiveUrl);
                cm.setPrimaryClip(clipData);
                ToastUtils.showTextRes(R.string.mc_copy_success);
            }

        } else if (R.id.tv_btn == viewId) {
            // Both the extras and an uploaded id are needed; without either, the tap is ignored
            // silently.
            if (extras == null) {
                return;
            }
            if (TextUtils.isEmpty(missiveId)) {
                return;
            }
            extras.putString("missive_id", missiveId);
            NewsRouter.navigate("/mc/activity/MCertificationActivity", extras);
        } else if (R.id.tv_official_photo == viewId) {
            //选择图片
            presenter.openCamera(activity, REQUEST_IMAGE);
        } else if (R.id.iv_positive_delete == viewId) {
            iv_official.setVisibility(View.GONE);
            iv_positive_delete.setVisibility(View.GONE);
            // Clearing both values blocks the next step and the preview tap until a new upload
            // succeeds.
            missiveId = identityImagePath = "";
            tv_btn.setEnabled(false);
            // Setting the background resource replaces the theme-coloured drawable set earlier
            // with the plain button drawable.
            tv_btn.setBackgroundResource(R.drawable.next_btn);
        } else if (R.id.iv_official == viewId) {
            // The photo viewer opens only when there is an image path to show.
            if (TextUtils.isEmpty(identityImagePath)) {
                return;
            }
            ARouter.getInstance().build("/news/photoDetail")
                    .withString("picString", identityImagePath)
                    .withInt("photo_index", 0)
                    .navigation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_residence;
    }

    @Override
    public void setPresenter(MissiveUrlWrapper.Presenter presenter) {
        this.presenter = (MissivePresenter) presenter;
    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }
}
