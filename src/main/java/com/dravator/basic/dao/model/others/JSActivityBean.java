package com.dravator.basic.dao.model.others;

/**
 * Activity that a web page opens (vote, signUp, questionnaire)
 */
public class JSActivityBean {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
