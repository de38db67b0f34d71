/*
 * Binds a leader row using the leader's list icon rather than its main icon, with a default user
 * image as the Glide placeholder. It sets the name and administrative level as text. This binder
 * does no sizing and sets no click handling.
 */
package com.dravator.basic.main.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderStyleNthhAdapter;

public class LeaderStyleNthhItemHolder extends BaseItemBinder<LeaderStyleNthhAdapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyleNthhItemHolder(LeaderStyleNthhAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean data, int position) {
        ImageView iv_leader = holder.getImageView(R.id.iv_leader);
        Glide.with(iv_leader).load(data.getLeaderListIcon()).placeholder(R.drawable.ic_user_default).into(iv_leader);
        holder.setHtmlOrText(R.id.tv_name, data.getLeaderName());
        holder.setHtmlOrText(R.id.tv_job, data.getAdministrativeLevel());
    }

}
