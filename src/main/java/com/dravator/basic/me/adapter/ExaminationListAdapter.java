/*
 * Lists exams with one of four holders, chosen for the whole list rather than per item.
 * setViewType translates an exam type number into a view type, and getItemType returns that same
 * value for every row. Normal and special exams share a layout, while barrier and score exams each
 * have their own.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.ExamBarrierListHolder;
import com.dravator.basic.me.holder.ExamListHolder;
import com.dravator.basic.me.holder.ExamScoreListHolder;
import com.dravator.basic.me.holder.ExamSpecialListHolder;

/**
 * 考试列表
 */

public class ExaminationListAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    /**
     * Defaults to TYPE_NORMAL (0) until setViewType maps a value.
     */
    private int viewType;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;
    public static final int TYPE_SCORE = 2;
    public static final int TYPE_BARRIER = 3;


    public ExaminationListAdapter(Context mContext) {
        super(mContext);
        registerHolder(TYPE_NORMAL, R.layout.item_examination_list, ExamListHolder.class);
        registerHolder(TYPE_BARRIER, R.layout.item_examination_barrier_list, ExamBarrierListHolder.class);
        registerHolder(TYPE_SPECIAL, R.layout.item_examination_list, ExamSpecialListHolder.class);
        registerHolder(TYPE_SCORE, R.layout.item_examination_score_list, ExamScoreListHolder.class);
    }

    @Override
    protected int getItemType(T item) {
        return viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Takes the exam type, not a view-type constant. It does not refresh the list, so call it
     * before binding.
     */
    public void setViewType(int examType) {
        // Any value up to 2, including zero and negatives, maps to the normal list.
        if (examType <= 2) {
            viewType = TYPE_NORMAL;
        } else if (examType == 3) {
            viewType = TYPE_BARRIER;
        } else if (examType == 4) {
            viewType = TYPE_SPECIAL;
        } else if (examType == 5) {
            // Example: examType 5 gives TYPE_SCORE (2) and the score layout; values above 5 leave
            // the previous view type in place.
            viewType = TYPE_SCORE;
        }
    }

    @Override
    protected String getItemKey(T item) {
        return null;
    }
}
