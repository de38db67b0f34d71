/*
 * Lists answer items through the shared multi-item adapter, with one view type bound to the answer
 * layout and AnswerHolder.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.AnswerHolder;

public class AnswerAdapter extends MultiItemRecyclerAdapter<AnswerBean, XYBaseViewHolder> {

    public static final int TYPE_ANSWER = 0;

    public AnswerAdapter(Context context) {
        super(context);
        // getItemType must return a type registered here, and type 0 is the only one.
        registerHolder(TYPE_ANSWER, R.layout.item_answer, AnswerHolder.class);
    }


    @Override
    protected int getItemType(AnswerBean answerBean) {
        return TYPE_ANSWER;
    }

    /**
     * The answer's id serves as the item key.
     */
    @Override
    protected String getItemKey(AnswerBean answerBean) {
        return answerBean.getId();
    }

}
