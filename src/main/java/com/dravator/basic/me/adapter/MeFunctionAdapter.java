/*
 * Shows function menu items in a single layout, each with its image resource and its name, the
 * name going through setHtmlOrText so it may carry markup.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

public class MeFunctionAdapter extends BaseClickAdapter<MeItemBean, XYBaseViewHolder> {

    public MeFunctionAdapter(Context context, List<MeItemBean> mData) {
        // The list is handed to the base adapter at construction.
        super(context, mData);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.recycler_item_me_other_function;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, MeItemBean item) {
        holder.showImageResource(R.id.iv_img, item.getItem_pic());
        holder.setHtmlOrText(R.id.tv_name, item.getItem_txt());

    }

    /**
     * One layout for every row, so one view type.
     */
    @Override
    public int resolveViewType(int position) {
        return 0;
    }

}
