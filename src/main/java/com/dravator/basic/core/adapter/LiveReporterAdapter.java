/*
 * Shows reporter live items through NewsReporterLiveHolder, the one holder registered here, under
 * type 17; every other content type maps to type 0. It also holds a live id and an enabled flag
 * through plain accessors.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsReporterLiveHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class LiveReporterAdapter extends MultiItemRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {
    private String reporterLiveId;
    private boolean liveEnabled;

    public LiveReporterAdapter(Context context) {
        super(context);
        registerHolder(17, R.layout.news_item_reporter_live_video, NewsReporterLiveHolder.class);
    }

    @Override
    protected int getItemType(NewsItemBean item) {
        // The content type itself is returned only when it is 17, so content type 5, for example,
        // yields 0, which has no holder registered in this constructor.
        if (item.getContentType() == 17) {
            return item.getContentType();
        }
        return 0;
    }

    @Override
    protected String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    public String getReporterLiveId() {
        return reporterLiveId;
    }

    public void setReporterLiveId(String reporterLiveId) {
        this.reporterLiveId = reporterLiveId;
    }

    public boolean isLiveEnabled() {
        return liveEnabled;
    }

    public void setLiveEnabled(boolean liveEnabled) {
        this.liveEnabled = liveEnabled;
    }
}
