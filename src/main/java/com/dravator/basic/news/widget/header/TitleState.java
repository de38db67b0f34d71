/*
 * Mutable holder for a title string and a selected flag that starts false, with getters and
 * setters that replace either value unchecked.
 */
package com.dravator.basic.news.widget.header;

public class TitleState {
    String title;
    boolean selected = false;

    public TitleState(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
