/*
 * Queries the reward gift rank: the params cast from the common params at construction are passed
 * to queryRewardGiftRank on the download manager, inside a CallbackTask bound to defaultCallBack
 * and started by fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.CallbackTask;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.params.allive.RewardGiftRankParams;
import com.dravator.basic.dao.model.response.allive.RewardGiftRankResponse;

public class RewardGiftRankLogic extends BaseLogic {

    private RewardGiftRankParams params = (RewardGiftRankParams) getCommonParams();

    protected RewardGiftRankLogic(Context context, Messenger replyTo, Bundle param) {
        super(context, replyTo, param);
    }

    public RewardGiftRankLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle param) {
        super(context, remoteCallbackList, param);
    }

    @Override
    public void invokeLogic() {
        // The type argument only names RewardGiftRankResponse as the expected result; call()
        // returns Object, so nothing at compile time checks what queryRewardGiftRank actually
        // returns.
        fireConcurrenceTask(new CallbackTask<RewardGiftRankResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return ContentDataManager.getInstance(context).getDownloadManager()
                        .queryRewardGiftRank(params);
            }
        });
    }

}
