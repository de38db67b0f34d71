/*
 * Publishes a community post with images. setSelectMedia opens the image picker for the view's
 * activity. setUpLoadDialog shows a loading dialog over this presenter's context.
 * setCommunityPublicData sends the post to CommunityUploadfoLogic, and a success reply first
 * dismisses the dialog and then hands the CommonResponse to the view. Nothing here forces that
 * order of calls; the view chooses when to show the dialog.
 */
package com.dravator.basic.dao.presenter.community;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.dao.logic.community.CommunityUploadfoLogic;
import com.dravator.basic.dao.model.params.community.NeighborPublicParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunityPublicWrapper;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;

/**
 * Sends each request of the CommunityPublic screen to its logic and hands the replies to the view.
 */
public class CommunityPublicPresenter extends BasePresenter<CommunityPublicWrapper.View> implements CommunityPublicWrapper.Presenter {

    public CommunityPublicPresenter(Context context, CommunityPublicWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Failures go to the view as they are.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        if (equalClass(logic, CommunityUploadfoLogic.class)) {
            // The dialog is closed before the view handles the result, so whatever the view does
            // next runs without it.
            dismissDialog();
            mView.handleSubmitBurstResult((CommonResponse) response);
        }
    }

    @Override
    public void setSelectMedia(Activity arg0, int selectMax) {
        // Up to selectMax compressed pictures; the view reads them in onActivityResult under 188.
        PictureSelector.create(arg0)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(selectMax)
                .selectionMode(2)
                .isCamera(true)
                .compress(true)
                .forResult(188);
    }

    @Override
    public void dismissDialog() {
        // The dialog is closed through the static utility; this presenter keeps no reference to
        // it.
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
    public void setUpLoadDialog() {
        // the loading dialog over the screen (the presenter's context) until the upload answers
        LoadingDialogUtils.showLoadingDialog((Activity) context);
    }

    @Override
    public void setCommunityPublicData(NeighborPublicParams publicParams) {
        // The post's fields come from the params exactly as the view filled them.
        request(publicParams, CommunityUploadfoLogic.class);
    }
}
