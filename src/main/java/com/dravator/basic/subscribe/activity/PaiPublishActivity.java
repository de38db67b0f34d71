/*
 * Shows a recorded short video passed in the launch intent and publishes it through the presenter.
 * initView2 reads a NewsItemBean parcelable from the intent and fills the title, description and
 * cover image from its MediaBean. Tapping save sends the media id to presenter.publishPaiPai while
 * a loading dialog shows. The result comes back through handlePublishPaiPai on success or
 * handleError on failure. Tapping the cover opens the preview route with the video and cover
 * paths. newsItem, coverPath and videoPath are set during setup and read by the click handler;
 * without the extra they stay null and save does nothing.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.model.events.PublishSuccessEvent;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.presenter.alrecord.PublishPaipaiPresenter;
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper;
import com.dravator.basic.subscribe.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as an ARouter destination under this path. The screen only has content when the
 * NewsItemBean extra is supplied.
 */
@Route(path = "/subscribe/PaiPublishActivity")
public class PaiPublishActivity extends BaseActivity<PublishPaipaiPresenter> implements PublishPaipaiWrapper.View {
    /**
     * Intent extra key for the NewsItemBean parcelable. Without this extra, the fields stay empty
     * and save is ignored.
     */
    private static final String EXTRA_TAG = "PaiPublishActivity_tag";
    @BindView(R.id.tv_pus_content)
    TextView tvPusContent;
    @BindView(R.id.iv_pus_cover)
    ImageView ivPusCover;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.tv_pus_title)
    TextView tvPusTitle;

    /**
     * Set only from the intent extra. A null value means there is nothing to publish.
     */
    private NewsItemBean newsItem;
    private String coverPath, videoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pai_publish;
    }

    @Override
    protected void initView2() {
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_uploading));
        Intent intent = getIntent();
        if (null != intent) {
            // Returning early leaves newsItem null, and onViewClicked checks for that before
            // publishing.
            if (null == intent.getParcelableExtra(EXTRA_TAG)) {
                return;
            }
            newsItem = intent.getParcelableExtra(EXTRA_TAG);
            // getMediaBean() is dereferenced without a check, so the parcel must carry a media
            // bean.
            MediaBean mediaBean = newsItem.getMediaBean();
            // The small cover is used when it is non-empty, otherwise the full cover. For example,
            // if getCoverImg_s() is "", getCoverImg() is used. The same choice is repeated for the
            // image loaded below.
            coverPath = TextUtils.isEmpty(mediaBean.getCoverImg_s()) ? mediaBean.getCoverImg() : mediaBean.getCoverImg_s();
            videoPath = mediaBean.getPlayUrl();
            tvPusTitle.setText(mediaBean.getTitle());

            // Shows the loading mipmap as a placeholder while the cover image loads into
            // ivPusCover.
            ImageLoader.loadImage(0, ivPusCover.getContext(), ivPusCover, TextUtils.isEmpty(mediaBean.getCoverImg_s()) ? mediaBean.getCoverImg() : mediaBean.getCoverImg_s(), R.mipmap.ic_short_video_loading);
            tvPusContent.setText(mediaBean.getDescription());


        }

    }

    @Override
    public void handleError(boolean isResponseError, String wrapper, int retCode, String retMsg) {
        // Only failures reported by the publish logic show a toast and dismiss the loading dialog.
        // Errors from any other wrapper name are ignored here.
        if (PublishPaiPaiLogic.class.getName().equals(wrapper)) {
            ToastUtils.showMessage(retMsg);
            LoadingDialogUtils.dismissLoadingDialog();
        }
    }

    @OnClick({R.id.left_btn, R.id.tv_save,R.id.iv_pus_cover})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        }  else if (R.id.tv_save == id) {
            // No extra was received, so no dialog is shown and no request is sent.
            if (null == newsItem) {
                return;
            }
            LoadingDialogUtils.showLoadingDialogWithText(PaiPublishActivity.this, getString(R.string.publishing));
            PublishPaipaiParams publishPaipaiParams = new PublishPaipaiParams();
            // The publish request carries only the media id.
            publishPaipaiParams.setId(newsItem.getMediaBean().getId());
            presenter.publishPaiPai(publishPaipaiParams);
        } else if (R.id.iv_pus_cover == id) {
            // Passes the paths as the string extras "videoPath" and "coverPath". Both are null if
            // the intent carried no item.
            ARouter.getInstance().build("/subscribe/PaiPreviewActivity")
                    .withString("videoPath", videoPath)
                    .withString("coverPath", coverPath)
                    .navigation(PaiPublishActivity.this);
        }
    }

    /**
     * Left empty; the click handler uses the presenter field inherited from BaseActivity.
     */
    @Override
    public void setPresenter(PublishPaipaiWrapper.Presenter presenter) {

    }

    /**
     * This and the following wrapper callbacks do nothing on this screen. Only the publish result
     * is handled.
     */
    @Override
    public void handleCreatALPaipai(CreatPaipaiResponse response) {

    }

    @Override
    public void handleUploadShot(CommonResponse2 response) {

    }

    @Override
    public void handleMediaConfigResult(MediaUploadResponse mediaUploadResponse) {

    }

    @Override
    public void handleMediaUploadFile(InputFileResponse response) {

    }

    @Override
    public void handleOSSConfigResult(OSSConfigBean ossConfigBean) {

    }

    @Override
    public void handlePublishPaiPai(CommonResponse response) {
        // This runs only after save started a request, and save requires a non-null newsItem. It
        // closes the dialog opened on save, toasts the server's message, and posts
        // PublishSuccessEvent with the media id so EventBus subscribers can react. Then the screen
        // closes.
        LoadingDialogUtils.dismissLoadingDialog();
        ToastUtils.showMessage(response._response);
        EventBus.getDefault().post(new PublishSuccessEvent(newsItem.getMediaBean().getId()));
        finish();
    }

}
