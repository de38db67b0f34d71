/*
 * Shows a mixed list of burst and shot items in one multi-item adapter. Burst items always take
 * the burst type, while every other item takes whatever viewType was last set with setViewType, so
 * the caller chooses between the plain shot and video shot holders before items are bound. Keyword
 * and edit mode are plain state kept here for callers and holders to read.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.BurstListHolder;
import com.dravator.basic.me.shot.MyShotHolder;
import com.dravator.basic.me.shot.ShotListHolder;

public class BurstShotAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_BURST = 1;
    public static final int TYPE_SHOT = 2;
    public static final int TYPE_SHOT_VIDEO = 3;
    /**
     * Starts at 0, which is not one of the three registered types, so non-burst items need
     * setViewType called first.
     */
    public int viewType;

    public BurstShotAdapter(Context context) {
        super(context);
        registerHolder(TYPE_BURST, R.layout.item_burst_bean, BurstListHolder.class);
        // Plain shots reuse the burst layout but bind through their own holder.
        registerHolder(TYPE_SHOT, R.layout.item_burst_bean, MyShotHolder.class);
        registerHolder(TYPE_SHOT_VIDEO, R.layout.item_shot_video, ShotListHolder.class);
    }


    @Override
    protected String getItemKey(T t) {
        if (t instanceof BurstBean) {
            return ((BurstBean) t).getId();
        } else if (t instanceof ShotBean) {
            return ((ShotBean) t).getId();
        }
        // Items that are neither bursts nor shots have no key.
        return null;
    }

    @Override
    protected int getItemType(T t) {
        if (t instanceof BurstBean) {
            return TYPE_BURST;
        } else {
            return viewType;
        }
    }

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    private boolean editMode;

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
