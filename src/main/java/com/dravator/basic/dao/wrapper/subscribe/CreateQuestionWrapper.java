/*
 * Both answers arrive as InputQuestionResponse. The view can tell an upload result from a creation
 * result only by which handler is called, handleRecord or handleCreateQuestion.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.CreateQuestionParams;
import com.dravator.basic.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Contract of the ask-a-question screen: upload the voice recording, then create the question.
 */
public interface CreateQuestionWrapper {
    /**
     * Nothing in this interface enforces calling upLoadRecord before createQuestion. The order is
     * left to the caller.
     */
    interface Presenter extends IBasePresenter {
        void upLoadRecord(InputQuestionUploadFileParams fileParams);
        void createQuestion(CreateQuestionParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleRecord(InputQuestionResponse response);
        void handleCreateQuestion(InputQuestionResponse response);
    }
}
