/*
 * Uploads a recorded file and creates a question, each through its own logic class. The
 * InputQuestionResponse from each goes to a separate view callback. Errors are forwarded
 * unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.CreateQuestionLogic;
import com.dravator.basic.dao.logic.subscribe.InputQuestionUploadFileLogic;
import com.dravator.basic.dao.model.params.subscribe.CreateQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.CreateQuestionWrapper;

/**
 * Sends the requests of the ask-a-question screen to their logic and hands the replies to the view.
 */
public class CreateQuestionPresenter extends BasePresenter<CreateQuestionWrapper.View> implements CreateQuestionWrapper.Presenter {

    public CreateQuestionPresenter(Context context, CreateQuestionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Both replies have the InputQuestionResponse type, so the logic name alone sends an
        // upload reply to handleRecord and a create reply to handleCreateQuestion.
        if (equalClass(logic, InputQuestionUploadFileLogic.class)) {
            mView.handleRecord((InputQuestionResponse) response);
        } else if (equalClass(logic, CreateQuestionLogic.class)) {
            mView.handleCreateQuestion((InputQuestionResponse) response);
        }
    }

    @Override
    public void upLoadRecord(InputQuestionUploadFileParams fileParams) {
        // The upload and the create are independent requests here, so any order between them, such
        // as uploading before creating, is left to the caller.
        request(fileParams, InputQuestionUploadFileLogic.class);
    }

    @Override
    public void createQuestion(CreateQuestionParams params) {
        // The CreateQuestionParams go to request() as given; nothing here reads the upload reply
        // into them.
        request(params, CreateQuestionLogic.class);
    }
}
