/*
 * Feeds a wheel picker from a list of strings. It keeps the given list rather than a copy, so
 * later changes to that list reach the adapter.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * A wheel of fixed texts.
 */
public class StringWheelAdapter implements WheelAdapter<String> {
    private final List<String> items;

    public StringWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(String o) {
        // Returns -1 when the text is not in the list.
        return items.indexOf(o);
    }
}
