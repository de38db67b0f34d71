/*
 * Binds a leader row for the style-2 adapter by sizing the row's root view rather than an inner
 * container. The first row gets a computed fixed width and later rows match their parent. The icon
 * loads with a default user image as the placeholder, and the name and level are set as text. Rows
 * get no click handling here.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderStyle2Adapter;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class LeaderStyle2ItemHolder extends BaseItemBinder<LeaderStyle2Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle2ItemHolder(LeaderStyle2Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean data, int position) {
        // The same params object is changed in both branches and set back once. That way a reused
        // row always has its width reset to match its current position.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if(position == 0)
        {
            layoutParams.width = getHeaderWidth(holder.getContext());
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.itemView.setLayoutParams(layoutParams);
        ImageView iv_leader = holder.getImageView(R.id.iv_leader);
        Glide.with(iv_leader).load(data.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(iv_leader);
        holder.setHtmlOrText(R.id.tv_name, data.getLeaderName());
        holder.setHtmlOrText(R.id.tv_job, data.getAdministrativeLevel());
    }

    /**
     * Example: with a 1080 px screen, 21 px for 7 dp and 66 px for 22 dp, this is (1080 - 126) / 3
     * + 66 = 384 px.
     */
    private int getHeaderWidth(Context context){
        int screenW = ScreenUtils.getScreenWidth(context);
        int dp7 = DensityUtils2.dp2px(7);
        int w = DensityUtils2.dp2px(22);
        //屏幕宽度减去6个7dp的间隔后三等分，再加22dp
        return (screenW - (dp7 * 6))/3 + w;
    }
}
