/*
 * Relays the private letters screen's requests to their logic classes and routes each reply to its
 * own view method. The requests cover uploading a recording, answering questions and messages,
 * editing those answers, and creating a message. Uploads and first answers come back as
 * InputQuestionResponse, while edits and message creation come back as CommonResponse. Every
 * request method only pairs its params with one logic class and calls the inherited request, and
 * errors reach the view unchanged with the logic name.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.AnswerMessageLogic;
import com.dravator.basic.dao.logic.subscribe.AnswerQuestionLogic;
import com.dravator.basic.dao.logic.subscribe.CreateMessageLogic;
import com.dravator.basic.dao.logic.subscribe.EditAnswerMessageLogic;
import com.dravator.basic.dao.logic.subscribe.EditAnswerQuestionLogic;
import com.dravator.basic.dao.logic.subscribe.InputQuestionUploadFileLogic;
import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.AnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.PrivateLettersWrapper;

/**
 * Sends each request of the PrivateLetters screen to its logic and hands the replies to the view.
 */
public class PrivateLettersPresenter extends BasePresenter<PrivateLettersWrapper.View> implements PrivateLettersWrapper.Presenter {

    public PrivateLettersPresenter(Context context, PrivateLettersWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNetworkError, String logic, int code, String msg) {
        mView.handleError(isNetworkError, logic, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T response, P params) {
        // Each of the six logic classes has one branch, and each goes to a different view method.
        // The cast type follows the logic, so a logic and its branch must agree on it.
        if (equalClass(logic, InputQuestionUploadFileLogic.class)) {
            mView.handleRecord((InputQuestionResponse) response);
        } else if (equalClass(logic, EditAnswerQuestionLogic.class)) {
            mView.handleEditAnswerQuestion((CommonResponse) response);
        } else if (equalClass(logic, AnswerQuestionLogic.class)) {
            mView.handleAnswerQuestion((InputQuestionResponse) response);
        } else if (equalClass(logic, EditAnswerMessageLogic.class)) {
            mView.handleEditAnswerMessage((CommonResponse) response);
        } else if (equalClass(logic, AnswerMessageLogic.class)) {
            mView.handleAnswerMessage((InputQuestionResponse) response);
        } else if (equalClass(logic, CreateMessageLogic.class)) {
            mView.handleCreateMessage((CommonResponse) response);
        }
    }

    /**
     * A recording upload goes through InputQuestionUploadFileLogic, and its reply reaches
     * handleRecord.
     */
    @Override
    public void upLoadRecord(InputQuestionUploadFileParams fileParams) {
        request(fileParams, InputQuestionUploadFileLogic.class);
    }

    /**
     * Editing an answer and giving a first answer are separate logics with separate params types,
     * for questions and for messages alike.
     */
    @Override
    public void editAnswerQuestion(EditAnswerQuestionParams editAnswerQuestionParams) {
        request(editAnswerQuestionParams, EditAnswerQuestionLogic.class);
    }

    /**
     * Answers to questions and to messages return InputQuestionResponse, the same type as a
     * recording upload.
     */
    @Override
    public void answerQuestion(AnswerQuestionParams answerQuestionParams) {
        request(answerQuestionParams, AnswerQuestionLogic.class);
    }

    @Override
    public void editAnswerMsg(EditAnswerMessageParams params) {
        request(params, EditAnswerMessageLogic.class);
    }

    @Override
    public void answerMessage(AnswerMessageParams params) {
        request(params, AnswerMessageLogic.class);
    }

    /**
     * Creating a message replies with a CommonResponse, like the two edit logics.
     */
    @Override
    public void createMessage(CreateMessageParams params) {
        request(params, CreateMessageLogic.class);
    }
}
