/*
 * Asks the interaction manager to open an app. The constructors take an OpenAppParams parcelable
 * from the extras. invokeLogic wraps the openApp call in a CallbackTask built with
 * defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.main.OpenAppParams;

public class OpenAppLogic extends BaseLogic {

    private OpenAppParams params;

    protected OpenAppLogic(Context context, Messenger mMessenger, Bundle extra) {
        super(context, mMessenger, extra);
        // Uses getParcelable on logic_param_key, as FirstInstallationLogic does, rather than
        // getCommonParams. An absent key gives null.
        params = extra.getParcelable("logic_param_key");
    }

    public OpenAppLogic(Context context, RemoteCallbackList remoteCallList, Bundle extra) {
        super(context, remoteCallList, extra);
        params = extra.getParcelable("logic_param_key");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The CommonResponse type argument names the expected result, but call returns
                // Object, so the compiler does not check what openApp returns.
                return ContentDataManager.getInstance(context).getInteractionManager().openApp(params);
            }

        });
    }
}
