/*
 * Binds one LabelBean into a label row: the text comes from the label, the selected state from the
 * checked flag, and the text color is white when selected or color_33 otherwise.
 */
package com.dravator.basic.news.holder;

import android.widget.TextView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LabelAdapter;

public class ShieldLabelItemHolder extends BaseItemBinder<LabelAdapter, XYBaseViewHolder, LabelBean> {


    public ShieldLabelItemHolder(LabelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LabelBean data, int position) {
        TextView tvLabel = holder.getView(R.id.tv_label);
        tvLabel.setText(data.getLabel());
        tvLabel.setSelected(data.isChecked());
        // Reads isSelected right after setting it, so the color always follows data.isChecked() on
        // every bind.
        tvLabel.setTextColor(tvLabel.isSelected() ? holder.getContext().getResources().getColor(R.color.white)
                : holder.getContext().getResources().getColor(R.color.color_33));
    }
}
