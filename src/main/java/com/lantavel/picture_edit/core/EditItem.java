package com.lantavel.picture_edit.core;

/**
 * A text the user typed in the text dialog, with its colour, as it is placed on the picture.
 */
public class EditItem {
    private final String text;
    private final int color;

    public EditItem(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
