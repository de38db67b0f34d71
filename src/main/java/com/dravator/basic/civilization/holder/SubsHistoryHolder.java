/*
 * Binds one entry of a reservation history. It shows the base name and address, a colored status
 * label chosen by the reservation result, and an optional introduction between left and right
 * image views. An edit icon appears only for a pending result. Tapping it opens the calendar
 * screen in update mode, passing the history bean as a Parcelable.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;

public class SubsHistoryHolder<T> extends BaseItemBinder<ActionAdapter, XYBaseViewHolder, T> {


    private TextView mTvStatus;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private TextView mTvDesc;

    public SubsHistoryHolder(ActionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, final int position) {
        final MySubsHistoryBean historyBean = (MySubsHistoryBean) item;
        holder.setHtmlOrText(R.id.tv_title, String.valueOf(historyBean.getBaseName()));

        mTvStatus = holder.getView(R.id.tv_status);
        // Made visible on every bind because the default branch hides it. Result values outside 0
        // to 2 hide both the status and the edit icon.
        mTvStatus.setVisibility(View.VISIBLE);
        switch (historyBean.getReservationResult()) {
            case 0:
                //待确认
                mTvStatus.setTextColor(AppContextUtils.getContext().getResources().getColor(R.color.subs_wait));
                mTvStatus.setText("待确认");
                // Result 0 is the only case that keeps the edit icon visible, so only rows in this
                // state offer a change.
                holder.setViewVisibility(R.id.iv_edit_reser, View.VISIBLE);
                break;
            case 1:
                //预约成功
                mTvStatus.setTextColor(AppContextUtils.getContext().getResources().getColor(R.color.subs_success));
                mTvStatus.setText("预约成功");
                holder.setViewVisibility(R.id.iv_edit_reser, View.GONE);
                break;
            case 2:
                //失败
                mTvStatus.setTextColor(holder.getContext().getResources().getColor(R.color.color_tit_99_66));
                mTvStatus.setText("预约失败");
                holder.setViewVisibility(R.id.iv_edit_reser, View.GONE);
                break;
            default:
                mTvStatus.setVisibility(View.GONE);
                holder.setViewVisibility(R.id.iv_edit_reser, View.GONE);
                break;
        }
        holder.setHtmlOrText(R.id.tv_base_address, historyBean.getBaseAddress());

        mIvLeft = holder.getView(R.id.iv_left);
        mIvRight = holder.getView(R.id.iv_right);
        mTvDesc = holder.getView(R.id.tv_desc_info);
        // An empty or null introduction hides the text and both images together, so the three
        // views always share one visibility.
        if (TextUtils.isEmpty(historyBean.getIntroduce())) {
            mIvLeft.setVisibility(View.GONE);
            mIvRight.setVisibility(View.GONE);
            mTvDesc.setVisibility(View.GONE);
        } else {
            mIvLeft.setVisibility(View.VISIBLE);
            mIvRight.setVisibility(View.VISIBLE);
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(String.valueOf(historyBean.getIntroduce()));
        }

        //修改预约
        holder.setOnClickListener(R.id.iv_edit_reser, v -> {
            ARouter.getInstance().build("/civilization/calendarActivity")
                    .withBoolean("is_subs", true).withBoolean("isUpdate", true)
                    .withString("base_id", historyBean.getBaseId())
                    .withInt("max_count", Integer.valueOf(historyBean.getMaxNum()))
                    .withParcelable("mHistoryBean", historyBean)
                    .navigation();
        });
    }
}
