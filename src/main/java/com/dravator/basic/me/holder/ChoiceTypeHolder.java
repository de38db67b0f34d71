/*
 * Binds one selectable choice: its name, coloured and marked with a check icon when selected, and
 * a divider line hidden on the last row.
 */
package com.dravator.basic.me.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.user.ChoiceTypeBean;
import com.dravator.basic.me.R;

public class ChoiceTypeHolder extends BaseItemBinder {

    public ChoiceTypeHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object item, int position) {
        // The binder is raw, so the item is cast; any other item type throws ClassCastException.
        ChoiceTypeBean bean = (ChoiceTypeBean) item;
        TextView choiceTv = holder.getTextView(R.id.tv_choice_name);
        choiceTv.setText(bean.getChoiceName());
        choiceTv.setTextColor(ContextCompat.getColor(holder.getContext(), bean.isSelected() ? R.color.color_F54E42 : R.color.color_22_99));
        holder.getView(R.id.iv_checked).setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);

        // INVISIBLE keeps the line's space in the layout. Example: with 3 items, only position 2
        // hides the line.
        holder.getView(R.id.v_line).setVisibility(position == getAdapter().getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

}
