/*
 * Sets up a paged push-message list: getPushList(pageIndex) asks for one page, and the view gets
 * it through showPushMessageList along with a haveChangeData flag, then hideLoading.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.xinhuasdk.mvp.BasePresenter2;

import java.util.List;

/**
 * 推送消息
 */
public interface PushMessageWrapper {
    interface View extends IBaseView<Presenter> {
        void showPushMessageList(List<PushMsgChildEntity> list, boolean haveChangeData);

        void hideLoading();

    }

    interface Presenter extends BasePresenter2 {
        void getPushList(int pageIndex);
    }
}
