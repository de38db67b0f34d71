/*
 * Screen for composing and submitting a "shot" with a title, content, optional phone, location
 * text, and either up to nine images or one video. Text watchers recolor the submit label when
 * both title and content are non-blank. Picker results return to onActivityResult with request
 * code 188 and switch the screen between the image grid and the video preview. On submit, required
 * fields are checked, any video over 50 MB blocks sending, and ShotSubmitParams goes to
 * UploadShotPresenter while a loading dialog shows. handleSuccess and handleError dismiss that
 * dialog, and only a status of 200 sets RESULT_OK and closes the screen. selectedMedia and
 * videoPath are state shared by the picker callbacks, the delete button and submission.
 */
package com.dravator.basic.me.shot;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.adapter.PictureSelectAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.shot.ShotSubmitParams;
import com.dravator.basic.dao.presenter.shot.UploadShotPresenter;
import com.dravator.basic.dao.wrapper.shot.UploadShotWrapper;
import com.dravator.basic.me.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements UploadShotWrapper.View so the presenter reports upload outcomes through handleSuccess
 * and handleError.
 */
public class CreateShotActivity extends BaseActivity<UploadShotPresenter> implements UploadShotWrapper.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.clear_title)
    ImageView clearTitle;
    @BindView(R.id.clear_phone)
    ImageView clearPhone;

    @BindView(R.id.rl_video)
    RelativeLayout mVideoLayout;
    @BindView(R.id.iv_video)
    ImageView mVideoImg;

    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.tv_getLocation)
    TextView tvLocation;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;

    @BindView(R.id.tv_send)
    TextView tvSend;
    private static final int PERMISSION_REQUEST_CODE = 0x10;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 0x11;
    /**
     * Request code matched in onActivityResult, where the returned Intent's "Location" string
     * extra fills the location label.
     */
    private static final int LOCATION_REQUEST_CODE = 0x12;
    /**
     * Caps both the image picker's selection and the grid adapter's count.
     */
    private static final int MAX_PICK_COUNT = 9;
    private static final int MIN_PICK_COUNT = 1;
    /**
     * onActivityResult replaces this whole list and then passes the new list to the adapter
     * through setMedias, so the adapter and this field point at the same list again.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private PictureSelectAdapter mediaAdapter;
    /**
     * The grid's add tile reopens the image picker with the current selection preselected.
     */
    private PictureSelectAdapter.OnAddPicListener addPicListener = new PictureSelectAdapter.OnAddPicListener() {
        @Override
        public void onAddPicClick() {
            openGallery(PictureMimeType.ofImage(), MAX_PICK_COUNT, selectedMedia);
        }
    };
    /**
     * startAction(Context) puts this extra with SUB_TYPE_DEFAULT. SUB_TYPE_DEFAULT is also the
     * request code used by startAction(Activity).
     */
    public static final String SUB_TYPE = "SUB_TYPE";
    public static final int SUB_TYPE_DEFAULT = 0;
    private Dialog loadingDialog;

    @Override
    public void handleError(boolean autoShowError, String method, int errorType, String errorMsg) {
        // Shows the presenter's error message and closes the loading dialog. The form stays filled
        // so the user can send again.
        ToastUtils.showToast(errorMsg);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void handleSuccess(CommonResponse baseData) {
        // The dialog is closed for any response. A status other than 200 leaves the screen open
        // with no message.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (baseData.status == 200) {
            ToastUtils.showToast(getResources().getString(R.string.submit_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setPresenter(UploadShotWrapper.Presenter presenter) {
        // The cast expects the presenter to be an UploadShotPresenter.
        this.presenter = (UploadShotPresenter) presenter;
    }

    @Override
    protected void initView2() {
        // Sets up the title bar: a close icon padded 13dp on the left and 20dp elsewhere, and a
        // submit label that starts grey because both fields are empty.
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_close_black);
        int paddingValue = ScreenUtils.dip2px(context, 20);
        leftBtn.setPadding(ScreenUtils.dip2px(context, 13), paddingValue, paddingValue, paddingValue);
        tvSend.setVisibility(View.VISIBLE);
        tvSend.setTextColor(ContextCompat.getColor(context, R.color.color_99));
        tvSend.setTextSize(18);
        tvSend.setText("提交");
        initView();
    }

    public void initView() {
        // Location permission is asked first, then the text watchers are attached, then the media
        // grid and the storage permission request are set up.
        requestLocationPermission();
        initTextWatchers();
        initRecyclerView();
    }

    /**
     * Recolors the submit label from the trimmed title and content. For example, a title of only
     * spaces trims to empty and keeps the label grey. The returned flag is not used by the
     * watchers, and subBurst repeats the same checks itself.
     */
    private boolean updateSendButtonState() {
        boolean isSendEnable = false;
        String title = etTitle.getText().toString().trim();
        String desc = etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
            isSendEnable = true;
            tvSend.setTextColor(ContextCompat.getColor(activity, R.color.color_tit_22_dd));
        } else {
            tvSend.setTextColor(getResources().getColor(R.color.color_99));
        }
        return isSendEnable;
    }

    private void initTextWatchers() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButtonState();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButtonState();
                // The counter uses the untrimmed length; for example, 15 typed characters show
                // "15/2000".
                tvLength.setText(String.format("%d/%d", s.length(), 2000));
            }
        });
        // The phone watcher's callbacks are all empty, so typing a phone number does not affect
        // the submit label.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token, and nothing happens when
        // no view has focus.
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initRecyclerView() {
        // Three-column vertical grid. It stays hidden until onActivityResult receives images.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter shares selectedMedia, and taps on its items go to onMediaItemClick with the
        // item index.
        mediaAdapter = new PictureSelectAdapter(this, null);
        mediaAdapter.setMedias(selectedMedia);
        mediaAdapter.setMaxCount(MAX_PICK_COUNT);
        recyclerView.setAdapter(mediaAdapter);
        recyclerView.setVisibility(View.GONE);
        mediaAdapter.setItemClickListener((item, v) -> {
            // 查看图片
            onMediaItemClick(item, v);
        });
        // Asks for storage permission with RxPermissions. When granted, the picture library's
        // cache directory is cleared; when denied, a toast is shown. onError is empty, so a failed
        // request is ignored.
        RxPermissions rxPermissions = new RxPermissions(CreateShotActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(CreateShotActivity.this);
                        } else {
                            Toast.makeText(CreateShotActivity.this,
                                    getString(R.string.picture_library_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadVideoThumbnail(String url) {
        // Draws a rounded thumbnail of the video at url into the video preview image.
        ImageLoader.loadVideoThumb(ImageLoader.TYPE_ROUND, this, mVideoImg, url);
    }

    @OnClick({R.id.iv_del_video, R.id.iv_play_video})
    void delVideo(View view) {
        // Delete hides the video preview and clears both videoPath and the selection, so the next
        // submit sends no files. Play opens the current videoPath in the external player.
        if (view.getId() == R.id.iv_del_video) {
            mVideoLayout.setVisibility(View.GONE);
            videoPath = null;
            selectedMedia.clear();
        } else if (view.getId() == R.id.iv_play_video) {
            PictureSelector.create(this).externalPictureVideo(videoPath);
        }
    }

    @OnClick(R.id.tv_send)
    void subBurst(View view) {
        // Checks the title before the content and stops at the first blank one with a toast. With
        // no media selected the post is sent directly; otherwise it goes through the video size
        // check first.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            ToastUtils.showToast("标题未填写，请补充！");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.showToast("详细说明未填写，请补充！");
            return;
        }
        hideKeyboard();
        if (selectedMedia.size() == 0) {
            submitShot();
        } else {
            checkVideoSizeThenSubmit();
        }
    }

    @OnClick(R.id.clear_title)
    void clearTitle(View view) {
        etTitle.setText("");
    }

    @OnClick(R.id.clear_phone)
    void clearPhone(View view) {
        etPhone.setText("");
    }

    @OnClick(R.id.tv_getLocation)
    void getLocation() {
        // Location lookup is delegated to ClickUtils.requestLocation.
        ClickUtils.requestLocation();
    }

    /**
     * item indexes selectedMedia. pictureToVideo turns the media's type into a case value: 1 opens
     * the image preview at that index, 2 plays the video, 3 plays the audio, and any other value
     * does nothing.
     */
    private void onMediaItemClick(int item, View v) {
        if (selectedMedia.size() > 0) {
            LocalMedia media = selectedMedia.get(item);
            int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
            switch (pictureType) {
                case 1:
                    // 预览图片
                    PictureSelector.create(this).externalPicturePreview(item, selectedMedia);
                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(this).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
            }
        }
    }

    @OnClick(R.id.cl_photo)
    void chooseImg() {
        // Opens the image picker with a literal limit of 9, which matches MAX_PICK_COUNT.
        openGallery(PictureMimeType.ofImage(), 9, selectedMedia);
    }

    @OnClick(R.id.cl_video)
    void chooseVideo() {
        // Opens the video picker limited to one item, while still passing the current selection.
        openGallery(PictureMimeType.ofVideo(), 1, selectedMedia);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private String videoPath;

    private void openGallery(int mimeType, int selectCount, List<LocalMedia> list) {
        // Launches the picker for the given type with at most selectCount and at least
        // MIN_PICK_COUNT items, compression on and the current list preselected. The result
        // returns to onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(mimeType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(selectCount)// 最大图片选择数量 int
                .minSelectNum(MIN_PICK_COUNT)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .selectionMedia(list)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
                .forResult(188);//结果回调onActivityResult code
    }

    private void requestLocationPermission() {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length >= 1) {
            int firstResult = grantResults[0];
            int secondResult = grantResults[1];
            int thirdResult = grantResults[2];
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored, so the previous
        // selection and views stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (!selectedMedia.isEmpty()) {
                        for (LocalMedia media : selectedMedia) {
                            if (media.getMimeType() == PictureMimeType.ofImage()) {
                                // 图片资源
                                recyclerView.setVisibility(View.VISIBLE);
                                mVideoLayout.setVisibility(View.GONE);
                                videoPath = null;
                                mediaAdapter.setMedias(selectedMedia);
                                mediaAdapter.notifyDataSetChanged();
                            } else if (media.getMimeType() == PictureMimeType.ofVideo()) {
                                // 视频资源
                                mVideoLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                videoPath = selectedMedia.get(0).getPath();
                                loadVideoThumbnail(videoPath);
                            }
                        }
                    }
                    break;
                case LOCATION_REQUEST_CODE:
                    // The location label is written only when the returned Intent reaches this
                    // branch and the bound view exists.
                    if (tvLocation != null) {
                        tvLocation.setText(data.getStringExtra("Location"));
                    }
                    break;
                default:
                    break;
            }
        }

    }

    private void checkVideoSizeThenSubmit() {
        // Only entries that are existing regular files of a video type are measured. The first one
        // larger than 50 * 1024 * 1024 = 52,428,800 bytes stops the loop and blocks the upload
        // with a toast.
        boolean onMaxSize = false;
        for (int i = 0; i < selectedMedia.size(); i++) {
            File file = new File(selectedMedia.get(i).getPath());
            if (file.exists() && file.isFile() && PictureMimeType.isVideo(selectedMedia.get(i).getPictureType())) {
                long videoSize = file.length();
                if (videoSize > 50 * 1024 * 1024) {
                    onMaxSize = true;
                    break;
                }
            }
        }
        if (onMaxSize) {
            ToastUtils.showToast("视频文件已超过50M,请重新选择");
            return;
        }
        submitShot();
    }

    private void submitShot() {
        // When videoPath is set, that single path is the only file sent, and a content URI is
        // first turned into a file path. Otherwise each image sends its compressed path if it was
        // compressed, or its original path converted from a content URI. The files list is
        // attached only when it is non-empty.
        ShotSubmitParams subParams = new ShotSubmitParams();
        List<String> files = new ArrayList<>();

        if (!TextUtils.isEmpty(videoPath)) {
            if (files.size() <= 0) {
                if (PictureMimeType.isContent(videoPath)) {
                    videoPath = PictureFileUtils.getPath(CreateShotActivity.this, Uri.parse(videoPath));
                }
                files.add(videoPath);
                subParams.setFiles(files);
            }
        } else {
            for (LocalMedia media : selectedMedia) {
                if (media.isCompressed()) {
                    files.add(media.getCompressPath());
                } else {
                    String path = media.getPath();
                    if (PictureMimeType.isContent(path)) {
                        path = PictureFileUtils.getPath(CreateShotActivity.this, Uri.parse(path));
                    }
                    files.add(path);
                }
            }
            if (files.size() > 0) {
                subParams.setFiles(files);
            }
        }
        // Phone and address are set only when non-empty, while title and content are sent
        // untrimmed.
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            subParams.setPhone(etPhone.getText().toString());
        }
        subParams.setTitle(etTitle.getText().toString());
        subParams.setContent(etContent.getText().toString());
        if (!TextUtils.isEmpty(tvLocation.getText().toString())) {
            subParams.setAddress(tvLocation.getText().toString());
        }
        // A presenter is created here if none was provided, and start() is called before
        // uploadShot.
        if (presenter == null) {
            presenter = new UploadShotPresenter(this, this);
        }
        presenter.start();
        presenter.uploadShot(subParams);
        // The loading dialog opens after the upload call and only when none is already showing, so
        // repeated taps do not stack dialogs. It is cancelable, and dismissing it runs no action
        // here.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialogUtils.showCancelableLoadingDialog(this, "正在提交...", true, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window is not left
        // attached to a finished activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public static void startAction(Context context) {
        // Starts the screen without expecting a result and puts SUB_TYPE_DEFAULT under SUB_TYPE.
        Intent intent = new Intent(context, CreateShotActivity.class);
        intent.putExtra(CreateShotActivity.SUB_TYPE, CreateShotActivity.SUB_TYPE_DEFAULT);
        context.startActivity(intent);
    }

    public static void startAction(Activity activity) {
        // Starts the screen for a result using SUB_TYPE_DEFAULT (0) as the request code. The
        // caller gets RESULT_OK from handleSuccess when the status is 200.
        Intent intent = new Intent(activity, CreateShotActivity.class);
        activity.startActivityForResult(intent, SUB_TYPE_DEFAULT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_shot;
    }

    @OnClick({R.id.left_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close button finishes at once and discards any typed text or selected media.
            case R.id.left_btn:
                finish();
                break;

        }
    }
}
