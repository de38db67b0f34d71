/*
 * Recycler adapter for activity lists in which every item takes one view type, chosen by
 * setActivityType. That type picks between two holders that share one layout. The same type
 * decides how getItemKey casts each item to read its activity id.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityHolder;
import com.dravator.basic.core.holder.ActivityRftHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityAdapter<T> extends MultiItemRecyclerAdapter<T, XYBaseViewHolder> {
    public static final int TYPE_LIVE_ACTIVITY = 1;//普通直播活动
    public static final int TYPE_RFT_ACTIVITY = 2;//融合直播活动
    /**
     * Defaults to 0, which matches neither registered type nor either branch in getItemKey.
     */
    private int activityType;
    public ActivityAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIVE_ACTIVITY, R.layout.item_pop_activity, ActivityHolder.class);
        registerHolder(TYPE_RFT_ACTIVITY, R.layout.item_pop_activity, ActivityRftHolder.class);
    }

    @Override
    protected int getItemType(T item) {
        // The type ignores the item, so one list cannot mix the two kinds of activity.
        return activityType;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int type) {
        this.activityType = type;
    }

    @Override
    protected String getItemKey(T item) {
        if (activityType == TYPE_LIVE_ACTIVITY){
            // Items must match the chosen type; an item of the other result class throws
            // ClassCastException here.
            LiveActivityListResult activity = (LiveActivityListResult) item;
            return activity.getActivityId();
        }

        if (activityType == TYPE_RFT_ACTIVITY){
            RftActivityListResult activityBean = (RftActivityListResult) item;
            return activityBean.getActivityId();
        }

        // Reached when activityType is neither constant, for example the default 0.
        return null;
    }
}
