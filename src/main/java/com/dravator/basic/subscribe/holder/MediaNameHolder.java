/*
 * Binds a MediaIdListBean row by putting its name into tv_media_name. The binder is raw-typed, so
 * the item is cast, and any other item type fails with ClassCastException at bind time.
 */
package com.dravator.basic.subscribe.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.subscribe.R;

public class MediaNameHolder extends BaseItemBinder {

    public MediaNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder baseViewHolder, Object item, int position) {
        MediaIdListBean bean = (MediaIdListBean) item;
        baseViewHolder.setHtmlOrText(R.id.tv_media_name, bean.getName());
    }
}
