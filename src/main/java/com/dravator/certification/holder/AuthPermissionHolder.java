/*
 * Binds one MediaServiceBean row of AuthPermissionAdapter: the bean's name fills the text view,
 * and its isSelsect flag drives the selected state of the tick image.
 */
package com.dravator.certification.holder;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.certification.adapter.AuthPermissionAdapter;
import com.dravator.modle_media_certification.R;

public class AuthPermissionHolder extends BaseItemBinder<AuthPermissionAdapter, XYBaseViewHolder, MediaServiceBean> {
    public AuthPermissionHolder(AuthPermissionAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, MediaServiceBean response,
                         int realPosition) {
        //加载文字
        viewHolder.setHtmlOrText(R.id.tv_content, response.getName());
        // The selected state is written on every bind, true or false, so a recycled row never
        // keeps the previous item's tick.
        viewHolder.getImageView(R.id.iv_selected).setSelected(response.isSelsect());
    }

}
