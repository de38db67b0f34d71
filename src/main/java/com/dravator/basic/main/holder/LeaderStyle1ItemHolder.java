/*
 * Binds a leader row with no sizing or click handling. Glide loads the leader's icon into
 * iv_leader. The leader's name and administrative level go through setHtmlOrText into their text
 * views.
 */
package com.dravator.basic.main.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderStyle1Adapter;

public class LeaderStyle1ItemHolder extends BaseItemBinder<LeaderStyle1Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle1ItemHolder(LeaderStyle1Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean data, int position) {
        ImageView iv_leader = holder.getImageView(R.id.iv_leader);
        Glide.with(iv_leader).load(data.getLeaderIcon()).into(iv_leader);
        holder.setHtmlOrText(R.id.tv_name, data.getLeaderName());
        holder.setHtmlOrText(R.id.tv_job, data.getAdministrativeLevel());
    }

}
