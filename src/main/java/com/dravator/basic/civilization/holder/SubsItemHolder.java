/*
 * Binds one reservable base in a list: the name with optional keyword highlighting, a rounded
 * cover image, a booking entry that is always shown, and a history entry shown only when the base
 * already has a reservation. Both entries open the same calendar route with the base id and
 * maximum count. They differ only in the is_subs flag, which is true for booking and false for
 * viewing records.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.practice.BaseListBean;

public class SubsItemHolder<T> extends BaseItemBinder<ActionAdapter, XYBaseViewHolder, T> {

    ImageView mCoverImg;

    /**
     * Read once in the constructor, so highlighting uses the keyword the adapter held when this
     * binder was created, not one set later.
     */
    String searchKey;

    public SubsItemHolder(ActionAdapter adapter) {
        super(adapter);
        searchKey = adapter.getKeyword();
    }

    @Override
    public void bindData(XYBaseViewHolder holder, T item, final int position) {
        final BaseListBean mSubsItem = (BaseListBean) item;
        holder.setTag(AppThemeInstance.getInstance().getThemeColorHex());

        if (TextUtils.isEmpty(searchKey)) {
            holder.setHtmlOrText(R.id.tv_title, mSubsItem.getBaseName());
        } else {
            // Each literal occurrence of the key is wrapped in red font markup. For example, the
            // name "City Base" with key "Base" becomes "City <font color='red'>Base</font>".
            String keyWord = mSubsItem.getBaseName().replace(searchKey,
                    "<font " + "color='red'" + ">" + searchKey + "</font>");
            holder.setHtmlOrText(R.id.tv_title, String.valueOf(keyWord));
        }

        mCoverImg = holder.getView(R.id.iv_cover);
        ImageLoader.loadImage(ImageLoader.TYPE_ROUND, mCoverImg.getContext(), mCoverImg, mSubsItem.getImgPath());

        holder.setViewVisibility(R.id.tv_subs_tag, View.VISIBLE);
        // Only the value 1 shows the history entry; any other value hides it.
        holder.setViewVisibility(R.id.tv_subs_history,mSubsItem.getIsHaveReservation()==1?View.VISIBLE:View.GONE);
        holder.getView(R.id.tv_subs_history).setBackground(ContextCompat.getDrawable(holder.getContext(), R.drawable.shape_tran_bg));

        //查看预约记录
        holder.setOnClickListener(R.id.tv_subs_history,v->{
            ARouter.getInstance().build("/civilization/calendarActivity")
                    .withString("base_id", mSubsItem.getId())
                    .withInt("max_count", mSubsItem.getMaxNum())
                    .withBoolean("is_subs", false)
                    .navigation();
        });

        //去预约
        holder.setOnClickListener(R.id.tv_subs_tag,v->{
            ARouter.getInstance().build("/civilization/calendarActivity")
                    .withString("base_id", mSubsItem.getId())
                    .withInt("max_count", mSubsItem.getMaxNum())
                    .withBoolean("is_subs", true)
                    .navigation();
        });
    }
}
