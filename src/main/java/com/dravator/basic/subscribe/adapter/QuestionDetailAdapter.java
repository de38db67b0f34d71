/*
 * Shows question details. A row with a nonzero type picks a picture layout from its file count,
 * and a row with type 0 falls back to the viewType the caller sets. Types 205, 206 and 207 map to
 * the one-, two- and three-picture holders. Items are keyed by id, and keyword is only stored.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.QuestionDetailOnePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailThreePicHolder;
import com.dravator.basic.subscribe.holder.QuestionDetailTwoPicHolder;

public class QuestionDetailAdapter extends MultiItemRecyclerAdapter<QueryQuestionDetailResponse, XYBaseViewHolder> {

    /**
     * 不同栏目显示不同ui 区分
     */
    public int viewType;

    private String keyword;

    public QuestionDetailAdapter(Context context) {
        super(context);
        registerHolder(205, R.layout.item_qa_one_pic, QuestionDetailOnePicHolder.class);
        registerHolder(206, R.layout.item_qa_two_pic, QuestionDetailTwoPicHolder.class);
        registerHolder(207, R.layout.item_qa_three_pic, QuestionDetailThreePicHolder.class);
    }

    @Override
    protected String getItemKey(QueryQuestionDetailResponse model) {
        return model.getId();
    }

    @Override
    protected int getItemType(QueryQuestionDetailResponse model) {
        // For a nonzero type, 2 files give 206 and 3 give 207. Any other count, including 0, 1,
        // more than 3 or a null list, gives 205. Type 0 returns viewType, which has a holder here
        // only if it is 205, 206 or 207.
        if (model.getType() != 0) {
            if (model.getFiles() != null) {
                switch (model.getFiles().size()) {
                    case 2:
                        return 206;
                    case 3:
                        return 207;
                    default:
                        return 205;
                }
            } else {
                return 205;
            }
        }
        return viewType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
