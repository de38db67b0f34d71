/*
 * Holder pairing an integer code with a text label, both public fields.
 */
package com.dravator.basic.core.widget.media;

public class TouchEventListener {

    public String label;
    public int code;

    public TouchEventListener(int code, String label) {
        this.label = label;
        this.code = code;
    }

}
