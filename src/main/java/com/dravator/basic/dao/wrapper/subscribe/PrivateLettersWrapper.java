/*
 * Declares the calls for a private-letter screen: uploading a recording, answering a question or a
 * message, editing either answer, and creating a message. Answering and uploading return
 * InputQuestionResponse, while editing and creating return CommonResponse, so the handlers split
 * along those two types.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.AnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.AnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerMessageParams;
import com.dravator.basic.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the PrivateLetters screen: what its view asks the presenter for and the results the
 * presenter hands back.
 */
public interface PrivateLettersWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * The upload answers through handleRecord with InputQuestionResponse, the same type the
         * two answer calls use.
         */
        void upLoadRecord(InputQuestionUploadFileParams fileParams);
        /**
         * Questions and messages each get a plain answer call and a separate edit call. Each call
         * has its own params class, so the two cannot be swapped by accident.
         */
        void editAnswerQuestion(EditAnswerQuestionParams editAnswerQuestionParams);
        void answerQuestion(AnswerQuestionParams answerQuestionParams);
        void editAnswerMsg(EditAnswerMessageParams params);
        void answerMessage(AnswerMessageParams params);
        void createMessage(CreateMessageParams params);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * handleAnswerQuestion, handleAnswerMessage and handleRecord share InputQuestionResponse.
         * Which handler runs is the only sign of which request it belongs to.
         */
        void handleAnswerQuestion(InputQuestionResponse baseResponse);
        void handleAnswerMessage(InputQuestionResponse msg);
        void handleCreateMessage(CommonResponse msg);
        void handleEditAnswerMessage(CommonResponse msg);
        void handleEditAnswerQuestion(CommonResponse baseResponse);
        void handleRecord(InputQuestionResponse baseResponse);
    }
}
