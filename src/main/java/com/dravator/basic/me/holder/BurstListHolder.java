/*
 * Binds one row of the burst list. It sets the title and a date-and-area line, then a status label
 * whose text and colours depend on the bean's state. In edit mode the status colour is overridden.
 */
package com.dravator.basic.me.holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.burst.BurstBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.BurstShotAdapter;

public class BurstListHolder extends BaseItemBinder<BurstShotAdapter, XYBaseViewHolder, BurstBean> {

    public BurstListHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, BurstBean bean, int position) {
        Context context = holder.getContext();
        // An empty title is set to "" explicitly, so a recycled view does not keep the previous
        // row's title.
        if (!TextUtils.isEmpty(bean.getTitle()))
            holder.setHtmlOrText(R.id.tv_title, bean.getTitle());
        else
            holder.getTextView(R.id.tv_title).setText("");
        // Example: with a date and area "X" the line is "<formatted date> X"; with no date it is "
        // X", with a leading space.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(bean.getCreatetime())) {
            sb.append(DateUtils.formatDate(bean.getCreatetime(), false));
        }
        if (!TextUtils.isEmpty(bean.getArea())) {
            sb.append(" ");
            sb.append(bean.getArea());
        }
        holder.setHtmlOrText(R.id.tv_date_area, sb.toString());
        TextView statusTv = holder.getTextView(R.id.tv_status);
        // State 1 gets the pending label and theme colour; any other state gets the handled label
        // with secondary colours.
        if (bean.getState() == 1) {
            statusTv.setText("【待处理】");
            // themeCode() 0 picks the blue theme colour and any other value picks the red one.
            statusTv.setTextColor(themeCode() == 0 ? ContextCompat.getColor(holder.getContext(), R.color.color_theme_blue) : ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
            holder.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.theme_black));
        } else {
            statusTv.setText("【已处理】");
            statusTv.setTextColor(context.getResources().getColor(R.color.theme_second_text_color));
            holder.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.theme_first_text_color));
        }
        // Runs after the state branch, so in edit mode with the theme service ready, color_34
        // replaces either state colour.
        if (AppThemeInstance.getInstance().isServiceReady()) {
            if (getAdapter().isEditMode()) {
                statusTv.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_34));
            }
        }
    }
}
