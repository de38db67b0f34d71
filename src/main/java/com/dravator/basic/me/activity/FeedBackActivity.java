/*
 * Screen where the user writes a feedback or complaint message, attaches up to three images and
 * submits them through the FeedBackPresent presenter. initView2 sets theme colours, creates the
 * presenter if none exists, attaches a text watcher and then calls initView, which builds the
 * three-column picture grid and requests storage permission. The grid's add cell opens the picture
 * selector with request code 188, and onActivityResult stores the picked media in selectedMedia.
 * submitFeedback turns selectedMedia into file paths. The presenter answers through handleFeedback
 * or handleError, and both close the loading dialog that submitFeedback opened.
 */
package com.dravator.basic.me.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.adapter.PictureSelectAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.presenter.user.FeedBackPresent;
import com.dravator.basic.dao.wrapper.user.FeedBackWrapper;
import com.dravator.basic.me.R;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path;
 * startAction is the plain-Intent alternative.
 */
@Route(path = "/me/FeedBackActivity")
public class FeedBackActivity extends BaseActivity<FeedBackPresent> implements FeedBackWrapper.View {


    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.tv_feedback_length)
    TextView feedbackLength;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Caps both the picker's selection count and the adapter's slot count, so the gallery and the
     * grid agree on three images.
     */
    private static final int maxPicCount = 3;
    private static final int gridOrientation = GridLayoutManager.VERTICAL;

    private PictureSelectAdapter picAdapter;
    /**
     * Shared by the adapter, the picker (as preselected items) and submitFeedback;
     * onActivityResult replaces this reference with the picker's result and points the adapter at
     * the new list.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    // 1反馈 ,2投诉
    private int feedbackType = 1;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    /**
     * Colour value read once from AppThemeInstance in initView2, used for the active type tab and
     * for the confirm text once input exists.
     */
    private int themeColor;

    /**
     * Kept so the result callbacks can dismiss it and so a second submit does not open another
     * dialog while one is showing.
     */
    private Dialog submitDialog;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        tvFeedback.setTextColor(themeColor);
        // Confirm starts grey because the text box is empty; the watcher below switches it to
        // themeColor once text appears.
        tv_confirm.setTextColor(ContextCompat.getColor(activity, R.color.color_99));
        // A presenter is built only when none was set already, with this activity passed for both
        // constructor arguments.
        if (presenter == null) {
            presenter = new FeedBackPresent(this, this);
        }
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The colour only signals non-empty input; it does not block the confirm click,
                // which checks for empty text again in onClick.
                if (s.length() > 0) {
                    tv_confirm.setTextColor(themeColor);
                } else {
                    tv_confirm.setTextColor(ContextCompat.getColor(FeedBackActivity.this, R.color.color_99));
                }
                // Shows the current length against 300, e.g. 42 characters gives "42/300"; the
                // counter itself does not limit input.
                feedbackLength.setText(String.format("%d/%d", s.length(), 300));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initView();
    }

    /**
     * Called from the adapter's add cell; passing selectedMedia opens the picker with the current
     * images already selected, and the result returns with request code 188.
     */
    private PictureSelectAdapter.OnAddPicListener addPicListener = new PictureSelectAdapter.OnAddPicListener() {
        @Override
        public void onAddPicClick() {
            openGallery(PictureMimeType.ofImage(), maxPicCount, selectedMedia);
        }
    };

    private void initView() {
        // Three columns in a vertical, non-reversed grid for the selected pictures.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(FeedBackActivity.this, 3, gridOrientation, false);
        recyclerView.setLayoutManager(manager);
        picAdapter = new PictureSelectAdapter(FeedBackActivity.this, addPicListener);
        picAdapter.setMedias(selectedMedia);
        picAdapter.setMaxCount(maxPicCount);
        recyclerView.setAdapter(picAdapter);
        // Item taps go to previewMedia with the tapped adapter position.
        picAdapter.setItemClickListener((position, view) -> previewMedia(position, view));
        // Requests write-storage permission; on grant the picture library's cache directory is
        // cleared, on denial the picture_library_jurisdiction message is toasted, and the settings
        // callback does nothing.
        PermissionHelper.requestActivityStoragePermissions(FeedBackActivity.this, "读写", new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied(boolean allHaveGranted) {
                Toast.makeText(FeedBackActivity.this, getString(R.string.picture_library_jurisdiction), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGranted() {
                PictureFileUtils.deleteCacheDirFile(FeedBackActivity.this);
            }

            @Override
            public void onSettings() {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void previewMedia(int position, View v) {
        // Any position at or beyond the list size, e.g. position 2 when two pictures are selected,
        // returns without previewing.
        if (selectedMedia.size() <= 0 || position >= selectedMedia.size()) {
            return;
        }
        LocalMedia media = selectedMedia.get(position);
        // pictureToVideo yields a type code that the cases below treat as 1 image, 2 video and 3
        // audio; any other value previews nothing.
        int mediaType = PictureMimeType.pictureToVideo(media.getPictureType());
        switch (mediaType) {
            // Image preview gets the whole list plus the start position, so the user can move
            // between the selected pictures.
            case 1:
                // 预览图片
                PictureSelector.create(FeedBackActivity.this).externalPicturePreview(position, selectedMedia);
                break;
            case 2:
                // 预览视频
                PictureSelector.create(FeedBackActivity.this).externalPictureVideo(media.getPath());
                break;
            case 3:
                // 预览音频
                PictureSelector.create(FeedBackActivity.this).externalPictureAudio(media.getPath());
                break;
            default:
                break;
        }
    }

    /**
     * Multi-select picker with camera, preview and compression on and cropping off; the result
     * goes to onActivityResult under request code 188, which must match the case there.
     */
    private void openGallery(int mimeType, int maxSelectNum, List<LocalMedia> selectMedia) {
        PictureSelector.create(FeedBackActivity.this)
                .openGallery(mimeType)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .selectionMedia(selectMedia)// 是否传入已选图片
                .previewEggs(true)
                .minimumCompressSize(1000)// 小于xx kb的图片不压缩
                .recordVideoSecond(60)//视频秒数录制
                .forResult(188);//结果回调onActivityResult code
    }


    /**
     * Builds FeedBackParams from the chosen type, image paths and text, hands them to the
     * presenter, then shows a cancelable loading dialog unless one is already showing.
     */
    private void submitFeedback() {
        FeedBackParams params = new FeedBackParams();
        params.setType(feedbackType);
        List<String> images = new ArrayList<>();
        for (LocalMedia media : selectedMedia) {
            // Compressed images are sent by their compressed path; others by their own path, with
            // a content URI first resolved to a file path through PictureFileUtils.
            if (media.isCompressed()) {
                images.add(media.getCompressPath());
            } else {
                String path = media.getPath();
                if (PictureMimeType.isContent(path)) {
                    path = PictureFileUtils.getPath(FeedBackActivity.this, Uri.parse(path));
                }
                images.add(path);
            }
        }
        // Files are set only when at least one image was chosen, so a text-only submission leaves
        // the files field unset.
        if (images.size() > 0) {
            params.setFiles(images);
        }
        String content = et_feedback.getText().toString();
        params.setContent(content);
        // The request is handed off before the dialog check, so that check decides only whether a
        // new dialog appears.
        presenter.submitFeedback(params);
        if (submitDialog != null && submitDialog.isShowing()) {
            return;

        }
        // The dismiss listener is empty: closing the dialog does not stop the request already
        // passed to the presenter.
        submitDialog = LoadingDialogUtils.showCancelableLoadingDialog(this, "正在提交...", true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }

    /**
     * The response is not inspected; the method shows the success text, closes the dialog and
     * finishes the screen.
     */
    @Override
    public void handleFeedback(CommonResponse response) {
        ToastUtils.show(getResources().getString(R.string.opinion_successful));
        if (submitDialog != null) {
            submitDialog.dismiss();
        }
        finish();
    }

    /**
     * The arguments are ignored and one fixed failure message is shown; the screen stays open with
     * its input, so the user can retry.
     */
    @Override
    public void handleError(boolean isShow, String tag, int status, String msg) {
        ToastUtils.show(getResources().getString(R.string.opinion_failure));
        if (submitDialog != null) {
            submitDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectedMedia and the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The picker received the old list as its preselection, and its result replaces
                // selectedMedia entirely.
                case 188:
                    // 图片、视频、音频选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    if (!selectedMedia.isEmpty()) {
                        for (LocalMedia media : selectedMedia) {
                            // The adapter is refreshed when a returned item is an image;
                            // openGallery asks only for images.
                            if (media.getMimeType() == PictureMimeType.ofImage()) {
                                picAdapter.setMedias(selectedMedia);
                                picAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }
        }

    }

    @Override
    public void setPresenter(FeedBackWrapper.Presenter presenter) {
        this.presenter = (FeedBackPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * One handler for the four bound views, wired through FeedBackActivity_ViewBinding.
     */
    @OnClick({R.id.tv_confirm, R.id.ib_back, R.id.tv_feedback, R.id.tv_complaint})
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.tv_confirm == id) {
            // Empty text blocks the submit with a prompt, even when images are attached.
            if (TextUtils.isEmpty(et_feedback.getText().toString())) {
                ToastUtils.show(getResources().getString(R.string.feedback));
                return;
            }
            hideKeyboard();
            submitFeedback();
        } else if (R.id.ib_back == id) {
            finish();
        } else if (R.id.tv_feedback == id) {
            // Type 1 is feedback and 2 is complaint; the branch swaps bold text, theme colour and
            // rounded background between the two tabs, so only the chosen one looks active.
            feedbackType = 1;
            tvFeedback.setTextColor(themeColor);
            tvFeedback.setTypeface(Typeface.DEFAULT_BOLD);
            tvFeedback.setBackground(ContextCompat.getDrawable(this, R.drawable.radius4_white_bg));
            tvComplaint.setBackground(null);
            tvComplaint.setTypeface(Typeface.DEFAULT);
            tvComplaint.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (R.id.tv_complaint == id) {
            // Mirror of the feedback branch with the two tabs' roles reversed.
            feedbackType = 2;
            tvComplaint.setTextColor(themeColor);
            tvComplaint.setTypeface(Typeface.DEFAULT_BOLD);
            tvComplaint.setBackground(ContextCompat.getDrawable(this, R.drawable.radius4_white_bg));
            tvFeedback.setBackground(null);
            tvFeedback.setTypeface(Typeface.DEFAULT);
            tvFeedback.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // The focused view, usually the text box, supplies the window token; with nothing focused
        // the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
