/*
 * Shows news items in three layouts chosen by each item's content type: 11 for a single picture, 1
 * for a content-and-time row and 14 for video. The single-picture layout is picked once, in the
 * constructor, from the app theme, so a later theme change does not affect an adapter that already
 * exists. Items are keyed by their id.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.MultiItemRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaContentGatherHolder;
import com.dravator.basic.subscribe.holder.SubSmallPicLeftHolder;
import com.dravator.basic.subscribe.holder.SubVideoHolder;

public class NewsContentAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_SMALL_PIC = 11;

    public static final int TYPE_CONTENT_TIME = 1;

    public static final int TYPE_VIDEO = 14;

    public NewsContentAdapter(Context context) {
        super(context);
        // A listviewType of 2 uses the photo-right layout, and any other value uses the photo-left
        // one. SubSmallPicLeftHolder binds both.
        if (AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2) {
            registerHolder(TYPE_SMALL_PIC, R.layout.sub_item_one_photo_right, SubSmallPicLeftHolder.class);
        } else {
            registerHolder(TYPE_SMALL_PIC, R.layout.sub_item_one_photo_left, SubSmallPicLeftHolder.class);
        }
        registerHolder(TYPE_CONTENT_TIME, R.layout.item_media_content_time, MediaContentGatherHolder.class);//内容 时间
        registerHolder(TYPE_VIDEO, R.layout.sub_item_video, SubVideoHolder.class);
    }

    @Override
    protected int getItemType(NewsItemBean model) {
        // The content type is used directly as the view type, so items whose type is not 1, 11 or
        // 14 have no holder registered here.
        return model.getContentType();
    }

    @Override
    protected String getItemKey(NewsItemBean model) {
        return model.getId();
    }
}
