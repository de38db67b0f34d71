/*
 * Raises the praise count of a news item: the Bundle's parameters are cast to AddPraiseCountParams
 * when the logic is built. invokeLogic submits a CallbackTask whose call sends them to
 * ContentDataManager.addPraiseCount, typed for a CommonResponse.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.AddPraiseCountParams;

/**
 * 添加新闻点赞次数
 */
public class AddPraiseCountLogic extends BaseLogic {
    /**
     * Package-private, unlike the private params of most sibling classes, so other classes in this
     * package can read or replace it before invokeLogic runs.
     */
    AddPraiseCountParams params;

    protected AddPraiseCountLogic(Context context, Messenger resultMessenger,
            Bundle data) {
        super(context, resultMessenger, data);
        params = (AddPraiseCountParams) getCommonParams();
    }

    public AddPraiseCountLogic(Context context,
            RemoteCallbackList callBackList, Bundle data) {
        super(context, callBackList, data);
        params = (AddPraiseCountParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).addPraiseCount(
                        params);
            }
        });
    }

}
