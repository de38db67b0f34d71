/*
 * Puts Q&A beans and content beans in one list, choosing the row layout and holder for each item
 * from its runtime class. A loadMoreEnabled flag is kept here for callers to set and read.
 */
package com.dravator.module_politics.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.holder.PoliticContentVH;
import com.dravator.module_politics.holder.PoliticQaVH;

public class MixedContentAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_QA = 1;
    public static final int TYPE_CONTENT = 2;
    private boolean loadMoreEnabled;

    public MixedContentAdapter(Context context) {
        super(context);
        registerHolder(TYPE_QA, R.layout.item_politic_qa, PoliticQaVH.class);
        registerHolder(TYPE_CONTENT, R.layout.item_politic_content, PoliticContentVH.class);
    }

    @Override
    protected int getItemType(T item) {
        // QaBean maps to TYPE_QA (1) and PoliticContentBean to TYPE_CONTENT (2); any other class
        // gets 0, which has no holder registered in the constructor.
        int itemType;
        if (item instanceof QaBean) {
            itemType = TYPE_QA;
        } else if (item instanceof PoliticContentBean) {
            itemType = TYPE_CONTENT;
        } else
            itemType = 0;
        return itemType;
    }

    @Override
    protected String getItemKey(T item) {
        // Every item's key is null, as in ImgAttachAdapter.
        return null;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }
}
