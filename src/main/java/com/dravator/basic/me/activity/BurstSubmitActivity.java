/*
 * Collects a tip's text fields plus up to nine pictures and one video, then sends them in one
 * request through the presenter. Picker results arrive in onActivityResult and replace either the
 * picture list or the single video. submit turns each media item into a local file path, starts
 * the request and shows a loading dialog. The presenter's callbacks close that dialog: success
 * sets RESULT_OK and finishes, while an error shows the message and keeps the form.
 */
package com.dravator.basic.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.adapter.FullyGridLayoutManager;
import com.dravator.basic.core.adapter.PictureSelectAdapter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.presenter.burst.BurstSubmitPresenter;
import com.dravator.basic.dao.wrapper.burst.BurstSubmitWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityBurstSubmitBinding;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即反馈: a news tip (title, what happened, phone) with pictures or a video, sent through
 * BurstSubmitPresenter. A sent tip ends the screen with RESULT_OK, so the tip list reloads.
 */
@Route(path = "/me/BurstSubmitActivity")
public class BurstSubmitActivity extends BaseTitleActivity<ActivityBurstSubmitBinding> implements BurstSubmitWrapper.View {

    /**
     * Request codes that tell picture results and video results apart in onActivityResult.
     */
    private static final int REQUEST_IMAGES = 188;
    private static final int REQUEST_VIDEO = 189;
    /**
     * Upper limit on pictures, shared by the picker and the grid adapter.
     */
    private static final int maxPicCount = 9;

    private BurstSubmitPresenter submitPresenter;
    private PictureSelectAdapter picAdapter;
    /**
     * Shown by the grid and passed to the picker as its pre-selection, so reopening the picker
     * edits the current choice.
     */
    private List<LocalMedia> selectedImages = new ArrayList<>();
    /**
     * Null while no video is chosen; the video frame is hidden then.
     */
    private LocalMedia selectedVideo;
    private Dialog submitDialog;

    @Override
    protected String getTitleName() {
        return getString(R.string.me_burst_submit);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        submitPresenter = new BurstSubmitPresenter(this, this);
        titleBar.setLeftBtn(0, R.drawable.ic_back_black, v -> finish());
        titleBar.setRightBtn(R.string.string_submit, 0, v -> submit());
        binding.recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3, FullyGridLayoutManager.VERTICAL, false));
        // The adapter's callback opens the same picture picker as the picture button.
        picAdapter = new PictureSelectAdapter(this, () -> openGallery(PictureMimeType.ofImage(), maxPicCount, REQUEST_IMAGES));
        picAdapter.setMedias(selectedImages);
        picAdapter.setMaxCount(maxPicCount);
        binding.recyclerView.setAdapter(picAdapter);
        binding.btnImg.setOnClickListener(v -> openGallery(PictureMimeType.ofImage(), maxPicCount, REQUEST_IMAGES));
        // Videos are picked one at a time, and a new pick replaces the previous one.
        binding.btnVideo.setOnClickListener(v -> openGallery(PictureMimeType.ofVideo(), 1, REQUEST_VIDEO));
        binding.ivDelVideo.setOnClickListener(v -> showVideo(null));
        binding.clearTitle.setOnClickListener(v -> binding.etTitle.setText(""));
        binding.clearPhone.setOnClickListener(v -> binding.etPhone.setText(""));
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the content's character count as it is typed.
                binding.tvLength.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Hides the video frame at start, since no video is chosen yet.
        showVideo(null);
    }

    private void openGallery(int mimeType, int maxSelectNum, int requestCode) {
        // Uses single mode (1) when only one item is allowed and multiple mode (2) otherwise. Only
        // pictures are compressed and pre-selected.
        PictureSelector.create(this)
                .openGallery(mimeType)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .selectionMode(maxSelectNum > 1 ? 2 : 1)
                .isCamera(true)
                .compress(mimeType == PictureMimeType.ofImage())
                .selectionMedia(mimeType == PictureMimeType.ofImage() ? selectedImages : null)
                .forResult(requestCode);
    }

    private void showVideo(LocalMedia video) {
        selectedVideo = video;
        binding.rlVideoLayout.setVisibility(video == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Prefers the compressed copy. Otherwise a content URI is resolved to a file path, and a plain
     * path is returned unchanged.
     */
    private String pathOf(LocalMedia media) {
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        String path = media.getPath();
        return PictureMimeType.isContent(path) ? PictureFileUtils.getPath(this, Uri.parse(path)) : path;
    }

    private void submit() {
        String content = binding.etContent.getText().toString();
        // Only the content is required; title and phone may be empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.me_burst_content_hint));
            return;
        }
        UploadBurstInfoParams params = new UploadBurstInfoParams();
        params.setTitle(binding.etTitle.getText().toString());
        params.setContent(content);
        params.setPhone(binding.etPhone.getText().toString());
        List<String> files = new ArrayList<>();
        // Pictures go first, then the video, all in one file list.
        for (LocalMedia media : selectedImages) {
            files.add(pathOf(media));
        }
        if (selectedVideo != null) {
            files.add(pathOf(selectedVideo));
        }
        params.setFiles(files);
        submitPresenter.submitBurst(params);
        // The dialog's cancel callback does nothing, so cancelling only closes the dialog.
        submitDialog = LoadingDialogUtils.showCancelableLoadingDialog(this, "正在提交...", true, dialog -> {
        });
    }

    @Override
    public void handleSubmitBurstResult(CommonResponse arg) {
        // Both outcomes close the loading dialog first.
        dismissDialog();
        ToastUtils.show(getString(R.string.submit_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handleError(boolean isShow, String tag, int status, String msg) {
        // The form stays filled in, so the user can send it again.
        dismissDialog();
        ToastUtils.show(msg);
    }

    private void dismissDialog() {
        // Null when submit has not run yet.
        if (submitDialog != null) {
            submitDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current choice unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if (requestCode == REQUEST_IMAGES) {
            // Replaces the list rather than adding to it, because the picker opened with the
            // previous choice already selected.
            selectedImages = result;
            picAdapter.setMedias(selectedImages);
            picAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_VIDEO && !result.isEmpty()) {
            showVideo(result.get(0));
        }
    }

    @Override
    public void setPresenter(BurstSubmitWrapper.Presenter presenter) {
        // Takes the presenter handed over through the wrapper contract, which must be a
        // BurstSubmitPresenter.
        submitPresenter = (BurstSubmitPresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitPresenter != null) {
            // The null check covers a destroy that happens before initWidget has created the
            // presenter.
            submitPresenter.destroy();
        }
    }
}
