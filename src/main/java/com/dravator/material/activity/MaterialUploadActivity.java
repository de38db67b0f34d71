/*
 * Lets the user title picked photos or a video, link them to an activity and send them to the
 * server as one material record. initView2 turns the picked media from the intent into the
 * materials list that the adapter shows. myClick starts an upload chain that the presenter drives
 * through the view callbacks: each photo success sends the next photo, while a video first sends a
 * cover image, then the video, then a confirmation call. The chain ends in submitMaterial,
 * handleError or a failed video status, and the shared uploadIndex and loading dialog are reset on
 * the way. A layout listener hides the upload button while the keyboard is up and keeps the
 * focused item scrolled into view.
 */
package com.dravator.material.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.button.MaterialButton;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.common.utils.BitmapUtils;
import com.dravator.basic.common.utils.FileUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.params.material.UploadPictureParams;
import com.dravator.basic.dao.model.params.material.UploadVideoCallbackParams;
import com.dravator.basic.dao.model.params.material.UploadVideoParams;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.basic.dao.model.response.material.PictureBean;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackBean;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;
import com.dravator.basic.dao.presenter.material.MaterialUploadPresenter;
import com.dravator.basic.dao.wrapper.material.MaterialUploadWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.material.R;
import com.dravator.material.adapter.UploadMaterialAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reached through this route path; it expects the picked media in the "material_data" extra of the
 * launching intent.
 */
@Route(path = "/material/MaterialUploadActivity")
public class MaterialUploadActivity extends BaseActivity<MaterialUploadPresenter> implements MaterialUploadWrapper.View {

    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.rv_material)
    RecyclerView recyclerView;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.btn_upload)
    MaterialButton btnUpload;

    private UploadMaterialAdapter adapter;
    /**
     * One entry per picked item, in picking order; the adapter shows this same list, and the
     * upload callbacks write file ids, urls and the cover url into it before it is sent as the
     * attachments.
     */
    private ArrayList<MaterialBean> materials;

    private ArrayList<LocalMedia> mediaList;
    /**
     * Set from the first picked item's MIME type; it decides which upload chain myClick starts and
     * how each callback reads its reply.
     */
    private boolean isPhotoMode;

    /**
     * Index of the material whose picture upload is in flight; it stays 0 for a video and goes
     * back to 0 after an error or after the last photo.
     */
    private int uploadIndex = 0;

    private LinearLayoutManager layoutManager;

    private String activityId = "";
    private String activityName = "";

    /**
     * Request code for the activity chooser; onActivityResult acts only on results that carry it.
     */
    private final int requestCode = 100;

    /**
     * Path of the video cover written by saveBitmapToCache, which onDestroy deletes; it stays
     * empty when no cover was written.
     */
    private String cachedFilePath = "";

    /**
     * selectedPosition is the item that last took focus; the other two are scroll targets armed
     * for the next keyboard-hidden and keyboard-shown layout pass, where -1 means nothing to
     * scroll.
     */
    private int selectedPosition = -1;
    private int hiddenScrollPosition = -1;
    private int shownScrollPosition = -1;

    public MaterialUploadActivity() {
        materials = new ArrayList<>();
    }

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        mediaList = getIntent().getParcelableArrayListExtra("material_data");
        // With no media nothing else is set up: the adapter, layout manager and keyboard listener
        // stay uninitialised.
        if (mediaList == null || mediaList.isEmpty()) {
            return;
        }
        // The first item's type sets the mode for the whole list; a type matching neither leaves
        // isPhotoMode false.
        if (mediaList.get(0).getMimeType() == PictureMimeType.ofImage()) {
            titleTv.setText(getResources().getString(R.string.upload_photo));
            isPhotoMode = true;
        } else if (mediaList.get(0).getMimeType() == PictureMimeType.ofVideo()) {
            titleTv.setText(getResources().getString(R.string.upload_video));
            isPhotoMode = false;
        }
        for (LocalMedia media : mediaList) {
            MaterialBean material = new MaterialBean();
            String path;
            // Photos use the compressed copy, while a video path given as a content URI is
            // resolved to a file path, since later steps build a File from it.
            if (isPhotoMode) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
                if (PictureMimeType.isContent(path)) {
                    path = PictureFileUtils.getPath(this, Uri.parse(path));
                }
            }
            material.setPath(path);
            // Type 1 marks a photo and 2 a video; myClick can turn a video into 3 when its
            // thumbnail is taller than wide.
            material.setType(isPhotoMode ? 1 : 2);
            materials.add(material);
        }
        btnUpload.setBackgroundColor(AppThemeInstance.getInstance().getThemeColorRes());
        initRecyclerView();
        addKeyboardListener();
    }

    private void addKeyboardListener() {
        final View decorView = this.activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // Example: with a 2000 px root view the keyboard counts as shown once the visible
                // frame's bottom sits above 1500.
                int height = decorView.getRootView().getHeight();

                // The soft keyboard counts as shown when it covers more than a quarter of the root view
                if ((height - r.bottom) > height / 4) {
                    if (btnUpload.getVisibility() != View.GONE) {
                        btnUpload.setVisibility(View.GONE);
                    }
                    // Layout passes repeat, so each target scrolls once and then arms the opposite
                    // state: focusing item 3 sets all three to 3, the keyboard opening scrolls to
                    // 3 and arms only the hidden target, and closing it scrolls to 3 again and
                    // re-arms the shown target.
                    if (shownScrollPosition != -1) {
                        layoutManager.scrollToPositionWithOffset(shownScrollPosition, 0);
                        shownScrollPosition = -1;
                        hiddenScrollPosition = selectedPosition;
                    }
                } else {
                    if (btnUpload.getVisibility() != View.VISIBLE) {
                        btnUpload.setVisibility(View.VISIBLE);
                    }
                    if (hiddenScrollPosition != -1) {
                        layoutManager.scrollToPositionWithOffset(hiddenScrollPosition, 0);
                        hiddenScrollPosition = -1;
                        shownScrollPosition = selectedPosition;
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        adapter = new UploadMaterialAdapter(this, materials);
        // Focus in an item arms the scroll targets, and a tap on an item opens its preview.
        adapter.setFocusListener(this::setSelectedPosition);
        adapter.setClickListener(this::previewItem);
        recyclerView.addItemDecoration(new ItemDivider.Builder(this)
                .sizeResId(R.dimen.dimen0_5)
                .colorResId(R.color.color_ee)
                .showLastDivider()
                .build());
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Setting all three together arms a scroll for whichever keyboard state the next layout pass
     * sees.
     */
    private void setSelectedPosition(int position) {
        selectedPosition = position;
        hiddenScrollPosition = position;
        shownScrollPosition = position;
    }

    /**
     * Photos open in PhotoPreviewActivity with the path under "photo_path"; a video goes to the
     * picture library's external player.
     */
    private void previewItem(int position) {
        MaterialBean material = materials.get(position);
        if (isPhotoMode) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("photo_path", material.getPath());
            ARouter.getInstance().build("/material/PhotoPreviewActivity").with(bundle).navigation();
        } else {
            PictureSelector.create(this).externalPictureVideo(material.getPath());
        }
    }

    @OnClick(value = {R.id.btn_upload, R.id.ll_choose_activity, R.id.left_btn})
    public void myClick(View v) {
        if (v.getId() == R.id.btn_upload) {
            if (checkInput()) {
                // Starting again at the first item means a retry after an error resends every
                // photo, not only the ones after the failure.
                uploadIndex = 0;
                // The dialog can't be cancelled, so it stays up until uploadMaterialSuccess,
                // handleError or a failed video status dismisses it.
                LoadingDialogUtils.showLoadingDialogWithText(this, getString(R.string.uploading)).setCancelable(false);
                if (isPhotoMode) {
                    // Only the first photo is sent here; uploadPictureSuccess sends each next one
                    // as the previous one returns.
                    File file = new File(materials.get(0).getPath());
                    UploadPictureParams params = new UploadPictureParams();
                    params.setFile(file);
                    params.setFileName(file.getName());
                    presenter.uploadPicture(params);
                } else {
                    // A video sends its first frame as a cover before the video itself; a
                    // thumbnail of 720 by 1280, taller than wide, marks the item as type 3.
                    Bitmap bitmap = BitmapUtils.getVideoThumbnail(this, materials.get(0).getPath());
                    if (bitmap != null && bitmap.getWidth() < bitmap.getHeight()) {
                        materials.get(0).setType(3);
                    }
                    File file = saveBitmapToCache(bitmap);
                    if (file == null) {
                        // No cover could be made, so the chain goes on to the video upload.
                        uploadPictureSuccess(null);
                        return;
                    }
                    UploadPictureParams params = new UploadPictureParams();
                    params.setFile(file);
                    params.setFileName(file.getName());
                    presenter.uploadPicture(params);
                }
            }
        } else if (v.getId() == R.id.ll_choose_activity) {
            Bundle bundle = new Bundle();
            bundle.putString("ACTIVITY_ID", activityId);
            bundle.putString("ACTIVITY_NAME", activityName);
            // Passes the current choice to the chooser; the result comes back through
            // onActivityResult with request code 100.
            ARouter.getInstance().build("/material/ActivityChooseActivity").with(bundle).navigation(this, requestCode);
        } else if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under "material" in the external cache dir and
     * returns that file, or null when the bitmap is null or the folder can't be created.
     */
    private File saveBitmapToCache(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = null;
        // The name comes from the bitmap's pixel config, for example ARGB_8888.jpg, so covers with
        // the same config share one file and the old one is deleted first.
        String fileName = bitmap.getConfig().name() + ".jpg";
        String filePath = getExternalCacheDir() + File.separator + "material";
        File directory = new File(filePath);
        boolean isExists = directory.exists();
        if (!isExists) {
            isExists = directory.mkdirs();
        }

        if (isExists) {
            file = new File(directory, fileName);
            if (file.exists()) {
                file.delete();
            }
            // Recorded before writing so onDestroy removes the file even if compress throws; the
            // exception is only printed and the file is still returned.
            cachedFilePath = file.getPath();
            try {
                OutputStream outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Blocks the upload until every material has a non-empty title and an activity is linked; the
     * first unmet check shows its toast and stops.
     */
    private boolean checkInput() {
        for (MaterialBean material : materials) {
            if (TextUtils.isEmpty(material.getTitle())) {
                ToastUtils.show(R.string.please_complete_title);
                return false;
            }
        }
        if (TextUtils.isEmpty(activityId)) {
            ToastUtils.show(R.string.please_link_activity);
            return false;
        }
        return true;
    }

    /**
     * Sends the record with the materials list, whose items by now hold the file ids and urls set
     * by the upload callbacks; uploadMaterialSuccess handles the reply.
     */
    private void submitMaterial() {
        UploadMaterialParams params = new UploadMaterialParams();
        params.setActivityId(activityId);
        params.setInfo(etIntroduce.getText().toString().trim());
        params.setSource(getString(R.string.app_name));
        params.setUploaderId(UserInfoManager.getInstance().getUserId());
        params.setUploaderName(UserInfoManager.getInstance().getUserInfo().getUsername());
        params.setAttachs(materials);
        params.setOrgId(AppThemeInstance.getInstance().getSiteId());
        params.setOrgName(AppThemeInstance.getInstance().getSiteInfoName());
        presenter.uploadMaterial(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_upload;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // A missing extra leaves activityId null, which TextUtils.isEmpty treats as empty, so
            // checkInput still asks for an activity.
            if (data == null) return;
            activityId = data.getStringExtra("ACTIVITY_ID");
            activityName = data.getStringExtra("ACTIVITY_NAME");
            tvActivity.setText(activityName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the cached cover is removed; photo files are left in place.
        if (TextUtils.isEmpty(cachedFilePath)) {
            return;
        }
        File file = new File(cachedFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void setPresenter(MaterialUploadWrapper.Presenter presenter) {
        this.presenter = (MaterialUploadPresenter) presenter;
    }

    @Override
    public void handleError(boolean isTokenOut, String requestApi, int status, String error) {
        // Resetting uploadIndex and closing the dialog lets the next tap restart the whole chain
        // from the first item.
        ToastUtils.showText(error);
        uploadIndex = 0;
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
    public void uploadPictureSuccess(UploadPictureResponse uploadPictureResponse) {
        // Example with three photos: the click sends item 0, and the successes move uploadIndex to
        // 1, 2 and 3; 3 equals the size, so it goes back to 0 and submitMaterial runs. A null
        // reply or null data leaves that item without a file id or url, but the chain still goes
        // on.
        if (isPhotoMode) {
            if (uploadPictureResponse != null) {
                PictureBean data = uploadPictureResponse.getData();
                if (data != null) {
                    materials.get(uploadIndex).setFileId(data.getFileId());
                    materials.get(uploadIndex).setUrl(data.getUrl());
                }
            }
            uploadIndex++;
            if (uploadIndex < materials.size()) {
                File file = new File(materials.get(uploadIndex).getPath());
                UploadPictureParams params = new UploadPictureParams();
                params.setFile(file);
                params.setFileName(file.getName());
                presenter.uploadPicture(params);
            } else {
                uploadIndex = 0;
                submitMaterial();
            }
        } else {
            // Stores the cover url, absent when no cover was made, then uploads the first
            // material's file with the current time as its modified date.
            if (uploadPictureResponse != null) {
                PictureBean data = uploadPictureResponse.getData();
                if (data != null) {
                    materials.get(uploadIndex).setCoverUrl(data.getUrl());
                }
            }
            File file = new File(materials.get(0).getPath());
            UploadVideoParams params = new UploadVideoParams();
            params.setFile(file);
            params.setFileName(file.getName());
            params.setLastModifiedDate(String.valueOf(System.currentTimeMillis()));
            params.setFileSize(FileUtils.getFileSize(materials.get(0).getPath()));
            presenter.uploadVideo(params);
        }
    }

    @Override
    public void uploadVideoSuccess(UploadVideoResponse uploadVideoResponse) {
        // Only status 1 goes on to the confirmation call; any other reply ends the chain quietly,
        // with the dialog closed and no toast.
        if (uploadVideoResponse == null || uploadVideoResponse.getData() == null || uploadVideoResponse.getData().getStatus() != 1) {
            uploadIndex = 0;
            LoadingDialogUtils.dismissLoadingDialog();
            return;
        }
        UploadVideoCallbackParams params = new UploadVideoCallbackParams();
        params.setFileKey(uploadVideoResponse.getData().getFileKey());
        presenter.uploadVideoCallback(params);
    }

    @Override
    public void handleVideoCallback(UploadVideoCallbackResponse callbackResponse) {
        // Writes the video's file id and url to item 0, because uploadIndex stays 0 in video mode,
        // and submits even when the reply has no data.
        if (callbackResponse != null) {
            UploadVideoCallbackBean data = callbackResponse.getData();
            if (data != null) {
                materials.get(uploadIndex).setFileId(data.getFileId());
                materials.get(uploadIndex).setUrl(data.getUrl());
            }
        }
        submitMaterial();
    }

    @Override
    public void uploadMaterialSuccess(CommonResponse2 commonResponse2) {
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.show(R.string.upload_success);
        // Returns RESULT_OK so the caller can tell that the upload finished.
        setResult(RESULT_OK);
        finish();
    }
}
