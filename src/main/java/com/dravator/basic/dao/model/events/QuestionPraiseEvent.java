/*
 * Holds a question's praise count, list position, praise state and id in public fields. The
 * constructor sets them, but any receiver can overwrite them.
 */
package com.dravator.basic.dao.model.events;

/**
 * The praise of a question changed
 */
public class QuestionPraiseEvent {

    public int count;
    public int position;
    public int praiseState;
    public String questionId;

    public QuestionPraiseEvent(int count, int position, int praiseState, String questionId) {
        this.count = count;
        this.position = position;
        this.praiseState = praiseState;
        this.questionId = questionId;
    }
}
