/*
 * Binds a LeaveMessageBean into a message row showing the content, an unread marker and the
 * creation time from DateUtils.formatDateTime with false.
 */
package com.dravator.basic.me.holder;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.LeaveMessageAdapter;

public class LeaveMessageHolder extends BaseItemBinder<LeaveMessageAdapter, XYBaseViewHolder, LeaveMessageBean> {

    public LeaveMessageHolder(LeaveMessageAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaveMessageBean item, int position) {
        ((TextView) holder.rootView.findViewById(R.id.title_tv)).setText(item.getContent());
        // The marker is visible only when readState is 0; any other value hides it. Setting it
        // both ways keeps a reused row from showing a stale marker.
        holder.rootView.findViewById(R.id.readState_iv).setVisibility(item.getReadState() == 0 ? View.VISIBLE : View.GONE);
        ((TextView) holder.rootView.findViewById(R.id.date_tv)).setText(DateUtils.formatDateTime(item.getCreateTime(), false));
    }
}
