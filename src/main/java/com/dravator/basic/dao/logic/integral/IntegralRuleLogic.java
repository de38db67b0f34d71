/*
 * Requests integral rule data in two steps. Construction casts the common parameters to
 * IntegralRuleParams and stores them. Then invokeLogic queues a CallbackTask whose call() passes
 * them to the interaction manager's getIntegralRule. Either constructor sets ruleParams the same
 * way.
 */
package com.dravator.basic.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.user.IntegralRuleParams;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;

public class IntegralRuleLogic extends BaseLogic {

    /**
     * Assigned in both constructors before invokeLogic can be called, and read later by the
     * anonymous task through the enclosing instance.
     */
    private IntegralRuleParams ruleParams;

    protected IntegralRuleLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
        ruleParams = (IntegralRuleParams) getCommonParams();

    }

    public IntegralRuleLogic(Context context, RemoteCallbackList defaultCallBack, Bundle bundle) {
        super(context, defaultCallBack, bundle);
        ruleParams = (IntegralRuleParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallbackTask<IntegralRuleResponse>(defaultCallBack) {
            @Override
            public Object call() {
                ContentDataManager dataManager = ContentDataManager.getInstance(context);
                return dataManager.getInteractionManager().getIntegralRule(ruleParams);
            }
        });
    }
}
