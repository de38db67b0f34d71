/*
 * Binds one shot record into a list row of BurstShotAdapter: its title, its formatted creation
 * time and a status badge whose text, color and background follow the record's state code. When
 * the app theme service reports ready and the adapter is in edit mode, the badge text color is
 * then overwritten after the state color has been set.
 */
package com.dravator.basic.me.shot;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.BurstShotAdapter;

public class MyShotHolder<Data>
        extends BaseItemBinder<BurstShotAdapter, XYBaseViewHolder, Data> {

    public MyShotHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Data data, int position) {
        // The cast assumes every item given to this binder is a ShotBean. Any other type throws
        // ClassCastException.
        ShotBean bean = (ShotBean) data;
        holder.setHtmlOrText(R.id.tv_title, bean.getTitle());
        holder.setHtmlOrText(R.id.tv_date_area, DateUtils.formatTime(bean.getCreatetime(), false));
        TextView tvStatus = holder.getTextView(R.id.tv_status);
        int state = bean.getState();
        //（1未处理，2已审核，3未通过）
        switch (state) {
            case 1:
                tvStatus.setText("待处理");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_e34d4d));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_default));
                break;
            case 2:
                tvStatus.setText("已通过");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_52b83a));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_handled));
                break;
            case 3:
                tvStatus.setText("未通过");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_99));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_notpass));
                break;
            default:
                tvStatus.setText("已处理");
                tvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_52b83a));
                tvStatus.setBackground(holder.getContext().getResources().getDrawable(R.drawable.shape_burst_bean_handled));
                break;
        }
        // This check runs after the switch so that its color replaces the state color. Both
        // conditions must hold; outside edit mode the state color stays.
        if (AppThemeInstance.getInstance().isServiceReady()) {
            if (getAdapter().isEditMode()) {
                tvStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_34));
            }
        }
    }
}
