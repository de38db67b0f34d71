/*
 * Lets a signed-in user edit their avatar, nickname, sex, phone binding and password, bind a
 * street or department, and sign out. Clicks go through onViewClicked, or through onClick for the
 * sex sheet, and each opens a dialog, the picture picker or another routed screen. Edits are sent
 * through the presenter, and its handle* callbacks dismiss the loading dialog, save the shared
 * userInfo through UserInfoManager, redraw the screen and post EventBus events. userInfo is
 * reloaded from UserInfoManager on every onResume before any click can read it. The street binding
 * is fetched separately into bindRankData, and its state and timestamp decide whether binding
 * again is allowed.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.CommonDialogFragment;
import com.dravator.basic.common.widget.CustomDialog;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.uni.UniManager;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.BindStreetEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.ModifyPhoneEvent;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.ModifyUserInfoPresenter;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.BindingStreetDialog;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.api.UserApi;

@Route(path = "/me/ModifyInfoActivity")
public class ModifyInfoActivity extends BaseActivity<ModifyUserInfoPresenter> implements ModifyUserInfoWrapper.View, View.OnClickListener {
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_head)
    ImageView my_head;
    @BindView(R.id.user_nick)
    TextView userNick;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.modify_pwd)
    TextView modify_pwd;
    @BindView(R.id.btn_logout)
    Button btn_logout;
    @BindView(R.id.tvTitle)
    TextView tvModifyPwdTitle;
    @BindView(R.id.tvWarning)
    TextView tvWarning;
    @BindView(R.id.ll_binding_street)
    LinearLayout llBindingStreet;
    @BindView(R.id.tvBindingStreet)
    TextView tvBindingStreet;
    /**
     * 绑定街道
     */
    public static final int REQUEST_CODE_BINDING_STREET = 1;
    /**
     * 街道和部门
     */
    public static final String T_COLOMN_BINDING_STREET = "TCOM018";
    public static final String T_COLOMN_BINDING_DEPT = "TCOM019";

    /**
     * Display labels whose index is the sex value sent to the server: 0, 1 and 2 map to the three
     * buttons of the sex sheet.
     */
    private static final String[] SEX_OPTIONS = {"保密", "男", "女"};

    /**
     * Buttons of the sex sheet, found in initSexOptions once the sheet's view is created, and
     * routed to onClick.
     */
    private Button btnLineOne;
    private Button btnLineTwo;
    private Button btnLineThree;

    /**
     * sexDialog is built once and reused, renameDialog is rebuilt on each open, and popupDialog is
     * replaced after the previous one is dismissed.
     */
    private CommonDialogFragment sexDialog;
    private CommonDialogFragment renameDialog;
    private CommonDialogFragment popupDialog;
    /**
     * Profile being edited; it is replaced from UserInfoManager in refreshUserInfoView and changed
     * in place before each save.
     */
    private UserInfoBean userInfo;
    /**
     * Latest server binding data; it stays null until a response with a non-empty name arrives,
     * and the click and config code treat null as not bound.
     */
    private BindRankModularData bindRankData;

    /**
     * 初始化数据
     */
    @Override
    protected void initView2() {
        // The check avoids registering twice, since EventBus rejects a second registration of the
        // same subscriber; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ARouter.getInstance().inject(this);
        initTitleBar();
        loadBindRankData();
        // On these site builds the logout button is hidden, so the logout path is never reached.
        if (SiteFeatureUtils.isSiteOrQ()) {
            btn_logout.setVisibility(View.GONE);
        }
    }


    /**
     * One handler for all ButterKnife-bound rows; the sex sheet's buttons use onClick instead
     * because they live inside the dialog's own view.
     */
    @OnClick({R.id.left_btn, R.id.rl_head, R.id.rl_nick, R.id.rl_sex, R.id.rl_bind, R.id.rl_modify_pwd,
            R.id.btn_logout, R.id.tvBindingStreet})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.rl_head) {        //修改头像
            openAvatarPicker();
        } else if (id == R.id.rl_nick) {        //修改昵称
            showRenameDialog();
        } else if (id == R.id.rl_sex) {        //性别选择
            showSexDialog();
        } else if (id == R.id.rl_bind) {        //绑定手机号码
            // On this site variant the phone row is inert.
            if (SiteFeatureUtils.isSiteT()) {
                return;
            }
            Bundle data = new Bundle();
            // The flag tells the bind screen whether a phone is already present, so it can act as
            // a change rather than a first binding.
            data.putBoolean("BIND_PHONE", !TextUtils.isEmpty(userInfo.getPhone()));
            NewsRouter.navigate("/me/bindPhone", data);
        } else if (id == R.id.rl_modify_pwd) {      //修改密码
            // With no password set, the user must get a code by phone first; without a bound phone
            // they are sent to bind one.
            if (isPasswordSet()) {
                NewsRouter.routeTo("/me/ModifyPwdActivity");
            } else {
                if (UserInfoManager.getInstance().isPhoneBound())
                    showSendCodeDialog();
                else
                    showBindPhoneDialog();
            }
        } else if (id == R.id.btn_logout) {      //退出登录
            // The loading dialog stays open until handleLoginOutResult or handleError closes it;
            // both run the same local sign-out.
            LoadingDialogUtils.showCancelableLoadingDialog(this, "正在退出", true, dialogInterface -> {
            });
            presenter.requestLoginOut();
            UniManager.getInstance().closeAll();
        } else if (id == R.id.tvBindingStreet) {      //绑定街道
            if (bindRankData != null) {
                switch (bindRankData.getState()) {
                    case BindState.STATE_BOUND:
                        // Re-binding is allowed only 30 days after the last change: 30*24*3600 is
                        // 2,592,000 as an int, and multiplying by 1000L widens it to long, giving
                        // 2,592,000,000 ms. For example, a change made 31 days ago passes and
                        // loads the config.
                        if (System.currentTimeMillis() - bindRankData.getLastModifyTimestamp() >= 30 * 24 * 3600 * 1000L)
                            loadBindRankConfig();
                        else
                            ToastUtils.showToast(getString(R.string.bind_cannot_modify_tip));
                        break;
                    // State values outside the three cases fall through the switch and do nothing.
                    case BindState.STATE_UNBOUND:
                        loadBindRankConfig();
                        break;
                    case BindState.STATE_AUDITING:
                        ToastUtils.showToast(getString(R.string.modified_to_be_approved_tip));
                        break;
                }
            } else {
                // With no binding data yet, the user is treated as unbound.
                loadBindRankConfig();
            }
        }
    }

    private void loadBindRankData() {
        // The row is shown only when the feature is on, and the request is made only then.
        if (SiteFeatureUtils.isBindStreetEnabled()) {
            llBindingStreet.setVisibility(View.VISIBLE);
            UserApi apiData = RetrofitClient.getInstance().createService(UserApi.class);
            apiData.getUserBindInfo(new BaseParam().getMapNotNull()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContextLifecycle(activity))
                    .subscribe(new Observer<BindRankModularData>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(BindRankModularData commonResponse) {
                            // Responses with an empty name are ignored, so bindRankData keeps its
                            // previous value.
                            if (commonResponse != null && !TextUtils.isEmpty(commonResponse.getRankModilarName())) {
                                bindRankData = commonResponse;
                                if (bindRankData.getCottage() != null && !TextUtils.isEmpty(bindRankData.getCottage().getTitle())) {
                                    tvBindingStreet.setText(getString(R.string.street_cottage, bindRankData.getRankModilarName(),
                                            bindRankData.getCottage().getTitle()));
                                } else {
                                    tvBindingStreet.setText(bindRankData.getRankModilarName());
                                }
                                LocalDataManager ldm = new LocalDataManager(context);
                                BindRankModularData oldData = ldm.getBoundStreet();
                                // The stored copy is overwritten, and BindStreetEvent posted, only
                                // when the bound id or state differs from it. A repeat response
                                // with the same id and state changes nothing.
                                if (oldData == null || !TextUtils.equals(commonResponse.getRankModilarId(), oldData.getRankModilarId()) ||
                                        commonResponse.getState() != oldData.getState()) {
                                    ldm.saveBoundStreet(commonResponse);
                                    EventBus.getDefault().post(new BindStreetEvent());
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        } else {
            llBindingStreet.setVisibility(View.GONE);
        }
    }

    private void loadBindRankConfig() {
        UserApi apiData = RetrofitClient.getInstance().createService(UserApi.class);
        // Fetches the binding template config; its result chooses between the full-screen picker
        // and the dialog.
        apiData.getBindRankConfigPage("https://config.example/json/yw-template.json").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContextLifecycle(activity))
                .subscribe(new Observer<BindRankModilarConfig>() {
                    @Override
                    public void onComplete() {
                    }

                    // On failure the exception message is shown as a toast.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BindRankModilarConfig config) {
                        if (config != null) {
                            List<String> list = config.getTemplate();
                            // Exactly one template opens BindingStreetActivity for a result. A
                            // null list, an empty one or one with several entries falls back to
                            // BindingStreetDialog using the stored template.
                            if (list != null && list.size() == 1) {
                                String template = list.get(0);
                                Bundle bundle = new Bundle();
                                // An empty id is passed when nothing is bound yet.
                                bundle.putString("KEY_ID", bindRankData != null ?
                                        bindRankData.getRankModilarConfigId() : "");
                                bundle.putString("KEY_TITLE", TextUtils.equals(template, ModifyInfoActivity.T_COLOMN_BINDING_STREET) ?
                                        getString(R.string.select_street) : getString(R.string.select_dept));
                                bundle.putString("KEY_TEMPLATE", template);
                                NewsRouter.startActivityForResult(ModifyInfoActivity.this, "/me/activity/BindingStreetActivity", bundle, REQUEST_CODE_BINDING_STREET);
                            } else {
                                new BindingStreetDialog(ModifyInfoActivity.this, bindRankData == null ? "" : bindRankData.getTemplate(),
                                        bindRankData != null ? bindRankData.getRankModilarConfigId() : "").show();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 选择头像图片
     */
    private void openAvatarPicker() {
        // Opens the gallery for a single image with a square crop; the result comes back to
        // onActivityResult under request code 188, and the crop output path is what gets uploaded.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .cropWH(200, 200)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)// glide 加载宽高，越小图片质量越低
                .isGif(false)// 是否显示gif图片
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)//录制视频秒数
                .forResult(188);
    }


    private void applyThemeColor() {
        // Assumes the layout gives the logout button a GradientDrawable background; it is tinted
        // with the current theme color.
        GradientDrawable drawable = (GradientDrawable) btn_logout.getBackground();
        drawable.setColor(AppThemeInstance.getInstance().getThemeColorRes());
    }

    /**
     * 显示手机绑定对话框
     */
    private void showBindPhoneDialog() {
        // The dialog is created before the builder is configured, and the click lambdas capture
        // that same instance so they can dismiss it.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        final CustomDialog dialog = builder.create();
        builder.setLayout(R.layout.dialog_change_pass_prompt);
        builder.setText(R.id.title, getString(R.string.string_please_bind_first));
        int confirmId = R.id.tv_confirm;
        builder.setViewClickListener(confirmId, view -> onBindPhoneConfirm(dialog, view));
        builder.setViewClickListener(R.id.tv_cancel, view -> cancelBindDialog(dialog, view));
        dialog.showIn(getSupportFragmentManager());
    }

    /**
     * 显示提示信息弹窗
     */
    private void showPopupMessage(String msg) {
        // Dismisses any popup that is still attached before making a new one, so at most one
        // message popup is shown.
        if (popupDialog != null && popupDialog.isAdded()) {
            popupDialog.dismiss();
        }
        popupDialog = new CommonDialogFragment.Builder()
                .setLayoutRes(R.layout.pop_common)
                .setCancelTouchOut(true)
                .setCancelable(true)
                .create(view -> setupPopupView(msg, view));
        popupDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 显示发送验证码选择框
     */
    private void showSendCodeDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        final CustomDialog dialog = builder.create();
        builder.setLayout(R.layout.dialog_change_pass_prompt);
        builder.setText(R.id.title, getString(R.string.string_change_pass_prompt_title));
        builder.setText(R.id.tv_cancel, getString(R.string.cancel));
        int confirmId = R.id.tv_confirm;
        builder.setText(confirmId, getString(R.string.sure));
        int contentId = R.id.content;
        // Masks the middle four digits of an 11-digit phone: "12345678901" becomes "123****8901".
        // Text that does not match the pattern is shown unchanged.
        builder.setText(contentId, String.format("%s%s%s", getString(R.string.string_to_phone), userInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"),
                getString(R.string.me_send_validate_code)));
        builder.setVisibilityById(contentId, View.VISIBLE);
        builder.setViewClickListener(confirmId, view -> sendVerifyCode(dialog, view));
        builder.setViewClickListener(R.id.tv_cancel, view -> cancelSendCodeDialog(dialog, view));
        dialog.showIn(getSupportFragmentManager());
    }

    private void showSexDialog() {
        // Built lazily on first use; the view callback then wires the three option buttons and
        // cancel to onClick.
        if (sexDialog == null) {
            sexDialog = new CommonDialogFragment.Builder()
                    .setLayoutRes(R.layout.bottom_choose_image_dialog_layout)
                    .setCancelable(true)
                    .setGravity(Gravity.BOTTOM)
                    .setStyle(R.style.ActionSheetDialogAnimation)
                    .setCancelTouchOut(true)
                    .create(view -> initSexDialogView(view));
        }
        // Skipping a visible sheet avoids showing the same fragment twice after quick repeated
        // taps.
        if (!sexDialog.isVisible()) {
            sexDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void uploadHeadImage(String path) {
        UploadHeadImgParams params = new UploadHeadImgParams();
        File file = new File(path);
        params.setFile(file);
        // The extension is the text after the last dot: "/a/b.c.jpg" gives "jpg". With no dot,
        // lastIndexOf returns -1 and the whole path is used.
        String fileType = path.substring(path.lastIndexOf(".") + 1);
        params.setFileType(fileType);
        // The request is started before the loading dialog is shown; handleUploadHeadImgResult or
        // handleError dismisses it.
        presenter.uploadHeadImg(params);
        LoadingDialogUtils.showCancelableLoadingDialog(this, "正在上传头像...", true, dialogInterface -> {
        });
    }

    private static void clearText(EditText nameInput, View view) {
        nameInput.setText("");
    }

    private void dismissRenameDialog(View view) {
        renameDialog.getDialog().dismiss();
    }

    private void confirmNickName(EditText nameInput, View view) {
        String nickName = NumberFormatUtils.getInputText(nameInput);
        if (TextUtils.isEmpty(nickName)) {

            // Empty input only shows a hint, and the dialog stays open.
            ToastUtils.showToastRes(R.string.me_change_nick_name);
        } else {
            // A name equal to the trimmed current one only shows a popup and leaves the rename
            // dialog open.
            if (TextUtils.equals(nickName, userInfo.getUsername().trim())) {
                showPopupMessage(getString(R.string.string_nick_name_chang_prompt));
                return;
            }
            // Label and model are updated before the server replies; handleModifyUserInfoResult
            // then marks the name as pending.
            userNick.setText(nickName);
            userInfo.setUsername(nickName);
            ModifyUserInfoParams params = new ModifyUserInfoParams();
            params.setUserName(nickName);
            presenter.modifyUserInfo(params);
            renameDialog.dismiss();
        }
    }


    private void syncUserInfo() {
        // Sends the whole profile as converted by the bean, used after a sex change.
        presenter.modifyUserInfo(userInfo.convert2ModifyUserInfo());
    }


    private void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_modify_info);
        leftBtn.setVisibility(View.VISIBLE);
        applyThemeColor();
    }


    /**
     * 显示修改昵称的对话框
     */
    private void showRenameDialog() {
        // A fresh dialog is built on every open, so the input starts empty and renameDialog always
        // points at the visible one.
        renameDialog = new CommonDialogFragment.Builder()
                .setLayoutRes(R.layout.pop_rename)
                .setCancelTouchOut(true)
                .setCancelable(true)
                .create(view -> onRenameViewCreated(view));
        renameDialog.showDialog(getSupportFragmentManager());
    }

    private void onRenameViewCreated(View view) {
        setupNickInput(view);
    }


    private void setupNickInput(View view) {
        EditText nameInput = view.findViewById(R.id.name);
        ImageView clearButton = view.findViewById(R.id.clear);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while the field has text.
                clearButton.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        clearButton.setOnClickListener(view1 -> clearText(nameInput, view1));
        view.findViewById(R.id.cancel).setOnClickListener(this::dismissRenameDialog);
        view.findViewById(R.id.confirm).setOnClickListener(view1 -> confirmNickName(nameInput, view1));
    }


    private void onBindPhoneConfirm(CustomDialog dialog, View view) {
        Bundle data = new Bundle();
        // Same flag as the phone row in onViewClicked, because this dialog leads to the same bind
        // screen.
        data.putBoolean("BIND_PHONE", !TextUtils.isEmpty(userInfo.getPhone()));
        NewsRouter.navigate("/me/bindPhone", data);
        dialog.dismiss();

    }

    /**
     * Plain-intent entry point for callers that do not go through the router path.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, ModifyInfoActivity.class);
        context.startActivity(intent);
    }

    private static void cancelBindDialog(CustomDialog dialog, View view) {
        dialog.dismiss();
    }

    private void dismissPopup(View view) {
        popupDialog.dismiss();
    }

    private void setupPopupView(String msg, View view) {
        TextView messageView = view.findViewById(R.id.tv_title);
        TextView okView = view.findViewById(R.id.tv_ok);
        okView.setOnClickListener(this::dismissPopup);
        messageView.setText(msg);
    }


    private void sendVerifyCode(CustomDialog dialog, View view) {
        SendCodeParams params = new SendCodeParams();
        params.setPhone(userInfo.getPhone());
        presenter.sendCode(params);
        dialog.dismiss();
    }

    private static void cancelSendCodeDialog(CustomDialog dialog, View view) {
        dialog.dismiss();
    }


    private void initSexDialogView(View view) {
        initSexOptions(view);
    }

    private void initSexOptions(View view) {
        btnLineOne = (Button) view.findViewById(R.id.line_one);
        btnLineTwo = (Button) view.findViewById(R.id.line_two);
        btnLineThree = (Button) view.findViewById(R.id.line_three);
        btnLineOne.setText(SEX_OPTIONS[0]);
        btnLineTwo.setText(SEX_OPTIONS[1]);
        btnLineThree.setText(SEX_OPTIONS[2]);
        btnLineOne.setOnClickListener(this);
        btnLineTwo.setOnClickListener(this);
        btnLineThree.setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
    }


    private void refreshUserInfoView() {
        // Reloads from the manager so changes saved by other screens, such as a new phone, show up
        // when this screen resumes.
        userInfo = UserInfoManager.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getHeadimg()))
            ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_CIRCLE, this, my_head, userInfo.getHeadimg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        userNick.setText(userInfo.getUsername());
        tv_sex.setText(userInfo.getSexStr());
        // Only an 11-character phone is masked and shown; otherwise tv_bind keeps whatever text it
        // already has.
        if (!TextUtils.isEmpty(userInfo.getPhone()) && userInfo.getPhone().length() == 11) {
            tv_bind.setText(userInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        tvModifyPwdTitle.setText(isPasswordSet() ? getString(R.string.me_modify_password) : getString(R.string.me_setting_password));
        // Status value 3 on avatar, name or both picks one of three warning texts; any other
        // combination hides the warning.
        if (userInfo.getHeadimgStatus() == 3 && userInfo.getUsernameStatus() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_head_name_warning));
        } else if (userInfo.getHeadimgStatus() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_head_warning));
        } else if (userInfo.getUsernameStatus() == 3) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(getString(R.string.string_name_warning));
        } else {
            tvWarning.setVisibility(View.GONE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void clearCookies(Context context) {
        // Removes session and persistent cookies from the web view cookie store as part of signing
        // out.
        CookieSyncManager.createInstance(this.context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfoView();
    }

    @Override
    public void handleLoginOutResult(CommonResponse commonResponse) {
        LoadingDialogUtils.dismissLoadingDialog();
        // Clears cookies and the saved user, then posts a LoginSuccessEvent with null so other
        // screens drop the old session, before opening login and closing this screen.
        clearCookies(activity);
        UserInfoManager.getInstance().saveUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        NewsRouter.openLogin(activity);
        finish();
    }


    @Override
    public void handleModifyUserInfoResult(CommonResponse commonResponse, ModifyUserInfoParams prams) {
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.showMessage("修改成功");
        // Only a nickname change marks the name as pending, with status 1 and the unaudited name;
        // a sex-only change skips this block.
        if (!TextUtils.isEmpty(prams.getUserName())) {
            userInfo.setUsernameStatus(1);
            userInfo.setUsernameUnaudit(prams.getUserName());
        }
        UserInfoManager.getInstance().saveUserInfo(userInfo);
        refreshUserInfoView();
        EventBus.getDefault().post(new ModifyUserInfoEvent());
    }

    @Override
    public void handleError(boolean b, String tag, int errorNo, String message) {
        // Errors are routed by the tag of the failed logic class. A failed logout still signs out
        // locally, the same way as a successful one.
        if (TextUtils.equals(tag, SendCodeLogic.class.getName())) {
            ToastUtils.showMessage(message);
        } else if (TextUtils.equals(LoginOutLogic.class.getName(), tag)) {
            LoadingDialogUtils.dismissLoadingDialog();
            clearCookies(activity);
            UserInfoManager.getInstance().saveUserInfo(null);
            EventBus.getDefault().post(new LoginSuccessEvent(null));
            NewsRouter.openLogin(activity);
            finish();
        } else {
            LoadingDialogUtils.dismissLoadingDialog();
            ToastUtils.showMessage(message);
        }

    }

    @Override
    public void handleSendCodeResult(CommonResponse commonResponse) {
        // A sent code leads straight to the set-password screen.
        NewsRouter.routeTo("/me/SetPassActivity");
    }

    @Override
    public void handleUploadHeadImgResult(UploadHeadImgResult result) {
        LoadingDialogUtils.dismissLoadingDialog();
        // The new image is shown at once; the saved model marks it as unaudited with status 1
        // until the server changes it.
        ImageLoader.load(ImageLoader.TYPE_CIRCLE, context, my_head, result.getUrl());
        userInfo.setHeadimgUnaudit(result.getUrl());
        userInfo.setHeadimgStatus(1);
        UserInfoManager.getInstance().saveUserInfo(userInfo);
        refreshUserInfoView();
        EventBus.getDefault().post(new ModifyUserInfoEvent());
        // Posting LoginSuccessEvent with null here also makes other listeners refresh the user's
        // avatar.
        EventBus.getDefault().post(new LoginSuccessEvent(null));
    }

    @Override
    public void setPresenter(ModifyUserInfoWrapper.Presenter presenter) {
        this.presenter = (ModifyUserInfoPresenter) presenter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 188 matches the code given to forResult in openAvatarPicker; an empty result or a
            // non-image type is ignored.
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.isEmpty() || selectList.get(0).getMimeType() != PictureMimeType.ofImage()) {
                    return;
                }
                // The crop path is used because cropping is enabled in the picker.
                uploadHeadImage(selectList.get(0).getCutPath());       //选择头像图片的结果
            } else if (requestCode == REQUEST_CODE_BINDING_STREET) {
                loadBindRankData();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each option dismisses the sheet, writes the label and the matching SEX_OPTIONS index
        // into userInfo, and sends the whole profile.
        if (view.getId() == R.id.line_one) {
            sexDialog.dismiss();
            tv_sex.setText(SEX_OPTIONS[0]);
            userInfo.setSex(0);
            syncUserInfo();
        } else if (view.getId() == R.id.line_two) {
            sexDialog.dismiss();
            tv_sex.setText(SEX_OPTIONS[1]);
            userInfo.setSex(1);
            syncUserInfo();
        } else if (view.getId() == R.id.line_three) {
            sexDialog.dismiss();
            tv_sex.setText(SEX_OPTIONS[2]);
            userInfo.setSex(2);
            syncUserInfo();
        } else if (view.getId() == R.id.btnCancel) {
            sexDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the guarded registration in initView2.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onModifyPhoneNum(ModifyPhoneEvent event) {
        // Events with no number are ignored; otherwise the phone is saved and the screen redrawn
        // with the masked value.
        if (event != null && !TextUtils.isEmpty(event.getPhoneNum())) {
            userInfo.setPhone(event.getPhoneNum());
            UserInfoManager.getInstance().saveUserInfo(userInfo);
            refreshUserInfoView();
        }
    }

    @Subscribe
    public void onModifyPwd(ModifyPwdEvent event) {
        // A changed password ends the session: the saved user is cleared and the user is sent to
        // log in, with this screen closing.
        UserInfoManager.getInstance().saveUserInfo(null);
        NewsRouter.loginThenFinish(this, null, this);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
    }

    private boolean isPasswordSet() {
        //0:密码未设置过，需引导进入重置密码界面;  1:密码已设置过,可以进入修改密码
        return TextUtils.equals(userInfo.getPassword(), "1");
    }

    /**
     * Server values for bindRankData.getState() that drive the binding-street click.
     */
    public @interface BindState {
        //已绑定
        int STATE_BOUND = 1;
        //未绑定
        int STATE_UNBOUND = 2;
        //待审核
        int STATE_AUDITING = 3;
    }

}
