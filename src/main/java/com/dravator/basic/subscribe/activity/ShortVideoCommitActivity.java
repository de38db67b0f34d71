/*
 * Collects a title, description, channel and optional linked event for a recorded short video,
 * then uploads it and creates the item through the presenter, with each step started from the
 * previous callback. On start it reads the video path from the injected bundle, writes a thumbnail
 * JPEG as the cover and decides whether a channel picker is needed. Submitting takes one of three
 * routes: a direct media upload, a cover upload followed by an object-storage upload of the video,
 * or an object-storage upload alone; each route ends in createPaipai. The create response may then
 * lead to publishing and, when an event is linked, a material upload, and the last step dismisses
 * the loading dialog and finishes. Fields such as mediaId, coverId, fileUrl, coverUrl, publishMode
 * and activityId carry state between these asynchronous callbacks.
 */
package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.ConfirmDialog;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.material.UploadShotToActivityLogic;
import com.dravator.basic.dao.logic.record.CreatALPaipaiLogic;
import com.dravator.basic.dao.logic.record.MediaLoadLogic;
import com.dravator.basic.dao.logic.record.MediaUploadFileLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.OSSConfigLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.PaiRefreshEvent;
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent;
import com.dravator.basic.dao.model.params.alrecord.CreatALPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.UploadFileParams;
import com.dravator.basic.dao.model.params.material.UploadMaterialParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.dao.presenter.alrecord.PublishPaipaiPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.OnUploadListener;
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper;
import com.dravator.basic.subscribe.R;

import app.common.AppConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached through ARouter at this path; the caller passes its arguments inside a Bundle under the
 * key "bundle", which the injector writes into the bundle field.
 */
@Route(path = "/subscribe/shortVideoActivity")
public class ShortVideoCommitActivity extends BaseActivity<PublishPaipaiPresenter> implements PublishPaipaiWrapper.View {

    /**
     * Keys read from the injected bundle; COVER_IMAGE_PATH also names the extra that
     * onActivityResult reads back from the cover editor.
     */
    public static final String FILE_PATH = "FILE_PATH";
    public static final String COVER_IMAGE_PATH = "COVER_IMAGE_PATH";

    public static final String FILE_TYPE = "FILE_TYPE";
    /**
     * Extra keys read from the channel picker's result in onActivityResult.
     */
    public static final String MEDIA_ID = "media_id";
    public static final String MEDIA_NAME = "media_name";
    public static final String MEDIA_PUBLISH = "media_isPublishable";
    /**
     * Result code a channel choice must come back with; the channel branch of onActivityResult
     * checks this value instead of RESULT_OK.
     */
    public static final int RESULT_CODE = 10011;
    /**
     * Bundle key of an int source flag; 0, which is also what getInt returns when the key is
     * absent, shows the change-cover button.
     */
    public static final String FILE_SOURCE = "FILE_SOURCE";
    /**
     * Request codes for the channel and event pickers; the cover editor is started with request
     * code 0 instead.
     */
    private final int channelRequestCode = 10010;
    private final int activityRequestCode = 10020;
    @BindView(R.id.tv_change_cover)
    TextView tvChangeCover;
    @BindView(R.id.ll_channel_layout)
    LinearLayout mChannelLayout;
    @BindView(R.id.ll_connect_activity)
    LinearLayout llConnectActivity;
    @BindView(R.id.tv_connect_activity)
    TextView tvConnectActivity;
    @BindView(R.id.tv_select_channel)
    TextView tvSelectChannel;
    @BindView(R.id.ed_file_name)
    EditText edFileName;
    @BindView(R.id.ed_file_desc)
    EditText edFileDesc;
    @BindView(R.id.tv_title_count)
    TextView tvTitleCount;
    @BindView(R.id.tv_desc_count)
    TextView tvDescCount;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(10743)
    CardView mCardView;
    @BindView(R.id.divider_below_media)
    View dividerBelowMedia;
    @BindView(R.id.iv_file_image)
    ImageView ivFileImage;
    /**
     * Filled by ARouter.inject in initView2, so it is null before that call.
     */
    @Autowired(name = "bundle")
    Bundle bundle;

    private String title;
    private String description;

    /**
     * Channel to create under; empty means none is picked yet, which submit refuses only while the
     * channel picker is visible.
     */
    private String mediaId;
    /**
     * Local cover image path; getFile replaces it with the generated thumbnail, a cover editor
     * result replaces it again, and a non-empty value selects the cover-upload route in submit.
     */
    private String coverImagePath = null;
    /**
     * Uploaded video URL kept by createPaipai so uploadToActivity can attach it to the event
     * material.
     */
    private String fileUrl;
    /**
     * Cover reference sent on create: the id returned by the cover upload, or "1" on the
     * media-upload route.
     */
    private String coverId;
    private String filePath;
    /**
     * Cover URL from the create response, reused for the event material.
     */
    private String coverUrl;

    /**
     * Whether the submit button is shown; set from the chosen channel's rule value.
     */
    private boolean publishable = false;
    /**
     * 0 after the save button, 1 after the submit button; picks the loading text and whether
     * handleCreatALPaipai goes on to publish.
     */
    private int publishMode = 0;

    /**
     * Event chosen in the event picker; while empty, the flow ends after create or publish without
     * a material upload.
     */
    private String activityId = "";
    private String activityName = "";

    /**
     * Updates the counters on every edit with the current length over a fixed figure, so 12
     * characters in the title show "(12/50)"; the counters only display the length and do not cut
     * the text.
     */
    private void setupTextWatchers() {
        edFileName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvTitleCount.setText("(" + s.length() + "/50)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edFileDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvDescCount.setText("(" + s.length() + "/300)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the create request from fields filled by submit and by the upload callbacks, so
     * title, description and coverId must be set before this runs; the channel type is 3 on the
     * media-upload route and 1 otherwise.
     */
    private void createPaipai(String resultFileUrl) {
        fileUrl = resultFileUrl;
        if (TextUtils.isEmpty(mediaId)) {
            ToastUtils.showResToast(R.string.choose_main);
        }
        CreatALPaipaiParams params = new CreatALPaipaiParams();
        params.setUsername(UserInfoManager.getInstance().getUserInfo().getUsername());
        params.setMediaId(mediaId);
        params.setTitle(title);
        params.setFileUrl(resultFileUrl);
        params.setChannelType(String.valueOf(SiteFeatureUtils.useMediaUpload() ? 3 : 1));
        params.setDescription(description);
        params.setCover(coverId);
        if (presenter != null) {
            presenter.creatALPaipai(params);
        }
    }

    /**
     * Asks listeners to refresh the user info before closing, but only when the user has a media
     * id of their own.
     */
    private void finishWithRefresh() {
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getMediaId())) {
            RefreshUserInfoEvent event = new RefreshUserInfoEvent();
            event.setUserId(UserInfoManager.getInstance().getUserId());
            EventBus.getDefault().post(event);
        }
        finish();
    }

    /**
     * Needs the bundle injected first; loadVideoCover runs after the paths are read, so its
     * thumbnail path replaces the bundle's cover path whenever a thumbnail can be made.
     */
    private void readArguments() {
        filePath = bundle.getString(FILE_PATH);
        coverImagePath = bundle.getString(COVER_IMAGE_PATH);
        loadVideoCover();
        if (bundle.getInt(FILE_SOURCE) == 0) {
            tvChangeCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Width and height of 0 skip resizing, so the full-screen thumbnail is saved at its decoded
     * size; when no frame can be decoded the bitmap is null, no file is written and the image view
     * is left as it is.
     */
    private void loadVideoCover() {
        File file;
        Bitmap bitmap = getVideoThumbnail(filePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND, 0, 0);
        file = getFile(bitmap);
        if (null != file) {
            ImageLoader.load(ImageLoader.TYPE_ROUND, context, ivFileImage, file);
        }
    }

    /**
     * Validates the form and starts the upload chain; publishMode must be set before the call
     * because it picks the loading text here and the step after create later.
     */
    private void submit() {
        // A missing channel blocks submission only while the picker is shown; with the picker
        // hidden the flow goes on with whatever mediaId holds.
        if (TextUtils.isEmpty(mediaId)) {
            if (mChannelLayout.getVisibility() == View.VISIBLE) {
                ToastUtils.showToast(getString(R.string.string_choose_publisher));
                return;
            }
        }
        if (TextUtils.isEmpty(edFileName.getText())) {
            ToastUtils.showWarning(getString(R.string.input_hint_file_name));
            return;
        }
        title = edFileName.getText().toString().trim();
        description = edFileDesc.getText().toString().trim();
        LoadingDialogUtils.showLoadingDialogWithText(this, publishMode == 0 ? getString(R.string.inputting) : getString(R.string.publishing));
        // Route one sends the whole video to the media service and continues in
        // handleMediaConfigResult.
        if (SiteFeatureUtils.useMediaUpload()) {
            UploadFileParams params = new UploadFileParams();
            File file = new File(filePath);
            params.file = file;
            presenter.mediaUpload(params);
        } else {
            // Route two uploads the cover first; handleMediaUploadFile then stores its id and
            // requests object-storage settings, so the video upload follows the cover.
            if (!TextUtils.isEmpty(coverImagePath)) {
                UploadFileParams params = new UploadFileParams();
                File file = new File(coverImagePath);
                params.file = file;
                presenter.mediaUploadFile(params);
            } else {
                // Route three, with no cover path, requests object-storage settings at once and
                // continues in handleOSSConfigResult.
                presenter.setOSSConfig(filePath, String.valueOf(1));
            }
        }

    }

    /**
     * Counts the user's media whose first PAIPAI service carries a paipaiExamine rule, remembering
     * the last one found, and adds one more when none of the media is owned by the user. For
     * example one owned media with the rule gives 1 and is chosen silently, while a single unowned
     * media with the rule gives 1 + 1 = 2 and shows the picker.
     */
    private void loadMediaChannels() {
        List<MediaIdListBean> mediaList = UserInfoManager.getInstance().getUserInfo().getMediaList();
        if (mediaList.size() > 0) {
            int size = 0;
            boolean isHaveOwner = false;
            String mediaName = "";
            for (int i = 0; i < mediaList.size(); i++) {
                MediaIdListBean mediaIdListBean = mediaList.get(i);
                if (mediaIdListBean.getIsOwner() == 1) {
                    isHaveOwner = true;
                }
                List<MediaServiceBean> serviceList = mediaIdListBean.getServiceList();
                loop:
                for (int j = 0; j < serviceList.size(); j++) {
                    if (TextUtils.equals(serviceList.get(j).getCode(), "PAIPAI")) {
                        List<RuleBean> ruleList = serviceList.get(j).getRule();
                        for (int k = 0; k < ruleList.size(); k++) {
                            RuleBean ruleBean = ruleList.get(k);
                            if (TextUtils.equals(ruleBean.getCode(), "paipaiExamine")) {
                                size++;
                                mediaId = mediaIdListBean.getMediaId();
                                mediaName = mediaIdListBean.getName();
                                // The submit button appears only when this rule value is 0.
                                publishable = ruleBean.getValue() == 0;
                                // Leaves the service loop at the first matching rule, so each
                                // media adds at most one to the count.
                                break loop;
                            }
                        }
                        // only the first PAIPAI service of a media is checked
                        break;
                    }
                }
            }
            if (!isHaveOwner) {
                ++size;
            }
            // More than one candidate clears mediaId so the user must pick; with a count of 0 and
            // an owned media present, the picker is hidden and mediaId keeps its current value.
            if (size > 1) {
                mediaId = "";
                dividerBelowMedia.setVisibility(View.VISIBLE);
                mChannelLayout.setVisibility(View.VISIBLE);
            } else {
                tvSelectChannel.setText(mediaName);
                dividerBelowMedia.setVisibility(View.GONE);
                mChannelLayout.setVisibility(View.GONE);
                updateButtonState();
            }
        } else {
            // With no media at all, falls back to the user's own media id and keeps publishing
            // off.
            dividerBelowMedia.setVisibility(View.GONE);
            mChannelLayout.setVisibility(View.GONE);
            publishable = false;
            mediaId = UserInfoManager.getInstance().getMediaId();
            updateButtonState();
        }
    }

    /**
     * Called once a channel is settled; switches both buttons to the theme's selector backgrounds
     * in the selected state and shows submit only when publishable. Until then the buttons keep
     * the plain backgrounds set in initView2.
     */
    private void updateButtonState() {
        tvSave.setSelected(true);
        tvSubmit.setSelected(true);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            tvSave.setBackgroundResource(R.drawable.next_step_selector);
            tvSubmit.setBackgroundResource(R.drawable.next_step_selector);
        } else {
            tvSave.setBackgroundResource(R.drawable.next_step_selector_red);
            tvSubmit.setBackgroundResource(R.drawable.next_step_selector_red);
        }
        if (publishable) {
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Does not call the superclass, so back never closes the screen directly; only the dialog's
     * positive button finishes, sending the refresh event, while cancel or dismissal keeps the
     * user editing.
     */
    @Override
    public void onBackPressed() {
        ConfirmDialog dialog = new ConfirmDialog(this).builder();
        dialog.setMessage(String.format(getResources().getString(R.string.paipai_exit_edit)))
                .setPositiveButton("确定", (view, msg) -> {
                    finishWithRefresh();
                })
                .setNegativeButton("取消", view -> {
                    //do nothing
                })
                .setCancelable(true);
        dialog.show();

    }

    /**
     * Event linking is offered only when the site config is loaded and its event-material flag is
     * 1.
     */
    private void updateConnectActivityVisibility() {
        PersonalCenterConfig config = AppThemeInstance.getInstance().getPersonalCenterConfig();
        llConnectActivity.setVisibility(config != null && config.getEventMaterial() == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.iv_file_image, R.id.ll_channel_layout, R.id.tv_save, R.id.tv_submit, R.id.tv_change_cover, R.id.ll_connect_activity})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            // The back icon goes through onBackPressed so it shows the same confirmation dialog.
            onBackPressed();
        } else if (i == R.id.tv_change_cover) {
            // Request code 0 routes the cover editor's result to the first branch of
            // onActivityResult.
            ARouter.getInstance().build("/al/CoverEditActivity")
                    .withString("FILE_PATH", filePath)
                    .withString("COVER_IMAGE_PATH", coverImagePath)
                    .withInt("FILE_TYPE", 2)
                    .navigation(this, 0);
        } else if (i == R.id.ll_channel_layout) {
            MediaChooseActivity.startAction(this, channelRequestCode, mediaId);
        } else if (i == R.id.tv_save) {
            // Both buttons share submit and differ only in publishMode.
            publishMode = 0;
            submit();
        } else if (i == R.id.tv_submit) {
            publishMode = 1;
            submit();
        } else if (i == R.id.iv_file_image) {
            //视频预览
            ARouter.getInstance().build("/subscribe/PaiPreviewActivity").withString("videoPath", filePath).withString("coverPath", coverImagePath)
                    .navigation(this);
        } else if (i == R.id.ll_connect_activity) {
            // Sends the current event id and name to the picker, whose result returns under
            // activityRequestCode.
            Bundle bundle = new Bundle();
            bundle.putString("ACTIVITY_ID", activityId);
            bundle.putString("ACTIVITY_NAME", activityName);
            bundle.putBoolean("FROM_PAI", true);
            ARouter.getInstance().build("/material/ActivityChooseActivity").with(bundle).navigation(this, activityRequestCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paipai_commit;
    }

    /**
     * Plain theme backgrounds are set first so updateButtonState, reached from loadMediaChannels,
     * can replace them; injection must come before readArguments, which dereferences the injected
     * bundle.
     */
    @Override
    protected void initView2() {
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            tvSave.setBackgroundResource(R.drawable.btn_blue);
            tvSubmit.setBackgroundResource(R.drawable.btn_blue);
        } else {
            tvSave.setBackgroundResource(R.drawable.btn_red);
            tvSubmit.setBackgroundResource(R.drawable.btn_red);
        }
        //将订阅模块ARouter注入
        ARouter.getInstance().inject(this);
        readArguments();
        updateConnectActivityVisibility();
        setupTextWatchers();
        loadMediaChannels();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a new file in the app files directory, named by
     * the current time in milliseconds, and points coverImagePath at it. The bytes are compressed
     * into memory and then copied in 100 KB chunks, so a 256000-byte image is written as 102400,
     * 102400 and 51200 bytes. A null bitmap returns null; on an I/O error the trace is printed and
     * the File is still returned.
     */
    @Nullable
    public File getFile(Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }
        File file = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();//新建一个字节数组输出流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//将位图压缩到指定的输出流
        coverImagePath = AppConstants.appFilesDir + File.separator + System.currentTimeMillis() + "_temp.jpg";
        file = new File(coverImagePath);
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);//将输入字节流写入到指定的输出流
            InputStream is = new ByteArrayInputStream(bos.toByteArray());//新建一个字节数组输入流
            byte[] buffer = new byte[1024 * 100];//缓冲数组，每次读取100kb
            int len = 0; //读取理论字节长度
            while ((len = is.read(buffer)) != -1) { //循环读取直到读完
                fos.write(buffer, 0, len);//写入数据
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Keeps the presenter the callbacks below call into; anything other than a
     * PublishPaipaiPresenter makes the cast throw.
     */
    @Override
    public void setPresenter(PublishPaipaiWrapper.Presenter presenter) {
        this.presenter = (PublishPaipaiPresenter) presenter;
    }

    /**
     * Posts the points and list-refresh events as soon as the item exists, before any publish or
     * event upload. Publish mode chains to publishPaiPai; save mode finishes here unless an event
     * is linked, in which case uploadToActivity runs and the dialog stays up until
     * handleUploadShot.
     */
    @Override
    public void handleCreatALPaipai(CreatPaipaiResponse response) {
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 14));
        EventBus.getDefault().post(new PaiRefreshEvent());
        coverUrl = response.getCover();
        if (publishMode == 1) {
            PublishPaipaiParams params = new PublishPaipaiParams();
            params.setId(response.getId());
            presenter.publishPaiPai(params);
        } else {
            if (TextUtils.isEmpty(activityId)) {
                LoadingDialogUtils.dismissLoadingDialog();
                ToastUtils.showToast(response._response);
                finishWithRefresh();
            } else {
                uploadToActivity();
            }
        }
    }

    /**
     * Errors are matched by the failing logic's class name: the listed steps show the server
     * message, a cover upload failure shows a fixed retry message, and both close the loading
     * dialog. Failures from any other logic leave the dialog shown.
     */
    @Override
    public void handleError(boolean removeCache, String logic, int errNo, String msg) {
        if (OSSConfigLogic.class.getName().equals(logic) ||
                CreatALPaipaiLogic.class.getName().equals(logic) ||
                PublishPaiPaiLogic.class.getName().equals(logic) ||
                MediaLoadLogic.class.getName().equals(logic) ||
                UploadShotToActivityLogic.class.getName().equals(logic)) {
            ToastUtils.showToast(msg);
            LoadingDialogUtils.dismissLoadingDialog();
        } else if (logic.equals(MediaUploadFileLogic.class.getName())) {
            ToastUtils.showToast("封面图上传失败，请重试");
            LoadingDialogUtils.dismissLoadingDialog();
        }
    }

    /**
     * A null response or missing data stops the chain without closing the loading dialog;
     * otherwise coverId is fixed to "1" and the returned URL is used to create the item.
     */
    @Override
    public void handleMediaConfigResult(MediaUploadResponse response) {
        if (null != response) {
            if (null != response.getData()) {
                coverId = "1";
                createPaipai(response.getData().getUrl());
            }
        }
    }

    /**
     * Stores the uploaded cover's id for createPaipai, then requests object-storage settings for
     * the video by its file name.
     */
    @Override
    public void handleMediaUploadFile(InputFileResponse response) {
        coverId = response.getId();
        presenter.setOSSConfig(new File(filePath).getName(), String.valueOf(1));
    }

    @Override
    public void handleOSSConfigResult(OSSConfigBean config) {
        // Uploads the video under the first object name in the settings and, on success, creates
        // the item with the first file URL from the same settings, so both lists need at least one
        // entry.
        presenter.setUpLoadImg(config, 0, config.getObjectName().get(0), filePath, new OnUploadListener() {
            @Override
            public void onConfigFailure() {
                LoadingDialogUtils.dismissLoadingDialog();
                ToastUtils.showToast("视频上传失败，请重试");
            }

            // Progress is ignored; only the loading dialog shows that work is going on.
            @Override
            public void onProgress(int currentSize, long countSize, long progress) {

            }

            @Override
            public void onSuccess(int uploadType, String objectName, String filePath) {
                // Posted with runOnUiThread so createPaipai and the steps after it run on the UI
                // thread, whichever thread reports the success.
                runOnUiThread(() -> submitUploadedFile(config));
            }

            @Override
            public void onFailure(int uploadType) {
                LoadingDialogUtils.dismissLoadingDialog();
                ToastUtils.showToast("视频上传失败，请重试");
            }

            private void submitUploadedFile(OSSConfigBean config) {
                String resultFileUrl = config.getFileUrl().get(0);
                createPaipai(resultFileUrl);
            }
        }, 1);
    }

    /**
     * Last step after publishing unless an event is linked; then the material upload runs and
     * handleUploadShot finishes.
     */
    @Override
    public void handlePublishPaiPai(CommonResponse response) {
        if (TextUtils.isEmpty(activityId)) {
            LoadingDialogUtils.dismissLoadingDialog();
            ToastUtils.showToast(response._response);
            finishWithRefresh();
        } else {
            uploadToActivity();
        }
    }

    /**
     * Attaches the video to the linked event by combining the title saved by submit, fileUrl from
     * createPaipai and coverUrl from the create response, so it must run only after creation; the
     * description is read again from its field.
     */
    private void uploadToActivity() {
        UploadMaterialParams params = new UploadMaterialParams();
        params.setActivityId(activityId);
        params.setInfo(edFileDesc.getText().toString().trim());
        params.setSource(getString(R.string.app_name));
        params.setUploaderId(UserInfoManager.getInstance().getUserId());
        params.setUploaderName(UserInfoManager.getInstance().getUserInfo().getUsername());
        params.setOrgId(AppThemeInstance.getInstance().getSiteId());
        params.setOrgName(AppThemeInstance.getInstance().getSiteInfoName());
        MaterialBean bean = new MaterialBean();
        bean.setType(3);
        bean.setTitle(title);
        bean.setUrl(fileUrl);
        bean.setCoverUrl(coverUrl);
        params.setAttach(bean);
        presenter.uploadShotToActivity(params);
    }

    /**
     * Final step of the event route: closes the dialog, confirms and leaves the screen.
     */
    @Override
    public void handleUploadShot(CommonResponse2 response) {
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.showResToast(R.string.upload_success);
        finishWithRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // The returned path becomes the cover that submit uploads next.
            coverImagePath = data.getStringExtra(COVER_IMAGE_PATH);
            ImageLoader.load(ImageLoader.TYPE_ROUND, context, ivFileImage, coverImagePath);
        } else if (requestCode == channelRequestCode && resultCode == RESULT_CODE) {
            if (null != data) {
                mediaId = data.getStringExtra(MEDIA_ID);
                tvSelectChannel.setText(data.getStringExtra(MEDIA_NAME));
                // A missing flag defaults to 1, which keeps publishing off and hides the submit
                // button.
                publishable = data.getIntExtra(MEDIA_PUBLISH, 1) == 0;
                updateButtonState();
            }
        } else if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String actName = data.getStringExtra("ACTIVITY_NAME");
                tvConnectActivity.setText(actName);
                activityId = data.getStringExtra("ACTIVITY_ID");
            }
        }
    }

    /**
     * Decodes a frame of the given thumbnail kind from the video and, only when both width and
     * height are positive, scales and crops it to that size, recycling the decoded bitmap;
     * otherwise the frame is returned as decoded and may be null.
     */
    public static Bitmap getVideoThumbnail(String filePath, int kind, int width, int height) {
        Bitmap srcBitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        if (width > 0 && height > 0) {
            srcBitmap = ThumbnailUtils.extractThumbnail(srcBitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return srcBitmap;
    }
}
