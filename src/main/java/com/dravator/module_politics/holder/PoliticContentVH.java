/*
 * Binds a plain content item into a list row: the title goes to the title view and the creation
 * time is shown as a formatted date.
 */
package com.dravator.module_politics.holder;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.PoliticFont;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.MixedContentAdapter;

public class PoliticContentVH extends BaseItemBinder<MixedContentAdapter, XYBaseViewHolder, PoliticContentBean> {
     PoliticFont politic = AppThemeInstance.getInstance().getAppTheme().getStyle().getPolitic();
    public PoliticContentVH(MixedContentAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, PoliticContentBean item, int position) {
        holder.setHtmlOrText(R.id.tv_title,item.getTitle());
        // Items created in the current year show only month and day, using the MM-dd pattern.
        // Older items keep the full yyyy-MM-dd pattern, so the year stays visible when it differs.
        holder.setHtmlOrText(R.id.tv_time,
                DateUtils.formatTime(DateUtils.toMillis(item.getCreatetime()),
                        DateUtils.isCurrentYear(item.getCreatetime()) ? "MM-dd" : "yyyy-MM-dd"));
    }
}
