/*
 * Fetches the list of other sites. invokeLogic queues a CallbackTask bound to defaultCallBack, and
 * call() passes requestParam to ContentDataManager.getOtherSite, expecting an OtherSiteResult.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;

/**
 * 获取其他站点列表
 *
 */
public class OtherSiteLogic extends BaseLogic {

    /**
     * This is cast after BaseLogic's constructor returns, and the anonymous task reads the field
     * when it runs. A mismatched params class fails construction.
     */
    private OtherSiteParams requestParam = (OtherSiteParams) getCommonParams();

    protected OtherSiteLogic(Context context, Messenger messenger, Bundle params) {
        super(context, messenger, params);
    }

    public OtherSiteLogic(Context context, RemoteCallbackList callbacks, Bundle params) {
        super(context, callbacks, params);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallbackTask<OtherSiteResult>(defaultCallBack) {

            @Override
            public Object call() {
                // The manager is obtained from context each time call() runs, and the result is
                // returned as a plain Object.
                return ContentDataManager.getInstance(context).getOtherSite(requestParam);
            }
        });

    }
}
