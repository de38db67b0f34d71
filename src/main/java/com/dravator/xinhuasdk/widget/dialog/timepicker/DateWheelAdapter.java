/*
 * Serves DateItem objects to a WheelView. The list is kept by reference, so items added to it
 * later show up in getItemsCount and getItem.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;

public class DateWheelAdapter implements WheelAdapter {

    private ArrayList<DateItem> items;

    public DateWheelAdapter(ArrayList<DateItem> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public int indexOf(Object o) {
        // Returns -1 both when the object is absent and when the lookup throws.
        try {
            return items.indexOf(o);
        }catch (Exception e){
            return -1;
        }
    }
}
