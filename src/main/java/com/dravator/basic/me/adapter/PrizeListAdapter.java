/*
 * Binds won prizes with an image loaded by Glide, a name, a time and a lottery title. It registers
 * three child views whose clicks go to the library's child-click listener. Whether the tip and the
 * bind button show depends on expiry and on whether a phone number is present.
 */
package com.dravator.basic.me.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.user.PrizeListData;
import com.dravator.basic.me.R;

/**
 * 奖品列表
 */

public class PrizeListAdapter extends BaseQuickAdapter<PrizeListData, BaseViewHolder> {

    public PrizeListAdapter() {
        super(R.layout.recycler_item_prize_list);
        addChildClickViewIds(R.id.tv_bind, R.id.cl_prize_container, R.id.ll_activity_container);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PrizeListData data) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        Glide.with(getContext()).load(data.getImgPath()).into(ivIcon);
        holder.setText(R.id.tv_name, data.getItemCode() + "：" + data.getObjName());
        holder.setText(R.id.tv_time, data.getCreateTime());
        holder.setText(R.id.tv_title, data.getLotteryName());
        // Expired prizes show the expiry tip and hide the bind button.
        if (data.isExpire()) {
            holder.setText(R.id.tv_tip, R.string.prize_already_expire);
            holder.setGone(R.id.tv_tip, false);
            holder.setGone(R.id.tv_bind, true);
        } else {
            holder.setText(R.id.tv_tip, R.string.unbind_phone_cant_shop);
            // With no phone, both the unbound-phone tip and the bind button show; with a phone,
            // both are hidden.
            boolean phoneEmpty = TextUtils.isEmpty(data.getPhone());
            holder.setGone(R.id.tv_tip, !phoneEmpty);
            holder.setGone(R.id.tv_bind, !phoneEmpty);
        }
    }


}
