/*
 * Binds one leader entry in a list. The first item gets a computed fixed width and later items
 * fill their parent. Each row shows the leader's icon, name and administrative level. Tapping a
 * row builds a Bundle holding the whole leader as a Parcelable under LEADER_DATA and routes to the
 * leader detail screen through ARouter.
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
import com.dravator.basic.main.adapter.LeaderAdapter;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

/**
 * 领导人列表
 */
public class LeaderItemHolder extends BaseItemBinder<LeaderAdapter, XYBaseViewHolder, LeaderBean> {

    public LeaderItemHolder(LeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final LeaderBean data, int position) {
        LinearLayout linearLayout = holder.getView(R.id.ll_container);
        // Both branches write the width because rows are reused and the layout params are changed
        // in place. Without the else branch, a recycled row that once held item 0 would keep the
        // fixed header width.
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
        // The listener is replaced on every bind. This way a reused row opens the leader it
        // currently shows, which is captured through the final data parameter.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("LEADER_DATA",data);
                ARouter.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();

            }
        });
        ImageView iv_leader = holder.getImageView(R.id.iv_leader);
        Glide.with(iv_leader).load(data.getLeaderIcon()).into(iv_leader);
        holder.setHtmlOrText(R.id.tv_name, data.getLeaderName());
        holder.setHtmlOrText(R.id.tv_job, data.getAdministrativeLevel());
    }

    /**
     * Example: on a 1080 px wide screen where 7 dp is 21 px and 22 dp is 66 px, this gives (1080 -
     * 126) / 3 + 66 = 318 + 66 = 384 px. Integer division drops any remainder before the 22 dp is
     * added.
     */
    private int getHeaderWidth(Context context){
        int screenW = ScreenUtils.getScreenWidth(context);
        int dp7 = DensityUtils2.dp2px(7);
        int w = DensityUtils2.dp2px(22);
        //屏幕宽度减去6个7dp的间隔后三等分，再加22dp
        return (screenW - (dp7 * 6))/3 + w;
    }

}
