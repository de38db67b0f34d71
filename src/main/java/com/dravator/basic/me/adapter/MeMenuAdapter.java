/*
 * Binds menu items to the item_me layout through BaseQuickAdapter, showing each item's icon, its
 * text and a red dot when the item asks for one.
 */
package com.dravator.basic.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

public class MeMenuAdapter extends BaseQuickAdapter<MeItemBean, XYBaseViewHolder> {

    /**
     * The list may be null, and the row layout is fixed.
     */
    public MeMenuAdapter(@Nullable List<MeItemBean> data) {
        super(R.layout.item_me, data);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, MeItemBean item) {
        //显示图片
        ImageView iv_me = helper.getView(R.id.iv_me);
        iv_me.setImageResource(item.getItem_pic());
        //显示文字
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getItem_txt());

        //显示小红点
        ImageView iv_red_dot = helper.getView(R.id.iv_red_dot);
        // Visibility is set in both directions on every bind, so a recycled row never keeps the
        // previous item's dot.
        iv_red_dot.setVisibility(item.isShowRedDot() ? View.VISIBLE : View.GONE);

    }
}
