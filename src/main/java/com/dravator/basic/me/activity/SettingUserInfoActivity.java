/*
 * Edits the signed-in user's profile from the Parcelable user info passed as the "user_info"
 * extra, and the screen closes at once when that extra is missing. Tapping the avatar opens a
 * single-image picker whose result, under request code 188, is uploaded through the presenter and
 * shown as a circle. The finish button sends the trimmed nickname through the same presenter.
 * Results come back through the ModifyUserInfoWrapper.View callbacks, which dismiss the loading
 * dialog each action opened, and destroying the screen clears the saved user info.
 */
package com.dravator.basic.me.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.RegisterSuccessEvent;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/activity/SettingUserInfoActivity")
public class SettingUserInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements ModifyUserInfoWrapper.View {
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.iv_avatar)
    ImageView avatarIv;
    @BindView(R.id.et_nickname)
    EditText nicknameEt;
    @BindView(R.id.btn_finish)
    Button finishBtn;

    /**
     * Read from the intent extra in initView2; its name is overwritten with the new nickname
     * before the request, and its phone goes out with RegisterSuccessEvent.
     */
    private UserInfoBean userInfo;
    private String nickname;
    /**
     * Set from the upload result and used to show the new avatar; submitUserInfo sends only the
     * user name.
     */
    private String avatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_user_info;
    }

    private void initRightButton() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    /**
     * A nickname that is empty after trimming sends nothing and shows nothing; otherwise "  Amy "
     * is sent as "Amy". The loading dialog opens after the request is sent and is closed by
     * handleModifyUserInfoResult or handleError.
     */
    private void submitUserInfo() {
        if (!TextUtils.isEmpty(nicknameEt.getText().toString().trim())) {
            userInfo.setUsername(nicknameEt.getText().toString().trim());
            ModifyUserInfoParams params = new ModifyUserInfoParams();
            params.setUserName(userInfo.getUsername());
            presenter.modifyUserInfo(params);

            LoadingDialogUtils.showCancelableLoadingDialog(this, "正在提交...", false, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
    }

    private void openPictureSelector() {
        // Request code 188 must match the check in onActivityResult; the options pick exactly one
        // image, crop it and compress it, which is why the compressed path is the one uploaded.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 图片
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 选择模式
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .cropWH(200,200)// 裁剪宽高 int
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160,160)// int glide 加载宽高
                .isGif(false)// 是否显示gif图片 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .freeStyleCropEnabled(false)
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                .minimumCompressSize(100)// 最小压缩大小
                .recordVideoSecond(10)
                .forResult(188);
    }

    /**
     * The file type is the text after the last dot, so "/a/pic.jpg" gives "jpg"; a path with no
     * dot gives lastIndexOf -1 and substring(0), the whole path.
     */
    private void uploadAvatar(String path) {
        UploadHeadImgParams params = new UploadHeadImgParams();
        params.setFile(new File(path));
        params.setFileType(path.substring(path.lastIndexOf(".") + 1));
        presenter.uploadHeadImg(params);

        // Dismissed by handleUploadHeadImgResult or handleError.
        LoadingDialogUtils.showCancelableLoadingDialog(this, "正在上传头像...", false, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    @Override
    protected void initView2() {
        // Injects routed extras before the intent is read.
        ARouter.getInstance().inject(this);

        initRightButton();

        // Without user info there is nothing to edit, so the activity finishes and the rest of
        // setup, including the nickname watcher, is skipped.
        userInfo = getIntent().getParcelableExtra("user_info");
        if (userInfo == null) {
            finish();
            return;
        }

        nicknameEt.addTextChangedListener(nicknameWatcher);

        // The button is enabled whatever the field holds, and submitUserInfo does the emptiness
        // check; its background must be a GradientDrawable to take the theme's login-button color.
        finishBtn.setEnabled(true);
        ((GradientDrawable) finishBtn.getBackground()).setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));

    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        // Stores the presenter in the inherited field that submitUserInfo and uploadAvatar call.
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }

    private void initData() {
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {

    }

    @Override
    public void handleLoginOutResult(CommonResponse response) {

    }

    @Override
    public void handleModifyUserInfoResult(CommonResponse response, ModifyUserInfoParams requestParams) {
        // Confirms the save, posts RegisterSuccessEvent with the user's phone and closes;
        // onDestroy then clears the saved user info.
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.show("设置成功");
        EventBus.getDefault().post(new RegisterSuccessEvent(userInfo.getPhone()));
        finish();
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {
        // Shows the uploaded image from the returned URL; the profile is not saved again here.
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.show("上传成功");
        avatarUrl = result.getUrl();
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, avatarIv, avatarUrl);
    }

    @Override
    public void handleError(boolean retry, String request, int errorCode, String errorMsg) {
        // Closes the open dialog for any failed request and toasts the code joined directly to the
        // message, so 500 and "fail" give "500fail".
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.show(errorCode + errorMsg);
    }

    /**
     * Keeps nickname equal to the trimmed field text after every edit.
     */
    TextWatcher nicknameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            nickname = nicknameEt.getText().toString().trim();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return for request 188 is handled; an empty list does nothing, and the
        // first item is uploaded only when its MIME type equals the image type.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (!medias.isEmpty() && medias.get(0).getMimeType() == PictureMimeType.ofImage()) {
                uploadAvatar(medias.get(0).getCompressPath());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs on every destroy, whether the profile was saved, the close button was used or the
        // user info was missing.
        UserInfoManager.getInstance().saveUserInfo(null);
    }

    /**
     * et_nickname is bound here but has no branch below, so a tap on it does nothing in this
     * method.
     */
    @OnClick({R.id.right_btn, R.id.iv_avatar, R.id.et_nickname, R.id.btn_finish})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.right_btn) {
            finish();
        } else if (id == R.id.iv_avatar) {
            openPictureSelector();
        } else if (id == R.id.btn_finish) {
            submitUserInfo();
        }
    }
}
