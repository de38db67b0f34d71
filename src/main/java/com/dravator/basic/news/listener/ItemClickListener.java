package com.dravator.basic.news.listener;

import com.dravator.basic.dao.model.others.LabelSelectionItem;

/** A tap on a channel label outside edit mode. */
public interface ItemClickListener {

    void onLabelClick(LabelSelectionItem item);
}
