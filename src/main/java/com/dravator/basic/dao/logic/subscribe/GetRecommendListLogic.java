package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * Runs FollowManager.getRecommendListData with the request params in the logic service and replies
 * with its CommonResponse.
 */
public class GetRecommendListLogic extends BaseLogic {

    private GetRelatedRecomListParams params = (GetRelatedRecomListParams) getCommonParams();

    protected GetRecommendListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public GetRecommendListLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getFollowManager().getRecommendListData(params);
            }
        });
    }
}
