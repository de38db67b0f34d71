/*
 * Binds street items into one-type rows, each showing the street name after a full-width plus
 * sign.
 */
package com.dravator.basic.community.adapter;

import android.content.Context;

import com.dravator.basic.community.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.StreetBean;

public class StreetAddAdapter extends BaseClickAdapter<StreetBean, XYBaseViewHolder> {

    public StreetAddAdapter(Context context) {
        super(context);
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_street;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int i, StreetBean item) {
        // Example: a street named Elm is shown as "＋Elm".
        holder.setHtmlOrText(R.id.tv_name, "＋" + item.getName());
    }

}
