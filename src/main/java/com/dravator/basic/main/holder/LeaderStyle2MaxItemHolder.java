/*
 * Binds a leader row for the style-2 adapter by sizing the inner ll_container. The first item is
 * set to a third of the screen width left after six 7 dp gaps, and later items match their parent.
 * Tapping the container routes to the leader detail screen, passing the leader as a Parcelable
 * under LEADER_DATA. The icon loads with a default user placeholder, and the name and level are
 * set as text.
 */
package com.dravator.basic.main.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderStyle2Adapter;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class LeaderStyle2MaxItemHolder extends BaseItemBinder<LeaderStyle2Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle2MaxItemHolder(LeaderStyle2Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean data, int position) {
        // Both branches rewrite width and height because rows are reused. Without the else branch,
        // a recycled row would keep the first item's width.
        LinearLayout linearLayout = holder.getView(R.id.ll_container);
        if(position == 0)
        {
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.width = getHeaderWidth(linearLayout.getContext());
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearLayout.setLayoutParams(layoutParams);
        }else {
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            linearLayout.setLayoutParams(layoutParams);
        }
        // The listener is set on each bind so a reused row navigates with the leader it now shows.
        // The effectively final data parameter is captured by the listener.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("LEADER_DATA",data);
                ARouter.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();

            }
        });
        ImageView iv_leader = holder.getImageView(R.id.iv_leader);
        Glide.with(iv_leader).load(data.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(iv_leader);
        holder.setHtmlOrText(R.id.tv_name, data.getLeaderName());
        holder.setHtmlOrText(R.id.tv_job, data.getAdministrativeLevel());
    }
    /**
     * This works like the other leader header widths, but w is 0, so no extra 22 dp is added.
     * Example: on a 1080 px screen where 7 dp is 21 px, this gives (1080 - 126) / 3 = 318 px.
     */
    private int getHeaderWidth(Context context){
        int screenW = ScreenUtils.getScreenWidth(context);
        int dp7 = DensityUtils2.dp2px(7);
        int w = 0;
        //屏幕宽度减去6个7dp的间隔后三等分
        return (screenW - (dp7 * 6))/3 + w;
    }
}
