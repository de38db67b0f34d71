/*
 * Plain bean for commenting on or rating a question. It carries the main question and case ids,
 * the comment text and a satisfaction status, each read and written through a getter and setter.
 */
package com.dravator.basic.dao.model.params.priralor;

/**
 * Comment on, or evaluation of, a question (JSON body)
 */
public class PriraLorAddCommentParam {

    private String mainQuestionId;
    private String caseId;
    private String content;
    /**
     * An int, so it reads 0 until setSatisfiedStatus is called, never null.
     */
    private int satisfiedStatus;

    public String getMainQuestionId() {
        return mainQuestionId;
    }

    public void setMainQuestionId(String mainQuestionId) {
        this.mainQuestionId = mainQuestionId;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSatisfiedStatus() {
        return satisfiedStatus;
    }

    public void setSatisfiedStatus(int satisfiedStatus) {
        this.satisfiedStatus = satisfiedStatus;
    }
}
