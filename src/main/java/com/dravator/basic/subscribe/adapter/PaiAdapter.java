/*
 * Extends the shared news adapter with one more row kind, TYPE_PAI, shown through PaiHolder.
 * getItemType picks that kind only for content type 13 under list patterns 111, 209 or 210, and
 * leaves every other case to NewsItemAdapter. keyword is only stored.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiHolder;

public class PaiAdapter extends NewsItemAdapter {

    public static final int TYPE_PAI = 131;
    private String keyword;

    public PaiAdapter(Context context) {
        super(context);
        registerHolder(TYPE_PAI, R.layout.news_item_take_hand, PaiHolder.class);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemType(NewsItemBean model) {
        // For example, contentType 13 with listPattern 209 yields 131, while contentType 13 with
        // listPattern 1 falls through to the parent's choice.
        if (model.getContentType() == 13) {
            if (listPattern == 111 || listPattern == 209 || listPattern == 210) {
                return TYPE_PAI;
            }
        }
        return super.getItemType(model);
    }
}
