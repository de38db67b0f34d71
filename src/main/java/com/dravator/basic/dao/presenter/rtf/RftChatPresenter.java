/*
 * Drives the RTF chat list: it adds a comment, loads the message list and loads new messages, each
 * through its own logic class with its own params type. The comment reply comes back as a
 * CommonResponse, while both message loads reply with a MessageListResult. Because those two share
 * a type, the logic name decides whether handleMessageList or handleNewMessageList runs. Errors go
 * to the view unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.rtf.AddRTFCommentLogic;
import com.dravator.basic.dao.logic.rtf.RequestMessageListLogic;
import com.dravator.basic.dao.logic.rtf.RequestNewMessageListLogic;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftChatListWrapper;

/**
 * Sends each request of the RftChatList screen to its logic and hands the replies to the view.
 */
public class RftChatPresenter extends BasePresenter<RftChatListWrapper.View> implements RftChatListWrapper.Presenter {

    public RftChatPresenter(Context context, RftChatListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Matched in order by logic name; a name matching none of the three is ignored, and each
        // cast assumes its logic returns the type shown.
        if (equalClass(logic, AddRTFCommentLogic.class)) {
            mView.handleAddRTFComment((CommonResponse) response);
        } else if (equalClass(logic, RequestMessageListLogic.class)) {
            mView.handleMessageList((MessageListResult) response);
        } else if (equalClass(logic, RequestNewMessageListLogic.class)) {
            mView.handleNewMessageList((MessageListResult) response);
        }
    }

    @Override
    public void addRTFComment(AddRTFCommandParams addRTFChatParams) {
        request(addRTFChatParams, AddRTFCommentLogic.class);
    }

    @Override
    public void requestMessageList(MessageListParams messageListParams) {
        request(messageListParams, RequestMessageListLogic.class);
    }

    @Override
    public void requestNewMessageList(NewMessageListParams params) {
        // New message loads take NewMessageListParams, not MessageListParams, so the two list
        // requests cannot be mixed up at the call site.
        request(params, RequestNewMessageListLogic.class);
    }
}
