/*
 * Binds a filter option row: it shows a SubsTypeBean's name and mirrors its checked flag onto the
 * select icon's selected state.
 */
package com.dravator.basic.civilization.holder;

import android.widget.ImageView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;

public class SubsFilterHolder<T> extends BaseItemBinder<ActionAdapter, XYBaseViewHolder, T> {

    private ImageView ivSelect;

    public SubsFilterHolder(ActionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, final int position) {
        final SubsTypeBean filterBean = (SubsTypeBean) item;

        holder.setHtmlOrText(R.id.tv_item_title, filterBean.getName());
        ivSelect = holder.getView(R.id.iv_select_img);
        // Both branches set the state explicitly, so a view bound earlier to a checked item is
        // cleared when the new item is unchecked.
        if (filterBean.isChecked()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }


    }
}
