/*
 * Static entry points that take an area-select listener, and for the second method a chosen
 * channel; their bodies perform no action.
 */
package com.dravator.basic.news.widget.header;

import com.dravator.basic.dao.model.response.ChannelBean;

// Empty hooks for OnAreaSelectListener
public final class AreaSelectHelper {
    public static void attachListener(AreaSelectDialog.OnAreaSelectListener listener) {
    }

    public static void dispatchSelection(AreaSelectDialog.OnAreaSelectListener listener, ChannelBean bean) {
    }
}
