/*
 * Loads shop goods for the live-shop view from three sources: a static JSON file per source ID, an
 * anchor list and a customer list, each through its own logic. All three success replies are cast
 * to ShopListResponse and go to the same view method, handleShopList. The view cannot tell from
 * that call which of the three requests answered, so it should not rely on the order of
 * overlapping calls. Errors pass through unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.ApiConstants;
import com.dravator.basic.dao.logic.allive.ShopAnchorLogic;
import com.dravator.basic.dao.logic.allive.ShopCustomerLogic;
import com.dravator.basic.dao.logic.allive.ShopListLogic;
import com.dravator.basic.dao.model.params.allive.LiveShopListParams;
import com.dravator.basic.dao.model.params.allive.ShopJsonParams;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALLiveShopWrapper;

/**
 * Sends each request of the ALLiveShop screen to its logic and hands the replies to the view.
 */
public class ALLiveShopPresenter extends BasePresenter<ALLiveShopWrapper.View> implements ALLiveShopWrapper.Presenter {

    public ALLiveShopPresenter(Context context, ALLiveShopWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        // A failure from any of the three shop logics arrives here, told apart only by the logic
        // name.
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Each branch does the same thing; the separate checks only limit the cast to these three
        // logics.
        if (equalClass(logic, ShopListLogic.class)) {
            mView.handleShopList((ShopListResponse) response);
        } else if (equalClass(logic, ShopAnchorLogic.class)) {
            mView.handleShopList((ShopListResponse) response);
        } else if (equalClass(logic, ShopCustomerLogic.class)) {
            mView.handleShopList((ShopListResponse) response);
        }
    }

    @Override
    public void getShopList(String sourceId) {
        // The goods of one source are a static JSON file named after it.
        ShopJsonParams requestParams = new ShopJsonParams();
        // For example, a sourceId of 42 gives MEDIA_BASE_URL + "json/goods/42.json"; a null
        // sourceId becomes the text "null" in the URL, because of Java string concatenation.
        requestParams.setJsonUrl(ApiConstants.MEDIA_BASE_URL + "json/goods/" + sourceId + ".json");
        request(requestParams, ShopListLogic.class);
    }

    @Override
    public void getAnchorShopList(LiveShopListParams listParams) {
        // The anchor and customer lists take the caller's params unchanged and differ only in the
        // logic they use.
        request(listParams, ShopAnchorLogic.class);
    }

    @Override
    public void getCustomerShopList(LiveShopListParams listParams) {
        request(listParams, ShopCustomerLogic.class);
    }
}
