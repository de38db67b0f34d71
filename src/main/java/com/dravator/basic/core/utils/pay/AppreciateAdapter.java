/*
 * Binds each reward-amount option in a list to the item_pay_appreciate row. The row is drawn as
 * selected or unselected from the item's select flag, and the item's reward money is shown as
 * text. Every row uses one layout and one view type, and colours are read through the context held
 * by the base adapter.
 */
package com.dravator.basic.core.utils.pay;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ApperciateBean;

public class AppreciateAdapter extends BaseClickAdapter<ApperciateBean, XYBaseViewHolder> {

    public AppreciateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_pay_appreciate;
    }


    @Override
    public int resolveViewType(int i) {
        // Every position reports view type 0, so all rows share the single layout returned by
        // getItemLayoutId.
        return 0;
    }


    @Override
    public void bindItem(XYBaseViewHolder holder, int position, ApperciateBean apperciateBean) {
        TextView tvAppreciate = holder.getTextView(R.id.tv_appreciate);
        TextView appreciate_text = holder.getTextView(R.id.appreciate_text);
        ImageView imgAppreciate = holder.getView(R.id.img_appreciate);
        LinearLayout layoutAppreciate = holder.getView(R.id.layout_appreciate);
        // Only a select value of 1 counts as selected: it shows the check image, switches both
        // texts to the highlight colour and swaps in the clicked background. Any other value hides
        // the image and restores the default colour and background.
        if (apperciateBean.getSelect() == 1) {
            imgAppreciate.setVisibility(View.VISIBLE);
            Resources resources = context.getResources();
            tvAppreciate.setTextColor(resources.getColor(R.color.color_FE771C));
            appreciate_text.setTextColor(context.getResources().getColor(R.color.color_FE771C));
            layoutAppreciate.setBackgroundResource(R.drawable.selector_click_appreciate);
        } else {
            imgAppreciate.setVisibility(View.GONE);
            Resources resources = context.getResources();
            tvAppreciate.setTextColor(resources.getColor(R.color.color_tit_33_dd));
            appreciate_text.setTextColor(context.getResources().getColor(R.color.color_tit_33_dd));
            layoutAppreciate.setBackgroundResource(R.drawable.selector_appreciate);
        }
        tvAppreciate.setText(apperciateBean.getRewardMoney());
    }
}
