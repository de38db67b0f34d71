/*
 * Declares the calls between a chat-style message screen and its presenter: the view asks to add a
 * comment, load the message list or load the new-message list, and each answer returns through a
 * View handler. Both list handlers take MessageListResult, so the view can tell a full list from a
 * new-message list only by which handler is called.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.xinhuasdk.di.component.AppComponent;

/**
 * Contract of the RftChatList screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface RftChatListWrapper {
    /**
     * Every request returns void, so any result reaches the screen only through one of the View
     * handlers below.
     */
    interface Presenter extends IBasePresenter {
        void addRTFComment(AddRTFCommandParams addRTFChatParams);
        void requestMessageList(MessageListParams messageListParams);
        void requestNewMessageList(NewMessageListParams params);
    }

    /**
     * IBaseView is typed on this contract's Presenter, which ties the view to this presenter and
     * no other.
     */
    interface View extends IBaseView<Presenter> {
        void handleAddRTFComment(CommonResponse response);
        void handleMessageList(MessageListResult o);
        void handleNewMessageList(MessageListResult o);
        /**
         * setupComponent hands the view an AppComponent. It is the one View member that is not a
         * result handler.
         */
        void setupComponent(AppComponent appComponent);
    }
}
