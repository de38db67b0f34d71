/*
 * Single-layout list of MediaIdListBean items, where each row shows the name and, for a selected
 * item, the iv_media_select view. BaseClickAdapter is used without type arguments, so items arrive
 * as Object and are cast in bindItem.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

public class MediaPaiChooseAdapter extends BaseClickAdapter {

    public MediaPaiChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_media_pai_choose;
    }

    @Override
    public int resolveViewType(int position) {
        // Every position has the same view type, so getItemLayoutId always returns one layout.
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, Object o) {
        // Throws ClassCastException if the list holds anything other than MediaIdListBean.
        MediaIdListBean mediaIdListBean = (MediaIdListBean) o;
        holder.setHtmlOrText(R.id.tv_media_name, mediaIdListBean.getName());

        // select equal to 1 shows iv_media_select, and any other value hides it with GONE, which
        // also resets a recycled row.
        if (mediaIdListBean.getSelect() == 1) {
            holder.setViewVisibility(R.id.iv_media_select, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.iv_media_select, View.GONE);
        }
    }
}
