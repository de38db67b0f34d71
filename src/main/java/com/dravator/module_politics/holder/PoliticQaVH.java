/*
 * Binds a question-list row: the title, creation time and handling unit and, when paging is off, a
 * colored status label.
 */
package com.dravator.module_politics.holder;

import android.graphics.Color;
import android.text.TextUtils;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.PoliticFont;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.MixedContentAdapter;

public class PoliticQaVH extends BaseItemBinder<MixedContentAdapter, XYBaseViewHolder, QaBean> {
    PoliticFont politic = AppThemeInstance.getInstance().getAppTheme().getStyle().getPolitic();
    public PoliticQaVH(MixedContentAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, QaBean item, int position) {
        holder.setHtmlOrText(R.id.tv_title, item.getTitle());
        // Time is formatted only for politic types 1 to 3; any other type leaves the time view as
        // it was.
        if (item.getPoliticType() == 1) {
            holder.setHtmlOrText(R.id.tv_time, DateUtils.formatDateTime(item.getCreatetime(), false));
        }else if (item.getPoliticType() == 2) {
            // A non-empty complain name is wrapped in 【】 and put before the title, replacing the
            // plain title set above. An empty name adds nothing.
            String complainName = !TextUtils.isEmpty(item.getComplainName()) ? "【" + item.getComplainName() + "】" : "";
            holder.setHtmlOrText(R.id.tv_title,  complainName + item.getTitle());
            holder.setHtmlOrText(R.id.tv_time,DateUtils.formatDateTime(item.getCreatetime(), false));
        }else if (item.getPoliticType() == 3) {
            holder.setHtmlOrText(R.id.tv_time, DateUtils.formatDateTime(item.getCreatetime(), false));
        }
        if (!TextUtils.isEmpty(item.getHandleUnitName())) {
            holder.setHtmlOrText(R.id.tv_unit_name, item.getHandleUnitName());
        }else {
            holder.setHtmlOrText(R.id.tv_unit_name, "");
        }
        // The status is set only when the adapter has load-more disabled. Handle state 1 gives a
        // red pending label, and any other state gives an orange replied label.
        if (!getAdapter().isLoadMoreEnabled()){
            if (item.getHandleState() == 1){
                holder.setHtmlOrText(R.id.tv_status, "【待处理】");
                holder.setTextColor(R.id.tv_status, Color.parseColor("#E02717"));
            }else {
                holder.setHtmlOrText(R.id.tv_status, "【已回复】");
                holder.setTextColor(R.id.tv_status, Color.parseColor("#FF8704"));
            }
        }

    }
}
