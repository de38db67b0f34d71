package com.dravator.basic.dao.model.response.main;

/**
 * One reason on the report screen, with whether the user has ticked it.
 */
public class ReportReason {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
