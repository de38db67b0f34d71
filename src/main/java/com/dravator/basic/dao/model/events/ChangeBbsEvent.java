/*
 * Holds the chosen board's pCode and name, both set only by the constructor and read back through
 * two getters.
 */
package com.dravator.basic.dao.model.events;

/**
 * Another board was chosen
 */
public class ChangeBbsEvent {

    private String pCode;
    private String name;

    public ChangeBbsEvent(String pCode, String name) {
        this.pCode = pCode;
        this.name = name;
    }

    public String getpCode() {
        return pCode;
    }

    public String getName() {
        return name;
    }
}
