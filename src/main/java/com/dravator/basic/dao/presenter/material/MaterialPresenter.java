/*
 * Loads the material list: requestMaterialList hands its params to GetMaterialListLogic through
 * request, and the successful reply returns through handleSuccessReply as a MaterialListResponse
 * for the view's handleList.
 */
package com.dravator.basic.dao.presenter.material;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.dao.logic.material.GetMaterialListLogic;
import com.dravator.basic.dao.model.params.material.MaterialListParams;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.material.MaterialWrapper;

/**
 * Sends each request of the Material screen to its logic and hands the replies to the view.
 */
public class MaterialPresenter extends BasePresenter<MaterialWrapper.View> implements MaterialWrapper.Presenter {

    public MaterialPresenter(Context context, MaterialWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // Errors reach the view unchanged.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    /**
     * Bound to BaseResponse2 rather than BaseResponse; the material reply handled here is cast
     * from that bound.
     */
    @Override
    protected <T extends BaseResponse2, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Only GetMaterialListLogic replies are forwarded; others are ignored, and the cast
        // expects a MaterialListResponse.
        if (equalClass(logic, GetMaterialListLogic.class)) {
            mView.handleList((MaterialListResponse) response);
        }
    }

    @Override
    public void requestMaterialList(MaterialListParams params) {
        request(params, GetMaterialListLogic.class);
    }
}
